/*
 * Requests main banner data with Retrofit and turns one banner's keywords into BannerItemDataSet
 * entries, but only while today falls inside that banner's posting period. loadList records the
 * context and the banner key, replaces any earlier loading dialog, optionally shows the new one
 * and enqueues getMainData. The Retrofit callbacks then dismiss the dialog and report to the
 * listener. The listener gets a list for a 200 reply that parses; the list is empty when the
 * period excludes today. It gets null on transport failure, on any other status or on a parse
 * exception.
 */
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
import com.valmefen.mcbt.main.model.BannerContentDataSet;
import com.valmefen.mcbt.main.model.BannerItemDataSet;
import com.valmefen.mcbt.main.model.BannerRetrofitDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LeftMenuEventRetrofitController {
    private Context mContext = null;
    private LeftMenuEventRetrofitCallBackListener mCallback = null;
    /**
     * No code here assigns it, so listeners always receive -1.
     */
    private int responseNumber = -1;
    private String mBannerId = null;
    private Dialog mLoadingDialog = null;
    private boolean mShowLoadingDialog = false;

    public interface LeftMenuEventRetrofitCallBackListener {
        void onCompletedLeftMenuEventRetrofitParsingDataProcess(int returnNumber, ArrayList<BannerItemDataSet> list);
    }

    public LeftMenuEventRetrofitController(Context context, LeftMenuEventRetrofitCallBackListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    // 게시 기간 안일 때만 배너 키워드를 목록에 추가
    private void setLeftList(Response<ServerResponse> response, ArrayList<BannerItemDataSet> list) {
        BannerRetrofitDataSet banner = null;
        Gson gson = new Gson();
        // RESULT is looked up by the key stored in loadList. A key that yields null here makes
        // toString throw, and onResponse turns that into a null result for the listener.
        Object obj = response.body().getRESULT().get(mBannerId);
        banner = gson.fromJson(obj.toString(), BannerRetrofitDataSet.class);

        BannerContentDataSet content = banner.getBannerContent();
        Calendar.getInstance().getTimeInMillis();
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        // Builds today as an eight-digit, zero-padded year-month-day string. Calendar months count
        // from zero, hence the +1.
        String strNow = String.format("%04d%02d%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));

        // Both bounds are inclusive: compareTo above -1 means today is on or after the start, and
        // below 1 means on or before the end. String order matches date order only when strDts and
        // endDts use the same eight-digit, zero-padded form.
        if (strNow.compareTo(content.getStrDts()) > -1 && strNow.compareTo(content.getEndDts()) < 1) {
            Map<String, String>[] items = content.getKeywords();
            for (Map<String, String> item : items) {
                BannerItemDataSet dt = new BannerItemDataSet();
                dt.setTitle(item.get("KEYWORD"));
                dt.setLinkUrl(item.get("LINK"));
                // Keywords lacking either KEYWORD or LINK are dropped, and kept links lose their
                // surrounding whitespace.
                if (dt.getTitle() != null && dt.getLinkUrl() != null) {
                    dt.setLinkUrl(dt.getLinkUrl().trim());
                    list.add(dt);
                }
            }
        }
    }

    /**
     * menuType becomes the RESULT key that setLeftList reads. The response callbacks read
     * mLoadingDialog and mBannerId only when they run. So calling loadList again before a reply
     * arrives changes which dialog that reply dismisses and which banner it parses.
     */
    public void loadList(Context context, HashMap<String, String> sendData, String menuType, boolean progressControl) {
        mContext = context;
        mBannerId = menuType;
        // Every call dismisses and replaces the previous dialog. When progressControl is
        // true the context must be an Activity, or the cast throws.
        if (mLoadingDialog != null) {
            Utils.getLoadingDismiss(mLoadingDialog);
        }
        mLoadingDialog = new LoadingDialog(mContext);

        if (progressControl && mContext != null && mLoadingDialog != null) {
            if (!((Activity) mContext).isFinishing())
                mLoadingDialog.show();
        }

        // The base URL comes from the API_URL string resource, and mContext must not be null
        // because nothing checks it before this call.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(mContext.getString(R.string.API_URL));
        Interface inter = StringBuilderHelper.createService(builder, Interface.class);
        Call<ServerResponse> call = inter.getMainData(sendData);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Utils.getLoadingDismiss(mLoadingDialog);
                if (t.toString() != null) {
                    if (mCallback != null) {
                        mCallback.onCompletedLeftMenuEventRetrofitParsingDataProcess(responseNumber, null);
                    }
                }
            }

            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    try {
                        ArrayList<BannerItemDataSet> list = new ArrayList<BannerItemDataSet>();
                        Gson gson = new Gson();
                        setLeftList(response, list);
                        // On success the listener is called before the dialog is dismissed, the
                        // reverse of the order on the non-200 path.
                        if (mCallback != null) {
                            mCallback.onCompletedLeftMenuEventRetrofitParsingDataProcess(responseNumber, list);
                        }
                        Utils.getLoadingDismiss(mLoadingDialog);
                    } catch (Exception e) {
                        if (mCallback != null) {
                            mCallback.onCompletedLeftMenuEventRetrofitParsingDataProcess(responseNumber, null);
                        }
                        Utils.getLoadingDismiss(mLoadingDialog);
                    }
                } else {
                    // A non-200 status dismisses the dialog and reports null to the listener.
                    Utils.getLoadingDismiss(mLoadingDialog);
                    if (mCallback != null) {
                        mCallback.onCompletedLeftMenuEventRetrofitParsingDataProcess(responseNumber, null);
                    }
                }
            }
        });
    }
}
