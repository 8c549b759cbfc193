/*
 * Performs a MashUp request through HttpManager and converts the response into a MashUpResult;
 * MashUpAsyncTask calls it from its worker thread. Only status 200 is parsed, taking the code from
 * the body's "RESULT_CODE" or the number in "RESULT_MESSAGE". Status 400 is checked for an
 * invalid-token marker, a null response counts as no network, and other statuses get fixed app
 * codes with the raw body as message. The remaining static helpers build a one-entry reference map
 * and strip JSON null members.
 */
package com.valmefen.mcbt.common.data;

import android.content.Context;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.McbtApp;
import com.valmefen.mcbt.common.http.HttpManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MashUpHandler {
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
		HttpManager.SimpleHttpResponse response = HttpManager.getInstance().requestData(context, method, pathUrl, requestParams);

		if (null == response) {
			result = new MashUpResult(MashUpResult.RESPONSE_NO_ERR_APP_NO_NETWORK);
		} else if (response.getHttpStatusCode() == 200) {
			try{
				JSONObject jsonResponseObj = new JSONObject(response.getHttpResponseBodyAsString());

				int result_code;
				try{
					result_code = jsonResponseObj.getInt("RESULT_CODE");
				}catch (JSONException e){
					result_code = Integer.valueOf(jsonResponseObj.getString("RESULT_MESSAGE"));
				}

				String result_message = jsonResponseObj.optString("RESULT_MESSAGE");

				result = new MashUpResult(result_code);
				result.setResponseMsg(result_message);
				result.setData(jsonResponseObj);
			}catch(Exception e){
				result = new MashUpResult(MashUpResult.RESPONSE_NO_ERR_APP_PARSING_FAIL);
				result.setResponseMsg(response.getHttpResponseBodyAsString());
			}
		} else if (response.getHttpStatusCode() == 400) {
			String responseBody = response.getHttpResponseBodyAsString();
			if (responseBody.indexOf("ERROR07") > -1
					|| responseBody.indexOf("Invalid access token") > -1) {
				result = new MashUpResult(MashUpResult.RESPONSE_NO_ERR_OPENAPI_INVALID_TOKEN);
			} else {
				result = new MashUpResult(MashUpResult.RESPONSE_NO_ERR_OPENAPI_ETC);
				result.setResponseMsg(response.getHttpResponseBodyAsString());
			}
		} else if(response.getHttpStatusCode() == -8000) {
			result = new MashUpResult(MashUpResult.RESPONSE_NO_ERR_OUT_OF_MEMORY);
		}else {
			result = new MashUpResult(MashUpResult.RESPONSE_NO_ERR_OPENAPI_ETC);
			result.setResponseMsg(response.getHttpResponseBodyAsString());
		}

		return result;
	}

	public static String getMashUpUrl(Context context) {
		return context.getString(R.string.OPEN_HOST_DOMAIN_SSL);
	}

	/**
	 * A null context returns an empty map and skips the REF_PREFIX update; otherwise the resource
	 * id is resolved and passed to the String overload.
	 */
	public static Map<String, String> getRef(Context context, int format) {
		if (context == null) {
			return new HashMap<>();
		} else {
			return getRef(context, context.getResources().getString(format));
		}
	}

	/**
	 * Mutates and returns the same object, removing JSON null members at every depth. Keys are
	 * copied first so removal never happens during key iteration. A JSONException leaves the
	 * object partly cleaned.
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
