/*
 * Requests the recently viewed product list over Retrofit and delivers it to a listener as
 * RecentlyPrdDataSet objects, optionally behind a loading dialog. loadList builds the service from
 * the API_URL string resource and enqueues getRecentPrdData; the asynchronous callback then either
 * parses the RESULT array through setLeftMenuList or reports null. Each path closes the dialog
 * that its own call created, and responseNumber is never assigned here, so reports always carry
 * -1.
 */
package com.valmefen.mcbt.slidingmenu.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import outlined.helper.text.builder.StringBuilderHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerArrayResponse;
import com.valmefen.mcbt.slidingmenu.model.RecentlyPrdDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 *
 * 슬라이딩메뉴 - 최근 본 상품 영역 데이터 연동 컨트롤러
 */
public class RecentlyPrdListRetrofitController {

    private Context mContext = null; // 컨택스트
    private RecentlyPrdListRetrofitCallBackListener mCallback = null; // 실제 연동결과를 받는 콜백 객체

    private int responseNumber = -1; // 서버에서 콜백됬을때 넘버구분용 변수

    private Dialog mLoadingDialog = null; // 로딩 객체
    private boolean mShowLoadingDialog = false; // 로딩 객체 보여줌 여부

    /**
     *  최근 본 상품 리스너
     */
    public interface RecentlyPrdListRetrofitCallBackListener {
        public void onCompletedRecentlyPrdListRetrofitParsingDataProcess(int _responseNumber, ArrayList<RecentlyPrdDataSet> _item);
    }

    /**
     *  생성자
     * @param context
     * @param callback
     */
    public RecentlyPrdListRetrofitController(Context context, RecentlyPrdListRetrofitCallBackListener callback) {
        mContext = context;
        this.mCallback = callback;
    }

    /**
     * 최근본 상품 리스트 설정
     * @param response
     * @param item
     */
    private void setLeftMenuList(Response<ServerArrayResponse> response, ArrayList<RecentlyPrdDataSet> item) {
        ArrayList<RecentlyPrdDataSet> data = new ArrayList<RecentlyPrdDataSet>();
        Gson gson = new Gson();
        // The TypeToken keeps the element type so Gson builds RecentlyPrdDataSet objects rather
        // than maps; an empty RESULT array yields an empty list, which the listener receives
        // instead of null, so it can tell no products apart from a failure.
        data = gson.fromJson(response.body().getRESULT().toString(), new TypeToken<List<RecentlyPrdDataSet>>(){}.getType());

        int size = data.size();

        // Copies into the caller's list because the method fills item in place rather than
        // returning a new one.
        for(int i=0 ; i< size; i++)
        {
            item.add(data.get(i));
        }
    }

    public void loadList(Context context, HashMap<String, String> param, boolean show)
    {
        mContext = context;
        mLoadingDialog = new LoadingDialog(context);
        // Captured in a final local so each callback closes the dialog from its own call, even if
        // a later loadList has already replaced mLoadingDialog.
        final Dialog loadingDialog = mLoadingDialog;
        // The Activity cast is only evaluated when show is true, so a context that is not an
        // Activity works only with show false; the dialog is not shown for an Activity that is
        // finishing.
        if(show && mLoadingDialog != null && mContext != null && !((Activity)mContext).isFinishing())
        {
            mLoadingDialog.show();
        }

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(mContext.getString(R.string.API_URL));
        Interface cloudSearch = StringBuilderHelper.createService(builder, Interface.class);

        Call<ServerArrayResponse> call = cloudSearch.getRecentPrdData(param);
        call.enqueue(new Callback<ServerArrayResponse>(){

            @Override
            public void onFailure(Call<ServerArrayResponse> call, Throwable t) {
                // Network or conversion failures end here: the dialog is closed first and the
                // listener then gets null.
                Utils.getLoadingDismiss(loadingDialog);

                if(t.toString() != null){
                    if(mCallback != null){
                        mCallback.onCompletedRecentlyPrdListRetrofitParsingDataProcess(responseNumber, null);
                    }
                }

            }

            @Override
            public void onResponse(Call<ServerArrayResponse> call, Response<ServerArrayResponse> response) {
                switch (response.code())
                {
                    case 200 :
                        // A null body or a RESULT that is not a JSON array throws inside
                        // setLeftMenuList and is caught below, turning into a null report.
                        try
                        {

                            ArrayList<RecentlyPrdDataSet> item = new ArrayList<RecentlyPrdDataSet>();
                            Gson gson = new Gson();
                            setLeftMenuList(response, item);

                            if(mCallback != null){
                                mCallback.onCompletedRecentlyPrdListRetrofitParsingDataProcess(responseNumber, item);
                            }

                            Utils.getLoadingDismiss(loadingDialog);
                        }
                        catch (Exception e)
                        {
                            if(mCallback != null){
                                mCallback.onCompletedRecentlyPrdListRetrofitParsingDataProcess(responseNumber, null);
                            }

                            Utils.getLoadingDismiss(loadingDialog);
                        }

                        break;
                    // Any status other than 200, such as 404 or 500, is reported as null without
                    // reading the body.
                    default:
                        if(mCallback != null){
                            mCallback.onCompletedRecentlyPrdListRetrofitParsingDataProcess(responseNumber, null);
                        }
                        Utils.getLoadingDismiss(loadingDialog);
                        break;
                }

            }});

    }
}
