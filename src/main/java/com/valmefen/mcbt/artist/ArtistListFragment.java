/*
 * Loads the brand banner list and shows it in a RecyclerView with pull-to-refresh, a retry area
 * and a footer. startProcess asks a new ArtistListRetrofitController for the list. Its callback
 * either builds a fresh adapter over the result or, when the result is unusable, shows the
 * disconnect layout if no adapter exists yet. Footer text comes from a fragment-scoped
 * FooterViewModel and is pushed into the adapter whenever one exists. The recycler view, adapter
 * and mBrandMenuList are static, so the adapter can read the menu list; they are reset when a view
 * is created or destroyed.
 */
package com.valmefen.mcbt.artist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.common.CommonDialog;
import com.valmefen.mcbt.common.SuperSwipeRefreshLayout;
import com.valmefen.mcbt.common.retrofit.ServerArrayResponse;
import com.valmefen.mcbt.data.footer.FooterViewModel;
import com.valmefen.mcbt.main.BaseFragment;
import com.valmefen.mcbt.main.holder.EventListRecyclerItemViewHolder;
import com.valmefen.mcbt.main.model.BannerRetrofitDataSet;
import com.valmefen.mcbt.main.model.HomeDataSet;
import com.valmefen.mcbt.model.request.NetworkRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class ArtistListFragment extends BaseFragment implements ArtistListRetrofitController.ArtistListRetrofitCallBackListener, View.OnClickListener {
    private CommonDialog mCommonDialog = null;
    private View mView;
    private ArrayList<BannerRetrofitDataSet> mBrandDataSet;
    private ArrayList<HomeDataSet> mHomeDataSet;
    public static RecyclerView mRecyclerView;
    public static ArrayList<Integer> mBrandMenuList;
    private ArtistListRetrofitController mArtistListRetrofitController;
    private LinearLayout mDisconnectLayout;
    private Context mContext;
    private Activity acti;
    private TextView textView;
    private ImageView imageView;
    private ProgressBar progressBar;
    private LinearLayout mRefreshLayout;
    SuperSwipeRefreshLayout swipeRefreshLayout;
    public static ArtistListRecyclerAdapter mRecyclerAdapter;


    /**
     * Retrofit Api Call
     */
    final void startProcess(boolean isRefresh) {
        // Builds the query for one banner request: the API key from resources, a banner spec
        // asking for id banner_brand with 40 rows of page 1, and fixed ipCode and clist values.
        HashMap<String, String> option = new HashMap<>();
        option.put("api_key",mContext.getResources().getString(R.string.ihub_api_key));
        option.put("banner","[{\"id\":\"banner_brand\",\"row\":40,\"page\":1}]");
        option.put("ipCode","002");
        option.put("clist","false");
        // A new controller is made on each call with this fragment as its callback target, so
        // every load reports to onCompletedBrandListRetrofitParsingDataProcess.
        mArtistListRetrofitController = new ArtistListRetrofitController(mContext, this);
        // The caller's refresh flag is passed on only once MainActivity.isTutorialClose equals the
        // string "true". Otherwise the load always runs with false.
        if ("true".equals(MainActivity.isTutorialClose)) {
            mArtistListRetrofitController.loadList(mContext, option, "banner_brand",isRefresh);
        } else {
            mArtistListRetrofitController.loadList(mContext, option, "banner_brand",false);
        }


    }

    private View createHeaderView() {
        LayoutInflater inflater = LayoutInflater.from(swipeRefreshLayout.getContext());
        // A plain dummy layout serves as the pull-to-refresh header.
        View view = inflater.inflate(R.layout.main_dummy, null);
        return view;
    }

    /**
     * ArtistListRecyclerAdapter Setup
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        // Each successful load installs a new layout manager and a new adapter over the current
        // mBrandDataSet on the static mRecyclerView, rather than updating the previous adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerAdapter = new ArtistListRecyclerAdapter(mContext,((FragmentActivity) mContext).getSupportFragmentManager(), mBrandDataSet);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // The new adapter starts with an empty footer string, so the cached footer text is pushed
        // in at once.
        updateFooterView();
    }

    /**
	 * UI Click Event Listener
	 */
    @Override
	public void onClick(View v) {
		switch(v.getId()) {
            case R.id.refresh_layout: {
                MainActivity.isFailPage = false;
                // Tapping the retry area clears MainActivity.isFailPage and reloads as a refresh.
                startProcess(true);
                break;
            }

            default:
			break;
		}
	}

    @Override
    public void onCompletedBrandListRetrofitParsingDataProcess(int callbackCount, ArrayList<BannerRetrofitDataSet> brandDataSet) {
        // The refresh spinner stops for every result, usable or not.
        swipeRefreshLayout.setRefreshing(false);
        try {
            // A list counts as usable only with at least two entries. With one entry, none or
            // null, the current rows stay and only the disconnect layout is changed.
            if (brandDataSet != null && !"[]".equals(brandDataSet.toString()) && brandDataSet.size() > 1) {
                mDisconnectLayout.setVisibility(View.GONE);
                // The old list is emptied before the field points at the new one, and the adapter
                // built next reads the new list.
                mBrandDataSet.clear();
                mBrandDataSet = brandDataSet;
                setupRecyclerView(mRecyclerView);
            } else {
                // Example: a first load that fails leaves mRecyclerAdapter null and shows the
                // disconnect layout. A failed refresh after a good load keeps the old rows and
                // hides that layout.
                if (mRecyclerAdapter == null) {
                    mDisconnectLayout.setVisibility(View.VISIBLE);
                } else {
                    mDisconnectLayout.setVisibility(View.GONE);
                }
            }
        } catch(Exception e) {
        }

    }

    @Override
	public void onPause() {
		super.onPause();

	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These static fields are shared with the adapter and outlive the fragment, so they are
        // dropped with the view. A null mRecyclerAdapter also tells the callback that no data has
        // been shown yet.
        mRecyclerView = null;
        mRecyclerAdapter = null;
    }

	/** View 초기화 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_artist, container, false);
        mContext = mView.getContext();
        mHomeDataSet = new ArrayList<>();
        // The adapter's onBindViewHolder reads this static list, and it starts empty for every new
        // view.
        mBrandMenuList = new ArrayList<>();
        mBrandDataSet = new ArrayList<>();
        // Resetting the static adapter makes a failed first load show the disconnect layout.
        mRecyclerAdapter = null;
        acti = getActivity();
        mCommonDialog = new CommonDialog(mContext);

        mDisconnectLayout = (LinearLayout) mView.findViewById(R.id.brand_disconnect_layout);
        mRefreshLayout = (LinearLayout) mView.findViewById(R.id.refresh_layout);

        mRefreshLayout.setOnClickListener(this);

        mRecyclerView = (RecyclerView) mView.findViewById(R.id.brand_recyclerView);
        // Pull refresh is allowed only while MainActivity.mVerticalOffset is 0. onPullDistance
        // applies the same rule, so a pull already in progress is blocked too.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (MainActivity.mVerticalOffset != 0) { //app bar layout 스크롤 올릴때 새로고침 막기
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }

            }
        });


        swipeRefreshLayout = (SuperSwipeRefreshLayout) mView.findViewById(R.id.brand_swipe_refresh);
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
                if (MainActivity.mVerticalOffset != 0) { //app bar layout 스크롤 올릴때 새로고침 막기
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }

            @Override
            public void onPullEnable(boolean enabled) {

            }
        });
        // The first load runs as a refresh, subject to the tutorial check in startProcess.
        startProcess(true);


        /* Footer Data */
        footerViewModel = ViewModelProviders.of(this).get(FooterViewModel.class);
        // Cached footer data is applied at once. While no adapter exists this does nothing, and
        // setupRecyclerView applies it again once rows arrive.
        if (footerViewModel.hasFooterData()) {
            updateFooterView();
        } else {
            // The observer is tied to the view's lifecycle owner, so it ends with this view. Only
            // SUCCESS stores the data and updates the footer; other statuses are ignored.
            footerViewModel.getFooterData(acti).observe(getViewLifecycleOwner(), new Observer<NetworkRequest<ServerArrayResponse>>() {
                @Override
                public void onChanged(@Nullable NetworkRequest<ServerArrayResponse> serverResponseNetworkRequest) {
                    switch (serverResponseNetworkRequest.getStatus()) {
                        case SUCCESS:
                            footerViewModel.updateFooterData(serverResponseNetworkRequest.getData());
                            updateFooterView();
                            break;

                        default:
                            break;
                    }
                }
            });
        }


        return mView;
	}

    private void updateFooterView() {
        // Before the first usable load there is no adapter, so the footer text waits for
        // setupRecyclerView.
        if (mRecyclerAdapter != null) {
            mRecyclerAdapter.setFooterString(footerViewModel.getFooterString(acti));
        }
    }

	@Override
	public void onResume() {
		super.onResume();

        // When EventListRecyclerItemViewHolder holds a footer login view, its login state is
        // refreshed each time this fragment resumes.
        if (EventListRecyclerItemViewHolder.mFooterLogin != null) {
            EventListRecyclerItemViewHolder.loginState();
        }

	}

    /**
     * Footer view model
     */
    private FooterViewModel footerViewModel = null;

}
