/*
 * Sends a request through MashUpApiAsyncTask and turns its JSON reply into a one-element
 * ApiDataSet list for a PatchCallbackListener. loadList starts the task with this object as its
 * callback. onMashUpCallback then builds the list through setPatchList and hands it to the
 * listener, so results arrive only after the task reports back. A null result from the task leads
 * to no listener call at all.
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

public class PatchController implements MashUpApiAsyncTask.MashUpCallback {
    private Context mContext = null;
    private MashUpApiAsyncTask asyncTask = null;
    private PatchCallbackListener callback = null;
    /**
     * Not assigned anywhere in this class, so the listener always receives -1 as responseCode.
     */
    private int responseNumber = -1;

    public PatchController(Context context, PatchCallbackListener listener) {
        mContext = context;
        callback = listener;
    }

    private void setPatchList(MashUpResult result, ArrayList<ApiDataSet> list) {
        try {
            if (result == null) {
                if (null != callback)
                    callback.onCompletedPatchParsingDataProcess(responseNumber, null);
                return;
            }
            JSONObject obj = result.getData();
            // optJSONObject yields null when "data" is absent or not an object, and the check
            // below then leaves push status unset instead of failing.
            JSONObject dataobj = obj.optJSONObject("data");

            ApiDataSet dataSet = new ApiDataSet();
            // optInt gives 0 when http_code is missing or not numeric.
            dataSet.setHttpCode(obj.optInt("http_code"));
            if (null != dataobj)
                dataSet.setPushStatus(dataobj.optString("push_status"));
            list.add(dataSet);
        } catch (Exception e) {
            TimberUtil.e(e);
        }
    }

    public void loadList(boolean isLoading, HashMap<String, String> map, String url) {
        asyncTask = new MashUpApiAsyncTask(mContext, 4, url, this, isLoading);
        asyncTask.execute(map);
    }

    @Override
    public void onMashUpCallback(MashUpResult result) {
        if (result != null) {
            try {
                ArrayList<ApiDataSet> list = new ArrayList<>();
                setPatchList(result, list);

                if (null != callback) {
                    callback.onCompletedPatchParsingDataProcess(responseNumber, list);
                }
            } catch (Exception e) {
                if (null != callback)
                    callback.onCompletedPatchParsingDataProcess(responseNumber, null);
            }
        }
    }

    public interface PatchCallbackListener {
        void onCompletedPatchParsingDataProcess(int responseCode, ArrayList<ApiDataSet> data);
    }
}
