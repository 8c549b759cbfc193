/*
 * Shows the shop's web pages in an ObservableWebView, framed by a toolbar, a bottom navigation
 * bar, share and recently-viewed panels, and left and right sliding menus. onCreate runs init,
 * initToolbar, initView and slideInit in that order, and initView chooses the first URL from the
 * intent. MyCustomWebViewClient runs on each start and finish of a main-page load. It copies
 * login, currency and recently-viewed state between the site's cookies and shared preferences, and
 * it routes custom-scheme links. MyCustomChromeClient hosts pages' new windows in a child WebView,
 * while the JavaScript bridge "Android" posts login, logout and cart events to the main thread.
 * Static fields share state with MainActivity and other screens.
 */
package com.valmefen.mcbt;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.valmefen.global.mcbt.R;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.library.noticenter.NotiCenterManager;
import com.valmefen.library.widget.permission.PermissionManager;
import com.valmefen.mcbt.adapter.RecentlyPrdListAdapter;
import com.valmefen.mcbt.common.CommonDialog;
import com.valmefen.mcbt.fcm.FcmHelper;
import com.valmefen.mcbt.main.controller.CartCountRetrofitController;
import com.valmefen.mcbt.main.holder.CompanyRecyclerItemViewHolder;
import com.valmefen.mcbt.main.model.CartCountDataSet;
import com.valmefen.mcbt.main.tab.SlidingTabLayout;
import com.valmefen.mcbt.search.SearchActivity;
import com.valmefen.mcbt.slidingmenu.BaseActivity;
import com.valmefen.mcbt.slidingmenu.LeftMenuListFragment;
import com.valmefen.mcbt.slidingmenu.RightListFragment;
import com.valmefen.mcbt.slidingmenu.TempFragment;
import com.valmefen.mcbt.slidingmenu.controller.RecentlyPrdListController;
import com.valmefen.mcbt.slidingmenu.lib.SlidingMenu;
import com.valmefen.mcbt.slidingmenu.lib.app.SlidingActivityHelper;
import com.valmefen.mcbt.slidingmenu.model.RecentlyPrdDataSet;
import com.valmefen.mcbt.util.ActivityManager;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.OnFilePathToStringListener;
import com.valmefen.mcbt.util.PreferenceUtil;
import com.valmefen.mcbt.util.SecurityDigest;
import com.valmefen.mcbt.util.UpDownloadManager;
import com.valmefen.mcbt.util.Utils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nineoldandroids.view.ViewPropertyAnimator;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The recently-viewed and cart-count interfaces are callbacks from the two controllers, which
 * answer asynchronously after loadList. ObservableScrollViewCallbacks is registered on mainWebView
 * in onWindowFocusChanged, so it hides and shows the bottom bar as the page scrolls.
 */
public class WebViewDetailActivity extends BaseActivity implements View.OnClickListener, RecentlyPrdListController.RecentlyPrdCallbackListener,
		ObservableScrollViewCallbacks, CartCountRetrofitController.CartCountRetrofitCallBackListener{
	
	/**
	 * The shared activity registry. This activity adds itself in onCreate, so the logo and home
	 * buttons can close it together with the rest of the stack through finishAllActivity.
	 */
	private ActivityManager activityManager = ActivityManager.getInstance();	
	
	/**
	 * Static, and set to this activity in init. The inner WebView clients and other classes read
	 * it, so it refers to whichever instance ran init most recently.
	 */
	public static Context mContext;
	private String homeUrl = "";
	private String cookieUrl = "";
	/**
	 * Keys into the SHARED_PREFERENCE_NAME store. saveInfoCookie writes values copied from cookies
	 * under these keys, and init, onPageStarted and the click handlers read them back.
	 */
	private String SFN_SESSION_ID = "sessionId";
	private String SFN_MEM_NO = "memNo";
	private String SFN_ENCRYPT_MEM_NO = "encryptMemNo";
	private String SFN_APP_INFO = "appInfo";
	private String SFN_CURRNECY = "CURRENCY";
	private String SFN_CHANNEL_ID = "channelId";
	private String SFN_MEM_NM_LAST = "memNmLast";
	private String SFN_MEM_NM = "memNm";
	private String SFN_RECENT_PRD = "recentPrd";
	private String SFN_RECENT_DEL_PRD = "recentDelPrd";
	private String SFN_RECENT_CLOSE = "recentClose";
	private String SFN_FIRST_LOAD = "FISTLOADING";

	/**
	 * Static; slideInit fills it. onResume, onClick and onKeyDown dereference it, so slideInit
	 * must finish before any of them runs. onCreate calls it last, and that still comes before
	 * onResume.
	 */
	public static SlidingMenu sm;    //슬라이딩 메뉴
	private SlidingActivityHelper mHelper;
	private LeftMenuListFragment mLeftMenuListFragment; //좌측 슬라이딩 메뉴
	private RightListFragment mRightListFragment; //우측 슬라이딩 메뉴
	private FragmentManager fm;
	public Activity mWebviewDetailActivity;
	public Toolbar mcbtToolbar;
	public ObservableWebView mainWebView;
	public ObservableWebView mainPopupWebView;
	private WebView mWebview;
	private WebView mWebviewPop;
	private ProgressBar mProgress;
	/**
	 * onPageStarted clears this on each load. While it is true, the back key reloads the home URL
	 * instead of walking history.
	 */
	private boolean isSuccessPage = false;
	public SlidingTabLayout headerTabs;  //탭
	private RelativeLayout mContainer;
	private GridView recentlyList;
	private ImageView mNavListBtn; //좌측 슬라이딩메뉴 열기
	
	private Button addressBtn;
	private EditText addressTxt;
	private RelativeLayout addressLayout;
	private boolean isFirstPage = true;
	
	private boolean closeFlag = false;
	private View mSubTitleLine;
	private TextView mSubTitleTextView;
	
	private ImageView mToolbarTitle = null;
	private ImageView mToolbarBackBtn = null;
	private ImageView mToolbarRightBtn = null;
	private ImageView mToolbarCartLayout = null;
	private TextView mToolbarCartCnt = null;
	private ImageView mToolbarSearchBtn = null;
	
	private CartCountRetrofitController mCartCountRetrofitController = null;
	
	private String sessionId = null;
	private String memNo = null;
	private String encryptMemNo = null;
	private String subEncryptMemNo = null;
	private String memNmLast = null;
	private String memNm = null;
	private String mLinkUrl = null;
	private String mLoginBtn = null;
	private String mSubTitle = null;
	private String mMypage = null;
	/**
	 * The last started http(s) URL that is neither the login page nor the main page. When the main
	 * page finishes loading, onPageFinished reloads this URL if it is non-empty and closes the
	 * activity if it is empty.
	 */
	private String mPossibleUrl = "";
	private String mCurrency = "";
	private String userAgent = null;
	/**
	 * The URL of the latest started page. The copy-URL share button puts this value on the
	 * clipboard.
	 */
	private String currentUrl;
	/**
	 * Also the URL of the page being started. It becomes the URL-encoded view= return target of
	 * the logout, recently-deleted and currency-change redirects, so the server can send the user
	 * back to that page.
	 */
	private String redirectUrl;
	
	private RelativeLayout navLayout;
	private RelativeLayout navSnsBgLayout;
	private RelativeLayout recentlyBtnLayout;
	private RelativeLayout recentlyBgLayout;
	
	private LinearLayout navSnsLayout;
	private LinearLayout recentlyLayout;
	
	private ImageView navHomeBtn;
	private ImageView navBackBtn;
	private ImageView navRefreshBtn;
	private ImageView navSnsBtn;
	
	private ImageView navSnsWeiboBtn;
	private ImageView navSnsFacebookBtn;
	private ImageView navSnsUrlBtn;
	private ImageView navRecentBtn;

	
	private TextView recentlyNoTxt;
	private boolean isRecentlyFinish = false;
	private boolean isSnsBtn = false;
	
	private boolean isCurrency = false;
	
	private String strRecentlyPrd;
	/**
	 * The comma-split form of the recently-viewed cookie. It is static, so it outlives this
	 * instance.
	 */
	private static String[] recentlyPrd;
	private static boolean isRecentCall;
	private String recentClose;
	private String isSettingLogout;
	
	private CommonDialog mCommonDialog = null;
	
	private boolean isFinishLogout = false;
	
	private boolean isFirstRecent = false;
	
	//SNS
	private ShareDialog shareDialog;
	private String mSnsUrl;
	private String mSnsTitle;
	private String mSnsImgUrl;
	private String mSnsYn;
	
	private TranslateAnimation animation;
	
	//최근 본 상품 ArrayList
	private static ArrayList<RecentlyPrdDataSet> mRecentPrdList;	
	private RecentlyPrdListAdapter mRecentlyPrdListAdapter;
	private RecentlyPrdListController mRecentlyPrdListController;
	
	private boolean upScroll = false;
	private boolean downScroll = false;
	/**
	 * The WebView's bottom margin from the layout, read once in initView before any scroll handler
	 * changes it. Scroll handlers and page starts restore the margin to this value whenever the
	 * bottom bar is shown again.
	 */
	private int webViewMarginBottom = 0;
	
	/**
	 * webLogin on the bridge sets this flag. saveInfoCookie clears it on the next page finish and
	 * registers the device for notifications with the member number.
	 */
	private boolean webViewLogin = false;
	private boolean webViewLogout = false;
	
	private String _regId = null;
	private boolean isRecentFirstCall = false;
	
	/**
	 * Passes R.string.properties to BaseActivity, which uses it for the title it sets up.
	 */
	public WebViewDetailActivity() {
        super(R.string.properties);
    }

	@SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here lets finishAllActivity, called from the logo and home buttons, close
        // this screen.
        activityManager.addActivity(this);

        setSlidingActionBarEnabled(true);
        
        // The Facebook SDK must be initialized before init creates the ShareDialog.
        FacebookSdk.sdkInitialize(this.getApplicationContext());    //FACEBOOK
       
        // The layout must be inflated before init and initView, because both look up views by ID
        // and would otherwise get null.
        setContentView(R.layout.webview_view);
        
        // init reads homeUrl and preferences that initView needs to pick and load the first page.
        // slideInit runs last, and it sets sm, which onResume then uses.
        init(); 
        initToolbar();   	
        initView();
        slideInit();
    }

	@Override
	public boolean onCreateOptionsMenu(ViewGroup group) {
		return super.onCreateOptionsMenu(group);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Drops the WebView's history and cache, then deletes files under the app cache directory.
		// The flag is reset so MainActivity no longer treats a web screen as open.
		mainWebView.clearHistory();
		mainWebView.clearCache(true);
		mainWebView.clearView();
		clearApplicationCache(null);
		MainActivity.isWebView = false;

		// The notice dialog from initView is dismissed here so that it does not outlive its
		// window.
		if(alertDialog != null) {
			if(alertDialog.isShowing()) {
				alertDialog.dismiss();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Any child window opened by the page is torn down whenever the activity pauses.
		closePopWebview();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Each return to this screen starts with both sliding menus closed.
		Utils.closeSliding(sm);
	}

	@Override
    protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);	
		// setIntent is needed here, because the getIntent calls below would otherwise still return
		// the intent that first started the activity.
		setIntent(intent);
		
		if (intent != null) {
			Uri uri = getIntent().getData();
			
			if (uri != null) {
				// Deep links carry the target page in the "param" query parameter. If both a deep
				// link and a notifiUrl extra are present, both loads are issued and the notifiUrl
				// one is issued second.
				String query = uri.getQueryParameter("param");
				
				loadWebUrl(query);
			}
			
			String notifiUrl = getIntent().getStringExtra("notifiUrl");
			TimberUtil.i("notifiUrl = " + notifiUrl);
			loadWebUrl(notifiUrl);
		} 
    }

	private void loadWebUrl(String url) {
		if (url == null) {
			return;
		}
		String scheme = Uri.parse(url).getScheme();
		if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
			mainWebView.loadUrl(url);
		}
	}

	/**
	 * Reads the intent extras, the site URLs from resources, and the member, currency, session and
	 * recently-viewed values saved by earlier page loads. It also creates the dialog, controller
	 * and share objects that the rest of the activity uses.
	 */
	private void init() {		
		mContext = this;
		mWebviewDetailActivity = this;

		// Cleared again in onDestroy, on the toolbar back button and when the main page closes the
		// screen.
		MainActivity.isWebView = true;
		
		Intent intent = getIntent();
		mLinkUrl = intent.getStringExtra("linkUrl");
		mLoginBtn = intent.getStringExtra("loginBtn");
		mSubTitle = intent.getStringExtra("subTitle");
		mMypage = intent.getStringExtra("mypage");
		
		homeUrl = mContext.getString(R.string.HOME_URL);
		cookieUrl = mContext.getString(R.string.COOKIE_URL);

		// memNo decides later whether startCartCountProcess asks the server for a count or just
		// shows 0.
		memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, SHARED_PREFERENCE_NAME);
		mCurrency = Utils.getSharedPre(mContext, SFN_CURRNECY, SHARED_PREFERENCE_NAME);

		sessionId = Utils.getSharedPre(mContext, SFN_SESSION_ID, SHARED_PREFERENCE_NAME);
		
		mCommonDialog = new CommonDialog(mContext);
		
		mRecentlyPrdListController = new RecentlyPrdListController(mContext, this);
		
		strRecentlyPrd = Utils.getSharedPre(mContext, SFN_RECENT_PRD, SHARED_PREFERENCE_NAME);
		recentClose = Utils.getSharedPre(mContext, SFN_RECENT_CLOSE, SHARED_PREFERENCE_NAME);
		isSettingLogout = Utils.getSharedPre(mContext, "logout", SHARED_PREFERENCE_NAME);

		shareDialog = new ShareDialog(this);

		_regId = PreferenceUtil.instance(this.getApplicationContext()).regId();

		// The go-to-top button scrolls the main page back to its top-left corner.
		goTopBtn = (ImageView) findViewById(R.id.main_home_gotop_btn);
		goTopBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mainWebView.scrollTo(0, 0);
			}
		});

	 }
	 
	 
	private void initToolbar() {
		
		mcbtToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbarTitle = (ImageView) findViewById (R.id.sub_toolbar_title);
		setSupportActionBar(mcbtToolbar);
		
		// A tap on the logo goes through onClick, which closes all registered activities.
		mToolbarTitle.setOnClickListener(this);		
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {		
		// The cart badge starts from MainActivity's shared count, and cart events then refresh it.
		mToolbarBackBtn = (ImageView) findViewById(R.id.sub_toolbar_back_btn);
		mToolbarRightBtn = (ImageView) findViewById(R.id.sub_toolbar_right_btn);
		mToolbarCartLayout = (ImageView) findViewById(R.id.sub_toolbar_cart_layout);
		mToolbarCartCnt = (TextView) findViewById(R.id.sub_toolbar_cart_cnt);
		mToolbarSearchBtn = (ImageView) findViewById(R.id.sub_toolbar_search_btn);

		mToolbarCartCnt.setText(MainActivity.mCartCnt);

		mToolbarBackBtn.setOnClickListener(this);
		mToolbarRightBtn.setOnClickListener(this);
		mToolbarCartLayout.setOnClickListener(this);
		mToolbarSearchBtn.setOnClickListener(this);


		mainWebView = (ObservableWebView) findViewById(R.id.main_webview);
		mainPopupWebView = (ObservableWebView) findViewById(R.id.main_popup_webview);
		mContainer = (RelativeLayout) findViewById(R.id.webview_frame);
		
		mProgress = (ProgressBar) findViewById(R.id.webview_view_pro);
		mSubTitleTextView = (TextView) findViewById(R.id.webview_view_subtitle);
		mSubTitleLine = (View) findViewById(R.id.webview_view_sub_line);
		
		navLayout = (RelativeLayout) findViewById(R.id.webview_nav_layout);
		navSnsBgLayout = (RelativeLayout) findViewById(R.id.webview_sns_bg_layout);
		recentlyBtnLayout = (RelativeLayout) findViewById(R.id.webview_recently_btn_layout);
		recentlyBgLayout = (RelativeLayout) findViewById(R.id.webview_recently_bg_layout);
		
		navSnsLayout = (LinearLayout) findViewById(R.id.webview_sns_layout);
		recentlyLayout = (LinearLayout) findViewById(R.id.webview_recently_layout);

		
		mNavListBtn = (ImageView) findViewById(R.id.webview_nav_list);
		navHomeBtn = (ImageView) findViewById(R.id.webview_nav_home);		
		navBackBtn = (ImageView) findViewById(R.id.webview_nav_back);
		navRefreshBtn = (ImageView) findViewById(R.id.webview_nav_refresh);
		navSnsBtn = (ImageView) findViewById(R.id.webview_nav_sns);
		
		navSnsWeiboBtn = (ImageView) findViewById (R.id.webview_sns_weibo);
		navSnsFacebookBtn = (ImageView) findViewById (R.id.webview_sns_facebook);
		navSnsUrlBtn = (ImageView) findViewById (R.id.webview_sns_url);
		navRecentBtn = (ImageView) findViewById (R.id.webview_nav_recent);

		recentlyList = (GridView) findViewById (R.id.webview_recently_gridview);
		recentlyNoTxt = (TextView) findViewById (R.id.webview_recently_no_txt);
		
		//상단 탭
		headerTabs = (SlidingTabLayout) findViewById(R.id.main_header_tabs);
		
		
		addressLayout = (RelativeLayout) findViewById(R.id.webview_view_address_layout);
		addressBtn = (Button) findViewById(R.id.webview_view_address_go);
		addressTxt = (EditText) findViewById(R.id.webview_view_address_txt);
		
		//주소 보이기
		addressTxt.setVisibility(View.VISIBLE);
		
		
		addressBtn.setOnClickListener(this);
		mNavListBtn.setOnClickListener(this);
		navHomeBtn.setOnClickListener(this);
		navBackBtn.setOnClickListener(this);
		navRefreshBtn.setOnClickListener(this);
		navSnsBtn.setOnClickListener(this);
		navSnsBgLayout.setOnClickListener(this);
		navSnsLayout.setOnClickListener(this);
		navSnsWeiboBtn.setOnClickListener(this);
		navSnsFacebookBtn.setOnClickListener(this);
		navSnsUrlBtn.setOnClickListener(this);
		navRecentBtn.setOnClickListener(this);
		recentlyBgLayout.setOnClickListener(this);
		recentlyBtnLayout.setOnClickListener(this);
		recentlyList.setOnItemClickListener(gridviewOnItemClickListener);
		
		// A throwaway WebView is created only to read the device's default user agent. The main
		// view then sends that string with a fixed tag appended, which lets the site tell requests
		// from the app apart from plain browser requests.
		WebView webView = new WebView(this);
		userAgent = webView.getSettings().getUserAgentString();
		
		WebSettings webSettings = mainWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAppCacheEnabled(true);
		// Together with setSupportMultipleWindows, this makes window.open and target=_blank links
		// call MyCustomChromeClient.onCreateWindow instead of loading in place.
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setUserAgentString(userAgent+"interparkCBT");	// 정의한 계열사 키값
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		// Compatibility mode allows some insecure subresources on https pages, such as images.
		webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		// A fixed 100% text zoom keeps page text the same size whatever the system font scale is.
		webSettings.setTextZoom(100);
		
		mainWebView.setWebViewClient(new MyCustomWebViewClient(this));
		mainWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		mainWebView.setWebChromeClient(new MyCustomChromeClient());
		// Pages reach AndroidBridge as window.Android, for example with Android.webLogin().
		mainWebView.addJavascriptInterface(new AndroidBridge(), "Android");

		// Picks the first page in this order: the deep link's "param", then the notifiUrl extra,
		// then the linkUrl extra, then homeUrl. A notifiUrl that is present but not http(s) is
		// dropped by loadWebUrl, and no other page is loaded in its place.
		if(getIntent() != null) {
			Bundle extras = getIntent().getExtras();
			Uri uri = getIntent().getData();

			if(uri != null) {
				String query = uri.getQueryParameter("param");

				loadWebUrl(query);
			} else if(extras != null) {
				String notifiUrl = extras.getString("notifiUrl");
				if(notifiUrl != null) {
					loadWebUrl(notifiUrl);
				} else {
					if(extras.getString("linkUrl") != null) {
						mainWebView.loadUrl(mLinkUrl);
					} else {
						mainWebView.loadUrl(homeUrl);
					}
				}
			} else {
				mainWebView.loadUrl(homeUrl);
			}
		}

		// The list is static, so an earlier instance's results let the recent button show the
		// first product's icon right away.
		if(mRecentPrdList != null) {
			if(mRecentPrdList.size() > 0) {
				setListAdapter(mRecentPrdList);

				Utils.glideImageLoaderBackground(mContext, mRecentPrdList.get(0).getIcnImg(), navRecentBtn);
			}
		}

		// This cast assumes the WebView's layout params support margins, which holds for the
		// RelativeLayout parent that mContainer shows.
		webViewMarginBottom = ((ViewGroup.MarginLayoutParams) mainWebView.getLayoutParams()).bottomMargin;

		//가운데 팝업 웹뷰 숨김
		mainPopupWebView.setVisibility(View.INVISIBLE);

        // The notice cannot be cancelled; only its OK button closes it. It is skipped while the
        // activity is finishing, so it is never attached to a window that is going away.
        if (!this.isFinishing()) {
            alertDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage("Dear Customers of Example Market,\n" +
                            "\n" +
                            "We want to thank our valuable users of Example Market's Shopping Service for the past years.\n" +
                            "\n" +
                            "We regret to inform you that Example Market's Shopping Service will be discontinued starting March 1st, 2023.\n" +
                            "\n" +
                            "\n" +
                            "  \u2022 Service to be Terminated: Example Market Shopping Service\n" +
                            "  \u2022 Service Termination Date : March 1st, 2023 (KST) Regardless of this announcement, Ticket Service will continue as before.\n" +
                            "\n" +
                            "\n" +
                            "In addition, with the termination of Example Market Sales Service, the CBT User Agreement will no longer be effective.\n" +
                            "\n" +
                            "For any further questions, please contact us on the CS bulletin board.\n" +
                            "\n" +
                            "Thank you.")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCancelable(false).show();
        }
	}

	 /**
	  * A new adapter is built on every call, so the grid always shows the list that was passed in.
	  * The item click listener indexes mRecentPrdList, so callers pass that same list.
	  */
	 private void setListAdapter(ArrayList<RecentlyPrdDataSet> recentlyPrdList) {
		 mRecentlyPrdListAdapter = new RecentlyPrdListAdapter(mContext, recentlyPrdList);
		 recentlyList.setAdapter(mRecentlyPrdListAdapter);
	 }

	/**
	 * Sends the comma-separated product numbers from the recently-viewed cookie as prdNo, and the
	 * controller replies through onCompletedRecentlyPrdParsingDataProcess. A null or empty value
	 * skips the request and immediately shows the empty state with a fresh empty list.
	 */
	private void getRecentlyPrdInfo() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("prdNo", strRecentlyPrd);
		params.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));
		String url = mContext.getResources().getString(R.string.RECENTLY_PRD_URL);

		if(!"".equals(strRecentlyPrd) && strRecentlyPrd != null) {
			mRecentlyPrdListController.loadList(false, params, url);
		} else {
			mRecentPrdList = new ArrayList<RecentlyPrdDataSet>();
			navRecentBtn.setBackgroundResource(R.drawable.no_img);
			setListAdapter(mRecentPrdList);
			recentlyList.setVisibility(View.GONE);
			recentlyBtnLayout.setVisibility(View.GONE);
			recentlyNoTxt.setVisibility(View.VISIBLE);
		}
	}
	 
	/**
	 * Detaches and destroys the child window's WebView, then hides its container. Because the
	 * field is set to null afterwards, repeated calls do nothing, and exceptions during teardown
	 * are ignored.
	 */
	private void closePopWebview() {
		if (null != mWebviewPop) {
			try {
				mainPopupWebView.removeView(mWebviewPop);
				mWebviewPop.destroy();
				mWebviewPop = null;
				mainPopupWebView.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The notice dialog built in initView; onDestroy dismisses it if it is still showing.
	 */
	private AlertDialog alertDialog;
	private ImageView goTopBtn;
	
	/**
	 * Forwards each callback to BaseWebViewClient after its own steps. onCreateWindow also creates
	 * one for child windows, and there the field handlers act on the main WebView and toolbar, not
	 * on the child.
	 */
	private class MyCustomWebViewClient extends BaseWebViewClient {
		
		public MyCustomWebViewClient(Activity activity) {
			super(activity);
		}
		
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			TimberUtil.i();
			// Cancels every load that has a certificate error, so such pages never show and the
			// user is not asked whether to proceed.
			handler.cancel();
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			redirectUrl = url;			
			// The address field is filled with the cookie string for homeUrl, not with the page
			// URL. The go button loads whatever text the field then holds.
			addressTxt.setText(CookieManager.getInstance().getCookie(homeUrl));

			TimberUtil.i("url = " + url);

			isSuccessPage = false;
			currentUrl = url;
			
			// Snaps the bottom bar back into view with no animation, and restores the bottom
			// margin a scroll may have removed.
			ViewPropertyAnimator.animate(navLayout).cancel();
			ViewPropertyAnimator.animate(navLayout).translationY(0).setDuration(0).start();

			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mainWebView.getLayoutParams();
			lp.bottomMargin = webViewMarginBottom;
			mainWebView.setLayoutParams(lp);
		
			//http(s) 링크 중 로그인/메인 페이지가 아닌 경우에만 해당 url 을 보관
			if((url.startsWith("http://") || url.startsWith("https://")) 
					&& !url.startsWith(mContext.getString(R.string.HOMES_URL)+mContext.getString(R.string.LOGIN_PAGE))
					&& !url.startsWith(mContext.getString(R.string.HOME_URL)+mContext.getString(R.string.MAIN_PAGE))
					&& !url.startsWith(mContext.getString(R.string.HOMES_URL)+mContext.getString(R.string.MAIN_PAGE_HTTPS))) {
				mPossibleUrl = url;
			} else {
				mPossibleUrl = "";
			}  

			// Sends the user to the login page once, but only when the logout-finished flag is set
			// and the intent asked for a login button. Clearing both flags stops this from
			// happening again.
			if(isFinishLogout) {
				if(!(url.equals(mContext.getString(R.string.HOMES_URL)+mContext.getString(R.string.LOGIN_PAGE))) && "true".equals(mLoginBtn)) {
					mainWebView.loadUrl(mContext.getString(R.string.HOMES_URL)+mContext.getString(R.string.LOGIN_PAGE));
					mLoginBtn = "false";
					isFinishLogout = false;
				}
			}
		
			// The logout preference is read again on each page start. A "Y" loads the server
			// logout once, with the page being started as its return target. The flag is written
			// back to "N" before the redirected page starts, so that start does not log out again.
			isSettingLogout = Utils.getSharedPre(mContext, "logout", SHARED_PREFERENCE_NAME);
			if("Y".equals(isSettingLogout)) {
				mainWebView.loadUrl(homeUrl+"/common/appLogout?view="+URLEncoder.encode(redirectUrl));
				Utils.saveSharedPre(mContext, "logout", "N", SHARED_PREFERENCE_NAME);
				isSettingLogout = "N";
			}

			// 최근본상품 삭제 처리
			recentClose = Utils.getSharedPre(mContext, SFN_RECENT_CLOSE, SHARED_PREFERENCE_NAME);
			if("Y".equals(recentClose)) {
				String recentDelPrd = Utils.getSharedPre(mContext, SFN_RECENT_DEL_PRD, SHARED_PREFERENCE_NAME);
				mainWebView.loadUrl(homeUrl+"/main/recentlyDelete?prdNo="+recentDelPrd+"&view="+URLEncoder.encode(redirectUrl));
				Utils.removeSharedpre(mContext, SFN_RECENT_DEL_PRD, SHARED_PREFERENCE_NAME);
				Utils.saveSharedPre(mContext, SFN_RECENT_CLOSE, "N", SHARED_PREFERENCE_NAME);
				recentClose = "N";
			}

			super.onPageStarted(view, url, favicon);
			mProgress.setVisibility(View.VISIBLE);
		}

		/**
		 * Used by older platform versions that pass a URL string. An empty URL, or one the helper
		 * returns null for, falls back to the base class.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(TextUtils.isEmpty(url)) {
				return super.shouldOverrideUrlLoading(view, url);
			}
			Boolean handled = handleShouldOverrideUrlLoading(view, url);
			if(handled != null) {
				return handled;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}
		
		/**
		 * The request-based variant used from API 24; it sends the same URL through the same
		 * helper.
		 */
		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			
			if(request == null|| request.getUrl() == null) {
				return super.shouldOverrideUrlLoading(view, request);
			}
			
			Boolean handled = handleShouldOverrideUrlLoading(view, request.getUrl().toString());
			if(handled != null) {
				return handled;
			}
			return super.shouldOverrideUrlLoading(view, request);
		}
		
		@SuppressWarnings("unused")
		private Boolean handleShouldOverrideUrlLoading(WebView view, String url) {
			TimberUtil.i("url = " + url);
			
			Uri uri = Uri.parse(url);

			String host = uri.getHost();
					 
			if (url.contains("pop=new")) {
		        Intent popNewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		        startActivity(popNewIntent);
		        return true;
		        
		    }
		 
		    else if((url.startsWith("http://") || url.startsWith("https://"))) {
		        // One payment-check endpoint is loaded with a fixed Referer header; every other
		        // web URL is loaded without extra headers.
		        if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {
		            Map<String, String> header = new HashMap<>();
		            header.put("Referer", "https://secureapi.eximbay.com/");
		            view.loadUrl(url, header);
		        }
		        else {
		        	view.loadUrl(url);	
		        }
		        return true;
		        		        
		    }
			
			//스키마가 interparkapp일때
			else if(url.startsWith("interparkapp://")) {

				// "appinfo" sets the subtitle from title_nm and turns sharing on or off. An empty
				// title, or the fixed title compared ignoring case, hides the subtitle and its
				// line. A missing title_nm is null, which passes the empty check and is shown as
				// blank text.
				if(url.contains("appinfo")) {
					String subTitle = uri.getQueryParameter("title_nm");
					String shareYn = uri.getQueryParameter("share_yn");
					
					if(!"".equals(subTitle)) {
                        if ("interpark".equalsIgnoreCase(subTitle)) {
                            mSubTitleTextView.setVisibility(View.GONE);
                            mSubTitleLine.setVisibility(View.GONE);
                        } else {
                            mSubTitleTextView.setText(subTitle);
                            mSubTitleTextView.setVisibility(View.VISIBLE);
                            mSubTitleLine.setVisibility(View.VISIBLE);
                        }
					} else {
						mSubTitleTextView.setVisibility(View.GONE);
						mSubTitleLine.setVisibility(View.GONE);
					}
					
					// Only share_yn=Y stores the URL, title and image for the share buttons and
					// shows them. Any other value hides those two buttons, while the copy-URL
					// button stays available.
					if("Y".equals(shareYn)) {
						mSnsUrl = uri.getQueryParameter("sns_url");
						mSnsTitle = uri.getQueryParameter("sns_title");
						mSnsImgUrl = uri.getQueryParameter("share_img");
						navSnsWeiboBtn.setVisibility(View.VISIBLE);
						navSnsFacebookBtn.setVisibility(View.VISIBLE);
					} else {
						navSnsWeiboBtn.setVisibility(View.GONE);
						navSnsFacebookBtn.setVisibility(View.GONE);
					}
				
				//장바구니 개수   
				} else if(url.contains("cartCnt")) {
					startCartCountProcess();	
				}

				// Every app-scheme URL is consumed, including ones that are neither appinfo nor
				// cartCnt, so the WebView never tries to load them.
				return true;		
			}		
	        return null;
			
		}


		@Override
		public void onPageFinished(WebView view, String url) {
			TimberUtil.i("url = " + url);

			// The cookies for homeUrl are copied into preferences after each page finishes, so
			// login and recently-viewed state follow the site.
			CookieManager cookieManager = CookieManager.getInstance();
			String cookies = cookieManager.getCookie(homeUrl);

			if(cookies != null) {
				saveInfoCookie(cookies);
			}

			// When the main page finishes loading, the activity closes if no return URL was kept.
			// If mPossibleUrl still holds a URL because no main-page start cleared it, that page
			// is reloaded instead.
			if(url.startsWith(mContext.getString(R.string.HOME_URL)+mContext.getString(R.string.MAIN_PAGE)) 
					|| url.startsWith(mContext.getString(R.string.HOMES_URL)+mContext.getString(R.string.MAIN_PAGE_HTTPS))) {
				
				TimberUtil.i("mPossibleUrl = " + mPossibleUrl);
				if("".equals(mPossibleUrl)) {
					finish();
					overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
					MainActivity.isWebView = false;
				} else {
					mainWebView.loadUrl(mPossibleUrl);
				}
			}

			super.onPageFinished(view, url);
			mProgress.setVisibility(View.INVISIBLE);
		}
		
	}
	
	 private class MyCustomChromeClient extends WebChromeClient {

		 /**
		  * A page's window.open creates a child WebView, which is placed in the mainPopupWebView
		  * container and handed back to the page. The child's own links do not navigate: each one
		  * opens a dialog with its own WebView.
		  */
		 @Override
		 public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

			 mWebviewPop = new WebView(mContext);
			 mWebviewPop.setVerticalScrollBarEnabled(false);
			 mWebviewPop.setHorizontalScrollBarEnabled(false);
			 mWebviewPop.setWebViewClient(new MyCustomWebViewClient((Activity) mContext));
			 mWebviewPop.getSettings().setJavaScriptEnabled(true);
			 mWebviewPop.getSettings().setSavePassword(false);
			 mWebviewPop.getSettings().setDomStorageEnabled(true);

			 mWebviewPop.getSettings().setAllowFileAccess(true);
			 mWebviewPop.getSettings().setAllowContentAccess(true);
			 mWebviewPop.getSettings().setSupportZoom(true);
			 mWebviewPop.getSettings().setBuiltInZoomControls(true);
			 mWebviewPop.getSettings().setDisplayZoomControls(false);
			 mWebviewPop.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			 mWebviewPop.getSettings().setLoadWithOverviewMode(true);
			 mWebviewPop.getSettings().setUseWideViewPort(true);
			 mWebviewPop.getSettings().setTextZoom(100);


			 // This client replaces the one set above. Each navigation the child window attempts
			 // is turned into a dialog, and the helper always returns true.
			 mWebviewPop.setWebViewClient(new WebViewClient() {
				 
				 @Override
		    	 public boolean shouldOverrideUrlLoading(WebView view, String url) {
					
					if(TextUtils.isEmpty(url)) {
						return super.shouldOverrideUrlLoading(view, url);
					}
					Boolean handled = handleShouldOverrideUrlLoading(view, url);
					if(handled != null) {
						return handled;
					}
					return super.shouldOverrideUrlLoading(view, url);
				}
		    	 
				@TargetApi(Build.VERSION_CODES.N)
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
					
					if(request == null|| request.getUrl() == null) {
						return super.shouldOverrideUrlLoading(view, request);
					}
					
					Boolean handled = handleShouldOverrideUrlLoading(view, request.getUrl().toString());
					if(handled != null) {
						return handled;
					}
					return super.shouldOverrideUrlLoading(view, request);
				}
				
				// 새 창 요청을 다이얼로그 안의 웹뷰로 띄움
		    	private Boolean handleShouldOverrideUrlLoading(final WebView view, final String url) {
		    		LayoutInflater mInflaterPopup = LayoutInflater.from(view.getContext());
		
		    		View layoutPopup = mInflaterPopup.inflate(R.layout.webview_popup, null);
		    		final WebView popupWebView = (WebView) layoutPopup.findViewById(R.id.wvPop);
		    		WebSettings webSettings2 = popupWebView.getSettings();
		    		webSettings2.setJavaScriptEnabled(true);
		    		webSettings2.setSupportZoom(true);
		    		webSettings2.setBuiltInZoomControls(true);
					webSettings2.setDisplayZoomControls(false);
					webSettings2.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
					webSettings2.setLoadWithOverviewMode(true);
					webSettings2.setUseWideViewPort(true);
					webSettings2.setTextZoom(100);

					// The child window's container is hidden while the dialog is up;
					// closePopWebview later removes the child itself.
					mainPopupWebView.setVisibility(View.INVISIBLE);
		    	
			    	final AlertDialog dialog = new AlertDialog.Builder(view.getContext())
					    .setIcon(R.drawable.ic_launcher)
				        .setTitle(view.getTitle())
				        .setView(layoutPopup)
				        .setPositiveButton(mContext.getString(R.string.close),
				                new DialogInterface.OnClickListener() {
				                    public void onClick(DialogInterface dialog, int whichButton) {
				                        dialog.cancel();
										closePopWebview();
				                    }
				                })
					    .create();
		
		     		// Any navigation inside the dialog is loaded in the main WebView instead, and
		     		// the dialog and child window are both closed.
		     		popupWebView.setWebViewClient(new WebViewClient() {
		
		    			 @Override
		    			 public boolean shouldOverrideUrlLoading(WebView view, String url) {
							 if(TextUtils.isEmpty(url)) {
								 return super.shouldOverrideUrlLoading(view, url);
							 }
							 Boolean handled = handleShouldOverrideUrlLoading(view, url);
							 if(handled != null) {
								 return handled;
							 }
							 return super.shouldOverrideUrlLoading(view, url);
						 }
		    			 
		    			 @TargetApi(Build.VERSION_CODES.N)
						@Override
		    			 public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		    				 if(request == null|| request.getUrl() == null) {
		    					 return super.shouldOverrideUrlLoading(view, request);
		    				 }
		    				 
		    				 Boolean handled = handleShouldOverrideUrlLoading(view, request.getUrl().toString());
		    				 if(handled != null) {
		    					 return handled;
		    				 }
		    				 return super.shouldOverrideUrlLoading(view, request);
		    			 }
		    			 
		    			// 팝업 안에서 이동하는 링크는 메인 웹뷰로 열고 팝업을 닫음
		    			private Boolean handleShouldOverrideUrlLoading(WebView v, String url) {
		    				mainWebView.loadUrl(url);
		    				popupWebView.setVisibility(WebView.GONE);
							dialog.cancel();
		    				closePopWebview();
		    				return true;
		    			}
		
		     		});
		     		// Only the first URL loads in the dialog; later navigations in it are handled
		     		// by the client above.
		     		popupWebView.loadUrl(url);

		     		// The dialog is shown only if the activity is still alive. A failure to show
		     		// it, for example after the window token is gone, is ignored.
		     		if(!isFinishing()) {
						try {
							dialog.show();	
						}catch(Exception e) {
							
						}		     			
		     		} 
					
					// Once the dialog is shown, padding is removed and its width fills the screen.
					// The new attributes are applied only while the window is active.
					Window window = dialog.getWindow();
					window.getDecorView().setPadding(0, 0, 0, 0);

					WindowManager.LayoutParams lp = window.getAttributes();

					lp.width = WindowManager.LayoutParams.FILL_PARENT;
					lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
					if(window.isActive()) {
						window.setAttributes(lp);
					}

		    		return true;
		    	}
		
			});
			 
			 // The same chrome client is reused, so progress and file-chooser events from the
			 // child go through the same handlers.
			 mWebviewPop.setWebChromeClient(this);
			 mWebviewPop.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			 mainPopupWebView.addView(mWebviewPop);
			 // resultMsg carries a WebViewTransport. The child must be set on it before
			 // sendToTarget, because sending completes the window creation and the page then gets
			 // the child as its new window.
			 WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
			transport.setWebView(mWebviewPop);
			resultMsg.sendToTarget();

			mainPopupWebView.setVisibility(View.VISIBLE);

			 ViewPropertyAnimator.animate(navLayout).cancel();
			ViewPropertyAnimator.animate(navLayout).translationY(0).setDuration(0).start();

			// Returning true tells the WebView that a window was created.
			return true;
			}
	
		/**
		 * A page's window.close() removes the child window the same way the back button does.
		 */
		@Override
		 public void onCloseWindow(WebView window) {
			TimberUtil.i();
			closePopWebview();
		 }
	
		 @Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			return super.onJsAlert(view, url, message, result);
		}
		 
		 @Override
		 public void onProgressChanged(WebView view, int newProgress) {
			mProgress.setProgress(newProgress);
			 
			super.onProgressChanged(view, newProgress);
		 }

		    /**
		     * Keeps the page's callback and chooser parameters until a chooser or permission
		     * result arrives. The WebView waits for exactly one value on that callback.
		     */
		    @Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		     if (mFilePathCallback != null) {
		    	 mFilePathCallback = null;
		     }
		     mFilePathCallback = filePathCallback;
		     mFileChooserParams = fileChooserParams;
		     
		     return WebViewDetailActivity.this.onShowFileChooser();
		    }
	 }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//좌측 메뉴 열기
		case R.id.toolbar_left_btn:
			// Posting to sm opens the menu after the current UI pass. The flag tells MainActivity
			// that the left menu is open.
			sm.post(new Runnable() {
				public void run() {
					getSlidingMenu().showMenu();
				}
			});
			MainActivity.isLeftOpen = true;

			GoogleAnalyticsUtil.sendEvent(this, "header", "left_menu", null, null);

			break;

		//로고
		case R.id.sub_toolbar_title:
			// Closes every registered activity, including this one, and marks that the main page
			// should be shown.
			activityManager.finishAllActivity();
			MainActivity.isMainPage = true;
			overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
			closePopWebview();
			GoogleAnalyticsUtil.sendEvent(this, "header", "bi", null, null);
			break;
		//뒤로가기 버튼 
	    case R.id.sub_toolbar_back_btn :
			// Back first closes an open share panel, then an open recent panel, then steps back in
			// history. It finishes the screen only when none of these apply, and any child window
			// is closed in every case.
			if(navSnsBgLayout.getVisibility() == View.VISIBLE) {
				navSnsBgLayout.setVisibility(View.GONE);
			} else if(recentlyBgLayout.getVisibility() == View.VISIBLE) {
				recentlyBgLayout.setVisibility(View.GONE);
			} else if (mainWebView.canGoBack()) {
				mainWebView.goBack();
			}else {
				finish();
				overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
				MainActivity.isWebView = false;
	    	}
			closePopWebview();
	         break;
		//마이페이지 리스트 SLIDING MENU
		case R.id.sub_toolbar_right_btn:
				// Login is judged by the member number saved from cookies. A logged-in user gets a
				// new RightListFragment in the secondary frame before the menu opens; anyone else
				// is sent to the login page.
				memNo = Utils.getSharedPre(mContext, SFN_MEM_NO,SHARED_PREFERENCE_NAME);
				if(memNo != null && !"".equals(memNo)) {
					MainActivity.isRightOpen = true;
					getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame_two, new RightListFragment()).commit();

					sm.post(new Runnable() {
						public void run() {
							getSlidingMenu().showSecondaryMenu();
						}
					});
					GoogleAnalyticsUtil.sendEvent(this, "header", "my", null, null);
				}else{
					mainWebView.loadUrl(mContext.getString(R.string.HOMES_URL)+mContext.getString(R.string.LOGIN_PAGE));
				}

	         break;

		case R.id.sub_toolbar_cart_layout :
			mainWebView.loadUrl(mContext.getString(R.string.HOMES_URL)+mContext.getString(R.string.CART_URL));
			GoogleAnalyticsUtil.sendEvent(this, "header", "cart", null, null);
		 break;
		//검색창 (Activity)
		case R.id.sub_toolbar_search_btn :
			startActivity(new Intent(this, SearchActivity.class));
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

			GoogleAnalyticsUtil.sendEvent(this, "header", "search", null, null);
			break;

		case R.id.webview_view_address_go:
			// Loads the address field's text exactly as typed, with no scheme check. After a page
			// start that text is the homeUrl cookie string.
			mainWebView.loadUrl(addressTxt.getText().toString());
			break;
		
		case R.id.webview_nav_list:
			//LeftMenu Fragment
			fm = getSupportFragmentManager();
            // slideInit committed the LeftMenuListFragment into menu_frame. It is refreshed by
            // hand with onResume before the menu is shown.
            mLeftMenuListFragment = (LeftMenuListFragment) fm.findFragmentById(R.id.menu_frame);
            mLeftMenuListFragment.onResume();

            sm.post(new Runnable() {
				public void run() {
					getSlidingMenu().showMenu();
				}
			});

            //카테고리
			MainActivity.isLeftOpen = true;
			GoogleAnalyticsUtil.sendEvent(this, "toolbar", "t_category", null, null);
            break;
            
        case R.id.webview_nav_home:	
			// Home closes an open panel first, and only when no panel is open does it close all
			// registered activities.
			if(navSnsBgLayout.getVisibility() == View.VISIBLE) {
				navSnsBgLayout.setVisibility(View.GONE);
			} else if(recentlyBgLayout.getVisibility() == View.VISIBLE) {
				recentlyBgLayout.setVisibility(View.GONE);
			} else {
				activityManager.finishAllActivity();
			}
			closePopWebview();
			GoogleAnalyticsUtil.sendEvent(this, "toolbar", "t_home", null, null);
            break;
            
        case R.id.webview_nav_back:
			// A visible panel is closed and the handler stops there without logging. Otherwise
			// back steps through the child window's history or closes the child, then the main
			// page's history, and finishes the screen as a last resort.
			if(navSnsBgLayout.getVisibility() == View.VISIBLE) {
				navSnsBgLayout.setVisibility(View.GONE);
				break;
			}

			if(recentlyBgLayout.getVisibility() == View.VISIBLE) {
				recentlyBgLayout.setVisibility(View.GONE);
				break;
			}
			GoogleAnalyticsUtil.sendEvent(this, "toolbar", "t_back", null, null);

            if (mWebviewPop != null) {
                if (mWebviewPop.canGoBack()) {
                	mWebviewPop.goBack();
                } else {
                	closePopWebview();
                }
            } else if (mainWebView.canGoBack()) {
				mainWebView.goBack();
            } else {
				finish();
				overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            }
			break;

			case R.id.webview_nav_forward:
				if(navSnsBgLayout.getVisibility() == View.VISIBLE) {
					navSnsBgLayout.setVisibility(View.GONE);
				} else if(recentlyBgLayout.getVisibility() == View.VISIBLE) {
					recentlyBgLayout.setVisibility(View.GONE);
				} else if (mainWebView.canGoForward()) {
					mainWebView.goForward();
				}
				GoogleAnalyticsUtil.sendEvent(this, "toolbar", "toolbar_home_front", null, null);
				break;
        
        case R.id.webview_nav_refresh:
				if(navSnsBgLayout.getVisibility() == View.VISIBLE) {
					navSnsBgLayout.setVisibility(View.GONE);
				} else if(recentlyBgLayout.getVisibility() == View.VISIBLE) {
					recentlyBgLayout.setVisibility(View.GONE);
				} else {
					// The three preference flags are read into fields again before the reload, so
					// the reload's onPageStarted acts on their current values.
					strRecentlyPrd = Utils.getSharedPre(mContext, SFN_RECENT_PRD, SHARED_PREFERENCE_NAME);
					recentClose = Utils.getSharedPre(mContext, SFN_RECENT_CLOSE, SHARED_PREFERENCE_NAME);
					isSettingLogout = Utils.getSharedPre(mContext, "logout", SHARED_PREFERENCE_NAME);

					mainWebView.reload();
				}
				GoogleAnalyticsUtil.sendEvent(this, "toolbar", "t_refresh", null, null);
				break;
        	
        case R.id.webview_nav_sns:  
			// Opens the share panel by sliding it up 120 px over 200 ms, with fillAfter keeping it
			// in its final position. Any open recent panel closes, so only one panel shows at a
			// time.
			if(navSnsBgLayout.getVisibility() == View.GONE) {
				navSnsBgLayout.setVisibility(View.VISIBLE);
				
				animation = new TranslateAnimation(  
					Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,  
					Animation.ABSOLUTE, 120.0f, Animation.ABSOLUTE, 0.0f);  
								
				animation.setDuration(200);  
				animation.setFillAfter(true);  
				navSnsLayout.startAnimation(animation);
				
				if(recentlyBgLayout.getVisibility() == View.VISIBLE) {
					recentlyBgLayout.setVisibility(View.GONE);
				}
			} else {
				navSnsBgLayout.setVisibility(View.GONE);
			}
        	break;
        	
        // Tapping the dimmed backdrop closes the share panel.
        case R.id.webview_sns_bg_layout:
        	navSnsBgLayout.setVisibility(View.GONE);
        	break;
        	
        case R.id.webview_recently_bg_layout:
        	recentlyBgLayout.setVisibility(View.GONE);
            break;
            
        case R.id.webview_recently_btn_layout:
			// Opens the full recently-viewed page and closes the panel.
			mainWebView.loadUrl(mContext.getString(R.string.HOME_URL)+mContext.getResources().getString(R.string.RECENTLY_MORE_URL));
        	recentlyBgLayout.setVisibility(View.GONE);
            break;
            
        case R.id.webview_nav_recent:   
        	TimberUtil.i("strRecentlyPrd = " + strRecentlyPrd);
        	
			// Opening the panel fetches the list again each time, and the panel slides up 600 px
			// over 400 ms. Any open share panel closes. An INVISIBLE panel matches neither branch
			// and stays as it is.
			int vis = recentlyBgLayout.getVisibility();
			
			if (vis == View.GONE) {
				recentlyBgLayout.setVisibility(View.VISIBLE);
				getRecentlyPrdInfo();
				
				animation = new TranslateAnimation(  
						   Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,  
						   Animation.ABSOLUTE, 600.0f, Animation.ABSOLUTE, 0.0f);  
				
				animation.setDuration(400);  
				animation.setFillAfter(true);  
				
				recentlyLayout.startAnimation(animation);

				if(navSnsBgLayout.getVisibility() == View.VISIBLE) {
				   	navSnsBgLayout.setVisibility(View.GONE);
				}
			} else if(vis == View.VISIBLE) {
				recentlyBgLayout.setVisibility(View.GONE);
			}
            break;
            
		case R.id.webview_sns_url:
			ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);

			// Copies the URL of the page most recently started. The confirmation and the closing
			// of the panel happen only if the clipboard then reports a clip.
			cm.setText(currentUrl);

			if(cm.hasPrimaryClip()) {
				Toast.makeText(mContext, R.string.copy_url, Toast.LENGTH_SHORT).show();
				navSnsBgLayout.setVisibility(View.GONE);
			}

			GoogleAnalyticsUtil.sendEvent(this, "toolbar", "t_share", null, null);
			break;
		case R.id.webview_sns_facebook :
			// Shares the URL and title stored from the last appinfo link with share_yn=Y. Nothing
			// opens if the share dialog cannot show link content.
			if (ShareDialog.canShow(ShareLinkContent.class)) {
				ShareLinkContent linkContent = new ShareLinkContent.Builder()
						.setQuote(mSnsTitle)
						.setQuote(mSnsTitle)
						.setContentUrl(Uri.parse(mSnsUrl))
						.build();
				shareDialog.show(linkContent);
			}
			GoogleAnalyticsUtil.sendEvent(this, "toolbar", "t_share", null, null);
			break;
			
		case R.id.webview_sns_weibo :
			pinShare();
			GoogleAnalyticsUtil.sendEvent(this, "toolbar", "t_share", null, null);
			break;		 
		}
		
		// BaseActivity's onClick also receives every click, after the cases above.
		super.onClick(v);
	}
	
public void reloadwebView() {
	mainWebView.reload();
}
	
	
	//최근본 상품 리스트 클릭
	private AdapterView.OnItemClickListener gridviewOnItemClickListener = new AdapterView.OnItemClickListener() {
		 
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    		mainWebView.loadUrl(homeUrl+getString(R.string.PRD_DETAIL_URL)+ mRecentPrdList.get(position).getPrdNo());
    		recentlyBgLayout.setVisibility(View.GONE);
        }
    };

	@Override
	public void onCompletedRecentlyPrdParsingDataProcess(int flag_status, ArrayList<RecentlyPrdDataSet> prdList) {
		   
		// At most six products are kept. From 9 results, the first 6 are copied into a new list;
		// from 4, the returned list is used as it is. The first product's icon becomes the recent
		// button's background. A null reply keeps the previous list in the grid and shows the
		// empty text.
		if(prdList != null) {
			//정상리턴
			mRecentPrdList = new ArrayList<RecentlyPrdDataSet>();
					
			if(prdList.size() > 6) {
				for(int i = 0; i<6; i++) {
					mRecentPrdList.add(prdList.get(i));
				}
			} else {
				mRecentPrdList = prdList;
			}
		
			Utils.glideImageLoaderBackground(mContext, mRecentPrdList.get(0).getIcnImg(), navRecentBtn);
			
			setListAdapter(mRecentPrdList);
			recentlyList.setVisibility(View.VISIBLE);
			recentlyBtnLayout.setVisibility(View.VISIBLE);
			recentlyNoTxt.setVisibility(View.GONE);
		} else {
	            //No data
				navRecentBtn.setBackgroundResource(R.drawable.no_img);
				setListAdapter(mRecentPrdList);
				recentlyList.setVisibility(View.GONE);
				recentlyBtnLayout.setVisibility(View.GONE);
				recentlyNoTxt.setVisibility(View.VISIBLE);
			}		
	}
	
	/**
	 * LEFT_RIGHT mode with TOUCHMODE_NONE means swipes never open the menus, so only the buttons
	 * do. TempFragment fills the secondary frame until the right toolbar button replaces it with a
	 * RightListFragment.
	 */
	private void slideInit() {
		//Sliding Menu 초기화
		sm = getSlidingMenu();
		
		sm.setMode(SlidingMenu.LEFT_RIGHT); //둘다 메뉴설정
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		sm.setShadowWidth(20); //그림자 넓이 
		
		//fragment 설정
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment menu = new LeftMenuListFragment();
        transaction.replace(R.id.menu_frame, menu);
        transaction.commit();
        
        sm.setSecondaryMenu(R.layout.menu_frame_two);
        sm.setSecondaryShadowDrawable(R.drawable.shadowright);
        getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame_two, new TempFragment()).commit();
		
	}

	/**
	 * JavaScript calls these methods on a WebView thread, not the main thread. That is why the
	 * login, logout and cart methods post their UI work through handler.
	 */
	private class AndroidBridge {

		@SuppressLint("NewApi")
		@JavascriptInterface
        public void uploadImage() {
                if (imgPath == null || imgPath.isEmpty()) {
                        Toast.makeText(getApplicationContext(),
                                        "You must select image from gallery before you "
                                                        + "try to upload", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(),
                                    "Uploading : " + imgPath,
                                    Toast.LENGTH_LONG).show();
						encodeImagetoString();
            }
        }

		@JavascriptInterface
		public void opengallary() {
			callGallery();
		}

		//@refer 웹으로부터 로그인 정보를 받음
		@android.webkit.JavascriptInterface
		public void webLogin() {
			handler.post(new Runnable() {
                @Override
                  public void run() {
                    	TimberUtil.i();

						MainActivity.isLogin = true;
						MainActivity.isLogout = false;
						webViewLogin = true;
						if (CompanyRecyclerItemViewHolder.mWebView !=null) {
							CompanyRecyclerItemViewHolder.mWebView.reload();
						}
                }
            });
		}

		//@refer 웹으로부터 로그아웃 정보를 받음
		@android.webkit.JavascriptInterface
		public void webLogOut() {
			handler.post(new Runnable() {
                @Override
                  public void run() {
                    	TimberUtil.i();
                    	MainActivity.isLogin = false;
                    	MainActivity.isLogout = true;

						webViewLogout = true;
						mainWebView.loadUrl("javascript:fnc_pageLink(0)");
						mToolbarCartCnt.setText("0");
						MainActivity.mCartCnt = "0";
			        	NotiCenterManager.getInstance(WebViewDetailActivity.this).deviceCheck("", false);
                }
            });
		}

		//@refer 웹으로부터 장바구니정보를 받음
		@android.webkit.JavascriptInterface
		public void webCartCnt() {
			handler.post(new Runnable() {
                @Override
                  public void run() {
                    	TimberUtil.i();
		            startCartCountProcess();
                }
            });
		}
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that creates the activity, the main
	 * thread, so the bridge's posts run there.
	 */
	private final Handler handler = new Handler();


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Loading stops first. Back then unwinds in order: the home reload when isSuccessPage is
		// set, the share panel, the recent panel, the child window, main-page history, and finally
		// finishing the screen unless a sliding menu is showing. Each step it takes consumes the
		// key; otherwise the key falls through to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {

			try {
				mainWebView.stopLoading();
			} catch(Exception e) {
				
			}			
			if(isSuccessPage) {
				mainWebView.loadUrl(homeUrl);
				return true;
			}

			if(navSnsBgLayout.getVisibility() == View.VISIBLE) {
				navSnsBgLayout.setVisibility(View.GONE);
				return true;
			}
			
			if(recentlyBgLayout.getVisibility() == View.VISIBLE) {
				recentlyBgLayout.setVisibility(View.GONE);
				return true;
			}
			
			if(mWebviewPop != null) {
                if (mWebviewPop.canGoBack()) {
                	mWebviewPop.goBack();
                } else {
                	closePopWebview();
                }
                return true;
			}

			if (mainWebView.canGoBack()) {
				mainWebView.goBack();
				return true;
			}

			if(!sm.isMenuShowing()) {
				finish();
				overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
			}
		}
        return super.onKeyDown(keyCode, event);
    }
	
	
	 /**
	  * Deletes the files under dir, or under the app cache directory when dir is null, recursing
	  * into subfolders but leaving the folders in place. If listFiles returns null, the length
	  * access throws inside the try and is ignored.
	  */
	 private void clearApplicationCache(File dir) {

	  if (dir == null)
	   dir = getCacheDir();

	  if (dir == null)
	   return;

	  File[] children = dir.listFiles();
	  try {
	   for (int i = 0; i < children.length; i++)
	    if (children[i].isDirectory())
	     clearApplicationCache(children[i]);
	    else
	     children[i].delete();
	  } catch (Exception e) {
	  }
	 }
	 
     /**
      * New height = height at touch-down minus offset, with baseHeight = 1800 and barHeight = 120
      * in these examples. Above 1800, the bottom margin is cleared if the current height is below
      * 1800. From 1680 to 1800, for example 1740, that height is set with a margin of 120. Below
      * 1680, the height is clamped to 1680 if it is larger. The result is true whenever layout
      * changed.
      */
     private boolean resizeView(float moveEvent) {
    	 heightChange = moveEvent;
    	 
    	 TimberUtil.i("heightChange = "+ heightChange);
    	 
    	 if ((int) (webViewOnTouchHeight - moveEvent) > baseHeight) {    		 
    		 if (mainWebView.getLayoutParams().height < baseHeight) {
    			 ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mainWebView.getLayoutParams();
    			 lp.bottomMargin = 0;
    			 mainWebView.setLayoutParams(lp);
    			 return true;
    		 }
    	 } else if ((int) (webViewOnTouchHeight - moveEvent) >= baseHeight - barHeight) {
    		 mainWebView.getLayoutParams().height = (int) (webViewOnTouchHeight - moveEvent);

			 ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mainWebView.getLayoutParams();
			 lp.bottomMargin = 120;			
			 mainWebView.setLayoutParams(lp);
		
			 return true;
    	 } else if (mainWebView.getLayoutParams().height > baseHeight - barHeight) {
    		 mainWebView.getLayoutParams().height = baseHeight - barHeight;

			 ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mainWebView.getLayoutParams();
			 lp.bottomMargin = 120;			
			 mainWebView.setLayoutParams(lp);
			 
    		 return true;
    	 }
    	 return false;
     }
     
     private int webViewOnTouchHeight;
     private float startEventY;
     private float heightChange;
     
     private View.OnTouchListener listener = new View.OnTouchListener() {
		
		 @Override
		 public boolean onTouch(View v, MotionEvent event) {
			
			// Masking removes the pointer index, so multi-touch variants of the same action match
			// these cases.
			int action = event.getAction() & MotionEvent.ACTION_MASK;
	
			switch (action) {
		     case MotionEvent.ACTION_DOWN:
		    	 TimberUtil.i("ACTION_DOWN");
		    	 
		    	 // Records the start of the gesture and shows the bottom bar.
		    	 startEventY = event.getY();
		    	 heightChange = 0;
		    	 webViewOnTouchHeight = mainWebView.getLayoutParams().height;

    	    	 ViewPropertyAnimator.animate(navLayout).cancel();
    	    	 ViewPropertyAnimator.animate(navLayout).translationY(0).setDuration(200).start();

		    	 break;

		     case MotionEvent.ACTION_MOVE:
		    	 TimberUtil.i("ACTION_MOVE");
		    	 // resizeView stores each offset in heightChange, so every move adds the previous
		    	 // offset to the finger's distance from the down point. For example, a 30 px move
		    	 // followed by a 50 px move gives 30 and then 80.
		    	 float moveEvent = event.getY() + heightChange - startEventY;
		    	 resizeView(moveEvent);

		    	 break;		    	 
		     case MotionEvent.ACTION_UP:
					TimberUtil.i("ACTION_UP");
    	    	 ViewPropertyAnimator.animate(navLayout).cancel();
    	    	 // On lift the bar slides 120 px down out of view. Returning false leaves the
    	    	 // touch for the WebView's own scrolling.
    	    	 ViewPropertyAnimator.animate(navLayout).translationY(120).setDuration(200).start();
		     default:
		    	 break;
			}
		 	 return false;
		 }
     };

	/**
	 * Holds the page's pending chooser callback. Each path sends it one value and then clears it,
	 * and onShowFileChooser clears it when it gives up.
	 */
	private ValueCallback<Uri[]> mFilePathCallback;
	private WebChromeClient.FileChooserParams mFileChooserParams;
	
    private void callGallery() {
            UpDownloadManager.getImageFromGallery(this, new UpDownloadManager.WebImageTrigger(), galleryResultLauncher);
    }

	/**
	 * Registered in a field initializer so that registration happens before the activity starts,
	 * as the Activity Result API requires. With M as the marker string, "/a/M/b/M/c.jpg" splits
	 * into pieces whose last is "/c.jpg", giving "M/c.jpg", and a path without M gets M added in
	 * front. The result goes into the upload params and to the page's setFileUri.
	 */
	private final ActivityResultLauncher<Intent> galleryResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
		@Override
		public void onActivityResult(ActivityResult result) {
			if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
				ArrayList<String> imagePaths = result.getData().getStringArrayListExtra("single_pick_data");
				imgPath = imagePaths.get(0);

				String filePaths[] = imgPath.split("interparkshop");

				String filePath = "interparkshop"+filePaths[filePaths.length - 1];

				params.put("filename", filePath);
				mainWebView.loadUrl("javascript:setFileUri('"+filePath+"')");
			} else {
				Toast.makeText(WebViewDetailActivity.this, "Pick a image first", Toast.LENGTH_LONG).show();
			}
		}
	});

			 
	/**
	 * With storage permission already granted, the system chooser opens and true promises the
	 * callback a later answer; a failure to launch returns false. Otherwise checkPermission is
	 * given the launcher below to ask for the permission.
	 */
	private boolean onShowFileChooser() {
		if(PermissionManager.checkPermission(this, PermissionManager.getExternalStoragePremissionGroup(), requestFileChooserPermissionLauncher)) {
			try {
				Intent intent = mFileChooserParams.createIntent();
				chooserResultLauncher.launch(intent);
				return true;
			} catch (Exception e) {
				TimberUtil.e(e);
			}
			return false;
		}
		
		// A rationale dialog may be closed without an answer, so the page's chooser is given up;
		// otherwise the permission answer opens the chooser or hands the page an empty result.
		if(PermissionManager.isShouldShowRequestPermissionRationale(this, PermissionManager.getExternalStoragePremissionGroup()).getFirst()) {
			mFilePathCallback = null;
			return false;
		}
		return true;
	}
	
	/**
	 * A refusal shows the move-to-settings dialog and sends the page an empty Uri array, which
	 * ends its chooser. A grant, or a null map, opens the chooser if a callback is still waiting.
	 */
	private final ActivityResultLauncher<String[]> requestFileChooserPermissionLauncher = registerForActivityResult(
			new ActivityResultContracts.RequestMultiplePermissions(),
			map -> {
							
				if(map != null && PermissionManager.isAllGranted(map) == false) {
					PermissionManager.showMoveToSettingDialog(this, getString(R.string.scan_error_message));
					
					if(mFilePathCallback != null) {
						mFilePathCallback.onReceiveValue(new Uri[]{});
						mFilePathCallback = null;
					}
				} else if(mFilePathCallback != null) {
					try {
						this.chooserResultLauncher.launch(mFileChooserParams.createIntent());
					} catch (Exception e) {
						TimberUtil.e(e);
					}
				}
			});

	/**
	 * A successful pick reaches the page through FileChooserParams.parseResult. A cancelled one
	 * reaches it as null, and the reference is then dropped so a later chooser starts fresh.
	 */
	private final ActivityResultLauncher<Intent> chooserResultLauncher = registerForActivityResult(
					new ActivityResultContracts.StartActivityForResult(),
					new ActivityResultCallback<ActivityResult>() {

				@Override
				public void onActivityResult(ActivityResult result) {
					if(result.getResultCode() == Activity.RESULT_OK) {
						if(mFilePathCallback != null) {
							mFilePathCallback.onReceiveValue(
									WebChromeClient.FileChooserParams.parseResult(
											result.getResultCode(), result.getData()));
						} 
					} else {
						if(mFilePathCallback != null) {
							mFilePathCallback.onReceiveValue(null);
						}
					}
					
					mFilePathCallback = null;
				}
			});

	/**
	 * Shared by the gallery result, uploadImage and makehttpcall. params keeps the "filename" and
	 * "image" entries across calls until they are overwritten.
	 */
	private String imgPath;
	private RequestParams params = new RequestParams();

	/**
	 * Converts the picked file to a string asynchronously. On success it is stored as "image" and
	 * uploaded, while the failure and loading callbacks do nothing.
	 */
	private void encodeImagetoString() {

		UpDownloadManager.filePathToStringForUploadFile(this, imgPath, new OnFilePathToStringListener() {
			@Override
			public void onLoading(boolean b) {

			}

			@Override
			public void onSuccess(@Nullable String s) {
				params.put("image", s);
				makehttpcall();
			}

			@Override
			public void onFailure(@NotNull Throwable throwable) {

			}

			@Override
			public void onFailure(@NotNull Exception e) {

			}
		});
	}
 
        /**
         * Posts params to upload_image_url. A toast shows the status code on success, and on
         * failure a message chosen for 404, 500 or any other code.
         */
        public void makehttpcall() {
                AsyncHttpClient client = new AsyncHttpClient();
          client.post(getString(R.string.upload_image_url), 
                                        params ,new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] arg1, byte[] response) {
                        	Toast.makeText(getApplicationContext(), String.valueOf(statusCode), Toast.LENGTH_LONG).show();
                        }
                        
                        // When error occured 
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                                // When Http response code is '404'
                                if(statusCode == 404){
                                        Toast.makeText(getApplicationContext(), "Requested resource not found", Toast.LENGTH_LONG).show();
                                }
                                // When Http response code is '500'
                                 else if(statusCode == 500){
                                         Toast.makeText(getApplicationContext(), "Something went wrong at server end", Toast.LENGTH_LONG).show();
                                }
                                // When Http response code other than 404, 500
                                 else{
                                         Toast.makeText(getApplicationContext(), "Error Occured \n Most Common Error: \n1. Device not connected to Internet\n2. Web App is not deployed in App server\n3. App server is not running\n HTTP Status code : "+statusCode, Toast.LENGTH_LONG).show();
                                 }
                         }
                 });
          
          }

	/**
	 * Parses a cookie string of the form "k1=v1; k2=v2" by splitting on ";" and then on "=". Keys
	 * are trimmed, and data[1] is the text between the first and second "=". Without either
	 * session cookie the stored member data is removed, and only the recently-viewed and currency
	 * cookies are read.
	 */
	private void saveInfoCookie(String cookies) {

		isRecentFirstCall = false;

		mCurrency = Utils.getSharedPre(mContext, SFN_CURRNECY, SHARED_PREFERENCE_NAME);

		String[] temp = cookies.split(";");

		// This is a substring test over the whole cookie string. A missing recently-viewed cookie
		// clears the saved list, so the panel then shows its empty state.
		if(!cookies.contains("recently")) {
			strRecentlyPrd = "";
			Utils.saveSharedPre(mContext, SFN_RECENT_PRD, "", SHARED_PREFERENCE_NAME);
		}
		
		if(!cookies.contains("tempinterparkGUEST_global") && !cookies.contains("interparkSNO_global")) {
			Utils.removeSharedpre(mContext, SFN_SESSION_ID, SHARED_PREFERENCE_NAME);
			Utils.removeSharedpre(mContext, SFN_MEM_NO, SHARED_PREFERENCE_NAME);
			Utils.removeSharedpre(mContext, SFN_ENCRYPT_MEM_NO, SHARED_PREFERENCE_NAME);

			sessionId = Utils.getSharedPre(mContext, SFN_SESSION_ID, SHARED_PREFERENCE_NAME);
			memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, SHARED_PREFERENCE_NAME);
			encryptMemNo = Utils.getSharedPre(mContext, SFN_ENCRYPT_MEM_NO, SHARED_PREFERENCE_NAME);
			
			for(String value : temp) {
				String data[] = value.split("=", -1);
				
				if("recently".equals(data[0].trim())) {
					strRecentlyPrd = data[1];
					// Quotes are removed and the value is URL-decoded before splitting. For
					// example, "\"101%2C102\"" becomes "101,102", then the array [101, 102];
					// getRecentlyPrdInfo sends the saved string as prdNo.
					strRecentlyPrd = strRecentlyPrd.replace("\"", "");
					strRecentlyPrd = URLDecoder.decode(strRecentlyPrd);
					recentlyPrd = strRecentlyPrd.split(",");
					Utils.saveSharedPre(mContext, SFN_RECENT_PRD, strRecentlyPrd, SHARED_PREFERENCE_NAME);
				} else if("CURRENCY".equals(data[0].trim())) {
					// When the site's currency differs from the saved one, ignoring case, the
					// saved currency is sent back to the site in lower case, with the current page
					// as the return target. For example, saved USD and cookie EUR loads
					// appCurrencyChange?currency=usd.
					if(! mCurrency.equalsIgnoreCase(data[1])) {
						if(redirectUrl != null && !"".equals(redirectUrl)) {
							mainWebView.loadUrl(homeUrl+"/common/appCurrencyChange?currency="+mCurrency.toLowerCase(Locale.ROOT)+"&view="+URLEncoder.encode(redirectUrl));
						}
					}	
				}
			}
		} else if(cookies.contains("tempinterparkGUEST_global") || cookies.contains("interparkSNO_global")) { 
			// With a session, each value is URL-decoded as UTF-8, decrypted with SecurityDigest
			// and saved. The member number is also saved in its raw cookie form as the encrypted
			// member number.
			for(String value : temp) {
				String data[] = value.split("=", -1);
				
				if("interparkSNO_global".equals(data[0].trim())) {
					sessionId = data[1];
					try {
						sessionId = SecurityDigest.decrypt(URLDecoder.decode(sessionId, "UTF-8"), "COOKIE_KEY_PLACEHOLDER");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					Utils.saveSharedPre(mContext, SFN_SESSION_ID, sessionId, SHARED_PREFERENCE_NAME);

				} else if("tempinterparkGUEST_global".equals(data[0].trim())) {
					memNo = data[1];

					try {
						encryptMemNo = data[1];
						memNo = SecurityDigest.decrypt(URLDecoder.decode(memNo, "UTF-8"), "COOKIE_KEY_PLACEHOLDER");
						
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					
					Utils.saveSharedPre(mContext, SFN_MEM_NO, memNo, SHARED_PREFERENCE_NAME);
					Utils.saveSharedPre(mContext, SFN_ENCRYPT_MEM_NO, encryptMemNo, SHARED_PREFERENCE_NAME);

				} else if("memNmLast".equals(data[0].trim())) {
					memNmLast = data[1];
					try {
						memNmLast = SecurityDigest.decrypt(URLDecoder.decode(memNmLast, "UTF-8"), "COOKIE_KEY_PLACEHOLDER");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					Utils.saveSharedPre(mContext, SFN_MEM_NM_LAST, memNmLast, SHARED_PREFERENCE_NAME);
				
				} else if("memNm".equals(data[0].trim())) {
					memNm = data[1];
					try {
						memNm = SecurityDigest.decrypt(URLDecoder.decode(memNm, "UTF-8"), "COOKIE_KEY_PLACEHOLDER");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					Utils.saveSharedPre(mContext, SFN_MEM_NM, memNm, SHARED_PREFERENCE_NAME);

				} else if("recently".equals(data[0].trim())) {
					strRecentlyPrd = data[1];
					strRecentlyPrd = strRecentlyPrd.replace("\"", "");
					strRecentlyPrd = URLDecoder.decode(strRecentlyPrd);
					recentlyPrd = strRecentlyPrd.split(",");
					Utils.saveSharedPre(mContext, SFN_RECENT_PRD, strRecentlyPrd, SHARED_PREFERENCE_NAME);
				} else if("CURRENCY".equals(data[0].trim())) {
					if(! mCurrency.equalsIgnoreCase(data[1])) {
						if(redirectUrl != null && !"".equals(redirectUrl)) {
							mainWebView.loadUrl(homeUrl+"/common/appCurrencyChange?currency="+mCurrency.toLowerCase(Locale.ROOT)+"&view="+URLEncoder.encode(redirectUrl));
						}
					}	
				}
			}
		}

		//로그인 시 장바구니 개수 갱신
		if(MainActivity.isLogin) {
			MainActivity.isLogin = false;
			startCartCountProcess();

		}

		// The login reported by the page is handled once: the device is registered for
		// notifications with the member number from FcmHelper.
		if(webViewLogin){
			String memNo = Utils.getSharedPre(this,  BaseActivity.SFN_ENCRYPT_MEM_NO, BaseActivity.SHARED_PREFERENCE_NAME);

			webViewLogin = false;
			String memno = FcmHelper.getMemno(this);
			NotiCenterManager.getInstance(WebViewDetailActivity.this).deviceCheck(memno, false);
		}
	}

	/**
	 * Asks for the cart count only when a member number is known, and the controller replies
	 * through onCompletedCartCountRetrofitParsingDataProcess. Without one, both cart badges and
	 * the shared count become "0"; MainActivity.gnbCartCnt must already exist.
	 */
	private void startCartCountProcess() {
		if(memNo != null && !"".equals(memNo)) {
			HashMap<String, String> params = new HashMap<String, String>();

			params.put("memNo", memNo);
			params.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));
			String url = mContext.getResources().getString(R.string.CART_COUNT);

			mCartCountRetrofitController = new CartCountRetrofitController(mContext,this);
			mCartCountRetrofitController.loadList(mContext, params, true);
		} else {
			mToolbarCartCnt.setText("0");
			MainActivity.gnbCartCnt.setText("0");
			MainActivity.mCartCnt = "0";
		}
	}
	
	@Override
	public void onCompletedCartCountRetrofitParsingDataProcess(int flag_status, ArrayList<CartCountDataSet> cartCountList) {

		// The first entry's RESULT string is shown in both badges and kept as the shared count. A
		// null reply leaves the counts as they were.
		if(cartCountList != null) {
			//정상리턴

			mToolbarCartCnt.setText(cartCountList.get(0).getRESULT());
			MainActivity.gnbCartCnt.setText(cartCountList.get(0).getRESULT());

			MainActivity.mCartCnt = cartCountList.get(0).getRESULT();
		}
	}
	
	 private void pinShare() {
		 // Shares the URL, image and title stored from the last appinfo link that enabled sharing.
		 Utils.sharePinterest(this, mSnsUrl, mSnsImgUrl, mSnsTitle);
	 }

    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// The base height is recomputed on each focus change, for example 1680 + 120 = 1800.
		// Scroll callbacks are attached here, so the bar starts hiding only after the window first
		// has focus.
		int currentHeight = mainWebView.getHeight(); // 웹뷰와 하단 내비게이션 높이의 합을 기본 높이로 설정함.
		baseHeight = currentHeight + navLayout.getHeight();
		mainWebView.setScrollViewCallbacks(this);
	}

	 /**
	  * resizeView reads both fields. barHeight is the bar's translation captured when a
	  * ScrollState.UP gesture ends.
	  */
	 private int baseHeight;
	 private int barHeight;
 
	/**
	 * Required by ObservableScrollViewCallbacks; only the up/cancel event changes the layout.
	 */
	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
	}

	@Override
	public void onDownMotionEvent() {
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {

		// ScrollState.UP slides the bar down by the saved margin, for example 120 px, and lets the
		// page use that space. ScrollState.DOWN brings the bar back and restores the margin, and
		// any other state changes nothing.
		if (scrollState == ScrollState.UP) {

			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mainWebView.getLayoutParams();
			lp.bottomMargin = 0;

			barHeight = (int) navLayout.getTranslationY();

			ViewPropertyAnimator.animate(navLayout).cancel();
			ViewPropertyAnimator.animate(navLayout).translationY(webViewMarginBottom).setDuration(200).start();

			mainWebView.setLayoutParams(lp);
		} else if (scrollState == ScrollState.DOWN) {

			ViewPropertyAnimator.animate(navLayout).cancel();
			ViewPropertyAnimator.animate(navLayout).translationY(0).setDuration(200).start();

			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mainWebView.getLayoutParams();
			lp.bottomMargin = webViewMarginBottom;
			mainWebView.setLayoutParams(lp);
		}
	}
}
