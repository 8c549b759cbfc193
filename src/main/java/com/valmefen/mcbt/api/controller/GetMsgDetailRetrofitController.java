/*
 * Posts params to the GCM host with Retrofit and reports one message's details to the listener as
 * a one-item GcmDetailDataSet list. loadList builds a new Retrofit client on every call and
 * enqueues the request. On HTTP 200, GetMsgBoxDetail maps the body's res_data, and the bpImage
 * string is parsed a second time into a GcmBigImageDataSet that is attached to the content. Every
 * outcome calls the listener with responseNumber, which stays -1.
 */
package com.valmefen.mcbt.api.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.api.model.GcmBigImageDataSet;
import com.valmefen.mcbt.api.model.GcmDetailDataSet;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerGetGcmMsgDetailResponse;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GetMsgDetailRetrofitController {

    public interface GetMsgDetailRetrofitCallBackListener{
        public void onCompletedGetMsgDetailRetrofitParsingDataProcess(int result, ArrayList<GcmDetailDataSet> detailList);
    }

    private Context mContext = null;
    private GetMsgDetailRetrofitCallBackListener mCallback = null;
    private int responseNumber = -1;

    private boolean mShowLoadingDialog = false;

    public GetMsgDetailRetrofitController(Context context, GetMsgDetailRetrofitCallBackListener cb){
        mContext = context;
        mCallback = cb;
    }


    /**
     * res_data is turned back into text and run through Gson, so its keys must match
     * GcmDetailDataSet's fields. bpImage is itself a JSON string and needs a second pass: a null
     * bpImage gives a null big image, while malformed text throws. A null body or content also
     * throws, and the caller's catch handles it.
     */
    private void GetMsgBoxDetail(Response<ServerGetGcmMsgDetailResponse> data, ArrayList<GcmDetailDataSet> list){
        Gson gson = new Gson();

        ArrayList<GcmDetailDataSet> detailList = new ArrayList<>();
        GcmDetailDataSet gcmSet = new GcmDetailDataSet();
        GcmBigImageDataSet gcmBigImageDataSet = new GcmBigImageDataSet();

        gcmSet = gson.fromJson(data.body().getRes_data().toString(), GcmDetailDataSet.class);
        gcmBigImageDataSet = gson.fromJson(gcmSet.getContent().getBpImage(), GcmBigImageDataSet.class);
        gcmSet.getContent().setBigImage(gcmBigImageDataSet);

        list.add(gcmSet);
    }

    public void loadList(Context context, HashMap<String, String> params, final boolean loading){
        mContext = context;

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Retrofit's builder throws unless the base URL is valid and ends in a slash. The Gson
        // converter maps the reply into ServerGetGcmMsgDetailResponse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mContext.getString(R.string.OPEN_HOST_GCM_DOMAIN_SSL))
                .client(client.build()).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        Interface service;

        service = retrofit.create(Interface.class);
        // enqueue runs the request on a background thread, and on Android Retrofit delivers
        // onResponse and onFailure on the main thread.
        Call<ServerGetGcmMsgDetailResponse> call = service.postGetGcmMsgDetailData(params);

        call.enqueue(new Callback<ServerGetGcmMsgDetailResponse>() {
            @Override
            public void onResponse(Call<ServerGetGcmMsgDetailResponse> call, Response<ServerGetGcmMsgDetailResponse> response) {
                // Non-200 responses report a null list to the listener.
                if(response.code() == 200) {
                    try{
                        ArrayList<GcmDetailDataSet> list = new ArrayList<GcmDetailDataSet>();

                        Gson gson = new Gson();

                        GetMsgBoxDetail(response, list);

                        if(mCallback!=null){

                            mCallback.onCompletedGetMsgDetailRetrofitParsingDataProcess(responseNumber, list);
                        }

                    }catch (Exception e){
                        // Reached when parsing or the listener throws. The listener then gets a
                        // null list.
                        if(mCallback != null){
                            mCallback.onCompletedGetMsgDetailRetrofitParsingDataProcess(responseNumber, null);

                        }
                    }

                } else if(mCallback != null) {
                    mCallback.onCompletedGetMsgDetailRetrofitParsingDataProcess(responseNumber, null);
                }

            }
            @Override
            public void onFailure(Call<ServerGetGcmMsgDetailResponse> call, Throwable t) {

                // A transport failure reports a null list to the listener.
                t.toString();
                if(mCallback != null){
                    mCallback.onCompletedGetMsgDetailRetrofitParsingDataProcess(responseNumber, null);
                }
            }
        });

    }


}
