/*
 * Performs a MashUp request through HttpManager.requestUrlData, which returns the body as a
 * String, and routes on the "RESULT_CODE" field of that JSON body rather than on an HTTP status. A
 * code of 0 is treated as 200, 400 is checked for an invalid-token marker in "RESULT_MESSAGE", and
 * -8000 maps to out-of-memory. Everything else, including an unparsable body, becomes a generic
 * error carrying the message. MashUpApiTestAsyncTask calls it from its worker; the other static
 * helpers match MashUpApiHandler.
 */
package com.valmefen.mcbt.common.data;

import android.content.Context;

import com.valmefen.global.mcbt.R;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.McbtApp;
import com.valmefen.mcbt.common.http.HttpManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MashUpApiTestHandler {
	public static final String COMPRESS_QUERY_NAME = "outfmt";
	public static final String COMPRESS_QUERY_VALUE = "comp";
	public static final String REF_KEY = "";
	private static volatile String REF_PREFIX = null;
	private static final String TAG = "MashUpHandler";

	/**
	 * 일반적인 MashUp API 호출
	 *
	 * @return MashUpResult 객체
	 */

	public static MashUpResult callMashUp(Context context, int method, HashMap<String, String> requestParams, String pathUrl) {
		if (requestParams == null) {
			requestParams = new HashMap<>();
		}

		MashUpResult result;
		String response = HttpManager.getInstance().requestUrlData(context, method, pathUrl, requestParams);

		if (null == response) {
			result = new MashUpResult(MashUpResult.RESPONSE_NO_ERR_APP_NO_NETWORK);
		} else {
			// Stays 0 if the body is not JSON or lacks a numeric "RESULT_CODE", because the
			// exception skips the 0-to-200 step below. That case falls to the generic branch with
			// a null message.
			int result_code = 0;
			String result_message = null;

			JSONObject jsonResponseObj = null;

			try {
				jsonResponseObj = new JSONObject(response);

				result_code = jsonResponseObj.getInt("RESULT_CODE");
				result_message = jsonResponseObj.optString("RESULT_MESSAGE");

				// Example: {"RESULT_CODE":0,"RESULT_MESSAGE":"ok"} enters the 200 branch, where
				// the field is read again, so the result carries code 0 and message "ok".
				if (result_code == 0){
					result_code = 200;
				}

			} catch (Exception e) {
				TimberUtil.e(e);
			}

			if (result_code == 200) {
				try {
					int result_code_data;
					try{
						result_code_data = jsonResponseObj.getInt("RESULT_CODE");
					}catch (JSONException e){
						result_code_data = Integer.valueOf(jsonResponseObj.getString("RESULT_MESSAGE"));
					}

					result = new MashUpResult(result_code_data);
					result.setResponseMsg(result_message);
					result.setData(jsonResponseObj);
				} catch (Exception e) {
					result = new MashUpResult(MashUpResult.RESPONSE_NO_ERR_APP_PARSING_FAIL);
					result.setResponseMsg(result_message);
				}
			} else if (result_code == 400) {
				String responseBody = result_message;
				if (responseBody.indexOf("ERROR07") > -1
						|| responseBody.indexOf("Invalid access token") > -1) {
					result = new MashUpResult(MashUpResult.RESPONSE_NO_ERR_OPENAPI_INVALID_TOKEN);
				} else {
					result = new MashUpResult(MashUpResult.RESPONSE_NO_ERR_OPENAPI_ETC);
					result.setResponseMsg(result_message);
				}
			} else if (result_code == -8000) {
				result = new MashUpResult(MashUpResult.RESPONSE_NO_ERR_OUT_OF_MEMORY);
			} else {
				result = new MashUpResult(MashUpResult.RESPONSE_NO_ERR_OPENAPI_ETC);
				result.setResponseMsg(result_message);
			}
		}


		return result;
	}

	public static String getMashUpUrl(Context context) {
		return context.getString(R.string.OPEN_HOST_DOMAIN_SSL);
	}

	public static Map<String, String> getRef(Context context, int format) {
		if (context == null) {
			return new HashMap<>();
		} else {
			return getRef(context, context.getResources().getString(format));
		}
	}

	/**
	 * Strips JSON null members in place, recursing into nested objects and arrays, and returns the
	 * same object. Keys are copied first so nothing is removed while the key iterator is live.
	 */
	public static JSONObject removeNullKey(JSONObject jsonObject) {
		HashSet<String> removeKeys = new HashSet<String>();

		try {
			Iterator<String> iterator = jsonObject.keys();

			while (iterator.hasNext()) {
				removeKeys.add(iterator.next());
			}

			for (String key : removeKeys) {
				if (jsonObject.isNull(key)) {
					jsonObject.remove(key);
				} else {
					Object o = jsonObject.get(key);
					if (o instanceof JSONObject) {
						removeNullKey((JSONObject) o);
					} else if (o instanceof JSONArray) {
						removeNullKey((JSONArray) o);
					}
				}
			}
		} catch (JSONException e) {
		}

		return jsonObject;
	}

	public static Map<String, String> getRef(Context context, String app) {
		if (REF_PREFIX == null) {
			REF_PREFIX = McbtApp.getAppVersion(context);
		}

		HashMap<String, String> ref = new HashMap<String, String>();
		ref.put(REF_KEY, app);
		return ref;
	}

	/**
	 * Leaves null array elements in place and only descends into nested containers.
	 */
	public static JSONArray removeNullKey(JSONArray jsonArray) {
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				Object o = jsonArray.get(i);
				if (o instanceof JSONObject) {
					removeNullKey((JSONObject) o);
				} else if (o instanceof JSONArray) {
					removeNullKey((JSONArray) o);
				}
			}
		} catch (JSONException e) {
		}

		return jsonArray;
	}


}
