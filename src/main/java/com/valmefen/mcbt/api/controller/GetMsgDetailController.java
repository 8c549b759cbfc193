/*
 * Fetches one message's details through MashUpApiAsyncTask and reports them to the listener as a
 * one-item GcmDataSet list. loadList starts the task with this object as its callback.
 * onMashUpCallback parses through setSearchList, which reads res_data.content plus two optional
 * nested JSON strings, image and bpImage. Parse errors are logged and rethrown so that the
 * listener gets null. The result code passed is always responseNumber, which stays -1.
 */
package com.valmefen.mcbt.api.controller;

import android.content.Context;

import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.api.model.GcmDataSet;
import com.valmefen.mcbt.common.data.MashUpApiAsyncTask;
import com.valmefen.mcbt.common.data.MashUpResult;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetMsgDetailController implements MashUpApiAsyncTask.MashUpCallback {

    private Context mContext = null;
    private MashUpApiAsyncTask asyncTask = null;
    private GetMsgDetailCallbackListener callback = null;
    private int responseNumber = -1;

    public interface GetMsgDetailCallbackListener
    {
        public void onCompletedGetMsgDetailParsingDataProcess(int result, ArrayList<GcmDataSet> list);
    }

    public GetMsgDetailController(Context context,  GetMsgDetailCallbackListener listener){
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

            if(callback != null)
                callback.onCompletedGetMsgDetailParsingDataProcess(responseNumber, arrList);
        }
        catch(Exception e)
        {
            if(callback != null)
                callback.onCompletedGetMsgDetailParsingDataProcess(responseNumber, null);
        }
    }

    private void setSearchList(MashUpResult data, ArrayList<GcmDataSet> list)
    {
        try
        {
            if(data == null) {
                if (callback != null)
                    callback.onCompletedGetMsgDetailParsingDataProcess(responseNumber, null);

                return;
            }

            JSONObject jObject = data.getData();
            // res_data and content are required. Without either one, the parse throws, is logged,
            // and the listener gets null.
            JSONObject jResData = jObject.getJSONObject("res_data");
            JSONObject jContents = jResData.getJSONObject("content");
            JSONObject jImageData = null, jBigImageData = null;

            // image holds a JSON document stored as a string. It is parsed only when the key is
            // present and not the text null, because on Android optString returns "null" for a
            // JSON null and "" for a missing key.
            if(!"null".equals(jContents.optString("image")) && !jContents.optString("image").isEmpty()){
                jImageData = new JSONObject(jContents.optString("image"));
            }

            if(!"null".equals(jContents.optString("bpImage")) && !jContents.optString("bpImage").isEmpty()){
                jBigImageData = new JSONObject(jContents.optString("bpImage"));
            }

            GcmDataSet gcmSet;

            gcmSet = new GcmDataSet();
            gcmSet.setCmd(jObject.optString("cmd"));
            gcmSet.setRes_code(jObject.optInt("res_code"));
            gcmSet.setRes_msg(jObject.optString("res_msg"));

            // msg_type comes from res_data, while the text fields below come from its content
            // object.
            gcmSet.setMsg_type(jResData.optString("msg_type"));

            gcmSet.setMessage(jContents.optString("message"));
            gcmSet.setHeadline(jContents.optString("headline"));
            gcmSet.setTitle(jContents.optString("title"));
            gcmSet.setLink(jContents.optString("link"));

            // Each entry of the image and link arrays is passed to its setter in turn. Once image
            // is present, both arrays are required, or getJSONArray throws.
            if(jImageData != null){
                JSONArray jImages = jImageData.getJSONArray("image");
                for(int j=0; j<jImages.length(); j++){
                    String imageUrl = (String)jImages.get(j).toString();
                    gcmSet.setImage(imageUrl);

                }

                JSONArray jLinks = jImageData.getJSONArray("link");
                for(int j=0; j<jLinks.length(); j++){
                    String linkUrl = (String)jLinks.get(j).toString();
                    gcmSet.setImageLink(linkUrl);
                }
            }

            // The bpImage fields use optString, so missing keys become empty strings instead of
            // errors.
            if(jBigImageData != null){
                gcmSet.setBigimage(jBigImageData.optString("image"));
                gcmSet.setBigimageHeadline(jBigImageData.optString("headline"));
                gcmSet.setBigimageTitle(jBigImageData.optString("title"));
                gcmSet.setBigimageSummary(jBigImageData.optString("summary"));

            }
            list.add(gcmSet);


        }catch(Exception e)
        {
            TimberUtil.e(e);
            // Wrapping the error lets the checked JSONException leave this method, and
            // onMashUpCallback's catch receives it.
            throw new RuntimeException(e);
        }
    }

    public void loadList(boolean isLoading, HashMap<String, String> params, String apiUrl){
        asyncTask = new MashUpApiAsyncTask(mContext, 1, apiUrl, this, isLoading);
        asyncTask.execute(params);

    }
}
