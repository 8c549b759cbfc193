/*
 * Fetches popular search keywords from the API_URL host, turns them into SearchDataSet items and
 * passes them to a listener. loadList creates and optionally shows a loading dialog, builds the
 * Retrofit service through StringBuilderHelper and enqueues geSearchPopularData with the caller's
 * parameters. On HTTP 200, setSearchPopularList fills a new list that goes to the listener, or the
 * listener gets null if parsing throws. Any other status or a network failure only dismisses the
 * dialog.
 */
package com.valmefen.mcbt.search.controller;

import outlined.helper.text.builder.StringBuilderHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerResponse;
import com.valmefen.mcbt.main.model.SearchDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**@Desc  Retrofit생성자
 */
public class SearchPopularRetrofitController {
    private Context mContext = null;
    private SearchPopularRetrofitCallBackListener mCallback = null;
    /**
     * Never reassigned here, so every callback receives -1.
     */
    private int responseNumber = -1;
    private Dialog mLoadingDialog = null;
    private boolean mShowLoadingDialog = false;

    public SearchPopularRetrofitController(Context context, SearchPopularRetrofitCallBackListener listener) {
        mContext = context;
        mCallback = listener;

    }

    /**@Desc  Retrofit결과 값을 Object에 설정
     * @Desc JsonObject를 JsonArray로 변환
     * @param response 서버에서 넘어온 결과값
     * @param searchPopularList
     */

    private void setSearchPopularList(Response<ServerResponse> response, ArrayList<SearchDataSet> searchPopularList) {
        // Reads the "keywords" element of RESULT, turns the JSON array back into text and parses
        // it with Gson as a list of strings. If the key is missing, get returns null and the next
        // call throws. If the value is not an array, getAsJsonArray throws. The caller's catch
        // then reports null.
        Gson gson = new Gson();
        SearchDataSet SearchPopularItem = new SearchDataSet();
        List<String> KeywordResult ;
        KeywordResult = gson.fromJson(response.body().getRESULT().get("keywords").getAsJsonArray().toString(), new TypeToken<List<String>>() {
        }.getType());
        int result_len = KeywordResult.size();
        for (int i =0; i<result_len; i++){
            // Each keyword becomes an item with only its search query set; for ["a","b"], two
            // items with queries "a" and "b" are appended in that order.
            SearchDataSet searchDataSet = new SearchDataSet();
            searchDataSet.setSearchquery(KeywordResult.get(i));
            // Appends to the given list without clearing it first.
            searchPopularList.add(searchDataSet);
        }
    }

    /**@Desc  리트로핏 데이터 전송 후, 받기
     * @param parameter 서버에 전달하는 파라미터
     * @param isShowLoadingDialog 로딩창 유무
     */
    public void loadList(Context context, HashMap<String, String> parameter, boolean isShowLoadingDialog) {
        // Replaces the constructor's context; it must be an Activity when a dialog is requested,
        // because of the cast below.
        mContext = context;
        mLoadingDialog = new LoadingDialog(mContext);
        if(isShowLoadingDialog) {
            if(mContext != null && mLoadingDialog != null && !((Activity)mContext).isFinishing()) {
                mLoadingDialog.show();
            }
        }
        //baseURL
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(mContext.getString(R.string.API_URL));
        Interface retrofitInterface = StringBuilderHelper.createService(builder, Interface.class);
        Call<ServerResponse> call = retrofitInterface.geSearchPopularData(parameter);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // Only exactly 200 counts as success; any other code ends without a callback.
                if (response.code() == 200) {
                    try {
                        ArrayList<SearchDataSet> searchPopularList = new ArrayList<SearchDataSet>();
                        setSearchPopularList(response, searchPopularList);
                        if (mCallback != null) mCallback.onCompletedSearchPopularRetrofitParsingDataProcess(responseNumber, searchPopularList);//연산 결과 콜백
                        Utils.getLoadingDismiss(mLoadingDialog);
                    } catch (Exception e) {
                        if (mCallback != null)
                            mCallback.onCompletedSearchPopularRetrofitParsingDataProcess(responseNumber, null);//연산 실패 처리
                        Utils.getLoadingDismiss(mLoadingDialog);
                    }

                } else {
                    Utils.getLoadingDismiss(mLoadingDialog);
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // A network failure only dismisses the dialog; the listener is not told.
                Utils.getLoadingDismiss(mLoadingDialog);
                t.toString();
            }
        });
    }

    public interface SearchPopularRetrofitCallBackListener {
        void onCompletedSearchPopularRetrofitParsingDataProcess(int responseNumber, ArrayList<SearchDataSet> items);
    }
}
