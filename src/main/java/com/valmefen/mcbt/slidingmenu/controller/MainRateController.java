/*
 * Fetches a rate through MashUpAsyncTask and wraps the reply's RESULT_CODE and RESULT strings in a
 * single MainRateDataSet for a listener. loadList starts the task and passes this object as its
 * callback. onMashUpCallback builds the one-element list with setMainRate and reports it, or
 * reports null when parsing throws. A null reply produces no listener call.
 */
package com.valmefen.mcbt.slidingmenu.controller;

import android.content.Context;

import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.common.data.MashUpAsyncTask;
import com.valmefen.mcbt.common.data.MashUpResult;
import com.valmefen.mcbt.main.model.MainRateDataSet;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MainRateController implements MashUpAsyncTask.MashUpCallback {
	private Context mContext = null;
	private MashUpAsyncTask asyncTask = null;
	private MainRateCallbackListener callback = null;
	/**
	 * Never assigned here, so the listener's number is always -1.
	 */
	private int responseNumber = -1;
	
	public MainRateController(Context context, MainRateCallbackListener callback) {
		this.mContext = context;
		this.callback = callback;
	}
	
	private void setMainRate(MashUpResult result, ArrayList<MainRateDataSet> list) {
		try {
			if(result == null) {
				if(callback != null) {
    				callback.onCompletedMainRateParsingDataProcess(responseNumber, null);
    			}
			} else {
				JSONObject dataJsonObject = result.getData();
				
				MainRateDataSet dataSet;
				
				dataSet = new MainRateDataSet();
				// RESULT_CODE and RESULT must both be present, or getString throws. That exception
				// is logged and rethrown, and the listener gets null rather than an empty list.
				dataSet.setCode(dataJsonObject.getString("RESULT_CODE"));
				dataSet.setRate(dataJsonObject.getString("RESULT"));
				// On success the list holds exactly one entry, and both values come from the top
				// level of the reply, not from inside another object.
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
				ArrayList<MainRateDataSet> list = new ArrayList<MainRateDataSet>();
				setMainRate(result, list);
				// A listener that throws here is called once more with null by the catch below.
				if(callback != null) {
    				callback.onCompletedMainRateParsingDataProcess(responseNumber, list);
    			}
			} catch (Exception e) {
				if(callback != null) {
    				callback.onCompletedMainRateParsingDataProcess(responseNumber, null);
    			}
			}
		}
	}

	public interface MainRateCallbackListener {
		void onCompletedMainRateParsingDataProcess(int returnNumber, ArrayList<MainRateDataSet> list);
	}
	
}
