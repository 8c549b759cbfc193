/*
 * Fetches the left menu through MashUpAsyncTask and turns the RESULT array of the reply into
 * LeftMenuDataSet entries for a listener. loadList starts the task and passes this object as its
 * callback. onMashUpCallback then fills a fresh list with setCameraList and hands it to the
 * listener, or hands over null after any parse failure. A null reply leads to no listener call at
 * all.
 */
package com.valmefen.mcbt.slidingmenu.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.common.data.MashUpAsyncTask;
import com.valmefen.mcbt.common.data.MashUpResult;
import com.valmefen.mcbt.slidingmenu.model.LeftMenuDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeftMenuController implements MashUpAsyncTask.MashUpCallback {
	private Context mContext = null;
	private MashUpAsyncTask asyncTask = null;
	private LeftMenuCallbackListener callback = null;
	/**
	 * Nothing in the class assigns this, so every listener call reports -1.
	 */
	private int responseNumber = -1;
	
	public LeftMenuController(Context context, LeftMenuCallbackListener callback) {
		this.mContext = context;
		this.callback = callback;
	}
	
	private void setCameraList(MashUpResult result, ArrayList<LeftMenuDataSet> list) {
		try {
			if(result == null) {
				if(callback != null) {
    				callback.onCompletedLeftMenuParsingDataProcess(responseNumber, null);
    			}
			} else {
				JSONObject dataJsonObject = result.getData();
				
				LeftMenuDataSet dataSet;
				JSONArray jArray = dataJsonObject.getJSONArray("RESULT");
				Gson gson = new Gson();
				JSONObject jObject;
				
				// An exception on any element ends the loop, is logged and rethrown, so the
				// listener gets null instead of the entries parsed before it.
				for(int i=0,len=jArray.length();i<len;i++) {
					jObject = jArray.getJSONObject(i);
					
					dataSet = new LeftMenuDataSet();
					// Gson fills the entry from the element's fields by name. The next line then
					// replaces enMenuNm with an upper-cased copy, using Locale.ROOT so the result
					// does not depend on the device language: "home" becomes "HOME", and a missing
					// key becomes an empty string.
					dataSet = gson.fromJson(jObject.toString(), LeftMenuDataSet.class);
					dataSet.setEnMenuNm(jObject.optString("enMenuNm").toUpperCase(Locale.ROOT));
					
					list.add(dataSet);
				}
			}
		} catch (Exception e) {
			TimberUtil.e(e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * The request carries sendData unchanged, and progressControl is passed straight to the task.
	 */
	public void loadList(boolean progressControl, HashMap<String, String> sendData, String serverUrl) {
		asyncTask = new MashUpAsyncTask(mContext, 2, serverUrl, this, progressControl);
		asyncTask.execute(sendData);
	}

	@Override
	public void onMashUpCallback(MashUpResult result) {
		if(result != null) {
			try {
				ArrayList<LeftMenuDataSet> list = new ArrayList<LeftMenuDataSet>();
				setCameraList(result, list);
				// If the listener itself throws here, the catch below calls it a second time, with
				// null.
				if(callback != null) {
    				callback.onCompletedLeftMenuParsingDataProcess(responseNumber, list);
    			}
			} catch (Exception e) {
				if(callback != null) {
    				callback.onCompletedLeftMenuParsingDataProcess(responseNumber, null);
    			}
			}
		}
	}

	public interface LeftMenuCallbackListener {
		void onCompletedLeftMenuParsingDataProcess(int returnNumber, ArrayList<LeftMenuDataSet> list);
	}
	
}
