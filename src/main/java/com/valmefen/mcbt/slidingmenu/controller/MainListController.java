/*
 * Fetches a product list through MashUpAsyncTask and copies the fields of each RESULT element into
 * a MainDataSet for a listener. loadList starts the task and passes this object as its callback.
 * onMashUpCallback builds the list with setCameraList and reports it, or reports null when parsing
 * throws. A null reply produces no listener call.
 */
package com.valmefen.mcbt.slidingmenu.controller;

import android.content.Context;

import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.common.data.MashUpAsyncTask;
import com.valmefen.mcbt.common.data.MashUpResult;
import com.valmefen.mcbt.slidingmenu.model.MainDataSet;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainListController implements MashUpAsyncTask.MashUpCallback {
	private Context mContext = null;
	private MashUpAsyncTask asyncTask = null;
	private MainCallbackListener callback = null;
	/**
	 * Not assigned anywhere here, so every report carries -1.
	 */
	private int responseNumber = -1;
	
	public MainListController(Context context, MainCallbackListener callback) {
		this.mContext = context;
		this.callback = callback;
	}
	
	private void setCameraList(MashUpResult result, ArrayList<MainDataSet> list) {
		try {
			if(result == null) {
				if(callback != null) {
    				callback.onCompletedMainParsingDataProcess(responseNumber, null);
    			}
			} else {
				JSONObject dataJsonObject = result.getData();
				
				MainDataSet dataSet;
				JSONArray jArray = dataJsonObject.getJSONArray("RESULT");
				
				JSONObject jObject;
				// An exception on any element ends the loop and is logged and rethrown, so the
				// caller reports null to the listener.
				for(int i=0,len=jArray.length();i<len;i++) {
					jObject = jArray.getJSONObject(i);
					
					dataSet = new MainDataSet();
					
					// Each JSON key feeds one setter: id, prd_cn_nm, main_img, cbt_sell_price and
					// real_price. A missing key becomes an empty string rather than an error, so
					// an element holding only id still yields an entry.
					dataSet.setPrdNo(jObject.optString("id"));
					dataSet.setMainName(jObject.optString("prd_cn_nm"));
					dataSet.setMainImg(jObject.optString("main_img"));
					dataSet.setCbtSelPrice(jObject.optString("cbt_sell_price"));
					dataSet.setRealPrice(jObject.optString("real_price"));

					list.add(dataSet);
				}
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
				ArrayList<MainDataSet> list = new ArrayList<MainDataSet>();
				setCameraList(result, list);
				// If the listener throws here, the catch calls it again with null.
				if(callback != null) {
    				callback.onCompletedMainParsingDataProcess(responseNumber, list);
    			}
			} catch (Exception e) {
				if(callback != null) {
    				callback.onCompletedMainParsingDataProcess(responseNumber, null);
    			}
			}
		}
	}

	public interface MainCallbackListener {
		void onCompletedMainParsingDataProcess(int returnNumber, ArrayList<MainDataSet> list);
	}
	
}
