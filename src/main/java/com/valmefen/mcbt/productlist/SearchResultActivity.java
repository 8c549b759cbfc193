/*
 * Shows keyword search results in a two-column product grid and loads them page by page. onCreate
 * reads the keyword from the launching intent, resets the shared static list state, builds the
 * views and sends the first request; SearchResultController reports back through
 * onCompletedSearchResultParsingDataProcess, which appends rows and advances the page. List state
 * lives in static fields so the static startProcess can send a request for whichever results
 * screen is in front, and onPause and onResume save and restore that state when several of these
 * screens are stacked. A FooterViewModel supplies the footer text, which is pushed into the
 * adapter once both exist.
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

import outlined.helper.text.builder.StringBuilderHelper;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.common.SuperSwipeRefreshLayout;
import com.valmefen.mcbt.common.retrofit.ServerArrayResponse;
import com.valmefen.mcbt.data.footer.FooterViewModel;
import com.valmefen.mcbt.model.request.NetworkRequest;
import com.valmefen.mcbt.productlist.adapter.SearchResultRecyclerAdapter;
import com.valmefen.mcbt.productlist.controller.SearchResultController;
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

public class SearchResultActivity extends BaseActivity implements View.OnClickListener, SearchResultController.SearchResultCallBackListener {

    private ActivityManager activityManager = ActivityManager.getInstance();
    /**
     * Preference file name passed to Utils.getSharedPre when the login state is re-read on a
     * right-button tap.
     */
    private String SHARED_PREFERENCE_NAME = "mcbt";

    public Toolbar mcbtToolbar;

    private ImageView toolbarTitle = null;
    private ImageView mToolbarLeftBtn = null;
    private ImageView mToolbarBackBtn = null;
    private ImageView mToolbarRightBtn = null;
    private ImageView mToolbarCartLayout = null;
    private TextView mToolbarCartCnt = null;
    private ImageView mToolbarSearchBtn = null;
    private RelativeLayout mNavLayout = null;
    private ImageView mNavListBtn = null;
    private ImageView mNavBackBtn = null;
    private ImageView mNavHomeBtn = null;
    private ImageView mNavRefreshBtn = null;
    private ImageView mGoTopBtn = null;

    private String memNo;

    private TextView mListTitle = null;

    private boolean isFirst = true;

    /**
     * Next page number to request; it starts at 1 and each non-empty response moves it up by one.
     */
    public static int mPage = 1;
    public static boolean isRefresh = false;
    public static boolean isFinish;
    /**
     * Sent as the "s" request parameter on every call; init sets it to "20".
     */
    private static String mCount;
    public static ArrayList<ProductDataSet> mProductDataSet;
    public static RecyclerView mRecyclerView;
    public static SearchResultRecyclerAdapter mRecyclerAdapter;
    private static SearchResultController msSearchResultController;
    public static int mSelectMenuPos;
    public static String mListSort;

    public static String mKeyword;

    /**
     * Marks which instance owns the static state: the lifecycle methods and the completion
     * callback compare it with this before they touch the shared list.
     */
    public static Context mContext;

    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private FragmentManager fm;
    private LeftMenuListFragment mLeftMenuListFragment;
    private RightListFragment mRightListFragment;

    private FooterViewModel footerViewModel = null;

    // This screen's own copy of the shared static list state, kept while another results screen
    // holds the statics.
    private ArrayList<ProductDataSet> ownDataSet;
    private SearchResultRecyclerAdapter ownAdapter;
    private SearchResultController ownController;
    private String ownKeyword;
    private String ownListSort;
    private int ownPage;
    private int ownSelectMenuPos;
    private boolean ownIsFinish;
    private boolean ownIsRefresh;
    private boolean ownIsEmpty;
    /**
     * Inflates the pull-to-refresh header from the swipe layout's own context, so it can only be
     * called after swipeRefreshLayout is assigned.
     */
    private View createHeaderView() {
        View headView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.main_dummy, null);
        return headView;
    }

    public SearchResultActivity() {
        super(R.string.properties);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityManager.addActivity(this);
        setSlidingActionBarEnabled(true);
        setContentView(R.layout.prd_listview);

        // init must run first because initView puts mKeyword in the title and startProcess needs
        // mContext and the controller that init sets.
        init();

        initToolbar();
        initView();
        startProcess(mKeyword, mListSort);

        // The footer request may finish before the list adapter exists; updateFooterView then does
        // nothing, and setupRecyclerView applies the footer again once the adapter is built.
        footerViewModel = ViewModelProviders.of(this).get(FooterViewModel.class);
        if(footerViewModel.hasFooterData()){
            updateFooterView();
        }else {
            footerViewModel.getFooterData(this).observe(this, new Observer<NetworkRequest<ServerArrayResponse>>() {
                @Override
                public void onChanged(NetworkRequest<ServerArrayResponse> response) {
                    switch (response.getStatus()) {
                        case SUCCESS:
                            footerViewModel.updateFooterData(response.getData());
                            updateFooterView();
                            break;
                        case LOADING:
                            break;
                    }
                }
            });
        }

    }

    /**
     * Resets the statics left by any earlier results screen so that this screen starts from page 1
     * with an empty list and its own controller.
     */
    private void init() {
        mContext = this;

        GoogleAnalyticsUtil.sendScreenName(this, "page_search_result");
        Intent intent = getIntent();
        memNo = intent.getStringExtra("memNo");

        mKeyword = intent.getStringExtra("keyword");

        // Clearing the adapter makes the first setupRecyclerView call build a new grid and adapter
        // bound to this screen's list, instead of notifying an earlier screen's adapter.
        mRecyclerAdapter = null;
        msSearchResultController = new SearchResultController(mContext, this);
        mProductDataSet = new ArrayList<ProductDataSet>();
        mListSort = "26";

        mPage = 1;
        mCount = "20";
        mSelectMenuPos = 0;
    }

    private void initToolbar() {
        mcbtToolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (ImageView) findViewById(R.id.sub_toolbar_title);
        setSupportActionBar(mcbtToolbar);

        toolbarTitle.setOnClickListener(this);
        getSupportActionBar();
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Hides the bottom nav bar while the list scrolls down and shows it again when it scrolls
        // up.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(dy < 0) {
                    // The running animation is cancelled first so that a quick change of direction
                    // starts from the current offset and doesn't wait for the earlier slide to
                    // end.
                    ViewPropertyAnimator.animate(mNavLayout).cancel();
                    ViewPropertyAnimator.animate(mNavLayout).translationY(0).setDuration(200).start();
                } else if (dy > 0) {
                    ViewPropertyAnimator.animate(mNavLayout).cancel();
                    // Moves the bar 120 pixels down from its resting position; scrolling up, or
                    // the go-top button, animates it back to 0.
                    ViewPropertyAnimator.animate(mNavLayout).translationY(120).setDuration(200).start();
                }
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

        mListTitle = (TextView) findViewById(R.id.prd_list_title);

        mListTitle.setText(StringBuilderHelper.newBuilder("\"").append(mKeyword.trim()).append("\"").toString());

        swipeRefreshLayout = (SuperSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts at page 1 and sets isRefresh; when the response arrives, the
                // callback sees isRefresh, clears the old rows, sets the page to 1 and then adds
                // one, so the next page requested is 2.
                mPage = 1;
                isFinish = true;
                startProcess(mKeyword, mListSort);
                isRefresh = true;
            }

            @Override
            public void onPullEnable(boolean enable) { }

            @Override
            public void onPullDistance(int distance) { }
        });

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

    /**
     * Builds the grid and adapter only on the first call for this screen; later calls just notify
     * the adapter that the shared list changed.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerAdapter == null) {
            // Two columns: a product row of view type 3 takes one span, so two products sit side
            // by side, while every other row type, and any position asked for before the adapter
            // exists, takes both spans.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int pos) {
                    if (mRecyclerAdapter != null) {
                        // view type 3 takes one column, every other type spans the full row
                        if (mRecyclerAdapter.getItemViewType(pos) != 3) {
                            return 2;
                        }
                        return 1;
                    }
                    return 2;
                }
            });
            mRecyclerView.setLayoutManager(gridLayoutManager);

            // The adapter is handed the shared list itself, so rows added to mProductDataSet
            // appear after notifyDataSetChanged without passing a new list.
            mRecyclerAdapter = new SearchResultRecyclerAdapter((((FragmentActivity) mContext).getSupportFragmentManager()), mProductDataSet);
            recyclerView.setAdapter(mRecyclerAdapter);
        } else {
            mRecyclerAdapter.notifyDataSetChanged();
        }

        updateFooterView();
    }

    /**
     * Static so it can run without an instance; it uses whichever screen currently owns mContext
     * and msSearchResultController, sending the current mPage and mCount. For example, after one
     * non-empty response mPage is 2, so the next call sends p=2.
     */
    public static void startProcess(String keyword, String listSort) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put( "api_key", mContext.getResources().getString( R.string.ihub_api_key ));
        params.put("q", keyword);
        params.put("listSort", listSort);
        params.put("p", Integer.toString(mPage));
        params.put("s", mCount);

        msSearchResultController.loadList(mContext, params, true);
    }

    @Override
    public void onClick(View v) {
        // Built up front but only the cart case starts it; the login case builds its own intent.
        Intent intent = new Intent(this, WebViewDetailActivity.class);

        switch (v.getId()) {
            case R.id.sub_toolbar_title:
                // Closes every activity registered with activityManager and flags MainActivity to
                // show its main page.
                activityManager.finishAllActivity();
                MainActivity.isMainPage = true;
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                GoogleAnalyticsUtil.sendEvent(this, "header", "bi", null, null);
                break;
            case R.id.sub_toolbar_search_btn:
                startActivity(new Intent(this, SearchActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                GoogleAnalyticsUtil.sendEvent(this, "header", "search", null, null);
                break;
            case R.id.sub_toolbar_cart_layout:
                StringBuilder str = new StringBuilder();
                str.append(mContext.getString(R.string.HOMES_URL));
                // Adds the cart path to the home URL and stores the result in the intent's
                // "linkUrl" extra for the web view screen.
                StringBuilderHelper.putUrlExtra( mContext, R.string.CART_URL, str, intent, "linkUrl" );

                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                GoogleAnalyticsUtil.sendEvent(this, "header", "cart", null, null);
                break;
            case R.id.sub_toolbar_right_btn:
                // Login state is re-read from shared preferences on every tap. A missing or empty memNo
                // opens the login page with loginBtn "true", otherwise the right-hand menu opens.
                memNo = Utils.getSharedPre(mContext, "memNo", SHARED_PREFERENCE_NAME);

                if (memNo == null || "".equals(memNo)) {
                    Intent intent2 = new Intent(this, WebViewDetailActivity.class);
                    StringBuilder str2 = new StringBuilder();
                    str2.append(mContext.getString(R.string.HOMES_URL));
                    StringBuilderHelper.putUrlExtra( mContext, R.string.LOGIN_PAGE, str2, intent2, "linkUrl" );
                    intent2.putExtra("loginBtn", "true");

                    startActivity(intent2);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                } else {
                    MainActivity.isRightOpen = true;
                    fm = getSupportFragmentManager();
                    mRightListFragment = (RightListFragment) fm.findFragmentById(R.id.menu_frame_two);
                    // The fragment's onResume is called by hand so that it refreshes its content
                    // before the menu slides in.
                    mRightListFragment.onResume();

                    // The menu is opened through a post on sm, so it runs after the current click
                    // has been handled.
                    sm.post(new Runnable() {
                        @Override
                        public void run() {
                            getSlidingMenu().showSecondaryMenu(); // show the slidingMenu
                        }
                    });
                    GoogleAnalyticsUtil.sendEvent(SearchResultActivity.this, "header", "my", null, null);
                }
                break;
            case R.id.prd_list_nav_list:
                MainActivity.isLeftOpen = true;
                fm = getSupportFragmentManager();
                mLeftMenuListFragment = (LeftMenuListFragment) fm.findFragmentById(R.id.menu_frame);
                mLeftMenuListFragment.onResume();

                sm.post(new Runnable() {
                    @Override
                    public void run() {
                        getSlidingMenu().showMenu(); // show the slidingMenu
                    }
                });
                GoogleAnalyticsUtil.sendEvent(this, "toolbar", "t_category", null, null);
                break;
            case R.id.prd_list_nav_refresh:
                // Unlike a pull refresh, the list is cleared and redrawn at once and isRefresh
                // stays false, so the new results are simply appended to the empty list.
                mPage = 1;
                mProductDataSet.clear();
                if (mRecyclerAdapter != null) {
                    mRecyclerAdapter.notifyDataSetChanged();
                }
                isFinish = true;
                startProcess(mKeyword, mListSort);
                GoogleAnalyticsUtil.sendEvent(this, "toolbar", "t_refresh", null, null);
                break;
            case R.id.prd_gotop_btn:
                mRecyclerView.scrollToPosition(0);
                ViewPropertyAnimator.animate(mNavLayout).cancel();
                ViewPropertyAnimator.animate(mNavLayout).translationY(0).setDuration(200).start();
                break;
            case R.id.prd_list_nav_home:
                activityManager.finishAllActivity();
                GoogleAnalyticsUtil.sendEvent(this, "toolbar", "t_home", null, null);
                break;
            case R.id.prd_list_nav_back:
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                GoogleAnalyticsUtil.sendEvent(this, "toolbar", "t_back", null, null);
                break;
            case R.id.sub_toolbar_back_btn:
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                break;
            default:
                break;
        }

        // BaseActivity's click handling runs after every case, including the ones that finish this
        // screen.
        super.onClick(v);
    }

    private void updateFooterView(){
        // Both the adapter and the view model must exist, which is why this is called from
        // onCreate and from setupRecyclerView.
        if(mRecyclerAdapter != null && footerViewModel != null){
            mRecyclerAdapter.setFooterString(footerViewModel.getFooterString(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any sliding menu left open when this screen comes back to the front.
        Utils.closeSliding(sm);
        // If another results screen took over the static state, this screen's state is put back.
        if (mContext != this && ownDataSet != null) {
            mContext = this;
            // The view is looked up again because mRecyclerView may point to the other screen's
            // list, or be null if that screen was destroyed.
            mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            mProductDataSet = ownDataSet;
            mRecyclerAdapter = ownAdapter;
            msSearchResultController = ownController;
            mKeyword = ownKeyword;
            mListSort = ownListSort;
            mPage = ownPage;
            mSelectMenuPos = ownSelectMenuPos;
            isFinish = ownIsFinish;
            isRefresh = ownIsRefresh;
            SearchResultRecyclerAdapter.isEmpty = ownIsEmpty;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the static state only while this screen owns it, so a screen whose state was
        // already taken over doesn't overwrite its saved copy.
        if (mContext == this) {
            ownDataSet = mProductDataSet;
            ownAdapter = mRecyclerAdapter;
            ownController = msSearchResultController;
            ownKeyword = mKeyword;
            ownListSort = mListSort;
            ownPage = mPage;
            ownSelectMenuPos = mSelectMenuPos;
            ownIsFinish = isFinish;
            ownIsRefresh = isRefresh;
            ownIsEmpty = SearchResultRecyclerAdapter.isEmpty;
        }
    }

    @Override
    protected void onDestroy() {
        // Only the owner clears these statics, so destroying a background screen leaves the front
        // screen's context and list in place.
        if (mContext == this) {
            mContext = null;
            mRecyclerView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(ViewGroup mcbtToolbar) {
        return super.onCreateOptionsMenu(mcbtToolbar);
    }

    @Override
    public void onCompletedSearchResultParsingDataProcess(int coupon, ArrayList<ProductDataSet> productDataSet) {
        // The refresh spinner is stopped on every response, even one that is then ignored because
        // another screen owns the list.
        swipeRefreshLayout.setRefreshing(false);
        // The shared list belongs to another results screen now, or to none.
        if (mContext != this) return;

        // ArrayList.toString gives "[]" for an empty list, so an empty response is handled like a
        // null one.
        if (productDataSet == null || "[]".equals(productDataSet.toString())) {
            // An empty response only matters when nothing is shown yet: an empty later page leaves
            // the existing rows, the page number and isFinish as they are.
            if (mProductDataSet.size() < 1) {
                SearchResultRecyclerAdapter.isEmpty = true;
                // a null entry makes the adapter show the empty view
                mProductDataSet.add(null);

                setupRecyclerView(mRecyclerView);
            }
        } else {
            // A pending pull refresh swaps out the old rows only now that new data has arrived, so
            // the list is never blank while waiting.
            if (isRefresh) {
                mProductDataSet.clear();
                mPage = 1;
                isRefresh = false;
            }
            isFinish = false;
            SearchResultRecyclerAdapter.isEmpty = false;
            mProductDataSet.addAll(productDataSet);
            setupRecyclerView(mRecyclerView);

            // Moves to the next page only after rows were added; for example, page 1 with 20 items
            // leaves mPage at 2.
            mPage++;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes the screen only when no sliding menu is showing; in either case the
                // key is still passed to BaseActivity.
                if(!sm.isMenuShowing()) {
                    finish();
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

}
