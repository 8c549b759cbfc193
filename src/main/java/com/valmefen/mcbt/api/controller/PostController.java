/*
 * Posts a parameter map through MashUpApiAsyncTask and reports the parsed reply to a
 * PostCallbackListener. loadList starts the task with this object as its callback.
 * onMashUpCallback parses the reply through setSearchList and gives the listener either one
 * ApiDataSet holding http_code and push_status, or null when parsing produced nothing. A null
 * result from the task leads to no listener call.
 */
package com.valmefen.mcbt.api.controller;

import android.content.Context;

import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.api.model.ApiDataSet;
import com.valmefen.mcbt.common.data.MashUpApiAsyncTask;
import com.valmefen.mcbt.common.data.MashUpResult;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PostController implements MashUpApiAsyncTask.MashUpCallback {
    private Context mContext = null;
    private MashUpApiAsyncTask asyncTask = null;
    private PostCallbackListener callback = null;
    /**
     * Stays -1 in this class and is passed as responseCode on every listener call.
     */
    private int responseNumber = -1;

    public PostController(Context context, PostCallbackListener listener) {
        mContext = context;
        callback = listener;
    }

    private void setSearchList(MashUpResult result, ArrayList<ApiDataSet> dataSetList) {
        try {
            if (result == null) {
                if (null != callback)
                    callback.onCompletedPostParsingDataProcess(responseNumber, null);
                return;
            }
            JSONObject obj = result.getData();
            JSONObject dataobj = obj.optJSONObject("data");

            ApiDataSet dataSet;
            dataSet = new ApiDataSet();
            // optInt falls back to 0 when http_code is missing or not numeric.
            dataSet.setHttpCode(obj.optInt("http_code"));
            // Without a data object this line throws. The error is logged and the list stays
            // empty, which the listener receives as null.
            dataSet.setPushStatus(dataobj.optString("push_status"));
            dataSetList.add(dataSet);
        } catch (Exception e) {
            TimberUtil.e(e);
        }
    }

    public void loadList(boolean isLoading, HashMap<String, String> map, String url) {
        // Uses request type 1, the same one SetMessageController passes, and each call replaces
        // the previous task reference.
        asyncTask = new MashUpApiAsyncTask(mContext, 1, url, this, isLoading);
        asyncTask.execute(map);
    }

    @Override
    public void onMashUpCallback(MashUpResult result) {
        if (result != null) {
            try {
                ArrayList<ApiDataSet> dataSetList = new ArrayList<>();
                setSearchList(result, dataSetList);

                if (null != callback) {
                    // The list holds at most one entry, so an empty list means setSearchList
                    // failed. For example, a reply without "data" reaches the listener as null,
                    // not as an empty list.
                    callback.onCompletedPostParsingDataProcess(responseNumber, dataSetList.isEmpty() ? null : dataSetList);
                }
            } catch (Exception e) {
                if (null != callback)
                    callback.onCompletedPostParsingDataProcess(responseNumber, null);
            }
        }
    }

    public interface PostCallbackListener {
        void onCompletedPostParsingDataProcess(int responseCode, ArrayList<ApiDataSet> data);
    }
}
