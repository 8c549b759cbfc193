/*
 * Requests search keyword suggestions from the search host and hands the result to a listener.
 * loadList creates a loading dialog, shows it if asked, builds a Retrofit service through
 * StringBuilderHelper on the OPEN_HOST_SEARCH_DOMAIN_SSL base URL, and enqueues
 * geSearchKeywordData with the caller's parameters. On HTTP 200 the listener gets the response's
 * prefix list, or null if reading it throws. On any other status or a network failure, only the
 * dialog is dismissed and the listener is not called.
 */
package com.valmefen.mcbt.search.controller;

import outlined.helper.text.builder.StringBuilderHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.gson.Gson;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerSearchResponse;
import com.valmefen.mcbt.search.model.SearchKeywordDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**@Desc  Retrofit생성자
 */
public class SearchKeywordRetrofitController {
    private Context mContext = null;
    private SearchKeywordRetrofitCallBackListener mCallback = null;
    /**
     * Never reassigned here, so every callback receives -1.
     */
    private int responseNumber = -1;
    private Dialog mLoadingDialog = null;
    private boolean mShowLoadingDialog = false;

    public SearchKeywordRetrofitController(Context context, SearchKeywordRetrofitCallBackListener listener) {
        mContext = context;
        mCallback = listener;

    }

    /**@Desc  Retrofit결과 값을 Object에 설정
     * @param response 서버에서 넘어온 결과값
     * @param SearchKeywordList
     */

    private void setSearchKeywordList(Response<ServerSearchResponse> response, ArrayList<SearchKeywordDataSet> SearchKeywordList) {
        Gson gson = new Gson();
        SearchKeywordDataSet SearchKeywordItem = new SearchKeywordDataSet();

        response.body().getPrefix().add(SearchKeywordItem);
        return ;
    }

    /**@Desc  리트로핏 데이터 전송 후, 받기
     * @param parameter 서버에 전달하는 파라미터
     * @param isShowLoadingDialog 로딩창 유무
     */
    public void loadList(Context context, HashMap<String, String> parameter, boolean isShowLoadingDialog) {
        // Replaces the constructor's context; it must be an Activity when a dialog is requested,
        // because of the cast below.
        mContext = context;
        // A dialog is created even when it is not shown, so every path can pass it to
        // Utils.getLoadingDismiss.
        mLoadingDialog = new LoadingDialog(mContext);
        if(isShowLoadingDialog) {
            if(mContext != null && mLoadingDialog != null && !((Activity)mContext).isFinishing()) {
                mLoadingDialog.show();
            }
        }
        //baseURL
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(mContext.getString(R.string.OPEN_HOST_SEARCH_DOMAIN_SSL));
        Interface retrofitInterface = StringBuilderHelper.createService(builder, Interface.class);
        Call<ServerSearchResponse> call = retrofitInterface.geSearchKeywordData(parameter);
        call.enqueue(new Callback<ServerSearchResponse>() {
            @Override
            public void onResponse(Call<ServerSearchResponse> call, Response<ServerSearchResponse> response) {
                // Only exactly 200 counts as success; any other code, including other 2xx codes,
                // ends without a callback.
                if (response.code() == 200) {
                    try {
                        ArrayList<SearchKeywordDataSet> SearchKeywordList = new ArrayList<SearchKeywordDataSet>();
                        Gson gson = new Gson();
                        // A null body throws here and lands in the catch, which reports null to
                        // the listener.
                        ArrayList<SearchKeywordDataSet> ListResult = response.body().getPrefix();
                        // A missing prefix list becomes an empty list, so the listener can tell
                        // "no suggestions" (empty) from failure (null).
                        if (ListResult == null){
                            ListResult = new ArrayList<SearchKeywordDataSet>();
                        }
                        if (mCallback != null) mCallback.onCompletedSearchKeywordRetrofitParsingDataProcess(responseNumber, ListResult);//연산 결과 콜백
                        Utils.getLoadingDismiss(mLoadingDialog);
                    } catch (Exception e) {
                        // Null items mark a failure for the listener.
                        if (mCallback != null)
                            mCallback.onCompletedSearchKeywordRetrofitParsingDataProcess(responseNumber, null);//연산 실패 처리
                        Utils.getLoadingDismiss(mLoadingDialog);
                    }

                } else {
                    Utils.getLoadingDismiss(mLoadingDialog);
                }
            }

            @Override
            public void onFailure(Call<ServerSearchResponse> call, Throwable t) {
                // A network failure only dismisses the dialog; the listener is not told.
                Utils.getLoadingDismiss(mLoadingDialog);
                t.toString();
            }
        });
    }

    public interface SearchKeywordRetrofitCallBackListener {
        void onCompletedSearchKeywordRetrofitParsingDataProcess(int responseNumber, ArrayList<SearchKeywordDataSet> items);
    }
}
