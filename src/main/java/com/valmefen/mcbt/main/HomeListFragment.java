/*
 * Home tab list: startProcess requests many banner slots plus a category through
 * HomeListRetrofitController, and later pages come from the static subPagingStartProcess through
 * HomePagingListRetrofitController. Results land in the static list mBannerRetrofitDataSets. The
 * adapter is created on the first successful load and is only notified after that. Static paging
 * state shares the result: mPage and isFinish are reset to 1 and false by each full load. mPage
 * becomes 2 after a successful load and grows by one per appended page, and isFinish turns true
 * when a page comes back empty. The context, paging controller and RecyclerView are static so that
 * subPagingStartProcess can run without an instance, once onCreateView has set them.
 */
package com.valmefen.mcbt.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.common.CommonDialog;
import com.valmefen.mcbt.common.SuperSwipeRefreshLayout;
import com.valmefen.mcbt.common.retrofit.ServerArrayResponse;
import com.valmefen.mcbt.data.footer.FooterViewModel;
import com.valmefen.mcbt.main.adapter.HomeListRecyclerAdapter;
import com.valmefen.mcbt.main.controller.HomeListRetrofitController;
import com.valmefen.mcbt.main.controller.HomePagingListRetrofitController;
import com.valmefen.mcbt.main.holder.HomeListRecyclerItemViewHolder;
import com.valmefen.mcbt.main.model.BannerRetrofitDataSet;
import com.valmefen.mcbt.model.request.NetworkRequest;
import com.valmefen.mcbt.model.request.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class HomeListFragment extends BaseFragment implements
        HomeListRetrofitController.HomeListRetrofitCallBackListener,
        HomePagingListRetrofitController.HomePagingListRetrofitCallBackListener, View.OnClickListener{

    /**
     * Set in onCreateView to the hosting activity. onDestroy clears it only if it still refers to
     * this instance's activity.
     */
    public static MainActivity pr = null;

    private View mView;
    private Activity acti;
    private CommonDialog mCommonDialog = null;
    private HomeListRetrofitController mHomeListRetrofitController;
    /**
     * Created in onCreateView and used by the static subPagingStartProcess. Calling that method
     * before any onCreateView finds this field null.
     */
    private static HomePagingListRetrofitController mHomePagingListRetrofitController;
    public static RecyclerView mRecyclerView;
    private LinearLayout mDisconnectLayout,mRefreshLayout;
    /**
     * Set by a successful full load and grown by each non-empty paging result.
     */
    public static ArrayList<BannerRetrofitDataSet> mBannerRetrofitDataSets;
    /**
     * Static so subPagingStartProcess can pass it to the paging controller. onDestroy nulls it
     * together with mRecyclerView.
     */
    private static Context mContext;
    public static HomeListRecyclerAdapter recyclerAdapter;
    public static final String ITEMS_COUNT_KEY = "PartThreeFragment$ItemsCount";
    private FooterViewModel footerViewModel = null;
    public static ArrayList<Integer> mHomeMenuList;
    /**
     * A Glide request manager bound to this fragment's lifecycle, handed to the adapter for
     * loading images.
     */
    public RequestManager mGlideRequestManager;
    SuperSwipeRefreshLayout swipeRefreshLayout;

    private View createHeaderView() {
        return LayoutInflater.from(swipeRefreshLayout.getContext())
                .inflate(R.layout.main_dummy, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.main_home, container, false);
        mContext = mView.getContext();
        // Rebuilt with every new view, so paging callbacks return to the newest instance.
        mHomePagingListRetrofitController = new HomePagingListRetrofitController(getActivity(), this);
        recyclerAdapter = null;
        mHomeMenuList = new ArrayList<Integer>();

        mCommonDialog = new CommonDialog(mContext);
        mPage = 1;
        mGlideRequestManager = Glide.with(this);
        mDisconnectLayout = (LinearLayout) mView.findViewById(R.id.home_disconnect_layout);
        mRefreshLayout = (LinearLayout) mView.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnClickListener(this);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Enables pull-to-refresh only while MainActivity.mVerticalOffset is 0. onScrolled below
        // adds nothing beyond the superclass call.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if( MainActivity.mVerticalOffset == 0){
                    swipeRefreshLayout.setEnabled(true);
                }
                else{
                    swipeRefreshLayout.setEnabled(false);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        swipeRefreshLayout = (SuperSwipeRefreshLayout) mView.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                MainActivity.isFailPage = false;
                startProcess(true);

            }

            @Override
            public void onPullDistance(int distance) {
                // Applies the same offset rule while the pull is in progress.
                if( MainActivity.mVerticalOffset == 0){
                    swipeRefreshLayout.setEnabled(true);
                }
                else{
                    swipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

        // startProcess only needs mContext, which is already set, so it can run before acti and pr
        // are assigned.
        startProcess(true);
        acti = getActivity();
        pr = (MainActivity)acti;
        footerViewModel = ViewModelProviders.of(this).get(FooterViewModel.class);
        if(footerViewModel.hasFooterData()){
            updateFooterView();
        }
        else {
            // Stores the data only on SUCCESS, then pushes the footer text into the adapter if one
            // exists.
            footerViewModel.getFooterData(acti).observe(getViewLifecycleOwner(), new Observer<NetworkRequest<ServerArrayResponse>>() {
                @Override
                public void onChanged(@Nullable NetworkRequest<ServerArrayResponse> networkRequest) {
                    if (networkRequest.getStatus().ordinal() == Request.Status.SUCCESS.ordinal()) {
                        footerViewModel.updateFooterData(networkRequest.getData());
                        updateFooterView();
                    }
                }
            });
        }
        return mView;
    }

    private void setupRecyclerView(RecyclerView commentRecyclerView) {
        // Only the first successful result for this view creates the adapter. Later full loads and
        // appended pages just call notifyDataSetChanged on it.
        if(recyclerAdapter == null){
            recyclerAdapter = new HomeListRecyclerAdapter(((FragmentActivity) mContext).getSupportFragmentManager(), mBannerRetrofitDataSets, mGlideRequestManager);
            mRecyclerView.setAdapter(recyclerAdapter);
        }
        else{
            recyclerAdapter.notifyDataSetChanged();
        }
      updateFooterView();
    }

    final void startProcess(boolean isMainAD) {
        // A full reload restarts paging from the first page and allows more pages again.
        mPage = 1; isFinish = false;
        HashMap<String, String> params;
        params = new HashMap<String, String>();

        // Ten slots, each page 1 with 20 rows, except "artist", which asks for 40. The category
        // parameter separately asks for page 1 with 20 rows of display number "top".
        String banner = "[{\"id\":\"banner_main\",\"row\":20,\"page\":1},{\"id\":\"weeklydeal\",\"row\":20,\"page\":1},{\"id\":\"recommended_1\",\"row\":20,\"page\":1},{\"id\":\"recommended_2\",\"row\":20,\"page\":1},{\"id\":\"recommended_3\",\"row\":20,\"page\":1},{\"id\":\"recommended_4\",\"row\":20,\"page\":1},{\"id\":\"recommended_5\",\"row\":20,\"page\":1},{\"id\":\"banner_ad\",\"row\":20,\"page\":1},{\"id\":\"artist\",\"row\":40,\"page\":1},{\"id\":\"prd_theme\",\"row\":20,\"page\":1}]";
        String enBanner = "";
        try {
            enBanner = URLEncoder.encode(banner, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));
        params.put("banner", banner);
        params.put("category", "[{\"dispNo\":\"top\",\"listSort\":\"26\",\"page\":1,\"row\":20}]");
        params.put("ipCode", "002");
        params.put("clist", "false");

        mHomeListRetrofitController = new HomeListRetrofitController(mContext, this);
        // isMainAD is forwarded only when isTutorialClose is exactly "true"; otherwise false is
        // sent.
        if("true".equals(MainActivity.isTutorialClose)){
            mHomeListRetrofitController.loadList(mContext, params,isMainAD);
        }
        else {
            mHomeListRetrofitController.loadList(mContext, params,false);
        }
    }

    /**
     * Sends page subCurrentPage together with fixed display parameters, using the static
     * controller and context from the most recent onCreateView. The result arrives in
     * onCompletedHomePagingListRetrofitParsingDataProcess.
     */
    public static void subPagingStartProcess(int subCurrentPage){
        HashMap<String, String> params;
        params = new HashMap<String, String>();
        params.put("p", Integer.toString(subCurrentPage));
        params.put("dispNo", "003");
        params.put("dispKind", "02");
        params.put("prd_tp", "001");

        mHomePagingListRetrofitController.loadList(mContext,params,true);

    }

    /**
     * Next page number for paging. For example, a full load sets it to 2, and two appended pages
     * then raise it to 4. A failed full load leaves it at the 1 set by startProcess.
     */
    public static int mPage;
    /**
     * True once a paging request returns null or an empty list. Reset by startProcess and by any
     * non-empty page.
     */
    public static boolean isFinish;
    @Override
    public void onCompletedHomeListRetrofitParsingDataProcess(int resultCode, ArrayList<BannerRetrofitDataSet> dataSets) {
        swipeRefreshLayout.setRefreshing(false);
        try{
            // A null, empty or single-element result counts as failure. The disconnect layout
            // appears only when no adapter exists yet; otherwise the current list stays visible.
            if(dataSets == null || "[]".equals(dataSets.toString()) || dataSets.size() <= 1){
                if(recyclerAdapter == null){
                    mDisconnectLayout.setVisibility(View.VISIBLE);
                }
                else{
                    mDisconnectLayout.setVisibility(View.GONE);
                }
            }else{ //통신 성공
                mDisconnectLayout.setVisibility(View.GONE);

                mBannerRetrofitDataSets = dataSets;
                setupRecyclerView(mRecyclerView);
                mPage=2;
            }
            // Runs after every result, successful or not, on the shared ViewPager of
            // ParentViewPagerFragment.
            ParentViewPagerFragment.viewPager.setOffscreenPageLimit(5);
        }catch(Exception e){

        }
    }

    @Override
    public void onCompletedHomePagingListRetrofitParsingDataProcess(int resultCode, ArrayList<BannerRetrofitDataSet> dataSetsPage) {
        // An empty page marks the end. Nothing is appended and mPage stays unchanged.
        if(dataSetsPage == null || "[]".equals(dataSetsPage.toString())){ //존재하지 않을때
            isFinish = true;

        }else{ //통신 성공
            isFinish = false;

            // New items are appended after those already shown, and the adapter is refreshed
            // through setupRecyclerView.
            mBannerRetrofitDataSets.addAll(dataSetsPage);
            setupRecyclerView(mRecyclerView);
            mPage++;
        }


    }

    @Override
    public void onClick(View view) {
        // Only the retry layout is handled. It clears the failure flag and repeats the full load.
        switch(view.getId()){
            case R.id.refresh_layout://커넥션 에러 다시시작
                MainActivity.isFailPage = false;
                startProcess(true);
                break;
        }
    }

    private void updateFooterView(){
      // Does nothing until an adapter exists.
      if(recyclerAdapter != null){
        recyclerAdapter.setFooterString(footerViewModel.getFooterString(acti));
      }
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Updates the footer holder's login display, but only once that static view exists.
        if (HomeListRecyclerItemViewHolder.mFooterLogin != null) {
            HomeListRecyclerItemViewHolder.loginState();
        }
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Clears the static context and RecyclerView only while the RecyclerView still belongs to
        // this fragment's view. pr is likewise cleared only if it still refers to this instance's
        // activity, so values set by a newer instance survive.
        if(mView != null && mRecyclerView == mView.findViewById(R.id.recyclerView)){
            mContext = null;
            mRecyclerView = null;
        }
        if(pr == acti){
            pr = null;
        }

    }
}
