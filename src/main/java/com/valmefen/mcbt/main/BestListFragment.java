/*
 * Shows a two-column grid of daily best-list items loaded through two Retrofit controllers, with
 * pull-to-refresh and a footer from a FooterViewModel. onCreateView builds the controllers, resets
 * the shared static state and asks for page 1 through startProcess. The list callback then
 * replaces mBestDataList and creates or refreshes the adapter in setupRecyclerView.
 * subPagingStatrProcess asks for later pages, which the paging callback appends. Most state is
 * static so other code can start loads without an instance, and onDestroyView clears it only while
 * it still belongs to this instance's view.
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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.common.CommonDialog;
import com.valmefen.mcbt.common.HidingScrollListener;
import com.valmefen.mcbt.common.SuperSwipeRefreshLayout;
import com.valmefen.mcbt.data.footer.FooterViewModel;
import com.valmefen.mcbt.main.adapter.BestListRecyclerAdapter;
import com.valmefen.mcbt.main.controller.BestListRetrofitController;
import com.valmefen.mcbt.main.controller.BestPagingListRetrofitController;
import com.valmefen.mcbt.main.holder.BestListRecyclerItemViewHolder;
import com.valmefen.mcbt.main.model.DailyBestListItem;

import java.util.ArrayList;
import java.util.HashMap;

public class BestListFragment extends BaseFragment
        implements  BestListRetrofitController.PopularListRetrofitCallBackListener,
        BestPagingListRetrofitController.PopularPagingListRetrofitCallBackListener,
        View.OnClickListener {

    //popular
    private View                                            mView;
    /**
     * Static so the static load methods can pass it to the controllers; onDestroyView clears it
     * together with both controllers, and both load methods skip the request while their
     * controller is null.
     */
    private static Context                                  mContext;
    /**
     * Gate for first-page loads: startProcess sends only while it is true and then sets it false,
     * and the list callback sets it true again, so pulls or retry taps during a pending request
     * are dropped.
     */
    private static boolean                                  isSyncBtn;	                    ///< 통신 제어 변수
    private static BestListRetrofitController               mBestListRetrofitController = null;
    private static BestPagingListRetrofitController         mBestPagingListRetrofitController = null;
    private CommonDialog                                    mCommonDialog = null;
    public static String                                    mDispNo;								///< 서버 정보
    private LinearLayout                                    mDisconnectLayout;
    private LinearLayout                                    mRefreshLayout;
    /**
     * Number of the next page: startProcess resets it to 1 and each non-empty result adds one, so
     * after the first page loads it holds 2.
     */
    public static int                                       mPage;                                  ///< 현재 페이지
    public static boolean                                   mType;                                  ///< type
    public static int                                       mSelectMenuPos;                         //selected menu position
    /**
     * Set true when the paging callback gets a null or empty page; startProcess and a non-empty
     * page set it back to false.
     */
    public static boolean                                   isFinish = true;                        ///< isFinish 플래그
    public static RecyclerView mRecyclerView;                                           ///< 리스트뷰
    public static BestListRecyclerAdapter mRecyclerAdapter = null;                      ///< 리스트뷰 어댑터
    public static ArrayList<DailyBestListItem> mBestDataList;                           ///< 리스트 데이터 set

    //footerContent
    private FooterViewModel footerViewModel = null;

    //SuperSwipeRefresh 관련 변수 시작
    SuperSwipeRefreshLayout swipeRefreshLayout;
    //SuperSwipeRefresh 관련 변수 끝

    private MainActivity pr;
    private Activity acti;

    //SuperSwipe refresh Layout
    private View createHeaderView() {
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).
                inflate(R.layout.main_dummy, null);
        return headerView;
    }
    //SuperSwipe refresh Layout

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.main_popular, container, false);
        mContext = mView.getContext();
        mBestListRetrofitController = new BestListRetrofitController(mContext, this);
        mBestPagingListRetrofitController = new BestPagingListRetrofitController(getActivity(), this);
        pr = (MainActivity)(acti = getActivity());

        // Drops an adapter left in the static field by an earlier instance, so the first result
        // builds a new one for this view instead of notifying the old one.
        mRecyclerAdapter = null;
        mCommonDialog = new CommonDialog(mContext);
        mBestDataList = new ArrayList<DailyBestListItem>();

        // Start state for a first load: dispNo 002, page 1, and an open isSyncBtn gate so the
        // startProcess call below is sent.
        mDispNo		= "002";
        mPage		= 1;
        isSyncBtn	= true; //비동기 통신 loading 제어용 isSyncBtn
        mType       = false;
        mSelectMenuPos = 0; //선택된 메뉴 index

        mDisconnectLayout = (LinearLayout)mView.findViewById(R.id.popular_disconnect_layout);
        mRefreshLayout = (LinearLayout)mView.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnClickListener(this);
        mRecyclerView = (RecyclerView)mView.findViewById(R.id.recyclerView);

        // Pulling to refresh is allowed only while MainActivity.mVerticalOffset is 0; any other
        // offset disables the swipe layout when the scroll state changes.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(MainActivity.mVerticalOffset != 0) {
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        });

        //SuperSwipe refresh Layout 초기화 시작
        swipeRefreshLayout = (SuperSwipeRefreshLayout) mView.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from page 1 and clears the shared failure flag before asking
                // again; startProcess still drops it while a load is pending.
                mPage = 1;
                MainActivity.isFailPage = false;
                startProcess(mDispNo, mPage, true);
            }

            @Override
            public void onPullDistance(int distance) {
                if(MainActivity.mVerticalOffset != 0) {
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }

            @Override
            public void onPullEnable(boolean enable) {}
        });
        //SuperSwipe refresh Layout 초기화 끝

        startProcess(mDispNo, mPage, true);

        // hasFooter 데이터가 없는 경우 새로 불러옴
        footerViewModel = ViewModelProviders.of(this).get(FooterViewModel.class);
        // Footer text already cached in the ViewModel is used at once; otherwise only a SUCCESS
        // result, observed for the view's lifetime, stores it and updates the footer. Neither path
        // has an effect while the adapter is null, so setupRecyclerView applies the footer again
        // after building one.
        if (footerViewModel.hasFooterData()) {
            updateFooterView();
        } else {
            footerViewModel.getFooterData(acti).observe(this.getViewLifecycleOwner(), resource -> {
                switch (resource.getStatus()) {
                    case LOADING:
                        break;
                    case SUCCESS:
                        footerViewModel.updateFooterData(resource.getData());
                        updateFooterView();
                        break;
                    default:
                        break;
                }
            });
        }

        return mView;
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == null) {
            return;
        }
        // The layout manager and adapter are made only on the first result; later results just
        // notify the existing adapter.
        if(mRecyclerAdapter == null) {
            // Two columns: view type 3 items take one column each, so two fit in a row, and any
            // other type fills a whole row. For types 0, 3, 3, 3 the rows hold 0 alone, then 3 and
            // 3, then the last 3.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2); //Spancount: 2
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 뷰 타입 3 항목만 한 칸, 나머지는 두 칸 전체
                    if(mRecyclerAdapter.getItemViewType(position) == 3) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            });

            mRecyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mRecyclerAdapter = new BestListRecyclerAdapter(
                    ((FragmentActivity)mContext).getSupportFragmentManager(), mBestDataList, mType, this));
        } else {
            mRecyclerAdapter.notifyDataSetChanged();
        }
        updateFooterView();
    }
    private void updateFooterView() {
        if (mRecyclerAdapter != null) {
            mRecyclerAdapter.setFooterString(footerViewModel.getFooterString(acti));
        }
    }

    /**
     * Always requests p=1 and resets mPage to 1, whatever page is passed, and clears isFinish even
     * when the gate or a null controller stops the request. The loading indicator follows
     * isShowLoading only when MainActivity.isTutorialClose is the string true; otherwise it is not
     * shown.
     */
    public static void startProcess(String dispNo, int page, boolean isShowLoading) {
        isFinish = false;
        mPage = 1; //초기 값 설정
        HashMap<String, String> params = new HashMap<>();
        params.put("p", Integer.toString(mPage));
        params.put("dispNo", dispNo);
        params.put("dispKind", "01");

        if(isSyncBtn && mBestListRetrofitController != null) {
            isSyncBtn = false;

            if("true".equals(MainActivity.isTutorialClose)) {
                mBestListRetrofitController.loadList(mContext, params, isShowLoading);
            }else {
                mBestListRetrofitController.loadList(mContext, params, false);
            }
        }
    }

    /**
     * Unlike startProcess there is no isSyncBtn gate: each call requests the given page with the
     * loading indicator on, unless the paging controller is null.
     */
    public static void subPagingStatrProcess(String dispNo, int page) { //랭킹 리스트 페이징 처리
        HashMap<String, String> pagingParams = new HashMap<>();
        pagingParams.put("p", Integer.toString(page));
        pagingParams.put("dispNo", dispNo);
        pagingParams.put("dispKind", "01");
        if (mBestPagingListRetrofitController != null) {
            mBestPagingListRetrofitController.loadList(mContext, pagingParams, true);
        }
    }

    @Override
    public void onCompletedPopularListRetrofitParsingDataProcess(int loadCountInt, ArrayList<DailyBestListItem> bestListItems) {
        // Stops the pull spinner and reopens the first-page gate before the result is checked, so
        // an empty result still allows a retry.
        swipeRefreshLayout.setRefreshing(false);
        isSyncBtn = true;

        try {
            // Only a result with at least two items is used; null, empty or one-item results fall
            // to the else branch.
            if(bestListItems != null && !"[]".equals(bestListItems.toString())
                    && bestListItems.size() > 1) {
                mDisconnectLayout.setVisibility(View.GONE);

                // The first page replaces the list instead of appending to it.
                mBestDataList.clear();
                mBestDataList.addAll(bestListItems);
                setupRecyclerView(mRecyclerView);

                // 리스트 높이 최신화
                HidingScrollListener.mTotalScrolledDistance -= HidingScrollListener.popularScrollDis;
                // 	초기화
                HidingScrollListener.mainScrollDis = 0;
                // The popular part was taken off the shared total on the line above before being
                // zeroed here; zeroing first would subtract nothing.
                HidingScrollListener.popularScrollDis = 0;

                mPage++; //페이징 처리를 위해 페이지 증가값
            } else {
                // With no usable result, the disconnect layout shows only if no list was ever
                // built; otherwise the earlier items stay visible.
                if(mRecyclerAdapter == null) {
                    mDisconnectLayout.setVisibility(View.VISIBLE);
                } else {
                    mDisconnectLayout.setVisibility(View.GONE);
                }
            }
        } catch(Exception e) {}

    }

    /**
     * Paging results are appended with no minimum size, so a one-item page is added; this callback
     * leaves isSyncBtn and the pull spinner as they are.
     */
    @Override
    public void onCompletedPopularPagingListRetrofitParsingDataProcess(int loadCountInt, ArrayList<DailyBestListItem> bestListItems) {
        // Empty List
        if (bestListItems != null && !"[]".equals(bestListItems.toString())) {
            isFinish = false;

            mBestDataList.addAll(bestListItems);
            setupRecyclerView(mRecyclerView);
            mPage++;			//페이지 증가값
        } else {
            isFinish = true;

        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // Tapping the refresh layout retries the first page with dispNo 002; startProcess
            // sends p=1 whatever mPage holds.
            case R.id.refresh_layout: {
                mDispNo = ("002");
                MainActivity.isFailPage = false;
                startProcess(mDispNo, mPage, true);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (BestListRecyclerItemViewHolder.mFooterLogin != null) {
            BestListRecyclerItemViewHolder.loginState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Clears the statics only while the static list view is this view's own; if a newer
        // instance has already replaced them, its references are kept.
        if (mView != null && mRecyclerView == mView.findViewById(R.id.recyclerView)) {
            mRecyclerView = null;
            mRecyclerAdapter = null;
            mContext = null;
            mBestListRetrofitController = null;
            mBestPagingListRetrofitController = null;
        }
        super.onDestroyView();
    }
}
