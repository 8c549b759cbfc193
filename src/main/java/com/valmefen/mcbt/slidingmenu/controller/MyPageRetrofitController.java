package com.valmefen.mcbt.slidingmenu.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import outlined.helper.text.builder.StringBuilderHelper;

import com.google.gson.Gson;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerResponse;
import com.valmefen.mcbt.slidingmenu.model.MyPageDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads MyPage data through Retrofit and reports it to the listener. responseNumber is never
 * reassigned here, so every callback receives -1.
 */
public class MyPageRetrofitController {

    private Context mContext = null; // 컨택스트
    private MyPageRetrofitCallBackListener mCallback = null; // 콜백 객체

    private int responseNumber = -1; // 응답시 들어온 번호

    private Dialog mLoadingDialog = null; // 로딩 객체
    private boolean mShowLoadingDialog = false; // 로딩 객체 보여줌 여부

    /**
     * MyPage 리스너
     */
    public interface MyPageRetrofitCallBackListener {
        /**
         * _item is null when the request fails or parsing throws. On success it holds exactly one
         * entry.
         */
        public void onCompletedMyPageRetrofitParsingDataProcess(int _responseNumber, ArrayList<MyPageDataSet> _item);
    }

    /**
     *  생성자
     * @param context
     * @param callback
     */
    public MyPageRetrofitController(Context context, MyPageRetrofitCallBackListener callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * MyPage 닷컴값 셋팅
     * @param response
     * @param item
     */
    private void setMyPage(Response<ServerResponse> response, ArrayList<MyPageDataSet> item) {

        MyPageDataSet myPageDataSet = new MyPageDataSet();
        Gson gson = new Gson();
        // The whole RESULT object is mapped by field name into a new MyPageDataSet.
        myPageDataSet = gson.fromJson(response.body().getRESULT().toString(), MyPageDataSet.class);
        // "I-POINT" contains a hyphen, which no Java field name can match, so Gson cannot fill it
        // and it is copied by hand. If the key is absent, get returns null and getAsString throws,
        // which the caller's catch turns into a null callback.
        myPageDataSet.setI_POINT(response.body().getRESULT().get("I-POINT").getAsString());
        item.add(myPageDataSet);
    }

    /**
     * 페이지 로딩
     * @param context
     * @param param
     * @param show
     */
    public void loadList(Context context, HashMap<String, String> param, boolean show)
    {
        mContext = context;
        mLoadingDialog = new LoadingDialog(context);
        final Dialog loadingDialog = mLoadingDialog;
        // The cast to Activity runs only when show is true, so only then must context be an
        // Activity. A finishing Activity gets no dialog.
        if(show && mLoadingDialog != null && mContext != null && !((Activity)mContext).isFinishing())
        {
            mLoadingDialog.show();
        }

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(mContext.getString(R.string.API_URL));
        Interface cloudSearch = StringBuilderHelper.createService(builder, Interface.class);

        Call<ServerResponse> call = cloudSearch.getMyPageData(param);
        call.enqueue(new Callback<ServerResponse>(){

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Utils.getLoadingDismiss(loadingDialog);

                if(t.toString() != null){
                    if(mCallback != null){
                        mCallback.onCompletedMyPageRetrofitParsingDataProcess(responseNumber, null);
                    }
                }
            }

            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                switch (response.code())
                {
                    // Only HTTP 200 is parsed. Any other code closes the dialog and reports a
                    // null item to the listener.
                    case 200 :
                        try
                        {

                            ArrayList<MyPageDataSet> item = new ArrayList<MyPageDataSet>();
                            Gson gson = new Gson();
                            setMyPage(response, item);

                            if(mCallback != null){
                                mCallback.onCompletedMyPageRetrofitParsingDataProcess(responseNumber, item);
                            }

                            Utils.getLoadingDismiss(loadingDialog);
                        }
                        catch (Exception e)
                        {
                            // Any parsing exception is reported as a null item instead of
                            // propagating out of the Retrofit callback.
                            if(mCallback != null){
                                mCallback.onCompletedMyPageRetrofitParsingDataProcess(responseNumber, null);
                            }

                            Utils.getLoadingDismiss(loadingDialog);
                        }

                        break;
                    default:
                        Utils.getLoadingDismiss(loadingDialog);
                        if(mCallback != null){
                            mCallback.onCompletedMyPageRetrofitParsingDataProcess(responseNumber, null);
                        }
                        break;
                }

            }});

    }
}
