/*
 * Requests best-list pages with the same getBestList call as the non-paging controller, but passes
 * the items through unchanged, with no ranking and no placeholder. The query and dialog flag are
 * stored so that a network failure can offer a retry. That retry alert clears
 * MainActivity.isFailPage and calls loadList again with the same arguments. A parse error reports
 * null to the listener. A network failure or a non-200 status only changes the UI, and the
 * listener is not called for that attempt.
 */
package com.valmefen.mcbt.main.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.common.CommonDialog;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerResponse;
import com.valmefen.mcbt.main.model.BestListResponse;
import com.valmefen.mcbt.main.model.DailyBestListItem;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BestPagingListRetrofitController {

    /**
     * Kept together with mShowLoadingDialog so that the retry button can repeat the exact request.
     */
    private HashMap<String, String> mQuery;

    private Context mContext = null;

    private PopularPagingListRetrofitCallBackListener mCallback = null;
    /**
     * Never reassigned, so every callback receives -1.
     */
    private int responseNumber = -1;
    private String mBannerId = null;
    private Dialog mLoadingDialog = null;
    private boolean mShowLoadingDialog = false;

    private CommonDialog mCommonDialog = null;

    public interface PopularPagingListRetrofitCallBackListener {
        public void onCompletedPopularPagingListRetrofitParsingDataProcess(int responseNumber, ArrayList<DailyBestListItem> data);
    }

    public BestPagingListRetrofitController(Context mContext, PopularPagingListRetrofitCallBackListener callback) {
        this.mContext = mContext;
        this.mCallback = callback;
    }

    public void loadList(Context mContext, HashMap<String, String> query, boolean showLoadingDialog) {
        this.mContext = mContext;
        // Stored before the request is sent, because onFailure reads these fields, not the method
        // arguments, when retrying.
        this.mQuery = query;
        this.mShowLoadingDialog = showLoadingDialog;

        mLoadingDialog = new LoadingDialog(mContext);
        final Dialog loadingDialog = mLoadingDialog;
        mCommonDialog = new CommonDialog(mContext);

        // The cast below requires the context to be an Activity, and a finishing Activity gets no
        // dialog.
        if(showLoadingDialog == true){
            if(mContext != null && mLoadingDialog != null && !((Activity)mContext).isFinishing())
                mLoadingDialog.show();
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mContext.getString(R.string.API_URL))
                .client(builder.build()).addConverterFactory(GsonConverterFactory.create())
                .build();

        Interface api = retrofit.create(Interface.class);

        Call<ServerResponse> cart = api.getBestList(query);

        cart.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Utils.getLoadingDismiss(loadingDialog);
                if(t.toString() != null){
                    // On failure the user sees a two-button alert built from the delay and reload
                    // strings, and the listener gets nothing for this attempt.
                    mCommonDialog.showDoubleAlert1(mContext, mContext.getString(R.string.delay_message), mContext.getString(R.string.reload_message), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retrying resets MainActivity.isFailPage first, then builds a new
                            // dialog, client and call. If the call fails again, this same alert
                            // appears again.
                            MainActivity.isFailPage = false;
                            loadList(mContext, mQuery, mShowLoadingDialog);
                        }
                    },
                    mContext.getString(R.string.close),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Closing only cancels the alert, so no data and no null ever reach
                            // the listener for the failed page.
                            dialog.cancel();
                        }
                    });
                }
            } // end onFailure

            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if(response.code() == 200) {
                    try {
                        Gson gson = new Gson();
                        ArrayList<DailyBestListItem> items = new ArrayList<>();

                        // Parsing matches the ranked best list, but the items go to the listener
                        // exactly as the server ordered them, and an empty page arrives as an
                        // empty list.
                        BestListResponse bestListResponse = gson.fromJson(response.body().getRESULT().toString(), BestListResponse.class);
                        items = (ArrayList<DailyBestListItem>) bestListResponse.getDailyBestList();

                        if(mCallback != null)
                            mCallback.onCompletedPopularPagingListRetrofitParsingDataProcess(responseNumber, items);

                        Utils.getLoadingDismiss(loadingDialog);
                    }catch(Exception e){
                        if(mCallback != null) {
                            // A parse failure reports null and closes the dialog inside the same
                            // listener check.
                            mCallback.onCompletedPopularPagingListRetrofitParsingDataProcess(responseNumber, null);
                            Utils.getLoadingDismiss(loadingDialog);
                        }
                    }
                }else {
                    // A non-200 status only closes the dialog, so a caller waiting on the listener
                    // gets no callback for this request.
                    Utils.getLoadingDismiss(loadingDialog);
                }
            } // end onResponse
        });
    }

}
