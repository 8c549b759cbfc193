/*
 * Requests the notice list from the API host with Retrofit and hands the listener a list of
 * NoticeDataSet. loadList builds a new Retrofit client on every call and enqueues the request. On
 * HTTP 200, parseNoticeList maps RESULT.noticeList with Gson. Every outcome reaches the listener
 * as a non-null list, and failures or missing data become an empty list.
 */
package com.valmefen.mcbt.api.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.api.model.NoticeDataSet;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GetNoticeRetrofitController {

    private Context mContext = null;
    private GetNoticeRetrofitCallBackListener mCallback = null;
    private int responseNumber = -1;

    public interface GetNoticeRetrofitCallBackListener{
        public void onCompletedGetNoticeList(ArrayList<NoticeDataSet> list);
    }

    public GetNoticeRetrofitController(Context context, GetNoticeRetrofitCallBackListener cb){
        mContext = context;
        mCallback = cb;
    }

    /**
     * The context passed here replaces the one from the constructor and supplies the API_URL base
     * address.
     */
    public void loadList(Context context, HashMap<String, String> params){

        mContext = context;


        OkHttpClient.Builder client = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mContext.getString(R.string.API_URL))
                .client(client.build()).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        Interface service;

        service = retrofit.create(Interface.class);
        Call<ServerResponse> call = service.getNoticeList(params);

        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // list stays null for non-200 codes and for parse errors. Both cases are turned
                // into an empty list below.
                ArrayList<NoticeDataSet> list = null;
                if(response.code() == 200) {

                    try{
                    list = parseNoticeList(response);

                    }catch (Exception e){
                        list = null;
                    }

                }




                if(mCallback != null){
                    list = list != null ? list : new ArrayList<>();

                    mCallback.onCompletedGetNoticeList(list);
                }

            }

            // A transport failure gives the listener an empty list.
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                if(mCallback != null){
                    mCallback.onCompletedGetNoticeList(new ArrayList<NoticeDataSet>());
                }
            }
        });

    }

    /**
     * Returns null when RESULT has no noticeList key. The TypeToken keeps the generic element
     * type, so Gson builds NoticeDataSet objects rather than maps. For a List type Gson returns an
     * ArrayList, which the assignment relies on. A null body throws, and the caller catches it.
     */
    private ArrayList<NoticeDataSet> parseNoticeList(Response<ServerResponse> data){
        ArrayList<NoticeDataSet> list = null;

        if(data.body().getRESULT().has("noticeList")) {
            Type type = new TypeToken<List<NoticeDataSet>>() {
            }.getType();

            Gson gson = new Gson();

            list = gson.fromJson(data.body().getRESULT().get("noticeList").toString(), type);
        }

        return list;
    }
}
