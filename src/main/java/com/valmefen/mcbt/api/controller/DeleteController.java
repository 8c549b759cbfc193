/*
 * Sends params to apiUrl through MashUpApiAsyncTask and turns the reply into a one-item ApiDataSet
 * list for the listener. loadList starts the task with this object as its callback.
 * onMashUpCallback then parses the JSON through setSearchList and calls the listener once. The
 * result code handed over is responseNumber, which no code here changes from -1.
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

public class DeleteController implements MashUpApiAsyncTask.MashUpCallback {

    private Context mContext = null;
    private MashUpApiAsyncTask asyncTask = null;
    private DeleteCallbackListener callback = null;
    private int responseNumber = -1;

    public interface DeleteCallbackListener
    {
        public void onCompletedDeleteParsingDataProcess(int result, ArrayList<ApiDataSet> list);
    }

    public DeleteController(Context context,  DeleteCallbackListener listener){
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

            // An empty list is reported as null. The list is empty when setSearchList hit an error
            // and only logged it.
            if(callback != null)
                callback.onCompletedDeleteParsingDataProcess(responseNumber, arrList.isEmpty() ? null : arrList);
        }
        catch(Exception e)
        {
            if(callback != null)
                callback.onCompletedDeleteParsingDataProcess(responseNumber, null);
        }
    }

    private void setSearchList(MashUpResult data, ArrayList<ApiDataSet> list)
    {
        try
        {
            if(data == null) {
                if (callback != null)
                    callback.onCompletedDeleteParsingDataProcess(responseNumber, null);

                return;
            }

            JSONObject jObject = data.getData();
            // http_code is read from the RESULT object. If RESULT is absent, jsonRoot is null and
            // the next access throws; the error is only logged and nothing is added.
            JSONObject jsonRoot = jObject.optJSONObject("RESULT");

            ApiDataSet appVerInfo = new ApiDataSet();
            appVerInfo.setHttpCode(jsonRoot.optInt("http_code"));
            list.add(appVerInfo);

        }catch(Exception e)
        {
            TimberUtil.e(e);
        }
    }

    public void loadList(boolean isLoading, HashMap<String, String> params, String apiUrl){
        asyncTask = new MashUpApiAsyncTask(mContext, 3, apiUrl, this, isLoading);
        asyncTask.execute(params);

    }
}
