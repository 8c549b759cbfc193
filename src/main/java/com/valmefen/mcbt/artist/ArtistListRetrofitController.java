/*
 * Fetches one banner group from the server with Retrofit and turns it into a flat, sectioned list
 * for the artist screen. loadList can show a loading dialog, then sends the query map through
 * Interface.getMainData. On a 200 reply it hands the body to setBrandList, which does three
 * things: it picks the group stored under the latest banner id, keeps only banners whose display
 * window covers the current time, and sorts them into sections by the five brand names in the
 * group's content. Every header or row added to the result is matched by a code in the static
 * ArtistListFragment.mBrandMenuList. The listener then gets the list, or null on an HTTP error, a
 * parse exception or a network failure.
 */
package com.valmefen.mcbt.artist;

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
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ArtistListRetrofitController {
    private Context mContext = null;
    private ArtistListRetrofitCallBackListener mCallback = null;
    /**
     * This field is never reassigned here, so every listener call reports -1.
     */
    private int responseNumber = -1;

    /**
     * This is the key into the RESULT map of the reply. It is read in the callback, so it holds
     * the id from whichever loadList call ran most recently before the reply arrived.
     */
    private String mBannerId = null;

    //로딩디얼로그
    private Dialog mLoadingDialog = null;
    private boolean mShowLoadingDialog = false;
    private CommonDialog mCommonDialog = null;

    /**
     * The list argument is null when the request or the parsing failed. The int argument is always
     * responseNumber.
     */
    public interface ArtistListRetrofitCallBackListener {
        void onCompletedBrandListRetrofitParsingDataProcess(int response, ArrayList<BannerRetrofitDataSet> arrayList);
    }

    /**
     * The context stored here is replaced by the one passed to each loadList call.
     */
    public ArtistListRetrofitController(Context context, ArtistListRetrofitCallBackListener callBackListener) {
        this.mContext = context;
        this.mCallback = callBackListener;
    }

    /**
     * This returns at once, and the result reaches the listener later through the enqueued
     * callback. strSeqBanner picks which entry of the reply's RESULT map is parsed.
     */
    public void loadList(Context context, HashMap<String, String> hashMap, String strSeqBanner, boolean isLoading) {
        mContext = context;
        mBannerId = strSeqBanner;

        // Each call builds new dialogs. The final local copy lets this call's callback dismiss its
        // own dialog even if a later loadList call replaces mLoadingDialog.
        mLoadingDialog = new LoadingDialog(mContext);
        mCommonDialog = new CommonDialog(mContext);
        final Dialog loadingDialog = mLoadingDialog;

        // The null check runs before the Activity cast. When isLoading is false, the cast is never
        // evaluated, so a plain Context is enough only in that case.
        if(isLoading && mContext != null && mLoadingDialog != null && !((Activity) mContext).isFinishing())
            mLoadingDialog.show();

        // Read and connect timeouts are one hour each, so a stalled request can keep the dialog on
        // screen until onFailure fires.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(1, TimeUnit.HOURS)
                .connectTimeout(1, TimeUnit.HOURS)
                .build();

        // The base URL comes from a string resource, so it is resolved through the context passed
        // to this call.
        Retrofit retrofit= new Retrofit.Builder().baseUrl(mContext.getString(R.string.OPEN_HOST_DOMAIN_SSL)).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();

        Interface server = retrofit.create(Interface.class);
        Call<ServerResponse> call = server.getMainData(hashMap);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> resultData) {
                // For any code other than 200, the dialog is dismissed and the listener gets a
                // null list, the same as a failure.
                if(resultData.code() == 200) {
                    // Any exception thrown by setBrandList lands in the catch below, and the
                    // listener then gets null instead of a partial list. One example is an item
                    // that reaches a brand index the content's brand array does not have.
                    try {
                        ArrayList<BannerRetrofitDataSet> arrData = new ArrayList<BannerRetrofitDataSet>();
                        setBrandList(resultData, arrData);

                        // The listener is called before the dialog is dismissed, so the list is
                        // delivered while the dialog is still showing.
                        if (mCallback != null)
                            mCallback.onCompletedBrandListRetrofitParsingDataProcess(responseNumber, arrData);

                        Utils.getLoadingDismiss(loadingDialog);
                    } catch (Exception e) {
                        if(mCallback != null){
                            mCallback.onCompletedBrandListRetrofitParsingDataProcess(responseNumber, null);
                            Utils.getLoadingDismiss(loadingDialog);
                        }
                    }
                } else {
                    Utils.getLoadingDismiss(loadingDialog);
                    if (mCallback != null)
                        mCallback.onCompletedBrandListRetrofitParsingDataProcess(responseNumber, null);
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // The dialog is dismissed first, so it closes on network errors and timeouts as
                // well as on other failures.
                Utils.getLoadingDismiss(loadingDialog);

                if ( t.toString() != null ) {
                    // Failures are reported the same way as a non-200 reply, with a null list.
                    if (mCallback != null)
                        mCallback.onCompletedBrandListRetrofitParsingDataProcess(responseNumber, null);
                }
            }
        });


    }

    /**
     * Fills gridList with rows of type top, title and list, in brand order. For each row it pushes
     * 0, 1 or 2 into ArtistListFragment.mBrandMenuList, so after a successful parse the two lists
     * are the same length and line up by index.
     */
    private void setBrandList(Response<ServerResponse> resultData, ArrayList<BannerRetrofitDataSet> gridList){
        Gson gson = new Gson();
        BannerRetrofitDataSet data = new BannerRetrofitDataSet();
        BannerRetrofitDataSet item = new BannerRetrofitDataSet();
        BannerItemDataSet item_brand = new BannerItemDataSet();
        ArrayList<BannerItemDataSet> arr_top_brand = new ArrayList<BannerItemDataSet>();
        ArrayList<BannerItemDataSet> arr_list_brand = new ArrayList<BannerItemDataSet>();
        ArrayList<BannerItemDataSet> arr_list_brand_2nd = new ArrayList<BannerItemDataSet>();
        ArrayList<BannerItemDataSet> arr_list_brand_3rd = new ArrayList<BannerItemDataSet>();
        ArrayList<BannerItemDataSet> arr_list_brand_4th = new ArrayList<BannerItemDataSet>();
        ArrayList<BannerItemDataSet> arr_list = new ArrayList<BannerItemDataSet>();
        ArrayList<BannerItemDataSet> arr_list_temp = new ArrayList<BannerItemDataSet>();

        // Serialises the entry under mBannerId back to a string and parses it with Gson. The
        // result holds the banner items and the content carrying the brand names.
        BannerRetrofitDataSet bannerRetrofitDataSet = gson.fromJson(resultData.body().getRESULT().get(mBannerId).toString(), BannerRetrofitDataSet.class);
        arr_list = bannerRetrofitDataSet.getBannerItem();

        // This list is cleared before anything is added, and it is static, so it only ever
        // reflects the latest parse.
        ArtistListFragment.mBrandMenuList.clear();

        //오늘날짜
        long now = Calendar.getInstance().getTimeInMillis();
        Calendar todayDate = Calendar.getInstance();
        Calendar getSdate = Calendar.getInstance();
        Calendar getEdate = Calendar.getInstance();
        for(int i=0; i < arr_list.size(); i++){
            getSdate = Utils.setDate(arr_list.get(i).getStrDts());
            getEdate = Utils.setDate(arr_list.get(i).getEndDts());
            // Integer division truncates toward zero. A start 900 ms ahead gives 0 and passes. An
            // end 1500 ms ahead gives 1 and fails. So an item needs its start less than 1000 ms
            // ahead and its end at least 2000 ms ahead.
            long a = getSdate.getTimeInMillis();
            long b = getEdate.getTimeInMillis();

            //노출기간(초 단위) 안에 있는 배너만 사용
            if((a - now) / 1000L < 1 && (b - now) / 1000L > 1) {
                // Items are checked against brand names 0 to 4 in that order, and the first match
                // wins. An item that matches none of the five is dropped. A match on name 4 goes
                // into arr_list_brand, which is emitted last.
                if (bannerRetrofitDataSet.getBannerContent().getBrand()[0].equals(arr_list.get(i).getBrand())) {
                    arr_top_brand.add((BannerItemDataSet) arr_list.get(i));
                } else if (bannerRetrofitDataSet.getBannerContent().getBrand()[1].equals(arr_list.get(i).getBrand())) {
                    arr_list_brand_2nd.add(arr_list.get(i));
                } else if (bannerRetrofitDataSet.getBannerContent().getBrand()[2].equals(arr_list.get(i).getBrand())) {
                    arr_list_brand_3rd.add(arr_list.get(i));
                } else if (bannerRetrofitDataSet.getBannerContent().getBrand()[3].equals(arr_list.get(i).getBrand())) {
                    arr_list_brand_4th.add(arr_list.get(i));
                }
                else if (bannerRetrofitDataSet.getBannerContent().getBrand()[4].equals(arr_list.get(i).getBrand())) {
                    arr_list_brand.add(arr_list.get(i));
                }
            }

        }
        // index stays 0 throughout, so each header takes its title from the brand of its group's
        // first item.
        int index = 0;
        // gridList is still empty at this point, so a non-empty brand-0 group always opens with a
        // top header.
        if(arr_top_brand.size() > 0){

            item.setType("top");
            item.setTitle(arr_top_brand.get(index).getBrand());
            gridList.add(item);
            // A fresh object is created after each add, because gridList keeps the reference and
            // later setters would otherwise change a row already added.
            item = new BannerRetrofitDataSet();

            ArtistListFragment.mBrandMenuList.add(0);

            int maxSize = arr_top_brand.size();
            // Top-group items are cut into rows of at most four. For example, 10 items give rows
            // of 4, 4 and 2, and a new row list starts after each one.
            for(int i=0; i<maxSize; i++){
                arr_list_temp.add((BannerItemDataSet) arr_top_brand.get(i));

                if(arr_list_temp.size() == 4 || i==maxSize-1){
                    item.setType("list");
                    item.setBannerItem(arr_list_temp);
                    gridList.add(item);
                    item = new BannerRetrofitDataSet();

                    ArtistListFragment.mBrandMenuList.add(2);

                    // A new list is needed here, because the row just added keeps a reference to
                    // the old one.
                    arr_list_temp = new ArrayList<BannerItemDataSet>();
                }
            }

        }



        // A later group gets a top header only when nothing has been added before it. Otherwise it
        // gets a title header, code 1.
        if(arr_list_brand_2nd.size() > 0){
            if(gridList.size() > 0) {
                item.setType("title");
                item.setTitle(arr_list_brand_2nd.get(index).getBrand());
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(1);
            }else{
                item.setType("top");
                item.setTitle(arr_list_brand_2nd.get(index).getBrand());
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(0);
            }

            // More than four items make exactly two rows: the first four, then all the rest. For
            // example, 10 items give rows of 4 and 6, and 5 items give rows of 4 and 1.
            if(arr_list_brand_2nd.size() > 4){
                for(int i=0; i<4; i++)
                    arr_list_temp.add(arr_list_brand_2nd.get(i));

                item.setType("list");
                item.setBannerItem(arr_list_temp);
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(2);


                arr_list_temp = new ArrayList<BannerItemDataSet>();
                // The second row starts at position 4 and takes every remaining item, however many
                // there are.
                for(int i=4; i<arr_list_brand_2nd.size(); i++)
                    arr_list_temp.add(arr_list_brand_2nd.get(i));

                item.setType("list");
                item.setBannerItem(arr_list_temp);
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(2);


                arr_list_temp = new ArrayList<BannerItemDataSet>();
            }else {
                // Up to four items go into a single row that holds the group list itself, not a
                // copy.
                item.setType("list");
                item.setBannerItem(arr_list_brand_2nd);
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(2);


                arr_list_temp = new ArrayList<BannerItemDataSet>();
            }
        }




        // This group, for brand name 2, uses the same header choice and row split as the brand-1
        // group above.
        if(arr_list_brand_3rd.size() > 0){
            if(gridList.size() > 0) {
                item.setType("title");
                item.setTitle(arr_list_brand_3rd.get(index).getBrand());
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(1);
            }else{
                item.setType("top");
                item.setTitle(arr_list_brand_3rd.get(index).getBrand());
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(0);

            }

            if(arr_list_brand_3rd.size() > 4){
                for(int i=0; i<4; i++)
                    arr_list_temp.add(arr_list_brand_3rd.get(i));

                item.setType("list");
                item.setBannerItem(arr_list_temp);
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(2);


                arr_list_temp = new ArrayList<BannerItemDataSet>();
                for(int i=4; i<arr_list_brand_3rd.size(); i++)
                    arr_list_temp.add(arr_list_brand_3rd.get(i));

                item.setType("list");
                item.setBannerItem(arr_list_temp);
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(2);


                arr_list_temp = new ArrayList<BannerItemDataSet>();
            }else {
                item.setType("list");
                item.setBannerItem(arr_list_brand_3rd);
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(2);

                arr_list_temp = new ArrayList<BannerItemDataSet>();
            }
        }



        // This group, for brand name 3, follows the same rules. It can still get the top header if
        // all earlier groups were empty.
        if(arr_list_brand_4th.size() > 0){
            if(gridList.size() > 0) {
                item.setType("title");
                item.setTitle(arr_list_brand_4th.get(index).getBrand());
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(1);
            }else{
                item.setType("top");
                item.setTitle(arr_list_brand_4th.get(index).getBrand());
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(0);
            }

            if(arr_list_brand_4th.size() > 4){
                for(int i=0; i<4; i++)
                    arr_list_temp.add(arr_list_brand_4th.get(i));

                item.setType("list");
                item.setBannerItem(arr_list_temp);
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(2);


                arr_list_temp = new ArrayList<BannerItemDataSet>();
                for(int i=4; i<arr_list_brand_4th.size(); i++)
                    arr_list_temp.add(arr_list_brand_4th.get(i));

                item.setType("list");
                item.setBannerItem(arr_list_temp);
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(2);


                arr_list_temp = new ArrayList<BannerItemDataSet>();
            }else {
                item.setType("list");
                item.setBannerItem(arr_list_brand_4th);
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(2);

                arr_list_temp = new ArrayList<BannerItemDataSet>();
            }
        }


        // The group for brand name 4 comes last with the same layout. If it is the only non-empty
        // group, it opens the list with a top header.
        if(arr_list_brand.size() > 0){
            if(gridList.size() > 0) {
                item.setType("title");
                item.setTitle(arr_list_brand.get(index).getBrand());
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(1);
            }else{
                item.setType("top");
                item.setTitle(arr_list_brand.get(index).getBrand());
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(0);
            }

            if(arr_list_brand.size() > 4){
                for(int i=0; i<4; i++)
                    arr_list_temp.add(arr_list_brand.get(i));

                item.setType("list");
                item.setBannerItem(arr_list_temp);
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(2);


                arr_list_temp = new ArrayList<BannerItemDataSet>();
                for(int i=4; i<arr_list_brand.size(); i++)
                    arr_list_temp.add(arr_list_brand.get(i));

                item.setType("list");
                item.setBannerItem(arr_list_temp);
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(2);


                arr_list_temp = new ArrayList<BannerItemDataSet>();
            }else {
                // Here the row again holds arr_list_brand itself. arr_list_temp is reset anyway,
                // though nothing reads it after this point.
                item.setType("list");
                item.setBannerItem(arr_list_brand);
                gridList.add(item);
                item = new BannerRetrofitDataSet();

                ArtistListFragment.mBrandMenuList.add(2);

                arr_list_temp = new ArrayList<BannerItemDataSet>();
            }
        }

    }



}
