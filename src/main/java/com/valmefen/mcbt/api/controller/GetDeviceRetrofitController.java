/*
 * Posts params to the GCM host with Retrofit and reports the notification status to the listener
 * as a one-item GcmDataSet list. loadList can show a LoadingDialog, builds a fresh Retrofit client
 * on every call and enqueues the request. The callback parses the body through setLeftMenuList,
 * calls the listener and dismisses the dialog on each path. Success reports 200. Every failure
 * reports responseNumber, which stays -1, with a null list.
 */
package com.valmefen.mcbt.api.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.gson.Gson;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.api.model.GcmDataSet;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerGetDeviceResponse;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GetDeviceRetrofitController {

    public interface GetDeviceRetrofitCallBackListener{
        public void onCompletedGetDeviceRetrofitParsingDataProcess(int result, ArrayList<GcmDataSet> list);
    }

    private Context mContext = null;
    private GetDeviceRetrofitCallBackListener mCallback = null;
    private int responseNumber = -1;
    private Dialog mLoadingDialog = null;

    private boolean mShowLoadingDialog = false;

    public GetDeviceRetrofitController(Context context, GetDeviceRetrofitCallBackListener cb){
        mContext = context;
        mCallback = cb;
    }


    /**
     * Takes the default entry of noti_status, turns it into a string and strips every double
     * quote, so a value printed as "Y" becomes Y. A null body throws, and the caller's catch
     * handles it.
     */
    private void setLeftMenuList(Response<ServerGetDeviceResponse> data, ArrayList<GcmDataSet> list){
        Gson gson = new Gson();
        GcmDataSet gcmSet;

        gcmSet = new GcmDataSet();

        gcmSet.setNotiStatus(data.body().getNoti_status().get("default").toString().replace("\"", ""));
        list.add(gcmSet);
    }

    public void loadList(Context context, HashMap<String, String> params, boolean loading){
        mContext = context;
        // The dialog is created on every call, even when loading is false, so mLoadingDialog is
        // set before the callback dismisses it. When loading is true the context is cast to
        // Activity, so it must be one.
        mLoadingDialog = new LoadingDialog(mContext);
        if(loading){
            // 로딩바 활성화
            if(mContext != null && mLoadingDialog != null && !((Activity) mContext).isFinishing()){
                mLoadingDialog.show();
            }
        }

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Retrofit's builder throws unless the base URL is valid and ends in a slash. The Gson
        // converter maps the reply into ServerGetDeviceResponse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mContext.getString(R.string.OPEN_HOST_GCM_DOMAIN_SSL))
                .client(client.build()).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        Interface service;


        service = retrofit.create(Interface.class);
        Call<ServerGetDeviceResponse> call = service.postGetDeviceMsgData(params);

        call.enqueue(new Callback<ServerGetDeviceResponse>() {
            @Override
            public void onResponse(Call<ServerGetDeviceResponse> call, Response<ServerGetDeviceResponse> response) {
                // Only 200 is parsed. Any other code dismisses the dialog and reports -1 with a
                // null list to the listener.
                if(response.code() == 200) {
                    try{
                        ArrayList<GcmDataSet> list = new ArrayList<GcmDataSet>();

                        Gson gson = new Gson();
                        setLeftMenuList(response, list);

                        if(mCallback!=null){
                            mCallback.onCompletedGetDeviceRetrofitParsingDataProcess(200, list);
                        }
                        Utils.getLoadingDismiss(mLoadingDialog);

                    }catch (Exception e){
                        // Reached when parsing or the listener throws. The listener is then called
                        // with -1 and a null list.
                        if(mCallback != null){
                            mCallback.onCompletedGetDeviceRetrofitParsingDataProcess(responseNumber, null);
                        }
                        Utils.getLoadingDismiss(mLoadingDialog);
                    }

                }else{
                    // 통신 에러 발생
                    Utils.getLoadingDismiss(mLoadingDialog);
                    if(mCallback != null){
                        mCallback.onCompletedGetDeviceRetrofitParsingDataProcess(responseNumber, null);
                    }
                }

            }
            @Override
            public void onFailure(Call<ServerGetDeviceResponse> call, Throwable t) {
                // Transport or conversion failures end here. The dialog is closed before the
                // listener runs, which is the reverse of the success path.
                Utils.getLoadingDismiss(mLoadingDialog);
                if(mCallback != null){
                    mCallback.onCompletedGetDeviceRetrofitParsingDataProcess(responseNumber, null);

                }
                t.toString();
            }
        });

    }


}
