/*
 * Fetches a message list through MashUpApiAsyncTask and hands the listener one GcmDataSet per
 * element of the reply's res_data array. loadList starts the task with this object as its
 * callback. onMashUpCallback parses through setSearchList and calls the listener once, always
 * passing responseNumber, which stays -1.
 */
package com.valmefen.mcbt.api.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.api.model.GcmDataSet;
import com.valmefen.mcbt.common.data.MashUpApiAsyncTask;
import com.valmefen.mcbt.common.data.MashUpResult;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetMsgController implements MashUpApiAsyncTask.MashUpCallback {

    private Context mContext = null;
    private MashUpApiAsyncTask asyncTask = null;
    private GetMessageCallbackListener callback = null;
    private int responseNumber = -1;

    public interface GetMessageCallbackListener
    {
        public void onCompletedGetMessageParsingDataProcess(int result, ArrayList<GcmDataSet> list);
    }

    public GetMsgController(Context context,  GetMessageCallbackListener listener){
        mContext = context;
        callback = listener;
    }

    @Override
    public void onMashUpCallback(MashUpResult result) {
        if(result == null)
            return;
        try
        {
            ArrayList<GcmDataSet> arrList = new ArrayList<>();
            setSearchList(result, arrList);

            // A parse error goes to the catch below, so the listener gets null instead of a
            // partial list.
            if(callback != null)
                callback.onCompletedGetMessageParsingDataProcess(responseNumber, arrList);
        }
        catch(Exception e)
        {
            if(callback != null)
                callback.onCompletedGetMessageParsingDataProcess(responseNumber, null);
        }
    }

    private void setSearchList(MashUpResult data, ArrayList<GcmDataSet> list)
    {
        try
        {
            if(data == null) {
                if (callback != null)
                    callback.onCompletedGetMessageParsingDataProcess(responseNumber, null);

                return;
            }

            JSONObject jObject = data.getData();
            // getJSONArray throws when res_data is missing or not an array. The error is logged
            // and passed on to the caller.
            JSONArray jArray = jObject.getJSONArray("res_data");

            Gson gson = new Gson();
            GcmDataSet gcmSet;

            gcmSet = new GcmDataSet();
            gcmSet.setCmd(jObject.optString("cmd"));
            gcmSet.setRes_code(jObject.optInt("res_code"));
            gcmSet.setRes_msg(jObject.optString("res_msg"));

            if(jArray != null){
                // Elements are added in res_data order. An empty array gives an empty list, which
                // still reaches the listener as a list, not as null.
                for(int i = 0; i < jArray.length(); i ++){
                    JSONObject jData = jArray.getJSONObject(i);

                    gcmSet = new GcmDataSet();

                    // Gson fills fields by matching JSON keys to GcmDataSet's field names and
                    // ignores keys with no matching field.
                    gcmSet = gson.fromJson(jData.toString(), GcmDataSet.class);
                    list.add(gcmSet);

                }
            }

        }catch(Exception e)
        {
            TimberUtil.e(e);
            // Wrapping the error in a RuntimeException lets the checked JSONException leave this
            // method, whose signature declares none.
            throw new RuntimeException(e);
        }
    }

    /**
     * The call returns at once, and the listener runs later from the task's callback. Each call
     * replaces asyncTask with a new task.
     */
    public void loadList(boolean isLoading, HashMap<String, String> params, String apiUrl){
        asyncTask = new MashUpApiAsyncTask(mContext, 1, apiUrl, this, isLoading);
        asyncTask.execute(params);

    }
}
