/*
 * Fetches the items of one banner through MashUpAsyncTask and hands them to a listener as
 * LeftMenuDataSet entries. The id given to the constructor picks the object under RESULT, and that
 * object's BannerItem array supplies the entries. onMashUpCallback runs setHomeList on the reply
 * and passes on the filled list, or null when parsing fails. A null reply produces no listener
 * call.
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

import org.json.JSONArray;
import org.json.JSONObject;

public class LeftMenuEventListController implements MashUpAsyncTask.MashUpCallback {
	private Context mContext = null;
	private MashUpAsyncTask asyncTask = null;
	private LeftMenuUsCallbackListener callback = null;
	/**
	 * Never reassigned here, so the listener's first argument is always -1.
	 */
	private int responseNumber = -1;
	/**
	 * Fixed at construction, so every request from this instance reads the same key under RESULT.
	 */
	private String bannerId = null;
	
	public LeftMenuEventListController(Context context, String bannerId, LeftMenuUsCallbackListener callback) {
		this.mContext = context;
		this.callback = callback;
		this.bannerId = bannerId;
	}
	
	private void setHomeList(MashUpResult result, ArrayList<LeftMenuDataSet> list) {
		try {
			if(result == null) {
				if(callback != null) {
    				callback.onCompletedLeftMenuUsParsingDataProcess(responseNumber, null);
    			}
			} else {
				JSONObject dataJsonObject = result.getData();
				
				LeftMenuDataSet dataSet = new LeftMenuDataSet();
				// If RESULT or the bannerId entry is missing, getJSONObject throws. The catch
				// below logs and rethrows it, so the listener receives null.
				JSONObject jObjectArr = dataJsonObject.getJSONObject("RESULT").getJSONObject(bannerId);
				
				Gson gson = new Gson();
        		JSONObject jObject;
        		JSONArray jArray = jObjectArr.getJSONArray("BannerItem");
        		
        		// A failure on one element ends the loop, and the listener receives null.
        		for(int i=0,len=jArray.length();i<len;i++) {
                    jObject = jArray.getJSONObject(i);
                    
                    dataSet = new LeftMenuDataSet();
                    // Gson maps the element's fields by name. linkUrl is then rewritten without
                    // surrounding whitespace, and an element with no linkUrl key gets an empty
                    // string.
                    dataSet = gson.fromJson(jObject.toString(), LeftMenuDataSet.class);
                    dataSet.setLinkUrl(jObject.optString("linkUrl").trim());
                    
                    list.add(dataSet);
                }
			}
		} catch (Exception e) {
			TimberUtil.e(e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * The request carries sendData unchanged, and this object is passed as the task's callback, so
	 * the reply comes back to onMashUpCallback.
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
				setHomeList(result, list);
				if(callback != null) {
    				// A listener that throws here is called again with null by the catch below.
    				callback.onCompletedLeftMenuUsParsingDataProcess(responseNumber, list);
    			}
			} catch (Exception e) {
				if(callback != null) {
    				callback.onCompletedLeftMenuUsParsingDataProcess(responseNumber, null);
    			}
			}
		}
	}

	public interface LeftMenuUsCallbackListener {
		void onCompletedLeftMenuUsParsingDataProcess(int leftCount, ArrayList<LeftMenuDataSet> list);
	}
	
}
