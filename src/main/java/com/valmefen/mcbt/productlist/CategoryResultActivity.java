/*
 * Shows one product category as a paged, two-column grid and loads further pages as the server
 * returns them. onCreate() resets a set of static fields, builds the controller and requests page
 * 1. The controller reports back through onCompletedCategoryResultParsingDataProcess(), which
 * appends the products, builds or refreshes the adapter and advances the page counter. Because the
 * list state is static and several category screens can be stacked, onPause() copies it into
 * per-instance fields and onResume() copies it back when another instance took over. A
 * FooterViewModel supplies the footer text, which is pushed into the adapter whenever both exist.
 */
package com.valmefen.mcbt.productlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.common.SuperSwipeRefreshLayout;
import com.valmefen.mcbt.common.retrofit.ServerArrayResponse;
import com.valmefen.mcbt.data.footer.FooterViewModel;
import com.valmefen.mcbt.model.request.NetworkRequest;
import com.valmefen.mcbt.productlist.adapter.CategoryResultRecyclerAdapter;
import com.valmefen.mcbt.productlist.controller.CategoryResultController;
import com.valmefen.mcbt.productlist.model.ProductDataSet;
import com.valmefen.mcbt.search.SearchActivity;
import com.valmefen.mcbt.slidingmenu.BaseActivity;
import com.valmefen.mcbt.slidingmenu.LeftMenuListFragment;
import com.valmefen.mcbt.slidingmenu.RightListFragment;
import com.valmefen.mcbt.util.ActivityManager;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.Utils;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The instance that mContext points to owns the static list state, and the static startProcess()
 * acts on that instance.
 */
public class CategoryResultActivity extends BaseActivity implements View.OnClickListener, CategoryResultController.CategoryResultCallBackListener {

    /**
     * Static, so the static startProcess() can reach it. init() sets it on each onCreate and
     * onResume() points it back at a resumed instance, so it belongs to the screen in front.
     */
    private static CategoryResultController mCategoryResultController = null;
    // This screen's list and paging state, kept while another category screen holds the statics.
    private CategoryResultController mOwnController = null;
    /**
     * The mOwn* fields keep their defaults until this instance's first onPause(). onResume() reads
     * them only after another instance has taken the statics, which can happen only after that
     * pause.
     */
    private ArrayList<ProductDataSet> mOwnProductDataSet = null;
    private String mOwnListSort;
    private int mOwnPage;
    private int mOwnSelectMenuPos;
    private boolean mOwnIsFinish;
    private boolean mOwnIsRefresh;

    private ActivityManager am = ActivityManager.getInstance();
    /**
     * Also marks which instance owns the statics: the callback, onPause(), onResume() and
     * onDestroy() each compare it with this.
     */
    public static Context mContext = null;
    /**
     * The adapter is built on this list, and the callback appends each page into it, so the list
     * must not be replaced while the adapter is in use.
     */
    public static ArrayList<ProductDataSet> mProductDataSet = null;

    private FragmentManager fm = null;

    private RightListFragment mRightListFragment = null;
    private LeftMenuListFragment mLeftMenuListFragment = null;

    /**
     * Sent as "listSort" on each request.
     */
    public static String mListSort;
    /**
     * Sent as "dispNo". init() and onResume() both read it from the "disNo" extra.
     */
    public static String mDispNo;
    private String memNo;

    private ImageView mNavListBtn = null;
    private ImageView mNavBackBtn = null;
    private ImageView mNavHomeBtn = null;
    private ImageView mNavRefreshBtn = null;
    private ImageView mGoTopBtn = null;
    private RelativeLayout mNavLayout = null;

    public static RecyclerView mRecyclerView = null;
    public static CategoryResultRecyclerAdapter mRecyclerAdapter = null;

    private SuperSwipeRefreshLayout swipeRefreshLayout;

    /**
     * The next page to request. It starts at 1 and goes up by one after each non-empty result.
     */
    public static int mPage;
    /**
     * Set true when a reload starts or an empty page arrives, and set false again by each
     * non-empty page.
     */
    public static boolean isFinish = false;
    /**
     * Set by pull-to-refresh so that the next non-empty page replaces the list instead of being
     * appended.
     */
    public static boolean isRefresh = false;

    public static int mSelectMenuPos = 0; // default = 0

    private ImageView toolbarTitle = null;
    public String mTitle;
    private TextView mPrdListTitle = null;

    public Toolbar mcbtToolbar;
    private ImageView mToolbarLeftBtn = null;
    private ImageView mToolbarBackBtn = null;
    private ImageView mToolbarRightBtn = null;
    private ImageView mToolbarCartLayout = null;
    private TextView mToolbarCartCnt = null;
    private ImageView mToolbarSearchBtn = null;
    private boolean isFirst = true;
    private FooterViewModel footerViewModel = null;

    public CategoryResultActivity() {
        super(R.string.properties);
    }

    /**
     * Resets all shared list state for this new screen. It must run before initView(), which shows
     * mTitle, and before the first startProcess().
     */
    private void init() {

        mContext = this;
        GoogleAnalyticsUtil.sendScreenName(CategoryResultActivity.this, "page_category_result");

        Intent intent = getIntent();
        memNo = intent.getStringExtra("memNo");
        mDispNo = intent.getStringExtra("disNo");
        mTitle = intent.getStringExtra("subTitle");

        // Cleared so that setupRecyclerView() builds a new adapter on this screen's list instead
        // of notifying the previous screen's adapter.
        mRecyclerAdapter = null;

        // The controller's results come back to this instance through the callback interface.
        mCategoryResultController = new CategoryResultController(mContext, this);
        mProductDataSet = new ArrayList<ProductDataSet>();

        // This is the default sort code, sent unchanged as listSort until something changes it.
        mListSort = "26";
        mPage = 1; // default = 1
        mSelectMenuPos = 0; // default = 0
    }

    /**
     * The first call creates the grid layout and the adapter. Later calls only notify the existing
     * adapter, because the new items were already added to the shared list.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerAdapter == null) {

            // With 2 columns, a product cell takes 1 span so two fit per row, and any other row
            // takes both.
            int columnCount = 2;
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, columnCount);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // product items (view type 3) take one column, everything else spans the full row
                    return (mRecyclerAdapter.getItemViewType(position) == 3) ? 1 : columnCount;
                }
            });
            mRecyclerView.setLayoutManager(gridLayoutManager);

            mRecyclerAdapter = new CategoryResultRecyclerAdapter(((FragmentActivity) mContext).getSupportFragmentManager(), mProductDataSet);
            recyclerView.setAdapter(mRecyclerAdapter);

        } else {
            // This path runs after each later page, when the items are already in the list the
            // adapter was given.
            mRecyclerAdapter.notifyDataSetChanged();
        }
        // This also covers footer data that arrived before the adapter existed, when
        // updateFooterView() did nothing.
        updateFooterView();
    }

    /**
     * Static, so it uses whatever mContext, mPage and controller the latest init() or onResume()
     * left behind.
     * The page sent as "p" is mPage, which goes up only after a non-empty result.
     */
    public static void startProcess(String disNo, String listSort) {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));
        parameters.put("dispNo", disNo);
        parameters.put("listSort", listSort);
        // On the first load p is "1". After one non-empty result mPage is 2, so the next call asks
        // for "2".
        parameters.put("p", Integer.toString(mPage));

        mCategoryResultController.loadList(mContext, parameters, true);
    }

    /**
     * Only the title image is wired to onClick() here. The other toolbar buttons are wired in
     * initView().
     */
    private void initToolbar() {
        mcbtToolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (ImageView) findViewById(R.id.sub_toolbar_title);

        setSupportActionBar(mcbtToolbar);

        toolbarTitle.setOnClickListener(this);

        getSupportActionBar();
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Slides the bottom nav bar out of the way while the user scrolls down and brings it back
        // when they scroll up.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A negative dy means the list moves back toward its top, so the bar returns to
                // translationY 0. A positive dy moves it 120 px down.
                if (dy < 0) {
                    // The running animation is cancelled first so that quick direction changes
                    // don't leave two animations fighting over the bar.
                    ViewPropertyAnimator.animate(mNavLayout).cancel();
                    ViewPropertyAnimator.animate(mNavLayout).translationY(0)
                            .setDuration(200).start();
                } else if (dy > 0) {
                    ViewPropertyAnimator.animate(mNavLayout).cancel();
                    ViewPropertyAnimator.animate(mNavLayout)
                            .translationY(120).setDuration(200).start();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        mToolbarBackBtn = (ImageView) findViewById(R.id.sub_toolbar_back_btn);
        mToolbarRightBtn = (ImageView) findViewById(R.id.sub_toolbar_right_btn);
        mToolbarCartLayout = (ImageView) findViewById(R.id.sub_toolbar_cart_layout);
        mToolbarCartCnt = (TextView) findViewById(R.id.sub_toolbar_cart_cnt);
        mToolbarSearchBtn = (ImageView) findViewById(R.id.sub_toolbar_search_btn);

        mNavLayout = (RelativeLayout) findViewById(R.id.prd_list_nav_layout);
        mNavListBtn = (ImageView) findViewById(R.id.prd_list_nav_list);
        mNavBackBtn = (ImageView) findViewById(R.id.prd_list_nav_back);
        mNavHomeBtn = (ImageView) findViewById(R.id.prd_list_nav_home);
        mNavRefreshBtn = (ImageView) findViewById(R.id.prd_list_nav_refresh);
        mGoTopBtn = (ImageView) findViewById(R.id.prd_gotop_btn);

        mToolbarCartCnt.setText(MainActivity.mCartCnt);

        mPrdListTitle = (TextView) findViewById(R.id.prd_list_title);
        mPrdListTitle.setText(mTitle);

        // The header is an inflated placeholder layout, and only onRefresh() of the pull listener
        // does any work.
        swipeRefreshLayout = (SuperSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // The old items stay on screen here. The callback clears them only when a
                // non-empty page arrives with isRefresh set. If the page is empty, the list stays
                // as it was and isRefresh stays true.
                mPage = 1;
                isFinish = true;
                startProcess(mDispNo, mListSort);
                isRefresh = true;
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });

        // All buttons go through onClick(), which switches on the view id.
        mToolbarBackBtn.setOnClickListener(this);
        mToolbarRightBtn.setOnClickListener(this);
        mToolbarCartLayout.setOnClickListener(this);
        mToolbarSearchBtn.setOnClickListener(this);
        mNavLayout.setOnClickListener(this);
        mNavListBtn.setOnClickListener(this);
        mNavHomeBtn.setOnClickListener(this);
        mNavBackBtn.setOnClickListener(this);
        mNavRefreshBtn.setOnClickListener(this);
        mGoTopBtn.setOnClickListener(this);
    }

    private View createHeaderView() {
        // Inflated with a null parent, so its layout params are not taken from a parent view.
        return LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.main_dummy, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        am.addActivity(this);
        setSlidingActionBarEnabled(true);
        setContentView(R.layout.prd_listview);
        init();
        initToolbar();
        initView();

        // The views must already exist at this point, because the callback uses swipeRefreshLayout
        // and mRecyclerView.
        startProcess(mDispNo, mListSort);

        // The footer data lives in the activity-scoped view model. If it is already loaded it is
        // applied at once, otherwise it is applied when the request succeeds.
        footerViewModel = ViewModelProviders.of(this).get(FooterViewModel.class);
        if(footerViewModel.hasFooterData()) {
            updateFooterView();
        } else {
            footerViewModel.getFooterData(this).observe(this, new Observer<NetworkRequest<ServerArrayResponse>>() {
                @Override
                public void onChanged(NetworkRequest<ServerArrayResponse> serverArrayResponseNetworkRequest) {
                    // Only SUCCESS is handled. Any other status leaves the footer unset until a
                    // later change.
                    switch (serverArrayResponseNetworkRequest.getStatus()) {
                        case SUCCESS:
                            footerViewModel.updateFooterData(serverArrayResponseNetworkRequest.getData());
                            updateFooterView();
                    }
                }
            });
        }
    }

    /**
     * Does nothing while no adapter exists yet. setupRecyclerView() calls it again once the
     * adapter is built.
     */
    private void updateFooterView() {
        if(mRecyclerAdapter != null) {
            mRecyclerAdapter.setFooterString(footerViewModel.getFooterString(this));
        }
    }

    /**
     * Clears the statics only if this instance still owns them, so that destroying a screen in the
     * back does not wipe the one in front.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mContext == this) {
            mContext = null;
            mCategoryResultController = null;
            mRecyclerView = null;
            mRecyclerAdapter = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(ViewGroup group) {
        return super.onCreateOptionsMenu(group);
    }

    /**
     * Each click also falls through to BaseActivity.onClick() after the switch.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.sub_toolbar_title: {
                // Closes every activity that ActivityManager tracks and flags MainActivity to show
                // its main page.
                am.finishAllActivity();
                MainActivity.isMainPage = true;

                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                GoogleAnalyticsUtil.sendEvent(CategoryResultActivity.this, "header", "bi", null, null);
                break;
            }
            case R.id.toolbar_left_btn: {
                fm = getSupportFragmentManager();
                mLeftMenuListFragment = (LeftMenuListFragment) fm.findFragmentById(R.id.menu_frame);
                mLeftMenuListFragment.onResume();

                sm.post(new Runnable() {
                    @Override
                    public void run() {
                        getSlidingMenu().showMenu();
                    }
                });
                break;
            }
            case R.id.sub_toolbar_right_btn: {

                // The member number is read again from shared preferences at the moment of the
                // click, not taken from the intent value.
                memNo = Utils.getSharedPre(mContext, "memNo", SHARED_PREFERENCE_NAME);

                // A null or empty member number counts as logged out and opens the login page
                // instead of the right menu.
                if (memNo != null && !"".equals(memNo)) {
                    MainActivity.isRightOpen = true;

                    fm = getSupportFragmentManager();
                    mRightListFragment = (RightListFragment) fm.findFragmentById(R.id.menu_frame_two);
                    mRightListFragment.onResume();

                    sm.post(new Runnable() {
                        @Override
                        public void run() {
                            getSlidingMenu().showSecondaryMenu();
                        }
                    });

                    GoogleAnalyticsUtil.sendEvent(CategoryResultActivity.this, "header", "my", null, null);
                } else {
                    intent = new Intent(CategoryResultActivity.this, WebViewDetailActivity.class);
                    // The login URL is HOMES_URL followed by LOGIN_PAGE. The cart button builds
                    // its URL the same way with CART_URL.
                    intent.putExtra("linkUrl", mContext.getString(R.string.HOMES_URL) + mContext.getString(R.string.LOGIN_PAGE));
                    intent.putExtra("loginBtn", "true");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                }

                break;
            }
            case R.id.sub_toolbar_back_btn: {
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                break;
            }
            case R.id.sub_toolbar_cart_layout: {
                intent = new Intent(CategoryResultActivity.this, WebViewDetailActivity.class);
                intent.putExtra("linkUrl", mContext.getString(R.string.HOMES_URL) + mContext.getString(R.string.CART_URL));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                GoogleAnalyticsUtil.sendEvent(CategoryResultActivity.this, "header", "cart", null, null);
                break;
            }
            case R.id.sub_toolbar_search_btn: {
                startActivity(new Intent(CategoryResultActivity.this, SearchActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                GoogleAnalyticsUtil.sendEvent(CategoryResultActivity.this, "header", "search", null, null);
                break;
            }
            case R.id.prd_list_nav_list: {
                MainActivity.isLeftOpen = true;

                fm = getSupportFragmentManager();
                mLeftMenuListFragment = (LeftMenuListFragment) fm.findFragmentById(R.id.menu_frame);
                mLeftMenuListFragment.onResume();

                sm.post(new Runnable() {
                    @Override
                    public void run() {
                        getSlidingMenu().showMenu();
                    }
                });

                GoogleAnalyticsUtil.sendEvent(CategoryResultActivity.this, "toolbar", "t_category", null, null);
                break;
            }
            case R.id.prd_list_nav_back: {
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                GoogleAnalyticsUtil.sendEvent(CategoryResultActivity.this, "toolbar", "t_back", null, null);
                break;
            }
            case R.id.prd_list_nav_home: {
                am.finishAllActivity();
                GoogleAnalyticsUtil.sendEvent(CategoryResultActivity.this, "toolbar", "t_home", null, null);
                break;
            }
            // Unlike pull-to-refresh, this clears the list at once and leaves isRefresh unset, so
            // the next page is appended to an empty list.
            case R.id.prd_list_nav_refresh: {
                mPage = 1;
                mProductDataSet.clear();
                if (mRecyclerAdapter != null) {
                    mRecyclerAdapter.notifyDataSetChanged();
                }
                isFinish = true;
                startProcess(mDispNo, mListSort);
                GoogleAnalyticsUtil.sendEvent(CategoryResultActivity.this, "toolbar", "t_refresh", null, null);
                break;
            }
            case R.id.prd_gotop_btn: {
                // Jumps to the first item with no scroll animation and brings the nav bar back
                // into view, because no scroll event fires to show it.
                mRecyclerView.scrollToPosition(0);

                ViewPropertyAnimator.animate(mNavLayout).cancel();
                ViewPropertyAnimator.animate(mNavLayout).translationY(0)
                        .setDuration(200).start();
                break;
            }

        }
        super.onClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // super.onKeyDown() still runs afterwards in every case, including while a menu is open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // close the screen only when no sliding menu is open
            if (!sm.isMenuShowing()) {
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each controller result ends up here. A non-empty page goes into the shared list, and an
     * empty or null one only marks the list as finished.
     */
    @Override
    public void onCompletedCategoryResultParsingDataProcess(final int resultCode, final ArrayList<ProductDataSet> products) {

        // The spinner is stopped before the ownership check, so a result for a screen in the back
        // still ends that screen's refresh.
        swipeRefreshLayout.setRefreshing(false);
        // A result that reaches a screen that no longer owns the statics is dropped, so it can't
        // land in the front screen's list.
        if (mContext != this) {
            return;
        }

        // ArrayList.toString() gives "[]" only for an empty list, so this check treats null and
        // empty the same way.
        if (products == null || "[]".equals(products.toString())) {
            isFinish = true;
        } else {
            // For a pull-to-refresh, the old items are replaced only now that new ones exist.
            // mPage is set to 1 here and then increased to 2 below.
            if (isRefresh) {
                mProductDataSet.clear();
                mPage = 1;
                isRefresh = false;
            }
            isFinish = false;
            mProductDataSet.addAll(products);

            setupRecyclerView(mRecyclerView);

            // This runs only after a non-empty page, so an empty response leaves the next request
            // on the same page number.
            ++mPage;
        }
    }

    /**
     * When another screen took the statics, this copies back the state saved in onPause().
     * mContext is either null after that screen's onDestroy() or points to the other screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mContext != this) {
            mContext = this;
            mCategoryResultController = mOwnController;
            mProductDataSet = mOwnProductDataSet;
            // mDispNo comes from the intent again instead of from a saved copy, and mTitle is not
            // touched.
            mDispNo = getIntent().getStringExtra("disNo");
            mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            // The adapter is taken back from this screen's own RecyclerView, so later notify calls
            // reach the grid that is on screen.
            mRecyclerAdapter = (CategoryResultRecyclerAdapter) mRecyclerView.getAdapter();
            mListSort = mOwnListSort;
            mPage = mOwnPage;
            mSelectMenuPos = mOwnSelectMenuPos;
            isFinish = mOwnIsFinish;
            isRefresh = mOwnIsRefresh;
        }
        Utils.closeSliding(sm);
    }

    /**
     * Saves the shared state only while this instance owns it. A screen that already lost
     * ownership keeps its earlier copy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mContext == this) {
            mOwnController = mCategoryResultController;
            mOwnProductDataSet = mProductDataSet;
            mOwnListSort = mListSort;
            mOwnPage = mPage;
            mOwnSelectMenuPos = mSelectMenuPos;
            mOwnIsFinish = isFinish;
            mOwnIsRefresh = isRefresh;
        }
    }

}
