/*
 * Loads the main data with getMainData and extracts one banner block, chosen by the key passed to
 * loadList, as a list of HomeComDataSet items. setEventList parses the block into
 * BannerRetrofitDataSet and wraps each banner item in its own HomeComDataSet. The listener gets
 * that list on a 200 response, and null on a network failure, a non-200 status or any exception
 * while extracting.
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
import com.valmefen.mcbt.main.model.BannerItemDataSet;
import com.valmefen.mcbt.main.model.BannerRetrofitDataSet;
import com.valmefen.mcbt.main.model.HomeComDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

////////////////////////////////////////
//
// EventListRetrofitController
// 1) loadList()
// 2) setEventList()
//
////////////////////////////////////////

public class EventListRetrofitController{

    // constructor args
    private Context mContext = null;

    private EventListRetrofitCallBackListener mCallback = null;

    /**
     * Never reassigned, so every callback receives -1.
     */
    private int responseNumber = -1;

    /**
     * Read inside the response callback, not when the request is sent, so the key in force when
     * the response arrives is the one that is used.
     */
    private String mBannerId = null;

    // Loading Dialog
    private Dialog mLoadingDialog = null;
    private boolean mShowLoadingDialog = false;

    private CommonDialog mCommonDialog = null;

    public interface EventListRetrofitCallBackListener {
        public void onCompletedEventListRetrofitParsingDataProcess(int responseNumber, ArrayList<HomeComDataSet> data);
    }

	public EventListRetrofitController(Context context, EventListRetrofitCallBackListener callback) {
		this.mContext = context;
		this.mCallback = callback;
	}

    /**
     * Any exception here, such as a null body or a block that does not parse, propagates to
     * onResponse, which reports null.
     */
    private void setEventList(Response<ServerResponse> response, ArrayList<HomeComDataSet> dataset) {
        ArrayList<HomeComDataSet> dataset_ = new ArrayList<HomeComDataSet>();
        HomeComDataSet homeComData = new HomeComDataSet();
        BannerRetrofitDataSet bannerRetrofitDataSet = new BannerRetrofitDataSet();

        homeComData = new HomeComDataSet();


        Gson gson = new Gson();
        bannerRetrofitDataSet = gson.fromJson(response.body().getRESULT().get(mBannerId).toString(), BannerRetrofitDataSet.class);

        // bannerItemDataSet
        ArrayList<BannerItemDataSet> getBannerItem = new ArrayList<BannerItemDataSet>();
        getBannerItem = bannerRetrofitDataSet.getBannerItem();

        // One wrapper per banner item, in server order: three banner items add three entries to
        // the caller's list. No banner items give an empty list, not null.
        for(int j = 0; j < getBannerItem.size(); j++){
            HomeComDataSet homeComDataSet = new HomeComDataSet();
            homeComDataSet.setBannerItemDataSet(getBannerItem.get(j));
            dataset.add(homeComDataSet);
        }
        return ;
    }

    public void loadList(Context mContext, HashMap<String, String> query, String bannerId, boolean showLoadingDialog) {
        this.mContext = mContext;
        // Stored in the field because setEventList runs later and reads mBannerId, not this
        // argument.
        this.mBannerId = bannerId;

        mLoadingDialog = new LoadingDialog(mContext);
        final Dialog loadingDialog = mLoadingDialog;
        mCommonDialog = new CommonDialog(mContext);

        if(showLoadingDialog == true){
            // The cast requires an Activity, and a finishing Activity gets no dialog.
            if(mContext != null && mLoadingDialog != null && !((Activity)mContext).isFinishing())
                mLoadingDialog.show();
        }

        // No client is set here, so Retrofit creates its own default OkHttpClient.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mContext.getString(R.string.API_URL)).addConverterFactory(GsonConverterFactory.create())
                .build();

        Interface api = retrofit.create(Interface.class);

        Call<ServerResponse> cart = api.getMainData(query);

        cart.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Utils.getLoadingDismiss(loadingDialog);
                // A network failure closes the dialog and reports null to the listener.
                if(t.toString() != null){
                    if(mCallback != null)
                        mCallback.onCompletedEventListRetrofitParsingDataProcess(responseNumber, null);
                }
            } // end onFailure

            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if(response.code() == 200) {
                    try {
                        ArrayList<HomeComDataSet> dataSet = new ArrayList<>();
                        // 데이터 셋 셋팅
                        setEventList(response, dataSet);

                        // The listener receives the banner list, and the dialog closes afterwards.
                        if(mCallback != null)
                            mCallback.onCompletedEventListRetrofitParsingDataProcess(responseNumber, dataSet);

                        Utils.getLoadingDismiss(loadingDialog);
                    }catch(Exception e){
                        // An extraction error reports null and closes the dialog inside the same
                        // listener check.
                        if(mCallback != null){
                            mCallback.onCompletedEventListRetrofitParsingDataProcess(responseNumber, null);
                            Utils.getLoadingDismiss(loadingDialog);
                        }

                    }
                }else {
                    // A non-200 status closes the dialog and reports null data to the listener.
                    Utils.getLoadingDismiss(loadingDialog);
                    if(mCallback != null)
                        mCallback.onCompletedEventListRetrofitParsingDataProcess(responseNumber, null);
                }
            } // end onResponse
        });

    }

}
