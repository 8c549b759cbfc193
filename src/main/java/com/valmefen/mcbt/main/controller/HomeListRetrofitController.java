/*
 * Builds the ordered list of home-screen sections from two HTTP requests made with Retrofit and
 * Gson. loadList enqueues the main-data request, and on a 200 reply setHomeList turns eleven keyed
 * sections of the result into BannerRetrofitDataSet entries. The listener then receives that list,
 * and callBestProductList enqueues a second request whose reply appends product rows to the same
 * list object. Each entry added to the list is paired, in the same order, with one integer layout
 * code in the static HomeListFragment.mHomeMenuList, so both lists must change together. Most
 * sections keep only items whose start and end times bracket the current moment.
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
import com.valmefen.mcbt.main.HomeListFragment;
import com.valmefen.mcbt.main.model.BannerContentDataSet;
import com.valmefen.mcbt.main.model.BannerItemDataSet;
import com.valmefen.mcbt.main.model.BannerRetrofitDataSet;
import com.valmefen.mcbt.main.model.BestListResponse;
import com.valmefen.mcbt.main.model.DailyBestListItem;
import com.valmefen.mcbt.main.model.HomeComDataSet;
import com.valmefen.mcbt.main.model.TopRetrofitDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the context, listener and loading dialog of the latest loadList call. A later loadList
 * call replaces them, and the reply handlers of earlier requests read these fields as they are
 * when the reply arrives, not as they were when the request was sent.
 */
public class HomeListRetrofitController {


    /**
     * Supplies the API base URL string and the dialogs. callBestProductList reads it as well, so
     * it must be non-null by the time the main reply arrives, either from the constructor or from
     * loadList.
     */
    private Context mContext                = null;
    /**
     * May be null; every call to it below is guarded by a null check.
     */
    private HomeListRetrofitCallBackListener mCallback = null;
    /**
     * Private and never reassigned in this class, so listeners always receive -1 as the response
     * id.
     */
    private int responseNumber              = -1;
    private String mBannerId                = null;
    /**
     * Created anew by each loadList call. The main reply and the later best-product reply both
     * dismiss it through Utils.getLoadingDismiss, so it can be dismissed twice for one load.
     */
    private Dialog mLoadingDialog           = null;
    private boolean mShowLoadingDialog      = false;
    private CommonDialog mCommonDialog      = null;
    private int mPage                       = 0;
    /**
     * The query of the latest loadList call, sent unchanged as the main-data request.
     */
    private HashMap<String,String> mQuery = null;

    /**
     * Receives the home sections in display order, or null when the main request fails at the
     * network level, returns a non-200 status, or building the list throws.
     */
    public interface HomeListRetrofitCallBackListener {

        /**
         * Called once per main-data reply with responseNumber and the built list. On success the
         * list can keep growing after this returns, when the best-product reply appends its rows.
         */
        public void onCompletedHomeListRetrofitParsingDataProcess(int responseId, ArrayList<BannerRetrofitDataSet> outputData);
    }

    /**
     * Only stores the context and listener; no request starts until loadList is called.
     */
    public HomeListRetrofitController(Context context, HomeListRetrofitCallBackListener callbackListener)
    {
        super();
        mContext    = context;
        mCallback   = callbackListener;
    }

    /**
     * Fetches the best-product list and appends it to homeList as a title row followed by rows of
     * two products. It runs asynchronously after the listener already holds homeList, and acts
     * only if homeList is still the list the fragment displays, compared by reference rather than
     * by content.
     */
    private void callBestProductList(final ArrayList<BannerRetrofitDataSet> homeList)
    {
        // RETROFIT2

        OkHttpClient.Builder httpClient     = new OkHttpClient.Builder();

        // A separate Retrofit instance is built for each request from the API_URL string resource,
        // with Gson converting the reply body into ServerResponse.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(mContext.getString(R.string.API_URL)).addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        Interface client                    = retrofit.create(Interface.class);

        HashMap<String,String> query               = new HashMap<String,String>();

        // Fixed query values; nothing from the loadList query is reused for this request.
        query.put("p",        "1");
        query.put("dispNo",   "003");
        query.put("dispKind", "02");
        query.put("prd_tp",   "001");



        Call<ServerResponse> callBestList = client.getBestList(query);
        // Retrofit on Android delivers enqueue callbacks on the main thread, which is what lets
        // the reply handler change the displayed list and notify the adapter directly.
        callBestList.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                //Handle successful response here

                // A reply for a list that the fragment no longer shows adds nothing.
                if(response.code() == 200 && homeList == HomeListFragment.mBannerRetrofitDataSets) {

                    try{
                        BannerRetrofitDataSet itemBanner = new BannerRetrofitDataSet();

                        BannerContentDataSet localBannerContent = new BannerContentDataSet();
                        localBannerContent.setBannerId("top_title");
                        itemBanner.setBannerContent(localBannerContent);
                        // Gson re-parses the string form of the RESULT payload into
                        // BestListResponse. Parsing happens before the title row is added, so a
                        // parse that throws leaves homeList and the code list untouched, and the
                        // exception is caught below.
                        BestListResponse mBestList = new Gson().fromJson(response.body().getRESULT().toString(),BestListResponse.class);
                        // The cast requires getDailyBestList to return an ArrayList at runtime;
                        // any other list type throws here, before anything is appended, and the
                        // exception is caught below.
                        ArrayList<DailyBestListItem> mDailyList = (ArrayList<DailyBestListItem>) mBestList.getDailyBestList();

                        // two products per row: even index starts a row, odd index completes it
                        TopRetrofitDataSet localTop = null;
                        int listSize = mDailyList.size();
                        // The title row and code 11 are added once the list has been read. They
                        // remain even if the list is empty.
                        homeList.add(itemBanner);
                        HomeListFragment.mHomeMenuList.add(11);
                        for(int i=0;i<listSize;i++){
                            // Example with five items: i=0 opens a row and i=1 completes it with
                            // topCnt 1. Then i=2 and i=3 give a second row with topCnt 3. Finally
                            // i=4 is the last item, so its row is added at once, holding only the
                            // first product and with no topCnt set.
                            if (i%2 == 0){
                                itemBanner = new BannerRetrofitDataSet();
                                localTop= new TopRetrofitDataSet();
                                localTop.setPrdNoOne(mDailyList.get(i).ID);
                                localTop.setMainNameOne(mDailyList.get(i).PRD_NM);
                                localTop.setMainImgOne(mDailyList.get(i).MAIN_IMG);
                                localTop.setCbtSelPriceOne(mDailyList.get(i).CBT_SELL_PRICE);
                                localTop.setRealPriceOne(mDailyList.get(i).REAL_PRICE);
                                // True only for the last item of an odd-sized list; otherwise the
                                // open row waits for its partner at the next odd index.
                                if((i+1)>= listSize) {
                                    localBannerContent = new BannerContentDataSet();
                                    localBannerContent.setBannerId("top");
                                    itemBanner.setBannerContent(localBannerContent); itemBanner.setTop(localTop);
                                    homeList.add(itemBanner);
                                    HomeListFragment.mHomeMenuList.add(12);
                                }

                            }else{
                                // localTop and itemBanner here are the objects created at the
                                // preceding even index, so this fills the second half of that row
                                // before adding it.
                                localTop.setPrdNoTwo(mDailyList.get(i).ID);
                                localTop.setMainNameTwo(mDailyList.get(i).PRD_NM);
                                localTop.setMainImgTwo(mDailyList.get(i).MAIN_IMG);
                                localTop.setCbtSelPriceTwo(mDailyList.get(i).CBT_SELL_PRICE);
                                localTop.setRealPriceTwo(mDailyList.get(i).REAL_PRICE);
                                // topCnt is the index of the row's second product, so successive
                                // full rows get 1, 3, 5 and so on.
                                localTop.setTopCnt(i);
                                itemBanner.setTop(localTop);

                                localBannerContent = new BannerContentDataSet();
                                localBannerContent.setBannerId("top");
                                itemBanner.setBannerContent(localBannerContent);
                                homeList.add(itemBanner);
                                HomeListFragment.mHomeMenuList.add(12);

                            }
                        }
                        // Notifies the fragment's static adapter once, after all rows are
                        // appended, not once per row.
                        HomeListFragment.recyclerAdapter.notifyDataSetChanged();
                    }catch(Exception ex){

                    }
                }
                // Runs for every HTTP reply, including non-200 replies and replies for a list the
                // fragment no longer shows.
                Utils.getLoadingDismiss(mLoadingDialog);
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                //Handle failure in network call
                Utils.getLoadingDismiss(mLoadingDialog);
                String doSomething = t.toString();
            }
        });

    }

    /**
     * Parses the eleven keyed sections of the main reply in the fixed order of localKeyId and
     * appends the kept ones to homeList with their layout codes. It first clears
     * HomeListFragment.mHomeMenuList, so the codes restart from empty. Any exception propagates to
     * the handler in loadList, which then reports null.
     */
    private void setHomeList(Response<ServerResponse> response, ArrayList<BannerRetrofitDataSet> homeList){

        // The index into this array selects the branch below. banner_ad sits at both index 3 and
        // index 9, so the same section is read twice and feeds two different rows.
        String localKeyId[] = {"banner_main","artist","weeklydeal","banner_ad","recommended_1","recommended_2","recommended_3","recommended_4","recommended_5","banner_ad","prd_theme"};

        // Row 0 collects its in-window items here and replaces the list after adding it; row 10
        // starts from a fresh list of its own.
        ArrayList<BannerItemDataSet> localBIDSa0        = new ArrayList<BannerItemDataSet>();
        // Rows 1 and 4 to 8 each start with a fresh list here; in rows 4 to 8 it buffers the
        // pending product pair.
        ArrayList<BannerItemDataSet> localBIDSaArtist   = new ArrayList<BannerItemDataSet>();
        BannerRetrofitDataSet        localBannerSet     = new BannerRetrofitDataSet();
        BannerRetrofitDataSet        localBannerSetArtist     = new BannerRetrofitDataSet();
        TopRetrofitDataSet           localTopData       = new TopRetrofitDataSet();
        ArrayList<TopRetrofitDataSet> localTopSetData      = new ArrayList<TopRetrofitDataSet>();
        BannerRetrofitDataSet        localBannerSetSub  = new BannerRetrofitDataSet();
        BannerRetrofitDataSet        localBannerSetSubNew  = new BannerRetrofitDataSet();
        HomeComDataSet               localHomeData = new HomeComDataSet();

        ArrayList<BannerItemDataSet> localBannerItemSet = new ArrayList<BannerItemDataSet>();

        Gson gson = new Gson();
        HomeListFragment.mHomeMenuList.clear();

        // Taken once before the loop, so every section is compared with the same moment.
        long nowTime = Calendar.getInstance().getTimeInMillis();
        Calendar nowDateS = Calendar.getInstance();
        Calendar nowDateE = Calendar.getInstance();

        ArrayList<TopRetrofitDataSet> mDailyList               = new ArrayList<TopRetrofitDataSet>();

        // Eleven iterations match the eleven keys. A section whose item list is empty matches no
        // branch and adds nothing.
        for(int iRow=0; iRow<11; iRow++){

            String localId  = localKeyId[iRow];

            BannerRetrofitDataSet localData = new BannerRetrofitDataSet();
            // Each section is parsed afresh from its own JSON, so an object parsed for one row is
            // never the object another row edits.
            localData = gson.fromJson(response.body().getRESULT().get(localId).toString(), BannerRetrofitDataSet.class);

            String strD = "";
            String endD = "";
            // 시간 처리 하여 보여주기
            if (iRow == 0 && localData.getBannerItem().size() > 0) { // 메인배너
                for (int iDayCheck = 0; iDayCheck < localData.getBannerItem().size(); iDayCheck++) {
                    strD = localData.getBannerItem().get(iDayCheck).getStrDts();
                    endD = localData.getBannerItem().get(iDayCheck).getEndDts();

                    nowDateS = Utils.setDate(strD);
                    nowDateE = Utils.setDate(endD);
                    long diffNowS = nowTime - nowDateS.getTimeInMillis();
                    long diffNowE = nowTime - nowDateE.getTimeInMillis();
                    long diffMinsS = diffNowS / 1000;
                    long diffMinsE = diffNowE / 1000;

                    // An item is kept when its start is earlier than now plus one second and its
                    // end is at least two seconds after now, because both quotients are whole
                    // seconds truncated toward zero. Example: start 10:00, end 12:00 and now 11:00
                    // give diffMinsS 3600 and diffMinsE -3600, so -3600 < 1 and 3600 > 1 keep the
                    // item. At 12:30, diffMinsE is 1800 and the item is dropped.
                    if (-diffMinsS < 1 && -diffMinsE > 1) {
                        localBIDSa0.add( localData.getBannerItem().get(iDayCheck) );
                    }
                }

                // Row 0 is added only when at least one item is in its window. Replacing both
                // locals afterwards means later code cannot edit the added entry through them.
                if(localBIDSa0.size() > 0){
                    localBannerSet.setBannerContent( localData.getBannerContent() );
                    localBannerSet.setBannerItem( localBIDSa0);
                    homeList.add( localBannerSet );
                    HomeListFragment.mHomeMenuList.add(0);

                    localBannerSet     = new BannerRetrofitDataSet();
                    localBIDSa0        = new ArrayList<BannerItemDataSet>();
                }


            }else if (iRow == 1 && localData.getBannerItem().size() > 0) { // 아티스트

                // Unlike row 0, row 1 adds its section even when no item is in the window, giving
                // an entry with an empty item list under code 9.
                localBIDSaArtist   = new ArrayList<BannerItemDataSet>();
                localBannerSetArtist     = new BannerRetrofitDataSet();

                for (int iDayCheck = 0; iDayCheck < localData.getBannerItem().size(); iDayCheck++) {
                    strD = localData.getBannerItem().get(iDayCheck).getStrDts();
                    endD = localData.getBannerItem().get(iDayCheck).getEndDts();

                    nowDateS = Utils.setDate(strD);
                    nowDateE = Utils.setDate(endD);
                    long diffNowS = nowTime - nowDateS.getTimeInMillis();
                    long diffNowE = nowTime - nowDateE.getTimeInMillis();
                    long diffMinsS = diffNowS / 1000;
                    long diffMinsE = diffNowE / 1000;

                    if (-diffMinsS < 1 && -diffMinsE > 1) {

                        localBIDSaArtist.add( localData.getBannerItem().get(iDayCheck) );
                    }
                }

                localBannerSetArtist.setBannerContent( localData.getBannerContent() );
                localBannerSetArtist.setBannerItem( localBIDSaArtist);
                homeList.add( localBannerSetArtist );
                HomeListFragment.mHomeMenuList.add(9);
            }else if (iRow == 2 && localData.getBannerItem().size() > 0) { // 차가운딜
                // Row 2 is added exactly as parsed, with no time filter, under code 1.
                homeList.add( localData );
                HomeListFragment.mHomeMenuList.add(1);
            }else if (iRow == 3 && localData.getBannerItem().size() > 0) { // 무료배너
                // 시간 처리 하여 보여주기
                for(int i=0; i < localData.getBannerItem().size(); i++) {
                    // Row 3 takes only the first in-window item whose subtype is E in any case. It
                    // adds that item as a single-item row with code 2, and the break stops the
                    // search after one.
                    if( "E".equalsIgnoreCase(localData.getBannerItem().get(i).getSubType()) ){
                        strD = localData.getBannerItem().get(i).getStrDts();
                        endD = localData.getBannerItem().get(i).getEndDts();

                        nowDateS = Utils.setDate(strD);
                        nowDateE = Utils.setDate(endD);
                        long diffNowS = nowTime - nowDateS.getTimeInMillis();
                        long diffNowE = nowTime - nowDateE.getTimeInMillis();
                        long diffMinsS = diffNowS / 1000;
                        long diffMinsE = diffNowE / 1000;

                        if (-diffMinsS < 1 && -diffMinsE > 1) {

                            // This relabels the content object of the parsed section itself, which
                            // the new row then shares; row 9 parses its own copy and keeps the
                            // original id.
                            localData.getBannerContent().setBannerId("banner_gnb");
                            localBannerSetSub = new BannerRetrofitDataSet();
                            localBannerSetSub.setBannerContent(localData.getBannerContent());
                            localBannerSetSub.setBannerItemRow(localData.getBannerItem().get(i));
                            homeList.add(localBannerSetSub);
                            HomeListFragment.mHomeMenuList.add(2);
                            break;
                        }
                    }
                }

            }else if ( (iRow == 4 || iRow == 5 || iRow == 6 || iRow == 7 || iRow == 8)
                    && localData.getBannerItem().size() > 0) { // 라인배너

                // 우선 히어로 배너 분석 후 배치하고 일반상품 진행을 해야되네
                localBIDSaArtist = new ArrayList<BannerItemDataSet>();
                // prdCnt counts the products placed so far in this row. setHero stays true until
                // the first pair is completed, and heroAdded records whether any hero entry was
                // added.
                int prdCnt = 0;
                boolean setHero = true;
                boolean heroAdded = false;
                for(int iDayCheck=0; iDayCheck < localData.getBannerItem().size(); iDayCheck++){
                    // Checked before the window test, so at most six products, that is three rows
                    // of two, are taken, and later items are not examined.
                    if(prdCnt == 6) { break; }// 진행할 필요가 없다.
                    strD = localData.getBannerItem().get(iDayCheck).getStrDts();
                    endD = localData.getBannerItem().get(iDayCheck).getEndDts();

                    nowDateS = Utils.setDate(strD);
                    nowDateE = Utils.setDate(endD);
                    long diffNowS   = nowTime - nowDateS.getTimeInMillis();
                    long diffNowE   = nowTime - nowDateE.getTimeInMillis();
                    long diffMinsS  = diffNowS / 1000;
                    long diffMinsE  = diffNowE / 1000;

                    if(-diffMinsS < 1 && -diffMinsE > 1) {
                        // A hero is an in-window item of type 01 with priority 1. It is added as
                        // soon as it is met, so it lands after any product rows already completed.
                        // Rows 4 to 8 give it codes 15 to 19.
                        if( "01".equals(localData.getBannerItem().get(iDayCheck).getItemType() ) &&
                                "1".equals(localData.getBannerItem().get(iDayCheck).getItemPrir() )) {
                            // 히어로 배너 , 상위 우선순위 1만 유지하자.
                            ArrayList<BannerItemDataSet> heroItems = new ArrayList<BannerItemDataSet>();
                            heroItems.add( localData.getBannerItem().get(iDayCheck) );
                            BannerRetrofitDataSet heroSet = new BannerRetrofitDataSet();
                            heroSet.setBannerContent(localData.getBannerContent());
                            heroSet.setBannerItem(heroItems);
                            homeList.add( heroSet );
                            heroAdded = true;
                            if(iRow == 4){
                                HomeListFragment.mHomeMenuList.add(15);
                            }else if(iRow == 5){
                                HomeListFragment.mHomeMenuList.add(16);
                            }else if(iRow == 6){
                                HomeListFragment.mHomeMenuList.add(17);
                            }else if(iRow == 7){
                                HomeListFragment.mHomeMenuList.add(18);
                            }else if(iRow == 8){
                                HomeListFragment.mHomeMenuList.add(19);
                            }
                        }

                        // A product is an in-window item of type 02 whose product list flag is Y
                        // in any case.
                        if( "02".equals(localData.getBannerItem().get(iDayCheck).getItemType() ) &&
                                "Y".equalsIgnoreCase(localData.getBannerItem().get(iDayCheck).getProductList().getPRD_YN())  ) {
                            // An even count opens a new set and buffers its first product. An odd
                            // count completes the pair and adds it under codes 3 to 7 for rows 4
                            // to 8. Example with three products: the first two become one row
                            // marked first page, and the third stays buffered for the flush below.
                            if(prdCnt % 2 == 0) {
                                localBIDSaArtist = new ArrayList<BannerItemDataSet>();
                                localBannerSet  = new BannerRetrofitDataSet();
                                localBannerSet.setBannerContent( localData.getBannerContent() );
                                localBIDSaArtist.add( localData.getBannerItem().get(iDayCheck) );
                                prdCnt= prdCnt + 1;
                            }else{
                                localBIDSaArtist.add(localData.getBannerItem().get(iDayCheck));
                                localBannerSet.setBannerItem( localBIDSaArtist);
                                localBannerSet.setFirstPage(setHero);
                                homeList.add( localBannerSet );
                                localBIDSaArtist = new ArrayList<BannerItemDataSet>();
                                prdCnt= prdCnt + 1;
                                if(iRow == 4){
                                    HomeListFragment.mHomeMenuList.add(3);
                                }else if(iRow == 5){
                                    HomeListFragment.mHomeMenuList.add(4);
                                }else if(iRow == 6){
                                    HomeListFragment.mHomeMenuList.add(5);
                                }else if(iRow == 7){
                                    HomeListFragment.mHomeMenuList.add(6);
                                }else if(iRow == 8){
                                    HomeListFragment.mHomeMenuList.add(7);
                                }
                                // After the first full pair, every later set, including a flushed
                                // single, is marked not first page.
                                setHero = false;
                            }
                        }
                    }
                }

                // This flushes a set still pending after the loop, such as a single product left
                // over when prdCnt is odd. The set is emptied afterwards.
                if(localBIDSaArtist.size() > 0 && prdCnt > 0) {
                    // In the three-product example the flushed single is not first page. With a
                    // single product it is, since no pair was ever completed.
                    localBannerSet.setBannerItem( localBIDSaArtist);
                    localBannerSet.setFirstPage(setHero);
                    homeList.add( localBannerSet );
                    localBIDSaArtist = new ArrayList<BannerItemDataSet>();

                    if(iRow == 4){
                        HomeListFragment.mHomeMenuList.add(3);
                    }else if(iRow == 5){
                        HomeListFragment.mHomeMenuList.add(4);
                    }else if(iRow == 6){
                        HomeListFragment.mHomeMenuList.add(5);
                    }else if(iRow == 7){
                        HomeListFragment.mHomeMenuList.add(6);
                    }else if(iRow == 8){
                        HomeListFragment.mHomeMenuList.add(7);
                    }
                }
                // This runs when no product was taken and a hero was added, so the last entry, that
                // hero, is removed from both parallel lists together.
                if(prdCnt == 0 && heroAdded){
                    // 라인상품이니깐 2개의 상품을 보여줘야 한다. 2개를 못채우면 삭제 하는걸로 하자
                    homeList.remove(homeList.size()-1);
                    HomeListFragment.mHomeMenuList.remove(HomeListFragment.mHomeMenuList.size()-1);
                }

            }else if (iRow == 9 && localData.getBannerItem().size() > 0) { // 무료배너

                // 시간 처리 하여 보여주기
                int iEvent = 0;
                // Row 9 reads the same banner_ad section as row 3 but skips the first in-window E
                // item, which iEvent counts. It adds the second one as a single-item row with code
                // 8.
                for(int i=0; i < localData.getBannerItem().size(); i++) {
                    if( "E".equalsIgnoreCase(localData.getBannerItem().get(i).getSubType()) ){
                        strD = localData.getBannerItem().get(i).getStrDts();
                        endD = localData.getBannerItem().get(i).getEndDts();

                        nowDateS = Utils.setDate(strD);
                        nowDateE = Utils.setDate(endD);
                        long diffNowS = nowTime - nowDateS.getTimeInMillis();
                        long diffNowE = nowTime - nowDateE.getTimeInMillis();
                        long diffMinsS = diffNowS / 1000;
                        long diffMinsE = diffNowE / 1000;

                        if (-diffMinsS < 1 && -diffMinsE > 1) {

                            // Example: in-window E items at positions 1, 4 and 6 leave iEvent at 1
                            // after position 1, so position 4 is added and the loop stops. With
                            // only one in-window E item, row 9 adds nothing.
                            if(iEvent != 0) {

                                localBannerSetSubNew = new BannerRetrofitDataSet();
                                localBannerSetSubNew.setBannerContent(localData.getBannerContent());
                                localBannerSetSubNew.setBannerItemRow(localData.getBannerItem().get(i));

                                homeList.add( localBannerSetSubNew );
                                HomeListFragment.mHomeMenuList.add(8);
                                break;
                            }
                            iEvent++;
                        }
                    }
                }


            }else if (iRow == 10 && localData.getBannerItem().size() > 0) { // 스타일(현재는 코디 기획)
                // 시간 처리 하여 보여주기
                localBannerSet = new BannerRetrofitDataSet();
                // Row 10 gathers its in-window items the way row 0 does, but it adds the section
                // even when none remain, under code 10.
                localBIDSa0 = new ArrayList<BannerItemDataSet>();
                for(int iDayCheck=0; iDayCheck < localData.getBannerItem().size(); iDayCheck++){
                    strD = localData.getBannerItem().get(iDayCheck).getStrDts();
                    endD = localData.getBannerItem().get(iDayCheck).getEndDts();

                    nowDateS = Utils.setDate(strD);
                    nowDateE = Utils.setDate(endD);
                    long diffNowS   = nowTime - nowDateS.getTimeInMillis();
                    long diffNowE   = nowTime - nowDateE.getTimeInMillis();
                    long diffMinsS  = diffNowS / 1000;
                    long diffMinsE  = diffNowE / 1000;

                    if(-diffMinsS < 1 && -diffMinsE > 1) {
                        localBIDSa0.add( localData.getBannerItem().get(iDayCheck) );
                    }
                }

                localBannerSet.setBannerContent( localData.getBannerContent() );
                localBannerSet.setBannerItem( localBIDSa0);
                homeList.add( localBannerSet );
                HomeListFragment.mHomeMenuList.add(10);


            }
        }



    }


    /**
     * Starts one home load. It stores the context and query, creates a new loading dialog and
     * CommonDialog, shows the dialog when asked, and enqueues the main-data request. The listener
     * is called from the reply handlers, never from this method itself.
     */
    public void loadList(final Context context, HashMap<String,String> query, boolean mShowLoadingDialog){
        mContext       = context;
        mQuery         = query;
        this.mShowLoadingDialog = mShowLoadingDialog;
        mLoadingDialog = new LoadingDialog(mContext);
        mCommonDialog  = new CommonDialog(mContext);


        // RETROFIT2

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.API_URL)).addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        Interface client = retrofit.create(Interface.class);

        // The query map is sent exactly as given, with no keys added.
        Call<ServerResponse> call = client.getMainData(mQuery);
        if (mShowLoadingDialog) {
            // The cast requires context to be an Activity whenever the dialog is requested; an
            // Activity that is finishing gets no dialog.
            if(context !=null && mLoadingDialog != null && !((Activity)context).isFinishing())        {
                mLoadingDialog.show();
            }
        }
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                //Handle successful response here
                if(response.code() == 200) {
                    try{

                        // A new list for each reply. For the best-product rows to be appended
                        // later, the fragment must make this same object its displayed list, since
                        // that check compares references.
                        ArrayList<BannerRetrofitDataSet> homeList = new ArrayList<BannerRetrofitDataSet>();
                        setHomeList(response, homeList);

                        // The best-product request is only enqueued here. Its rows are appended to
                        // this same homeList later, after the callback below has already received
                        // it, so a listener that keeps the reference sees the list grow by a title
                        // row (code 11) and one row per product pair (code 12), and the home
                        // adapter is notified. Only the list the fragment still shows grows.
                        callBestProductList(homeList);

                        if (mCallback != null) {
                            mCallback.onCompletedHomeListRetrofitParsingDataProcess(responseNumber, homeList);
                        }

                        Utils.getLoadingDismiss(mLoadingDialog);
                    }catch(Exception ex){
                        // If setHomeList throws, callBestProductList is never reached, and the
                        // listener gets null instead of a partly built list.
                        if (mCallback != null) {
                            mCallback.onCompletedHomeListRetrofitParsingDataProcess(responseNumber, null);
                            Utils.getLoadingDismiss(mLoadingDialog);

                        }
                    }


                } else {
                    // A non-200 reply reports null. Here the dialog is dismissed before the
                    // listener runs, while on success it is dismissed after.
                    Utils.getLoadingDismiss(mLoadingDialog);
                    if (mCallback != null) {
                        mCallback.onCompletedHomeListRetrofitParsingDataProcess(responseNumber, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                //Handle failure in network call
                Utils.getLoadingDismiss(mLoadingDialog);
                // A network failure also reports null; the listener is called whenever it is set.
                String doSomething = t.toString();
                if (doSomething != null) {
                    if (mCallback != null) {
                        mCallback.onCompletedHomeListRetrofitParsingDataProcess(responseNumber, null);
                    }
                }
            }
        });


    }
}
