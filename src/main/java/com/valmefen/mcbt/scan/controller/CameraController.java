/*
 * Fetches one CameraDataSet from a URL through MashUpAsyncTask and hands it to a listener.
 * loadList starts the task with this object as its callback. onMashUpCallback then parses the
 * response's RESULT object with Gson into a one-item list. A null response produces no listener
 * call, while any parsing error is reported as a null list.
 */
package com.valmefen.mcbt.scan.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.common.data.MashUpAsyncTask;
import com.valmefen.mcbt.common.data.MashUpResult;
import com.valmefen.mcbt.scan.model.CameraDataSet;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CameraController implements MashUpAsyncTask.MashUpCallback {
    private Context mContext = null;
    private MashUpAsyncTask asyncTask = null;
    private CameraCallbackListener callback = null;
    /**
     * Stays -1 in this class and is passed unchanged to every listener call.
     */
    private int responseNumber = -1;

    public CameraController(Context mContext, CameraCallbackListener listener) {
        this.mContext = mContext;
        this.callback = listener;
    }

    private void setCameraList(MashUpResult result, ArrayList<CameraDataSet> dataSetList) {
        try {
            if (result == null) {
                if (callback != null) {
                    callback.onCompletedParsingDataProcess(responseNumber, null);
                }
                return;
            }

            // If RESULT is absent, optJSONObject gives null and toString throws; the catch below
            // rethrows it, so onMashUpCallback reports a null list.
            JSONObject resultJsonObj = result.getData().optJSONObject("RESULT");
            CameraDataSet dataSet = new Gson().fromJson(resultJsonObj.toString(), CameraDataSet.class);
            dataSetList.add(dataSet);
        } catch (Exception e) {
            TimberUtil.e(e);
            throw new RuntimeException(e);
        }
    }

    public void loadList(boolean isLoadingDialog, HashMap<String, String> params, String url) {
        asyncTask = new MashUpAsyncTask(mContext, 2, url, this, isLoadingDialog);
        // Wraps the single map in a one-element array for execute.
        HashMap<String, String>[] paramsMap = new HashMap[]{params};
        asyncTask.execute(paramsMap);
    }

    @Override
    public void onMashUpCallback(MashUpResult mashUpResult) {
        // A null result is dropped silently, so the listener is never told.
        if (mashUpResult != null) {
            try {
                ArrayList<CameraDataSet> dataSetList = new ArrayList<>();
                setCameraList(mashUpResult, dataSetList);

                if (callback != null) {
                    callback.onCompletedParsingDataProcess(responseNumber, dataSetList);
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onCompletedParsingDataProcess(responseNumber, null);
                }
            }
        }
    }

    public interface CameraCallbackListener {
        void onCompletedParsingDataProcess(int responseNumber, ArrayList<CameraDataSet> dataSetList);
    }
}
