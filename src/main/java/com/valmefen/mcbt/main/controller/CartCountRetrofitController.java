/*
 * Fetches the cart count with Retrofit's getCartCountData and reports it to a listener as a
 * one-element list. The loading dialog is dismissed and the listener is called on every path:
 * success, parse error, non-200 status and network failure. Only the 200 path with a readable body
 * delivers data, and every other path delivers null.
 */
package com.valmefen.mcbt.main.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerStringResponse;
import com.valmefen.mcbt.main.model.CartCountDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CartCountRetrofitController {

    private Context mContext = null;

    private CartCountRetrofitCallBackListener mCallback = null;

    /**
     * Never reassigned, so every callback receives -1.
     */
    private int responseNumber = -1;

    // Loading Dialog
    private Dialog mLoadingDialog = null;
    private boolean mShowLoadingDialog = false;

    public interface CartCountRetrofitCallBackListener {
        public void onCompletedCartCountRetrofitParsingDataProcess(int responseNumber, ArrayList<CartCountDataSet> result);
    }

    public CartCountRetrofitController(Context context, CartCountRetrofitCallBackListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Builds the item straight from the already converted body without a second Gson pass. The
     * numeric code becomes text, for example 200 becomes "200". A null body throws, and onResponse
     * reports that as null.
     */
    private void setCartCountList(Response<ServerStringResponse> response, ArrayList<CartCountDataSet> dataset) {
        CartCountDataSet cartCountDataSet = new CartCountDataSet();

        cartCountDataSet.setRESULT_CODE(Integer.toString(response.body().getRESULT_CODE()));
        cartCountDataSet.setRESULT(response.body().getRESULT());

        dataset.add(cartCountDataSet);
    }

    public void loadList(Context mContext, HashMap<String, String> query, boolean showLoadingDialog) {
        this.mContext = mContext;

        // The final local ties this request's callback to the dialog it created, even if a later
        // call replaces mLoadingDialog.
        final Dialog loadingDialog = new LoadingDialog(mContext);
        mLoadingDialog = loadingDialog;

        if (showLoadingDialog == true) {
            // The context must be an Activity for the cast, and no dialog is shown once it is
            // finishing.
            if (mContext != null && mLoadingDialog != null && !((Activity) mContext).isFinishing())
                mLoadingDialog.show();
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mContext.getString(R.string.API_URL)).addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();

        Interface api = retrofit.create(Interface.class);
        Call<ServerStringResponse> cart = api.getCartCountData(query);

        cart.enqueue(new Callback<ServerStringResponse>() {
            @Override
            public void onFailure(Call<ServerStringResponse> call, Throwable t) {
                // A failure closes the dialog and reports a null result to the listener.
                Utils.getLoadingDismiss(loadingDialog);
                t.toString();
                if (mCallback != null)
                    mCallback.onCompletedCartCountRetrofitParsingDataProcess(responseNumber, null);
            } // end onFailure

            @Override
            public void onResponse(Call<ServerStringResponse> call, Response<ServerStringResponse> response) {
                if (response.code() == 200) {
                    try {
                        ArrayList<CartCountDataSet> dataSet = new ArrayList<>();
                        // 데이터 셋 셋팅
                        setCartCountList(response, dataSet);

                        // On success the list always holds exactly one CartCountDataSet.
                        if (mCallback != null)
                            mCallback.onCompletedCartCountRetrofitParsingDataProcess(responseNumber, dataSet);

                        // The dialog closes after the listener has run.
                        Utils.getLoadingDismiss(loadingDialog);
                    } catch (Exception e) {
                        if (mCallback != null)
                            mCallback.onCompletedCartCountRetrofitParsingDataProcess(responseNumber, null);

                        Utils.getLoadingDismiss(loadingDialog);
                    }
                } else {
                    // A non-200 status closes the dialog and reports a null result to the listener.
                    Utils.getLoadingDismiss(loadingDialog);
                    if (mCallback != null)
                        mCallback.onCompletedCartCountRetrofitParsingDataProcess(responseNumber, null);
                }
            }
        });

    }

}
