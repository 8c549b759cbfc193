/*
 * Shows a vertical list of two placeholder rows through CompanyRecyclerAdapter inside a
 * pull-to-refresh layout. onCreateView inflates main_company; init then stores the context and
 * activity and creates the loading dialog, and initView wires the refresh header and the adapter.
 * A pull reloads the web view that CompanyRecyclerItemViewHolder keeps in a static field and shows
 * the static loading dialog. The static fields are overwritten by each new instance.
 */
package com.valmefen.mcbt.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.common.SuperSwipeRefreshLayout;
import com.valmefen.mcbt.main.adapter.CompanyRecyclerAdapter;
import com.valmefen.mcbt.main.holder.CompanyRecyclerItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyFragment extends Fragment {

    /**
     * Argument key under which createInstance stores the item count; nothing in this class reads
     * it back.
     */
    public static final String ITEMS_COUNT_KEY = "PartThreeFragment$ItemsCount";
    private View mView;
    private Context mContext;
    private Activity acti;
    private TextView textView;
    private ProgressBar progressBar;
    private ImageView imageView;
    /**
     * Static references reassigned by each onCreateView, so they point at the latest instance's
     * activity and views.
     */
    public static MainActivity pr;
    public static RecyclerView mRecyclerView;                                           ///< 리스트뷰

    //SuperSwipeRefresh 관련 변수 시작
    public static SuperSwipeRefreshLayout swipeRefreshLayout;
    //SuperSwipeRefresh 관련 변수 끝
    public static Dialog                        mLoadingDialog   = null;                ///< loading dialog

    //SuperSwipe refresh Layout
    private View createHeaderView() {
        // Inflates the header with no parent and starts it blank: empty text, arrow hidden,
        // progress hidden. The three views are kept in fields so onRefresh can reset them.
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
    public static CompanyFragment createInstance(int itemsCount) {
        CompanyFragment fragment = new CompanyFragment();
        // The count travels in the arguments bundle, which the framework keeps when it re-creates
        // the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt(ITEMS_COUNT_KEY, itemsCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.main_company, container, false);

        // init must run first, because initView casts mContext when it builds the adapter.
        init();

        //SuperSwipe refresh Layout 초기화 시작
        initView();
        //SuperSwipe refresh Layout 초기화 끝

        return mView;
    }

    /**
     * 초기화
     */
    private void init() {
        mContext    = mView.getContext();
        pr          = (MainActivity) (acti = getActivity());

        //dialog
        mLoadingDialog	= new LoadingDialog(mContext);
    }

    private void initView() {
        mRecyclerView = (RecyclerView)mView.findViewById(R.id.recyclerView);

        swipeRefreshLayout = (SuperSwipeRefreshLayout) mView.findViewById(R.id.swipe_refresh);
        // Set after the layout is found, since createHeaderView inflates with its context.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull puts the header back to blank before reloading.
                textView.setText("");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                CompanyRecyclerItemViewHolder.mWebView.reload();
                mLoadingDialog.show();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

        setupRecyclerView(mRecyclerView);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The cast needs the view's context to be a FragmentActivity, or a ClassCastException is
        // thrown.
        recyclerView.setAdapter(new CompanyRecyclerAdapter(
                ((FragmentActivity) mContext).getSupportFragmentManager(),
                createItemList()));
    }

    private List<String> createItemList() {
        // Always two items, List Item 0 and List Item 1, which the adapter receives as its list.
        List<String> itemList = new ArrayList<String>();
        for (int i = 0; i < 2; i++) {
            itemList.add(new String("List Item " + i));
        }
        return itemList;
    }
}
