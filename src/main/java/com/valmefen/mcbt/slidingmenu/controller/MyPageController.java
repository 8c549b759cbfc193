/*
 * Fetches one record through MashUpAsyncTask and turns the RESULT object of the reply into a
 * single MyPageDataSet for a listener. loadList starts the task and passes this object as its
 * callback. onMashUpCallback builds the one-element list with setMyPage and reports it, or reports
 * null when parsing throws. A null reply produces no listener call.
 */
package com.valmefen.mcbt.slidingmenu.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.common.data.MashUpAsyncTask;
import com.valmefen.mcbt.common.data.MashUpResult;
import com.valmefen.mcbt.slidingmenu.model.MyPageDataSet;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MyPageController implements MashUpAsyncTask.MashUpCallback {
	private Context mContext = null;
	private MashUpAsyncTask asyncTask = null;
	private MyPageCallbackListener callback = null;
	/**
	 * Nothing here assigns it, so the listener always receives -1.
	 */
	private int responseNumber = -1;
	
	public MyPageController(Context context, MyPageCallbackListener callback) {
		this.mContext = context;
		this.callback = callback;
	}
	
	private void setMyPage(MashUpResult result, ArrayList<MyPageDataSet> list) {
		try {
			if(result == null) {
				if(callback != null) {
    				callback.onCompletedMyPageParsingDataProcess(responseNumber, null);
    			}
			} else {
				JSONObject dataJsonObject = result.getData();
				
				MyPageDataSet dataSet;
				// RESULT must be an object here, not an array or a string, or getJSONObject throws
				// and the listener gets null.
				JSONObject jObject = dataJsonObject.getJSONObject("RESULT");
				Gson gson = new Gson();
				dataSet = new MyPageDataSet();
				// Gson matches RESULT's keys to MyPageDataSet fields by name, and ignores keys
				// that have no matching field.
				dataSet = gson.fromJson(jObject.toString(), MyPageDataSet.class);
				// This overwrites any RESULT_CODE that Gson read from inside RESULT. If the
				// top-level key is absent, getString throws before the add, so the listener gets
				// null.
				dataSet.setRESULT_CODE(dataJsonObject.getString("RESULT_CODE"));
				list.add(dataSet);
				
			}
		} catch (Exception e) {
			TimberUtil.e(e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * The request carries sendData unchanged, and this object receives the reply.
	 */
	public void loadList(boolean progressControl, HashMap<String, String> sendData, String serverUrl) {
		asyncTask = new MashUpAsyncTask(mContext, 2, serverUrl, this, progressControl);
		asyncTask.execute(sendData);
	}

	@Override
	public void onMashUpCallback(MashUpResult result) {
		if(result != null) {
			try {
				ArrayList<MyPageDataSet> list = new ArrayList<MyPageDataSet>();
				setMyPage(result, list);
				// If the listener throws here, the catch below calls it again with null.
				if(callback != null) {
    				callback.onCompletedMyPageParsingDataProcess(responseNumber, list);
    			}
			} catch (Exception e) {
				if(callback != null) {
    				callback.onCompletedMyPageParsingDataProcess(responseNumber, null);
    			}
			}
		}
	}

	public interface MyPageCallbackListener {
		void onCompletedMyPageParsingDataProcess(int returnNumber, ArrayList<MyPageDataSet> list);
	}
	
}
