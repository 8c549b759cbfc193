/*
 * Runs one GET of version data per loadList call, with an optional loading dialog shown meanwhile.
 * Each call builds a fresh Retrofit client against the API_URL string resource. The RESULT field
 * of the answer is parsed with Gson into VersionDataSet items and handed to the listener together
 * with RESULT_CODE. The dialog is dismissed on both success and failure, but the listener hears
 * only about a 200 answer whose body and RESULT are both present.
 */
package com.valmefen.mcbt.version.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerArrayResponse;
import com.valmefen.mcbt.util.Utils;
import com.valmefen.mcbt.version.model.VersionDataSet;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches the latest and minimum app version with Retrofit and reports RESULT as a list of
 * VersionDataSet.
 */
public class VersionRetrofitController {

    private Context mContext;
    private final VersionRetrofitCallBackListener mCallback;
    private Dialog mLoadingDialog = null;

    public interface VersionRetrofitCallBackListener {
        void onCompletedVersionRetrofitParsingDataProcess(int code, ArrayList<VersionDataSet> dataSet);
    }

    public VersionRetrofitController(Context context, VersionRetrofitCallBackListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    public void loadList(Context context, HashMap<String, String> query, boolean showLoadingDialog) {
        // The context passed here replaces the constructor's one and is used for the dialog, the
        // base URL and everything after.
        this.mContext = context;
        mLoadingDialog = new LoadingDialog(mContext);
        // A dialog is created on every call but shown only for an Activity that is not finishing,
        // since a dialog needs a live activity window; other contexts run without it.
        if (showLoadingDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mLoadingDialog.show();
        }

        Interface api = new Retrofit.Builder()
                .baseUrl(mContext.getString(R.string.API_URL))
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Interface.class);

        api.getVersionData(query).enqueue(new Callback<ServerArrayResponse>() {
            @Override
            public void onResponse(Call<ServerArrayResponse> call, Response<ServerArrayResponse> response) {
                Utils.getLoadingDismiss(mLoadingDialog);
                // Non-200 codes, an empty body or a missing RESULT end here with the dialog closed
                // and no listener call.
                if (response.code() != 200 || response.body() == null || response.body().getRESULT() == null) {
                    return;
                }
                ArrayList<VersionDataSet> list = new Gson().fromJson(response.body().getRESULT(),
                        new TypeToken<ArrayList<VersionDataSet>>() {
                        }.getType());
                if (mCallback != null) {
                    mCallback.onCompletedVersionRetrofitParsingDataProcess(response.body().getRESULT_CODE(), list);
                }
            }

            @Override
            public void onFailure(Call<ServerArrayResponse> call, Throwable t) {
                // Network or conversion failures only close the dialog; the listener is not
                // called.
                Utils.getLoadingDismiss(mLoadingDialog);
            }
        });
    }
}
