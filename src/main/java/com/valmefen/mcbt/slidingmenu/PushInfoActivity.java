/*
 * Shows a notification screen with two tabs: a paged list of push messages fetched from
 * NotiCenterManager, and a WebView that loads a notice page the first time its tab opens. Paging
 * runs through shared fields. A finger drag arms canLoadMore, onScroll bumps mPage when the last
 * row shows, and getPushList appends the page to mNotiList, which the adapter reads by reference,
 * until isFinish is set. Toolbar, tab and footer taps all go through one onClick switch keyed by
 * view id, which mostly opens WebViewDetailActivity with a URL built from string resources. The
 * footer also shows login state from shared preferences, and its currency picker refreshes rates
 * through RateRetrofitController. onCreate must run init before initView and setAdapter, because
 * they need mContext and mNotiList.
 */
package com.valmefen.mcbt.slidingmenu;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valmefen.global.mcbt.R;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.library.noticenter.NotiCenterManager;
import com.valmefen.library.noticenter.model.PushMessage;
import com.valmefen.library.noticenter.model.PushMessageItem;
import com.valmefen.library.noticenter.util.MessageListListener;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.common.retrofit.ServerArrayResponse;
import com.valmefen.mcbt.data.footer.FooterViewModel;
import com.valmefen.mcbt.main.HomeListFragment;
import com.valmefen.mcbt.main.MainTabWebViewFragment;
import com.valmefen.mcbt.main.controller.RateRetrofitController;
import com.valmefen.mcbt.main.holder.CompanyRecyclerItemViewHolder;
import com.valmefen.mcbt.main.model.MainRateDataSet;
import com.valmefen.mcbt.main.tab.SlidingTabLayout;
import com.valmefen.mcbt.model.request.NetworkRequest;
import com.valmefen.mcbt.model.request.Request;
import com.valmefen.mcbt.search.SearchActivity;
import com.valmefen.mcbt.slidingmenu.adapter.PushListAdapter;
import com.valmefen.mcbt.slidingmenu.lib.SlidingMenu;
import com.valmefen.mcbt.util.ActivityManager;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.PreferenceUtil;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity is its own click, scroll and rate-callback listener, so one instance handles every
 * toolbar, tab and footer tap, drives list paging, and receives exchange-rate results.
 */
public class PushInfoActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, RateRetrofitController.RateRetrofitCallBackListener {

    private FragmentManager fm;
    private LeftMenuListFragment mLeftMenuListFragment;
    private FooterViewModel footerViewModel = null;

    // Activity관리자
    private ActivityManager activityManager = ActivityManager.getInstance();

    /**
     * These preference keys are used with BaseActivity.SHARED_PREFERENCE_NAME: the push count is
     * reset to "0" in init, and the logout flag is written as "Y" when the footer logout is
     * tapped.
     */
    private String SFN_PUSH_COUNT = "pushCount"; // SharedPreferences Pref. Key값 - push카운트
    private String SFN_ENCRYPT_MEM_NO = "encryptMemNo"; // SharedPreferences Pref. Key값 - encryptMemNo
    private String SFN_SESSION_ID = "sessionId"; // SharedPreferences Pref. Key값 - sessionId
    private String SFN_MEM_NO = "memNo"; // SharedPreferences Pref. Key값 - memNo
    private String SFN_LOGOUT = "logout"; // SharedPreferences Pref. Key값 - logout

    // Toolbar
    public Toolbar mcbtToolbar;
    private ImageView toolbarTitle = null;

    private ImageView mToolbarLeftBtn = null;
    private ImageView mToolbarBackBtn = null;
    private ImageView mToolbarRightBtn = null;
    private ImageView mToolbarCartLayout = null;
    private TextView mToolbarCartCnt = null;
    private ImageView mToolbarSearchBtn = null;

    /**
     * Joined with eventListUrl to form the address the notice tab loads.
     */
    private String homeUrl = "";
    private String eventListUrl = "";
    private String memNo; // 회원번호
    private String encryptMemNo; //암호화 회원번호
    private String userAgent = null;

    public SlidingTabLayout headerTabs;

    private RelativeLayout mPushLayout;
    private RelativeLayout mNoticeLayout;
    private View mPushLine;
    private View mNotieLine;
    private TextView mPushTitle;
    private TextView mNoticeTitle;
    private TextView mListInfo;

    /**
     * Stays 0 until onCreate sets it to 1 for the first request. After that it goes up by one for
     * each scroll-triggered load and back down by one when a load fails.
     */
    private int mPage = 0;

    private WebView mWebView;
    private ListView mPushListView;

    private PushListAdapter mAdapter;
    /**
     * The same list object is handed to PushListAdapter, so appending here and calling
     * notifyDataSetChanged is enough to show new rows. The item click handler also indexes this
     * list directly by row position.
     */
    private ArrayList<PushMessageItem> mNotiList;

    /**
     * Makes the notice tab load its page only on the first open; later switches keep whatever the
     * WebView is showing.
     */
    private boolean isFirst = true;
    /**
     * Set once the number of loaded messages reaches the server's total; after that onScroll stops
     * requesting pages.
     */
    private boolean isFinish = false;
    private int mNotiTotalCount = 0;

    private View footerView;
    private TextView mFooterLogin;
    private View mFooterLoginLine;
    private TextView mFooterLogout;
    private TextView mFooterjoin;
    private TextView mFooterCurr;
    private TextView mFooterAgree;
    private TextView mFooterPrivacy;
    private TextView mFooterCommerce;
    private TextView mFooterYouth;
    private LinearLayout mFooterCurrLayout;

    /**
     * Off and on title colours, swapped between the two tab titles by openPushTab and
     * openNoticTab.
     */
    private ColorStateList baseColor;
    private ColorStateList selectColor;

    private String _regId = null;

    public Context mContext;
    private String msgId;
    public SlidingMenu slidingMenu;

    private RateRetrofitController mRateRetrofitController;

    public PushInfoActivity() {
        super(R.string.properties);
    }

    /**
     * Marks the tapped message as read by its id, then opens its link in WebViewDetailActivity and
     * logs an analytics event. The list position can index mNotiList directly because the list has
     * no header rows and its footer was added as non-selectable.
     */
    AdapterView.OnItemClickListener pushItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NotiCenterManager.getInstance(PushInfoActivity.this).messageRead(mNotiList.get(position).getMsgId());

            Intent pushWebIntent = new Intent(mContext, WebViewDetailActivity.class);
            pushWebIntent.putExtra("linkUrl", mNotiList.get(position).getLink());
            startActivity(pushWebIntent);
            GoogleAnalyticsUtil.sendEvent(PushInfoActivity.this, "my", "m_noti_push", null, null);
        }
    };

    /**
     * 푸시리스트 가져오기
     */
    private void getPushList() {
        // Requests page mPage with 10 items per page. Results are appended to mNotiList, not
        // replaced, so pages must be requested in order. On failure the page counter is stepped
        // back, and the same page is tried again only after another drag.
        NotiCenterManager.getInstance(PushInfoActivity.this).messageList(mPage, 10, new MessageListListener() {

            @Override
            public void onSuccess(PushMessage pushMessage) {
                mNotiTotalCount = pushMessage.getParams().getTotal();
                mNotiList.addAll(pushMessage.getList());
                // Compares the running total against the server count. For example, with a total
                // of 23, pages of 10 give sizes 10, 20 and 23, so loading stops after page 3.
                isFinish = mNotiList.size() >= mNotiTotalCount;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, Throwable t) {
                mPage--;
            }

        });
    }

    /**
     * 초기화 작업
     */
    private void init() {


        // Set first because every later setup step, including the inflater lookup in initView,
        // reads mContext.
        mContext = PushInfoActivity.this;

        GoogleAnalyticsUtil.sendScreenName(PushInfoActivity.this, "page_pushlist");

        Intent getIntent = getIntent();
        // Taken from the launching intent, but loginState overwrites it with the stored member
        // number during initView.
        this.memNo = getIntent.getStringExtra("memNo");

        baseColor = ContextCompat.getColorStateList(mContext, R.color.left_menu_title_off);
        selectColor = ContextCompat.getColorStateList(mContext, R.color.left_menu_title_on);

        mNotiList = new ArrayList<PushMessageItem>();

        homeUrl = mContext.getString(R.string.HOME_URL);
        eventListUrl = mContext.getString(R.string.EVENT_LIST_URL);

        _regId = PreferenceUtil.instance(mContext).regId();
        // Opening this screen writes the stored push count back to "0".
        Utils.saveSharedPre(mContext, SFN_PUSH_COUNT, Integer.toString(0), BaseActivity.SHARED_PREFERENCE_NAME);

        msgId = "0";
    }

    /**
     * 툴바 초기화 함수
     */
    private void initToolbar() {

        // The title image's click goes to onClick, where it finishes every activity tracked by
        // ActivityManager.
        mcbtToolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (ImageView) findViewById(R.id.sub_toolbar_title);
        setSupportActionBar(mcbtToolbar);
        toolbarTitle.setOnClickListener(this);

        getSupportActionBar();
    }


    /**
     * View 초기화 함수
     */
    private void initView() {
        mToolbarBackBtn = (ImageView) findViewById(R.id.sub_toolbar_back_btn);
        mToolbarRightBtn = (ImageView) findViewById(R.id.sub_toolbar_right_btn);
        mToolbarCartLayout = (ImageView) findViewById(R.id.sub_toolbar_cart_layout);
        mToolbarCartCnt = (TextView) findViewById(R.id.sub_toolbar_cart_cnt);
        mToolbarSearchBtn = (ImageView) findViewById(R.id.sub_toolbar_search_btn);

        mPushLayout = (RelativeLayout) findViewById(R.id.push_list_push_layout);
        mNoticeLayout = (RelativeLayout) findViewById(R.id.push_list_notice_layout);
        mPushTitle = (TextView) findViewById(R.id.push_list_push_title);
        mNoticeTitle = (TextView) findViewById(R.id.push_list_notice_title);
        mPushLine = (View) findViewById(R.id.push_list_push_line);
        mNotieLine = (View) findViewById(R.id.push_list_notice_line);
        mListInfo = (TextView) findViewById(R.id.push_list_info);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent and attached as a non-selectable footer. It is added here,
        // before onCreate calls setAdapter, which is the order older ListView versions require.
        footerView = inflater.inflate(R.layout.main_footer, null, false);

        mPushListView = (ListView) findViewById(R.id.push_list_listview);

        mPushListView.addFooterView(footerView, null, false);

        mWebView = (WebView) findViewById(R.id.notic_webview);

        mFooterLogin = (TextView) footerView.findViewById(R.id.main_footer_login);
        mFooterLoginLine = (View) footerView.findViewById(R.id.main_footer_login_line);
        mFooterLogout = (TextView) footerView.findViewById(R.id.main_footer_logout);
        mFooterjoin = (TextView) footerView.findViewById(R.id.main_footer_join);
        mFooterCurr = (TextView) footerView.findViewById(R.id.main_footer_currency);
        mFooterCurrLayout = (LinearLayout) footerView.findViewById(R.id.main_footer_currency_layout);
        mFooterAgree = (TextView) footerView.findViewById(R.id.main_footer_user_agreement);
        mFooterPrivacy = (TextView) footerView.findViewById(R.id.main_footer_privacy_policy);
        mFooterCommerce = (TextView) footerView.findViewById(R.id.main_footer_e_commerce);
        mFooterYouth = (TextView) footerView.findViewById(R.id.main_footer_youth);

        headerTabs = (SlidingTabLayout) findViewById(R.id.main_header_tabs);

        // A throwaway WebView supplies the platform's default user agent, and the app marker is
        // appended to it directly with no separating space.
        userAgent = new WebView(PushInfoActivity.this).getSettings().getUserAgentString();
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // javascript
        // Lets page scripts open windows and allows more than one window.
        settings.setSupportMultipleWindows(true);
        settings.setUserAgentString(userAgent + "interparkCBT");

        // Mixed-content compatibility mode lets an https page load some http subresources instead
        // of blocking them all.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // textZoom 설정
        settings.setTextZoom(100);


        // The custom client decides which link taps leave this WebView. The bridge exposes
        // AndroidBridge's annotated methods to page scripts under the name "Android".
        mWebView.setWebViewClient(new MyCustomWebViewClient());
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //  javascript 인터페이스 추가
        mWebView.addJavascriptInterface(new AndroidBridge(), "Android");

        // The cart count is copied once from MainActivity's static field at creation and is not
        // updated later on this screen.
        mToolbarCartCnt.setText(MainActivity.mCartCnt);

        // The label is the currency mark, a space, then the stored code, so a stored "USD" shows
        // its mark followed by " USD".
        String currency = Utils.getSharedPre(mContext, "CURRENCY", BaseActivity.SHARED_PREFERENCE_NAME);
        mFooterCurr.setText(Utils.getCurrencyMark(currency) + " " + currency);

        // Must run after the footer views above are looked up, because it toggles their
        // visibility.
        loginState();

        mToolbarBackBtn.setOnClickListener(this);
        mToolbarRightBtn.setOnClickListener(this);
        mToolbarCartLayout.setOnClickListener(this);
        mToolbarSearchBtn.setOnClickListener(this);

        mPushLayout.setOnClickListener(this);
        mNoticeLayout.setOnClickListener(this);

        mPushListView.setOnScrollListener(this);

        mFooterLogin.setOnClickListener(this);
        mFooterLogout.setOnClickListener(this);
        mFooterjoin.setOnClickListener(this);
        mFooterCurrLayout.setOnClickListener(this);
        mFooterAgree.setOnClickListener(this);
        mFooterPrivacy.setOnClickListener(this);
        mFooterCommerce.setOnClickListener(this);
        mFooterYouth.setOnClickListener(this);

    }

    // 푸시 리스트 화면에서 로그인이 된 상태인지 체크
    private void loginState() {
        // Reads the member number from the "mcbt" preferences. A null or empty value counts as
        // logged out, which shows login, its divider and join and hides logout; any other value
        // does the reverse.
        memNo = Utils.getSharedPre(mContext, "memNo", "mcbt");
        if (memNo == null || "".equals(memNo)) {
            mFooterLogin.setVisibility(View.VISIBLE);
            mFooterLoginLine.setVisibility(View.VISIBLE);
            mFooterjoin.setVisibility(View.VISIBLE);
            mFooterLogout.setVisibility(View.GONE);
        } else {
            mFooterLogin.setVisibility(View.GONE);
            mFooterLoginLine.setVisibility(View.GONE);
            mFooterjoin.setVisibility(View.GONE);
            mFooterLogout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 공지사항 버튼 클릭 시
     */
    private void openNoticTab() {
        // Shows the WebView in place of the list. The page is loaded only on the first visit,
        // tracked by isFirst.
        mWebView.setVisibility(View.VISIBLE);
        mPushListView.setVisibility(View.GONE);

        if (isFirst) {
            mWebView.loadUrl(homeUrl+eventListUrl);
            isFirst = false;
        }

        mPushLine.setVisibility(View.GONE);
        mNotieLine.setVisibility(View.VISIBLE);
        mPushTitle.setTextColor(baseColor);
        mNoticeTitle.setTextColor(selectColor);
        mPushTitle.setTypeface(null, Typeface.NORMAL);
        mNoticeTitle.setTypeface(null, Typeface.BOLD);

        mListInfo.setVisibility(View.GONE);
    }

    /**
     * 푸시탭 클릭시
     */
    private void openPushTab() {
        // Only swaps visibility and title styling; the loaded messages, mPage and isFinish are
        // kept, so paging resumes where it stopped.
        mWebView.setVisibility(View.GONE);
        mPushListView.setVisibility(View.VISIBLE);

        mPushLine.setVisibility(View.VISIBLE);
        mNotieLine.setVisibility(View.GONE);
        mPushTitle.setTextColor(selectColor);
        mNoticeTitle.setTextColor(baseColor);
        mPushTitle.setTypeface(null, Typeface.BOLD);
        mNoticeTitle.setTypeface(null, Typeface.NORMAL);

        mListInfo.setVisibility(View.VISIBLE);
    }

    /**
     * 푸시리스트 어뎁터 연결
     */
    private void setAdapter() {
        // The first call creates the adapter over mNotiList and attaches the item click handler.
        // Later calls only refresh, since the adapter already holds the same list.
        if (mAdapter == null) {
            mAdapter = new PushListAdapter(mContext, mNotiList);
            mPushListView.setAdapter(mAdapter);
            mPushListView.setOnItemClickListener(pushItemClickListener);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 로그인 관련 쿠키를 제외한 나머지 쿠키만 다시 저장
     *
     * @param url : 쿠키 url
     */
    private void setLogoutCookie(String url) {
        HashMap<String, String> value = new HashMap<>();

        String cookie = CookieManager.getInstance().getCookie(url);
        String[] allId = cookie.split(";");
        for (int i = 0; allId.length > i; i++) {
            String[] strCookie = null;
            strCookie = allId[i].split("=", 2);

            if ("interparkSNO_global".equals(strCookie[0].trim()) || "tempinterparkGUEST_global".equals(strCookie[0].trim())
                    || "LOGIN_URL".equals(strCookie[0].trim()) || "memNm".equals(strCookie[0].trim()) || "memNmLast".equals(strCookie[0].trim())
                    || "resultParam".equals(strCookie[0].trim())) {
                continue;
            }

            if ("LOGIN_URL".equals(strCookie[0].trim())) {
                if (strCookie[1].startsWith("\"")) {
                    strCookie = allId[i].split("=\"", 2);
                    strCookie[1] = "\"" + strCookie[1];
                }
            }
            // Everything after the first '=' is the value, '=' signs inside it included.
            String cookieValue = (strCookie.length == 1) ? "" : strCookie[1];

            value.put(strCookie[0].trim(), cookieValue);
        }

        TimberUtil.i("getCookie = " + cookie);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(null);
        for (String sId : value.keySet()) {
            cookieManager.setCookie(url, sId + "=" + value.get(sId));
        }
        cookieManager.flush();

        TimberUtil.i("getCookieLogout = " + CookieManager.getInstance().getCookie(url));

        Utils.saveSharedPre(mContext, SFN_LOGOUT, "N", BaseActivity.SHARED_PREFERENCE_NAME);

        // 로그아웃 후 웹 페이지 리로딩
        mWebView.reload();

        if (CompanyRecyclerItemViewHolder.mWebView != null) {
            CompanyRecyclerItemViewHolder.mWebView.reload();
        }
    }

    /**
     * 슬라이딩 레이아웃 초기화
     */
    private void slideInit() {
        // Enables menus on both sides but disables touch dragging above the content, so the menus
        // open only from code. The left frame holds LeftMenuListFragment, and the right frame
        // starts with TempFragment.
        slidingMenu = getSlidingMenu();

        slidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        slidingMenu.setShadowWidth(20);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.menu_frame, new LeftMenuListFragment())
                .commit();

        slidingMenu.setSecondaryMenu(R.layout.menu_frame_two);
        slidingMenu.setSecondaryShadowDrawable(R.drawable.shadowright);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.menu_frame_two, new TempFragment())
                .commit();
    }

    /**
     * Sends the chosen currency as a header together with the API key. A new controller is made on
     * every call, and its result comes back to onCompletedRateRetrofitParsingDataProcess on this
     * activity.
     */
    private void startCurrencyProcess(String sCurrency) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("X-CBT-CURRENCY", sCurrency);
        map.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));

        mRateRetrofitController = new RateRetrofitController(mContext, this);
        mRateRetrofitController.loadList(mContext, sCurrency, map, true);
    }

    /**
     * Needs both footerView from initView and footerViewModel from onCreate to be set before it
     * runs.
     */
    private void updateFooterView() {
        TextView tvCompanyInfo = footerView.findViewById(R.id.tv_main_footer_company_info);
        tvCompanyInfo.setText(footerViewModel.getFooterString(this));
    }

    @Override
    public void onClick(View v) {
        // Built before the switch and used only by the cases that open a web page. Each of those
        // puts "linkUrl" as a base URL resource plus a page path resource.
        Intent homeIntent = new Intent(PushInfoActivity.this, WebViewDetailActivity.class);

        switch (v.getId()) {
            case R.id.main_footer_login:
                homeIntent.putExtra("linkUrl", mContext.getString(R.string.HOMES_URL) + mContext.getString(R.string.LOGIN_PAGE));
                this.startActivity(homeIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.main_footer_logout:
                // Logout sets the flag to "Y" and removes the session id and member number. It
                // then re-reads the member number, which is now gone, so loginState switches the
                // footer to its logged-out views. Finally it resets MainActivity's static cart
                // count and label to "0".
                Utils.saveSharedPre(mContext, SFN_LOGOUT, "Y", BaseActivity.SHARED_PREFERENCE_NAME);
                Utils.removeSharedpre(mContext, SFN_SESSION_ID, BaseActivity.SHARED_PREFERENCE_NAME);
                Utils.removeSharedpre(mContext, SFN_MEM_NO, BaseActivity.SHARED_PREFERENCE_NAME);

                memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, BaseActivity.SHARED_PREFERENCE_NAME);
                loginState();
                Toast.makeText(mContext, mContext.getString(R.string.main_footer_logout_text), Toast.LENGTH_LONG).show();

                // 탭 전체화면 업데이트
                MainTabWebViewFragment.reload();
                MainActivity.gnbCartCnt.setText("0");
                MainActivity.mCartCnt = "0";
                break;

            case R.id.main_footer_join:
                homeIntent.putExtra("linkUrl", mContext.getString(R.string.HOMES_URL) + mContext.getString(R.string.REGISTER_PAGE));
                mContext.startActivity(homeIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.main_footer_customer:
                homeIntent.putExtra("linkUrl", mContext.getString(R.string.HOMES_URL) + mContext.getString(R.string.CUSTOMER_PAGE));
                mContext.startActivity(homeIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.main_footer_currency_layout:
                // Offers a fixed choice of three codes with none preselected (-1). A choice
                // updates the footer label, saves the code under "CURRENCY" in the "mcbt"
                // preferences, requests rates for it and closes the dialog.
                final String[] currencies = new String[]{"USD", "CNY", "JPY"};

                final AlertDialog.Builder b = new AlertDialog.Builder(mContext);
                b.setSingleChoiceItems(currencies, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mFooterCurr.setText(Utils.getCurrencyMark(currencies[which]) + " " + currencies[which]);
                        Utils.saveSharedPre(mContext, "CURRENCY", currencies[which], "mcbt");
                        startCurrencyProcess(currencies[which]);
                        dialog.dismiss();
                    }
                });

                b.create().show();
                break;

            case R.id.main_footer_e_commerce:
                homeIntent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.COMMERCE_PAGE));
                mContext.startActivity(homeIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.main_footer_user_agreement:
                homeIntent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.AGREE_PAGE));
                mContext.startActivity(homeIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.main_footer_privacy_policy:
                homeIntent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.POLICY_PAGE));
                mContext.startActivity(homeIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.main_footer_youth:
                homeIntent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.YOUTH_PAGE));
                mContext.startActivity(homeIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.push_list_push_layout:
                openPushTab();
                break;

            case R.id.push_list_notice_layout:
                openNoticTab();
                break;

            case R.id.toolbar_left_btn:
                // left menu open
                fm = getSupportFragmentManager();
                mLeftMenuListFragment = (LeftMenuListFragment) fm.findFragmentById(R.id.menu_frame);
                mLeftMenuListFragment.onResume();
                // Left menu open handler
                slidingMenu.post(new Runnable() {
                    @Override
                    public void run() {
                        getSlidingMenu().showMenu();
                    }
                });
                GoogleAnalyticsUtil.sendEvent(this, "header", "left_menu", null, null);
                break;

            // Closes this screen and clears MainActivity.isSettingView, the same flag onKeyDown
            // and onDestroy clear.
            case R.id.sub_toolbar_back_btn:
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                MainActivity.isSettingView = false;
                break;

            case R.id.sub_toolbar_right_btn:
                // The right menu opens only when a member number is stored. Its frame is first
                // swapped to RightListFragment. Because the fragment commit is asynchronous,
                // showing the menu is posted to the view's queue so it runs on a later pass.
                memNo = Utils.getSharedPre(mContext, "memNo", BaseActivity.SHARED_PREFERENCE_NAME);

                if (memNo != null && !"".equals(memNo)) {

                    MainActivity.isRightOpen = true;

                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.menu_frame_two, new RightListFragment())
                            .commit();
                    slidingMenu.post(new Runnable() {
                        @Override
                        public void run() {
                            getSlidingMenu().showSecondaryMenu();
                        }
                    });
                }

                MainActivity.isRightOpen = true;
                GoogleAnalyticsUtil.sendEvent(this, "header", "my", null, null);
                break;

            case R.id.sub_toolbar_cart_layout:
                homeIntent.putExtra("linkUrl", mContext.getString(R.string.HOMES_URL) + mContext.getString(R.string.CART_URL));
                mContext.startActivity(homeIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                GoogleAnalyticsUtil.sendEvent(this, "header", "cart", null, null);
                break;

            case R.id.sub_toolbar_title:
                // Finishes every activity registered with ActivityManager, including this one,
                // which registers itself in onCreate.
                activityManager.finishAllActivity();
                MainActivity.isMainPage = true;
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                GoogleAnalyticsUtil.sendEvent(this, "header", "bi", null, null);
                break;

            case R.id.sub_toolbar_search_btn:
                Intent searchIntent = new Intent(PushInfoActivity.this, SearchActivity.class);
                startActivity(searchIntent);
                this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                GoogleAnalyticsUtil.sendEvent(this, "header", "search", null, null);
                break;

            default:
                break;
        }
        // The base class sees every click after this switch, including ids that fall to default.
        super.onClick(v);
    }

    // 이전화면으로 돌아갈 경우 실행
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With no sliding menu showing, Back closes the screen. The key is passed to super in
        // every case, so with a menu open the base class decides what happens.
        MainActivity.isSettingView = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK :
                if (!slidingMenu.isMenuShowing()) {
                    finish();
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MainActivity.isSettingView = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.closeSliding(slidingMenu);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 액티비티 관리
        activityManager.addActivity(this);

        setSlidingActionBarEnabled(true);
        setContentView(R.layout.push_listview);

        // init must come first because it sets mContext and creates mNotiList, which initView and
        // setAdapter both use.
        init();
        initToolbar();
        initView();    // 한번만 호출되어야 함

        slideInit();

        setAdapter();

        // The first page is numbered 1 and is requested directly, not through onScroll, because
        // canLoadMore stays false until the user drags.
        mPage = 1;
        getPushList();

        // 푸터 관련 데이터
        footerViewModel = ViewModelProviders.of(this).get(FooterViewModel.class);
        if (footerViewModel.hasFooterData()) {
            updateFooterView();
        } else {
            footerViewModel.getFooterData(this).observe(this, new Observer<NetworkRequest<ServerArrayResponse>>() {
                @Override
                public void onChanged(@Nullable NetworkRequest<ServerArrayResponse> response) {
                    if (response.getStatus() == Request.Status.SUCCESS) {
                        footerViewModel.updateFooterData(response.getData());
                        updateFooterView();
                    }
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(ViewGroup menu) {

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Created on the main thread when the activity is constructed. Bridge methods are called on a
     * WebView background thread, so they post their work here to touch views safely.
     */
    private final Handler handler = new Handler();

    /**
     * 웹 페이지에서 호출하는 javascript 인터페이스
     */
    private class AndroidBridge {
        /**
         * Called by the page after a web login; it reloads the WebView held statically by
         * CompanyRecyclerItemViewHolder when one exists.
         */
        @JavascriptInterface
        public void webLogin() {
            handler.post(() -> {
                TimberUtil.i();
                // 웹뷰 리로딩
                if (CompanyRecyclerItemViewHolder.mWebView != null) {
                    CompanyRecyclerItemViewHolder.mWebView.reload();
                }
            });
        }

        /**
         * Called by the page after a web logout; it runs the page's own fnc_pageLink function with
         * argument 0 in the notice WebView.
         */
        @JavascriptInterface
        public void webLogOut() {
            handler.post(() -> {
                TimberUtil.i();
                mWebView.loadUrl("javascript:fnc_pageLink(0)");
            });
        }
    }


    private class MyCustomWebViewClient extends WebViewClient {

        /**
         * handleShouldOverrideUrlLoading
         *
         * @param view The WebView that is initiating the callback.
         * @param url  The url to be loaded from new Intent.
         * @return 웹뷰에서 url 로드를 막았으면 true
         */
        private boolean handleShouldOverrideUrlLoading(WebView view, String url) {

            TimberUtil.i("url = " + url);
            if (url.startsWith("interparkapp://")) {
                // 앱 scheme 은 웹뷰에서 로드하지 않음
                return true;
            } else if (url.startsWith("http://") || url.startsWith("https://")) { // 새창으로 열림
                Intent intent = new Intent(mContext, WebViewDetailActivity.class);
                intent.putExtra("linkUrl", url);
                mContext.startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This is the older overload that takes a URL string; an empty URL falls back to
            // default WebView handling.
            if (!TextUtils.isEmpty(url)) {
                return handleShouldOverrideUrlLoading(view, url);
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // This overload is used from API 24 on; a null request or URL falls back to default
            // handling.
            if (request != null && request.getUrl() != null) {
                return handleShouldOverrideUrlLoading(view, request.getUrl().toString());
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String pageUrl) {
            super.onPageFinished(view, pageUrl);

            CookieManager cookieManager = CookieManager.getInstance();
            String cookies = cookieManager.getCookie(pageUrl);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Loads the next page once the last row is visible, a drag has armed canLoadMore, and the list
     * is not finished. totalItemCount includes the footer, so 10 messages plus the footer give 11.
     * With rows 5 to 10 visible, 5 + 6 = 11, and page 2 is requested. Clearing canLoadMore allows
     * only one request per drag.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0) {
            if ((firstVisibleItem + visibleItemCount) == totalItemCount && canLoadMore && !isFinish) {
                canLoadMore = false;
                mPage++;
                getPushList();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 1 is SCROLL_STATE_TOUCH_SCROLL, so only a finger drag arms loading; the layout
        // passes and flings that follow do not arm it on their own.
        if (scrollState == 1) {
            canLoadMore = true;
        }
    }

    /**
     * Starts false so the onScroll calls from the first layout cannot request page 2 before the
     * user has dragged.
     */
    boolean canLoadMore = false;

    @Override
    public void onCompletedRateRetrofitParsingDataProcess(int statusCode, ArrayList<MainRateDataSet> resultArrayList) {
        // Saves the first result's rate under "RATE" in the "mcbt" preferences. It then refreshes
        // the home list through its static adapter and reloads the tab web views so they pick up
        // the new currency.
        if (resultArrayList != null) {
            Utils.saveSharedPre(mContext, "RATE", resultArrayList.get(0).getRate(), "mcbt");
            HomeListFragment.recyclerAdapter.notifyDataSetChanged();

            MainTabWebViewFragment.reload();
        }
    }

}
