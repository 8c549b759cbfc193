/*
 * Fetches search count data from the server with Retrofit and hands it to a listener as a
 * one-element list of SearchDataSet. loadList can show a LoadingDialog, builds the service from
 * the API_URL string resource and enqueues the call. The asynchronous callback parses the RESULT
 * field with Gson, calls the listener, then dismisses the dialog. A non-200 status or a parsing
 * exception calls the listener with a null list instead. A transport failure only dismisses the
 * dialog and does not call the listener.
 */
package com.valmefen.mcbt.search.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import outlined.helper.text.builder.StringBuilderHelper;

import com.google.gson.Gson;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerResponse;
import com.valmefen.mcbt.search.model.SearchDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SearchCountRetrofitController {
    private Context mContext = null;
    private Dialog mLoadingDialog = null;
    private boolean mShowLoadingDialog = false;
    /**
     * Passed to the listener on every call; nothing in this class assigns it, so it stays -1.
     */
    private int responseNumber = -1;

    private SearchCountRetrofitCallBackListener mCallback = null;

    public interface SearchCountRetrofitCallBackListener {
        void onCompletedSearchCountRetrofitParsingDataProcess
                (int responseNumber, ArrayList<SearchDataSet> SearchCountList);
    }

    public SearchCountRetrofitController(Context context, SearchCountRetrofitCallBackListener callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * RESULT is turned back into a JSON string and parsed as one SearchDataSet, which is appended
     * to the caller's list; a missing body or RESULT throws, and the catch in onResponse turns
     * that into a null-list callback.
     */
    private void setSearchCountList(Response<ServerResponse> response, ArrayList<SearchDataSet> SearchCountList) {
        Gson gson = new Gson();
        SearchDataSet SearchCount = new SearchDataSet();

        SearchCount = gson.fromJson(response.body().getRESULT().toString(), SearchDataSet.class);

        SearchCountList.add(SearchCount);
    }

    public void loadList(Context context, HashMap<String, String> param, boolean showLoadingDialog) {
        mContext = context;
        // Each load creates a new dialog and replaces the field, so the callbacks dismiss
        // whichever dialog the latest load created.
        mLoadingDialog = new LoadingDialog(mContext);
        if (showLoadingDialog && mContext != null && mLoadingDialog != null) {
            // When the dialog is requested, the context must be an Activity because of this cast;
            // if the Activity is finishing, the dialog is not shown.
            if (!((Activity) mContext).isFinishing()) {
                mLoadingDialog.show();
            }
        }

        // The base URL is read from the API_URL resource, so the context must be non-null by this
        // point.
        final Interface service = StringBuilderHelper.createService(new Retrofit.Builder().baseUrl(mContext.getString(R.string.API_URL)), Interface.class);
        Call<ServerResponse> call = service.getSearchCountData(param);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                // Only status 200 counts as success; any other code, such as 404 or 500, goes to
                // the else branch and reports null.
                if (response.code() == 200) {
                    try {
                        ArrayList<SearchDataSet> SearchCountList = new ArrayList<SearchDataSet>();

                        setSearchCountList(response, SearchCountList);

                        if (mCallback != null) {
                            mCallback.onCompletedSearchCountRetrofitParsingDataProcess
                                    (responseNumber, SearchCountList);
                        }

                        // The dialog is dismissed after the listener returns, so the listener runs
                        // while it is still showing.
                        Utils.getLoadingDismiss(mLoadingDialog);

                    } catch (Exception e) {
                        if (mCallback != null) {
                            mCallback.onCompletedSearchCountRetrofitParsingDataProcess(responseNumber, null);
                        }
                        Utils.getLoadingDismiss(mLoadingDialog);
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.onCompletedSearchCountRetrofitParsingDataProcess(responseNumber, null);
                    }
                    Utils.getLoadingDismiss(mLoadingDialog);
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // The listener is not called here, so a caller waiting for a result gets nothing
                // on a network failure.
                Utils.getLoadingDismiss(mLoadingDialog);
                t.toString();
            }
        });
    }
}
