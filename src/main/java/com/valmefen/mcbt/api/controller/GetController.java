/*
 * Sends params to apiUrl through MashUpApiAsyncTask and reports a single ApiDataSet holding
 * http_code, push_status and mem_no to the listener. loadList starts the task with this object as
 * its callback. onMashUpCallback builds the list through setSearchList and calls the listener
 * once, always passing responseNumber, which stays -1.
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

public class GetController implements MashUpApiAsyncTask.MashUpCallback {

    private Context mContext = null;
    private MashUpApiAsyncTask asyncTask = null;
    private GetCallbackListener callback = null;
    private int responseNumber = -1;

    public interface GetCallbackListener
    {
        public void onCompletedGetParsingDataProcess(int result, ArrayList<ApiDataSet> list);
    }

    public GetController(Context context,  GetCallbackListener listener){
        mContext = context;
        callback = listener;
    }

    @Override
    public void onMashUpCallback(MashUpResult result) {
        if(result == null)
            return;
        try
        {
            ArrayList<ApiDataSet> arrList = new ArrayList<>();
            setSearchList(result, arrList);

            // A parse error inside setSearchList is logged there and leaves the list empty. That
            // empty list is still passed on here, and only an exception in this block sends null.
            if(callback != null)
                callback.onCompletedGetParsingDataProcess(responseNumber, arrList);
        }
        catch(Exception e)
        {
            if(callback != null)
                callback.onCompletedGetParsingDataProcess(responseNumber, null);
        }
    }

    private void setSearchList(MashUpResult data, ArrayList<ApiDataSet> list)
    {
        try
        {
            if(data == null) {
                if (callback != null)
                    callback.onCompletedGetParsingDataProcess(responseNumber, null);

                return;
            }

            JSONObject jObject = data.getData();
            JSONObject jsonData = jObject.optJSONObject("data");

            ApiDataSet appVerInfo = new ApiDataSet();

            // http_code is read from the top-level object, not from data, and optInt yields 0 when
            // it is missing.
            appVerInfo.setHttpCode(jObject.optInt("http_code"));

            // Without a data object, the push status and member number are left unset, but the
            // item is still added.
            if(jsonData != null) {
                appVerInfo.setPushStatus(jsonData.optString("push_status"));
                appVerInfo.setMemNo(jsonData.optString("mem_no"));
            }

            list.add(appVerInfo);

        }catch(Exception e)
        {
            TimberUtil.e(e);
        }
    }

    public void loadList(boolean isLoading, HashMap<String, String> params, String apiUrl){
        asyncTask = new MashUpApiAsyncTask(mContext, 2, apiUrl, this, isLoading);
        asyncTask.execute(params);

    }
}
