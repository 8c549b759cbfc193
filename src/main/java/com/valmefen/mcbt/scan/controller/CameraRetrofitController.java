/*
 * Requests barcode data for a CameraDataSet over Retrofit and reports it to a listener, optionally
 * behind a loading dialog. loadList shows the dialog, builds a Retrofit client from the API_URL
 * string resource and enqueues the call. The response handler parses the body's RESULT with Gson
 * into a one-item list. Every outcome dismisses the dialog and calls the listener, with null in
 * place of the list for HTTP errors, parse errors and network failures.
 */
package com.valmefen.mcbt.scan.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.gson.Gson;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerResponse;
import com.valmefen.mcbt.scan.model.CameraDataSet;
import com.valmefen.mcbt.util.Utils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CameraRetrofitController {
    private Context mContext = null;
    private CameraRetrofitCallBackListener mCallback = null;
    /**
     * Stays -1 in this class and is passed to every listener call.
     */
    private int responseNumber = -1;
    private Dialog mLoadingDialog = null;
    private boolean mShowLoadingDialog = false;

    public CameraRetrofitController(Context mContext, CameraRetrofitCallBackListener callback) {
        this.mContext = mContext;
        this.mCallback = callback;
    }

    private void setCameraList(Response<ServerResponse> response, ArrayList<CameraDataSet> dataSetList) {
        Gson gson = new Gson();
        CameraDataSet dataSet = new CameraDataSet();
        // Throws when the body or its RESULT is null, or when RESULT's text is not valid JSON for
        // CameraDataSet; onResponse catches this and reports a null list.
        dataSet = gson.fromJson(response.body().getRESULT().toString(), CameraDataSet.class);
        dataSetList.add(dataSet);
    }

    public void loadList(Context context, HashMap<String, String> params, boolean isLoadingDialog) {
        // Replaces the context given to the constructor; the dialog, the base URL and the
        // finishing check all use this one.
        mContext = context;
        mLoadingDialog = new LoadingDialog(mContext);

        if(isLoadingDialog) {
            if (mContext != null && mLoadingDialog != null) {
                // The cast requires an Activity context whenever isLoadingDialog is true; the
                // dialog is skipped if that activity is already finishing.
                if(!((Activity)mContext).isFinishing()) {
                    mLoadingDialog.show();
                }
            }
        }

        // A new Retrofit client is built on every call.
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(mContext.getString(R.string.API_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Interface API = retrofit.create(Interface.class);
        Call<ServerResponse> call_proc = API.getBarcordInfoData(params);
        // The request runs asynchronously, so loadList returns before the listener is called;
        // Retrofit delivers these callbacks on the main thread on Android.
        call_proc.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // Any status other than 200 dismisses the dialog and reports a null list to the
                // listener.
                if(response.code() == HttpURLConnection.HTTP_OK) {
                    try {
                        ArrayList<CameraDataSet> dataSetList = new ArrayList<>();
                        setCameraList(response, dataSetList);
                        if(mCallback != null) {
                            // On success the listener is called before the dialog is dismissed,
                            // whereas the failure branches dismiss first.
                            mCallback.onCompletedCameraRetrofitParsingDataProcess(responseNumber, dataSetList);
                        }
                        Utils.getLoadingDismiss(mLoadingDialog);
                    } catch (Exception e) {
                        if(mCallback != null) {
                            mCallback.onCompletedCameraRetrofitParsingDataProcess(responseNumber, null);
                        }
                        Utils.getLoadingDismiss(mLoadingDialog);
                    }
                } else {
                    Utils.getLoadingDismiss(mLoadingDialog);
                    if(mCallback != null) {
                        mCallback.onCompletedCameraRetrofitParsingDataProcess(responseNumber, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Utils.getLoadingDismiss(mLoadingDialog);
                if(mCallback != null) {
                    mCallback.onCompletedCameraRetrofitParsingDataProcess(responseNumber, null);
                }
            }
        });
    }

    public interface CameraRetrofitCallBackListener {
        void onCompletedCameraRetrofitParsingDataProcess(int responseNumber, ArrayList<CameraDataSet> dataSetList);
    }
}
