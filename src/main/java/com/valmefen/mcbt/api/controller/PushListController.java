/*
 * Fetches a list through MashUpApiAsyncTask and converts each element of the reply's "data" array
 * into an ApiDataSet with title, type, value and date. loadList starts the task with this object
 * as its callback. onMashUpCallback runs setPushList and gives the listener the whole list, or
 * null if any element failed to parse. A null result from the task produces no listener call.
 */
package com.valmefen.mcbt.api.controller;

import android.content.Context;

import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.api.model.ApiDataSet;
import com.valmefen.mcbt.common.data.MashUpApiAsyncTask;
import com.valmefen.mcbt.common.data.MashUpResult;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushListController implements MashUpApiAsyncTask.MashUpCallback {
    private Context mContext = null;
    private MashUpApiAsyncTask asyncTask = null;
    private PushListCallbackListener callback = null;
    /**
     * Never assigned here, so listeners always see -1 as responseCode.
     */
    private int responseNumber = -1;

    public PushListController(Context context, PushListCallbackListener listener) {
        mContext = context;
        callback = listener;
    }

    private void setPushList(MashUpResult result, ArrayList<ApiDataSet> dataSetList) {
        try {
            if (result == null) {
                if (null != callback)
                    callback.onCompletedPushListParsingDataProcess(responseNumber, null);
                return;
            }
            JSONObject obj = result.getData();
            // getJSONArray throws when "data" is missing or not an array, unlike the opt reads
            // used for the leaf values.
            JSONArray dataarray = obj.getJSONArray("data");

            ApiDataSet dataSet;
            for (int i = 0; i < dataarray.length(); i++) {
                JSONObject item = dataarray.getJSONObject(i);
                dataSet = new ApiDataSet();
                // Each item must have "push" and "action" objects, and one item lacking either
                // throws and discards the entire list. Missing leaf strings become empty strings
                // instead.
                dataSet.setTitle(item.getJSONObject("push").optString("title"));
                dataSet.setType(item.getJSONObject("action").optString("type"));
                dataSet.setValue(item.getJSONObject("action").optString("value"));
                dataSet.setDate(item.optString("created"));
                dataSetList.add(dataSet);
            }
        } catch (Exception e) {
            TimberUtil.e(e);
            // Rethrowing is what makes onMashUpCallback send null. An empty "data" array, by
            // contrast, reaches the listener as an empty list.
            throw new RuntimeException(e);
        }
    }

    public void loadList(boolean isLoading, HashMap<String, String> map, String url) {
        asyncTask = new MashUpApiAsyncTask(mContext, 2, url, this, isLoading);
        asyncTask.execute(map);
    }

    @Override
    public void onMashUpCallback(MashUpResult result) {
        if (result != null) {
            try {
                ArrayList<ApiDataSet> dataSetList = new ArrayList<>();
                setPushList(result, dataSetList);

                if (null != callback) {
                    callback.onCompletedPushListParsingDataProcess(responseNumber, dataSetList);
                }
            } catch (Exception e) {
                if (null != callback)
                    callback.onCompletedPushListParsingDataProcess(responseNumber, null);
            }
        }
    }

    public interface PushListCallbackListener {
        void onCompletedPushListParsingDataProcess(int responseCode, ArrayList<ApiDataSet> data);
    }
}
