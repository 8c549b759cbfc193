/*
 * Requests the daily best list from the server and hands the parsed items to a listener,
 * optionally showing a loading dialog while the request runs. Each loadList call builds a new
 * Retrofit client and queues getBestList asynchronously. On a 200 response the RESULT payload is
 * parsed into BestListResponse, the first ten items are numbered, and a blank item is inserted at
 * the front before the list is passed on. Network failures, non-200 statuses and parse exceptions
 * all report null instead, so listeners must treat null as failure.
 */
package com.valmefen.mcbt.main.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.gson.Gson;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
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

public class BestListRetrofitController {

    private Context mContext = null;

    private PopularListRetrofitCallBackListener mCallback = null;
    /**
     * Never reassigned, so every callback from this class receives -1.
     */
    private int responseNumber = -1;
    private String mBannerId = null;
    private Dialog mLoadingDialog = null;
    private boolean mShowLoadingDialog = false;

    private CommonDialog mCommonDialog = null;

    public interface PopularListRetrofitCallBackListener {
        public void onCompletedPopularListRetrofitParsingDataProcess(int responseNumber, ArrayList<DailyBestListItem> data);
    }

    public BestListRetrofitController(Context mContext, PopularListRetrofitCallBackListener callback) {
        this.mContext = mContext;
        this.mCallback = callback;
    }

    /**
     * The context replaces the one from the constructor and must be an Activity, because it is
     * cast below. The result arrives later through mCallback, not as a return value.
     */
    public void loadList(Context mContext, HashMap<String, String> query, boolean showLoadingDialog) {
        this.mContext = mContext;

        mLoadingDialog = new LoadingDialog(mContext);
        // The final local lets the anonymous callback dismiss the dialog created by this call,
        // even if a later loadList replaces mLoadingDialog.
        final Dialog loadingDialog = mLoadingDialog;
        mCommonDialog = new CommonDialog(mContext);

        if(showLoadingDialog == true){
            // The dialog is not shown on an Activity that is already finishing, where a new window
            // cannot be attached.
            if(mContext != null && mLoadingDialog != null && !((Activity)mContext).isFinishing())
                mLoadingDialog.show();
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The base URL comes from the API_URL string resource, and the Gson converter turns the
        // JSON body into ServerResponse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mContext.getString(R.string.API_URL))
                .client(builder.build()).addConverterFactory(GsonConverterFactory.create())
                .build();

        Interface api = retrofit.create(Interface.class);

        Call<ServerResponse> cart = api.getBestList(query);

        // enqueue returns at once, and Retrofit on Android delivers onFailure and onResponse on
        // the main thread, where the dialog and listener can be touched.
        cart.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // The dialog is dismissed before the listener runs, so the listener can show its
                // own failure UI.
                Utils.getLoadingDismiss(loadingDialog);
                if(t.toString() != null){
                    if(mCallback != null)
                        mCallback.onCompletedPopularListRetrofitParsingDataProcess(responseNumber, null);
                }
            } // end onFailure

            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if(response.code() == 200) {
                    try {
                        Gson gson = new Gson();
                        ArrayList<DailyBestListItem> items = new ArrayList<>();
                        // RESULT is turned back into a JSON string and parsed a second time. A
                        // null body or RESULT throws here, and the catch reports null.
                        BestListResponse bestListResponse = gson.fromJson(response.body().getRESULT().toString(), BestListResponse.class);
                        // The cast needs the parsed list to be an ArrayList; any other List type
                        // throws into the catch below.
                        items = (ArrayList<DailyBestListItem>) bestListResponse.getDailyBestList();

                        // Ranks the first ten items (fewer when the list is shorter). Items after the
                        // tenth keep their default rankingCount.
                        for(int i = 0; i < 10 && i < items.size(); i++){
                            // Ranks are zero-based: with four items they become 0, 1, 2, 3, and
                            // with 25 items only indices 0 to 9 are set.
                            items.get(i).rankingCount = i;
                        }

                        // empty leading item
                        items.add(0, new DailyBestListItem());

                        // After the insert the list is one longer than the server list, and the
                        // item ranked 0 sits at index 1. An empty server list still reaches the
                        // listener as a one-element list holding only the placeholder.
                        if(mCallback != null)
                            mCallback.onCompletedPopularListRetrofitParsingDataProcess(responseNumber, items);

                        // The listener runs while the loading dialog is still showing, and the
                        // dialog closes afterwards.
                        Utils.getLoadingDismiss(loadingDialog);
                    }catch(Exception e){
                        if(mCallback != null){
                            mCallback.onCompletedPopularListRetrofitParsingDataProcess(responseNumber, null);
                            Utils.getLoadingDismiss(loadingDialog);
                        }
                    }
                }else {
                    // A non-200 status reports null data to the listener, as a failure does.
                    Utils.getLoadingDismiss(loadingDialog);
                    if(mCallback != null)
                        mCallback.onCompletedPopularListRetrofitParsingDataProcess(responseNumber, null);
                }
            } // end onResponse
        });
    }

}
