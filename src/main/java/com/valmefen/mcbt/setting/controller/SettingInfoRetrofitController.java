/*
 * Fetches setting information from the server with Retrofit and delivers it to a listener as a
 * one-element list of SettingInfoDataSet. loadList can show a LoadingDialog, builds the service
 * from the API_URL string resource and enqueues getSettingInfoData. The asynchronous callback
 * parses RESULT with Gson, calls the listener, then dismisses the dialog. A non-200 status, a
 * parsing exception and a network failure each call the listener with a null list, so the listener
 * hears about every kind of outcome.
 */
package com.valmefen.mcbt.setting.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import outlined.helper.text.builder.StringBuilderHelper;

import com.google.gson.Gson;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerResponse;
import com.valmefen.mcbt.setting.model.SettingInfoDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SettingInfoRetrofitController {
    private Context mContext = null;
    private Dialog mLoadingDialog = null;
    private boolean mShowLoadingDialog = false;
    /**
     * Passed to the listener unchanged; nothing here assigns it, so it is always -1.
     */
    private int responseNumber = -1;

    private SettingInfoRetrofitCallBackListener mCallback = null;

    public interface SettingInfoRetrofitCallBackListener {
        void onCompletedSettingInfoRetrofitParsingDataProcess
                (int responseNumber, ArrayList<SettingInfoDataSet> SettingInfoList);
    }

    public SettingInfoRetrofitController(Context context, SettingInfoRetrofitCallBackListener callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * Converts RESULT back to a JSON string, parses it as one SettingInfoDataSet and appends it to
     * the given list; a null body or RESULT throws and is caught in onResponse.
     */
    private void setCartCountList(Response<ServerResponse> response, ArrayList<SettingInfoDataSet> SettingInfoList) {
        Gson gson = new Gson();
        SettingInfoDataSet SettingInfo = new SettingInfoDataSet();

        SettingInfo = gson.fromJson(response.body().getRESULT().toString(), SettingInfoDataSet.class);

        SettingInfoList.add(SettingInfo);
    }

    public void loadList(Context context, HashMap<String, String> param, boolean showLoadingDialog) {
        mContext = context;
        // The field is replaced on every load, so the callbacks dismiss whichever dialog the
        // latest load created.
        mLoadingDialog = new LoadingDialog(mContext);
        if (showLoadingDialog && mContext != null && mLoadingDialog != null) {
            // The cast requires an Activity context whenever showLoadingDialog is true; if the
            // Activity is finishing, the dialog is not shown.
            if (!((Activity) mContext).isFinishing()) {
                mLoadingDialog.show();
            }
        }

        // The base URL comes from the API_URL resource, so the context must be non-null here.
        final Interface service = StringBuilderHelper.createService(new Retrofit.Builder().baseUrl(mContext.getString(R.string.API_URL)), Interface.class);
        Call<ServerResponse> call = service.getSettingInfoData(param);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                // Any status other than 200, for example 401, skips parsing and reports null.
                if (response.code() == 200) {
                    try {
                        ArrayList<SettingInfoDataSet> SettingInfoList = new ArrayList<SettingInfoDataSet>();

                        setCartCountList(response, SettingInfoList);

                        if (mCallback != null) {
                            mCallback.onCompletedSettingInfoRetrofitParsingDataProcess
                                    (responseNumber, SettingInfoList);
                        }

                        Utils.getLoadingDismiss(mLoadingDialog);

                    } catch (Exception e) {
                        // Parsing errors end up here and are reported as a null list, the same as
                        // a bad status.
                        if (mCallback != null) {
                            mCallback.onCompletedSettingInfoRetrofitParsingDataProcess(responseNumber, null);
                        }
                        Utils.getLoadingDismiss(mLoadingDialog);
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.onCompletedSettingInfoRetrofitParsingDataProcess(responseNumber, null);
                    }
                    Utils.getLoadingDismiss(mLoadingDialog);
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // Unlike the search count controller, this one also passes a transport failure to
                // the listener as a null list.
                if (mCallback != null) {
                    mCallback.onCompletedSettingInfoRetrofitParsingDataProcess(responseNumber, null);
                }
                Utils.getLoadingDismiss(mLoadingDialog);
                t.toString();
            }
        });
    }
}
