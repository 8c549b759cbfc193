/*
 * Shows coupon banner data loaded through MainController in a vertical list, with pull-to-refresh
 * and a go-to-top button. onCreateView sets mContext, then init resets state, initView wires the
 * views and startProcess sends the request. onCompletedCommunicatorParsingDataProcess takes the
 * result and attaches or refreshes a HomeComListRecyclerAdapter. A result with fewer than two
 * items instead offers a reload dialog, guarded by the shared MainActivity.isFailPage flag so it
 * is not shown again until that flag is cleared. Several fields are static and replaced by each
 * new instance.
 */
package com.valmefen.mcbt.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.common.CommonDialog;
import com.valmefen.mcbt.common.SuperSwipeRefreshLayout;
import com.valmefen.mcbt.main.adapter.HomeComListRecyclerAdapter;
import com.valmefen.mcbt.main.adapter.HomeListRecyclerAdapter;
import com.valmefen.mcbt.main.controller.MainController;
import com.valmefen.mcbt.main.model.HomeComDataSet;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Coupon_us
 */
public class CouponUsListFragment extends Fragment implements MainController.CommunicatorCallBackListener {

    /**
     * Argument key under which createInstance stores the item count; nothing in this class reads
     * it back.
     */
    public static final String ITEMS_COUNT_KEY = "PartThreeFragment$ItemsCount";
    public static MainActivity pr;
    private View mView;
    private static Context mContext;
    private Activity acti;
    private MainController                      mMainController;
    public static HomeListRecyclerAdapter                recyclerAdapter;
    private	ArrayList<HomeComDataSet>           mBannerItemDataSet;
    private CommonDialog                        mCommonDialog	 = null;
    /**
     * Reset to 1 by init and by each pull; the request itself always asks for page 1 through the
     * banner JSON.
     */
    public static int                           mPage;
    public static boolean                       isFinish;
    private String                              bannerType; ///< Banner type
    public static RecyclerView mRecyclerView;                 ///< 리스트뷰
    public static HomeComListRecyclerAdapter    recyclerComAdapter;
    private ImageView                           goTopBtn;
    private int paddingTop;

    /**
     * Cleared at the start of each startProcess; nothing is added to it in this class.
     */
    protected ArrayList<Call> pendingCalls = new ArrayList<>();

    //SuperSwipeRefresh 관련 변수 시작
    private TextView textView;
    private ProgressBar progressBar;
    private ImageView imageView;
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    //SuperSwipeRefresh 관련 변수 끝

    //SuperSwipe refresh Layout
    private View createHeaderView() {
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).
                inflate(R.layout.refresh_layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText("");
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.GONE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }
    //SuperSwipe refresh Layout

    /////////////////////////////////초기화/////////////////////////////////
    public static CouponUsListFragment createInstance(int itemsCount) {
        CouponUsListFragment fragment = new CouponUsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ITEMS_COUNT_KEY, itemsCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.main_home, container, false);
        // Set before init because init builds the CommonDialog from it.
        mContext = mView.getContext();
        init();

        //SuperSwipe refresh Layout 초기화 시작
        initView();
        //SuperSwipe refresh Layout 초기화 끝

        startProcess(true);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 초기화
     */
    private void init() {
        // Drops adapters left in the static fields by an earlier instance, so setRecyclerView
        // builds fresh ones for this view.
        recyclerAdapter         = null;
        recyclerComAdapter      = null;
        mBannerItemDataSet      = new ArrayList<>();
        mCommonDialog           = new CommonDialog(mContext);
        mPage                   = 1;
        bannerType              = "coupon_type";
        pr                      = (MainActivity) (acti = getActivity());
    }

    private void initView() {
        mRecyclerView = (RecyclerView)mView.findViewById(R.id.recyclerView);
        goTopBtn = (ImageView)mView.findViewById(R.id.main_home_gotop_btn);
        goTopBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Smooth-scrolls the list back to its first row.
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

        swipeRefreshLayout = (SuperSwipeRefreshLayout) mView.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText("");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Clearing the adapter makes setRecyclerView build a new one for the next result;
                // page and failure flag are reset before asking again.
                recyclerComAdapter = null;
                mPage = 1;
                MainActivity.isFailPage = false;
                startProcess(true);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
    }

    private void setRecyclerView(RecyclerView recyclerView) {
        // The argument is replaced by this fragment's own list view. A new layout manager and
        // adapter are made when no adapter exists or the view holds a different one, as after a
        // pull; otherwise the existing adapter is only notified.
        recyclerView = mView.findViewById(R.id.recyclerView);
        if(recyclerComAdapter == null || recyclerView.getAdapter() != recyclerComAdapter) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(recyclerComAdapter = new HomeComListRecyclerAdapter(
                    ((FragmentActivity)mContext).getSupportFragmentManager(), mBannerItemDataSet, bannerType));
        } else {
            recyclerComAdapter.notifyDataSetChanged();
        }
    }

    ///////////////////////////////////////////////////////////ihub start///////////////////////////////////////////////////////////
    private void startProcess(boolean isShowLoading) {
        pendingCalls.clear();

        HashMap<String, String> params = new HashMap<String, String>();
        // One banner entry: the coupon banner id from resources with row 50 and page 1, so for an
        // id X the value is [{"id":"X","row":50,"page":1}].
        String initBanner = "[{\"id\":\"" + mContext.getString(R.string.coupon_banner_id) + "\",\"row\":50,\"page\":1}]";

        // The API key comes from resources; ipCode and clist are sent as the fixed values shown.
        params.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));
        params.put("banner", initBanner);
        params.put("ipCode", "002");
        params.put("clist", "false");

        // A new controller is made for every request, each reporting back to this fragment.
        mMainController = new MainController(mContext, this);

        // The loading indicator follows isShowLoading only when MainActivity.isTutorialClose is
        // the string true; otherwise it stays hidden.
        if ("true".equals(MainActivity.isTutorialClose)) {
            mMainController.loadList(mContext, params, mContext.getString(R.string.coupon_banner_id), isShowLoading);
        } else {
            mMainController.loadList(mContext, params, mContext.getString(R.string.coupon_banner_id), false);

        }
    }
    ///////////////////////////////////////////////////////////ihub end///////////////////////////////////////////////////////////

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCompletedCommunicatorParsingDataProcess(int loadCountInt, ArrayList<HomeComDataSet> bannerItemArrayList) {
        // Stops the pull spinner whatever the result.
        swipeRefreshLayout.setRefreshing(false);
        // Empty List
        if(bannerItemArrayList != null && !"[]".equals(bannerItemArrayList.toString())
                && bannerItemArrayList.size() > 1) {
            // Used only with at least two items; the received list replaces the data set reference
            // rather than being copied into it.
            mBannerItemDataSet = bannerItemArrayList;
            setRecyclerView(mRecyclerView);
        } else {
            //결과값이 없을 경우 리로드 여부를 묻습니다.
            if(!MainActivity.isFailPage) {
                // The flag is set before the dialog so later empty results show none while it
                // stays true. Reload clears it and asks MainActivity to reload; close only cancels
                // the dialog and leaves the flag set.
                MainActivity.isFailPage = true;
                mCommonDialog.showDoubleAlert(getActivity(), mContext.getString(R.string.delay_message),
                        mContext.getString(R.string.reload_message), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MainActivity.isFailPage = false;
                                pr.reLoadMain();
                            }
                        }, mContext.getString(R.string.close), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
            }
        }

        // Runs after every result, successful or not, keeping up to five pages on each side of the
        // current one alive in the shared view pager.
        ParentViewPagerFragment.viewPager.setOffscreenPageLimit(5);
    }
}
