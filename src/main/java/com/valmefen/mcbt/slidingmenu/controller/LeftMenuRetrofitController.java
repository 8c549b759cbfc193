/*
 * Fetches the category tree with Retrofit and hands the listener the categories that have
 * sub-items, ordered by display priority. loadList shows an optional loading dialog and enqueues
 * getCategoryList. The callbacks dismiss that dialog, build the list through setLeftMenuList and
 * report it. They report null instead on transport failure, on a non-200 status or on a parse
 * exception.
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
import com.valmefen.mcbt.common.retrofit.ServerResponse;
import com.valmefen.mcbt.slidingmenu.model.LeftCategory;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LeftMenuRetrofitController {
    private Context mContext = null;
    private LeftMenuRetrofitCallBackListener mCallback = null;
    /**
     * Nothing here assigns it, so the listener always gets -1.
     */
    private int responseNumber = -1;
    private Dialog mLoadingDialog = null;
    private boolean mShowLoadingDialog = false;

    public interface LeftMenuRetrofitCallBackListener {
        void onCompletedLeftMenuRetrofitParsingDataProcess(int returnNumber, ArrayList<LeftCategory> list);
    }

    public LeftMenuRetrofitController(Context context, LeftMenuRetrofitCallBackListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Sorts in ascending order of display priority: for priorities 3 and 7 it returns -4, which
     * places 3 first. The subtraction keeps the right sign only while the difference fits in an
     * int.
     */
    class PrirCompare implements Comparator<LeftCategory> {
        @Override
        public int compare(LeftCategory o1, LeftCategory o2) {
            return o1.getDispPrir() - o2.getDispPrir();
        }
    }

    // 카테고리 가져오기
    private void setLeftMenuList(Response<ServerResponse> response, ArrayList<LeftCategory> list) {
        Gson gson = new Gson();

        // The text of RESULT is parsed as a map from key to category, so each member of RESULT
        // must itself be a category object.
        Map<String, LeftCategory> ldsDataSet = gson.fromJson(response.body().getRESULT().toString(), new TypeToken<Map<String, LeftCategory>>() {
        }.getType());
        for(String key: (Set<String>) ldsDataSet.keySet()) {
            if(ldsDataSet.get(key) != null && (ldsDataSet.get(key) instanceof LeftCategory)) {
                LeftCategory dataSet = ldsDataSet.get(key);
                // Null entries and categories whose list is null or empty are left out.
                if(dataSet.getList() != null && dataSet.getList().size()>0) {
                list.add(ldsDataSet.get(key));
            }
            }
        }
        // Collections.sort is stable, so categories with equal priority keep the map's iteration
        // order.
        Collections.sort(list, new PrirCompare());
    }

    public void loadList(Context context, HashMap<String, String> sendData, boolean progressControl) {
        mContext = context;
        mLoadingDialog = new LoadingDialog(mContext);
        // Each request's callbacks capture this dialog, so a later loadList that replaces
        // mLoadingDialog does not change which dialog an earlier reply dismisses.
        final Dialog loadingDialog = mLoadingDialog;

        // When progressControl is true the context must be an Activity, or the cast throws. The
        // dialog is not shown once that Activity is finishing.
        if (progressControl && mContext != null && mLoadingDialog != null) {
            if (!((Activity) mContext).isFinishing()) {
                mLoadingDialog.show();
            }
        }

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // A default OkHttpClient is set, and the base URL comes from the API_URL string resource,
        // so getString needs a non-null mContext.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(mContext.getString(R.string.API_URL))
                .client(client.build());
        Interface inter = StringBuilderHelper.createService(builder, Interface.class);
        Call<ServerResponse> call = inter.getCategoryList(sendData);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Utils.getLoadingDismiss(loadingDialog);
                if (t.toString() != null) {
                    if (mCallback != null)
                        mCallback.onCompletedLeftMenuRetrofitParsingDataProcess(responseNumber, null);
                }
            }

            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    try {
                        ArrayList<LeftCategory> list = new ArrayList<>();
                        setLeftMenuList(response, list);
                        if (mCallback != null) {
                            // On success the listener runs before the dialog is dismissed, unlike
                            // the non-200 path.
                            mCallback.onCompletedLeftMenuRetrofitParsingDataProcess(responseNumber, list);
                        }
                        Utils.getLoadingDismiss(loadingDialog);
                    } catch (Exception e) {
                        if (mCallback != null) {
                            mCallback.onCompletedLeftMenuRetrofitParsingDataProcess(responseNumber, null);
                        }
                        Utils.getLoadingDismiss(loadingDialog);
                    }
                } else {
                    // A non-200 status dismisses the dialog, then the listener receives null.
                    Utils.getLoadingDismiss(loadingDialog);
                    if (mCallback != null) {
                        mCallback.onCompletedLeftMenuRetrofitParsingDataProcess(responseNumber, null);
                    }
                }
            }
        });
    }
}
