/*
 * Shows a shop website in a WebView under a navigation bar with back, forward, home, refresh,
 * copy-URL and recent-products buttons. After each page finishes, the custom WebViewClient reads
 * the cookies and mirrors session, member and name values into shared preferences, or pushes the
 * saved session back as a cookie when only the GUEST cookie is present. Popup windows opened by
 * page script become child WebViews stacked inside the frame layout and are removed when the page
 * closes them. The recent button sends the product numbers parsed from the "recently" cookie to a
 * controller, whose callback fills a grid and shows it. The WebView, context and activity are
 * static, so the static canGoBack/goBack helpers act on whichever instance built its view last.
 */
package com.valmefen.mcbt.slidingmenu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valmefen.global.mcbt.R;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.BaseWebViewClient;
import com.valmefen.mcbt.McbtApp;
import com.valmefen.mcbt.adapter.RecentlyPrdListAdapter;
import com.valmefen.mcbt.slidingmenu.controller.RecentlyPrdListController;
import com.valmefen.mcbt.slidingmenu.model.RecentlyPrdDataSet;
import com.valmefen.mcbt.util.SecurityDigest;
import com.valmefen.mcbt.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as its own click listener for the navigation bar and as the listener that the
 * recent-products controller reports to.
 */
public class OneFragment extends Fragment implements  View.OnClickListener, RecentlyPrdListController.RecentlyPrdCallbackListener{
    public static String SHARED_PREFERENCE_NAME = "mcbt";

    /**
     * Key names for values stored in the preference file named by SHARED_PREFERENCE_NAME.
     */
    private static String SFN_SESSION_ID = "sessionId";
    public static String SFN_MEM_NO = "memNo";
    public static String SFN_MEM_NM_LAST = "memNmLast";
    public static String SFN_MEM_NM = "memNm";
    private static String SFN_CHANNEL_ID = "channelId";
    private static String SFN_APP_INFO = "appInfo";

    private ImageView backBtn, fowardBtn, homeBtn, refreshBtn, recentBtn;
    private TextView urlBtn;
    /**
     * Static, so it outlives any single instance; onDestroyView destroys it only when it is still
     * this fragment's own view.
     */
    static WebView webView;

    View rootView = null;

    public static Context mContext;
    public static Activity mActivity;

    /**
     * Set when each page starts loading, so the copy button gives the page being loaded even
     * before it finishes.
     */
    private String currentUrl; // 카피기능

    private String homeUrl = "";
    private String homesUrl = "";
    private String completeUrl = "";
    private String mainUrl = "";
    private String orderListUrl = "";
    private String cookieUrl = "";
    private String barcodeUrl = "";

    private String deviceId = null;
    private boolean isSuccessPage = false;
    private boolean isFirstPage = true;
    private boolean closeFlag = false;


    private String sessionId = null;
    private String memNo = null;
    private String memNmLast = null;
    private String memNm = null;
    private String channelId = null;
    private String jsonMemNo = null;

    /**
     * isLogin and isLogout are raised by the JavaScript bridge and cleared in onPageFinished once
     * the cookies show a member number or no member.
     */
    private boolean isLogin = false;
    private boolean isLogout = false;
    /**
     * True while the recent-products grid is visible; the recent button uses it to decide whether
     * to load or to hide.
     */
    private boolean isRecently = false;

    /**
     * Bound to the looper of the thread that creates the fragment; the bridge posts to it because
     * JavascriptInterface calls arrive on a WebView background thread.
     */
    private final Handler handler = new Handler();

    private RelativeLayout mContainer;
    /**
     * The popup WebView currently added to mContainer, or null when none is open.
     */
    private WebView mWebviewPop;

    private RelativeLayout recentlyLayout;
    private GridView recentlyList;

    private RecentlyPrdListController mRecentlyPrdListController;
    private RecentlyPrdListAdapter mRecentlyPrdListAdapter;

    /**
     * recentlyPrd is the split form of strRecentlyPrd; the raw string is what gets sent as prdNo.
     */
    private static String[] recentlyPrd;
    private String strRecentlyPrd; // 최근 본 상품 번호 목록 (쉼표 구분)


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated first because init takes its context from rootView.
        rootView = inflater.inflate(R.layout.webview_mall, container, false);

        // init must run before initView: the WebView clients built there use mActivity, mContext
        // and homeUrl, which init sets.
        init();
        initView();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Compares by identity so that an older instance being torn down does not destroy a newer
        // instance's shared WebView.
        if (webView != null && webView == rootView.findViewById(R.id.webpage)) {
            webView.destroy();
            webView = null;
            mActivity = null;
            mContext = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_ok :
                Toast.makeText(getActivity(), "One Fragment", Toast.LENGTH_SHORT) .show();
                break;
            // Goes back in web history first; with no history left, the fragment itself is popped
            // from the back stack.
            case R.id.webview_nav_back :        // back button
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    getFragmentManager().popBackStackImmediate();
                }
                break;

            case R.id.webview_nav_forward :     // forward button
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;

            case R.id.webview_nav_home :        // home button

                // Pops the fragment whatever the web history holds.
                getFragmentManager().popBackStackImmediate();
                break;

            case R.id.webview_nav_refresh :     // refresh button
                webView.reload();
                break;

            case R.id.webview_nav_url :
                // Copies the URL of the page being loaded to the clipboard and then shows it in a
                // dialog.
                ClipboardManager clipManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipManager.setText(currentUrl);
                if (clipManager.hasPrimaryClip()) {
                    new AlertDialog.Builder(getActivity(), 1).setMessage(currentUrl).show();
                }
                break;
            // If the product list is non-empty and the grid is hidden, a request is made and the
            // grid is shown later by the callback; otherwise a visible grid is hidden. For
            // example, with "101,202" the first press loads and the second press hides; with a
            // null list a press only hides.
            case R.id.webview_nav_recent :      // recent prdlist button
                TimberUtil.i("strRecentlyPrd 1 = " + strRecentlyPrd);
                if(!"".equals(strRecentlyPrd) && strRecentlyPrd != null){
                    if(!isRecently) {
                        TimberUtil.i("strRecentlyPrd 2 = " + strRecentlyPrd);
                        getRecentlyPrdInfo();
                        break;
                    }
                }
                if (isRecently) {
                    recentlyLayout.setVisibility(View.GONE);
                    isRecently = false;
                }
                break;


            default:
                break;
        }
    }


    /**
     * Builds URLs by joining a base from string resources with a path, then restores the saved
     * session, member and channel values; homeUrl is the domain that cookies are written to.
     */
    private void init() {
        mActivity = getActivity();
        mContext = rootView.getContext();

        // mcbt url 조합
        homeUrl = mContext.getString(R.string.HOME_URL);
        homesUrl = mContext.getString(R.string.HOMES_URL);
        mainUrl = homeUrl + mContext.getString(R.string.MAIN_URL);
        completeUrl = homesUrl + mContext.getString(R.string.COMPLETE_URL);
        orderListUrl = homesUrl + mContext.getString(R.string.ORDER_LIST_URL);
        cookieUrl = mContext.getString(R.string.COOKIE_URL);

        barcodeUrl = mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.BARCODE_SEARCH_WEB_URL);


        // 저장된 세션아이디, 회원번호, 채널아이디 얻어오기
        sessionId = Utils.getSharedPre(mContext, SFN_SESSION_ID, SHARED_PREFERENCE_NAME);
        memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, SHARED_PREFERENCE_NAME);
        channelId = Utils.getSharedPre(mContext, SFN_CHANNEL_ID, SHARED_PREFERENCE_NAME);
        deviceId = McbtApp.getDeviceId(mContext);

        // Passes this fragment as the listener, so results reach
        // onCompletedRecentlyPrdParsingDataProcess.
        mRecentlyPrdListController = new RecentlyPrdListController(mContext, this);
    }

    private void initView(){
        backBtn = (ImageView) rootView.findViewById(R.id.webview_nav_back);
        fowardBtn = (ImageView) rootView.findViewById(R.id.webview_nav_forward);
        homeBtn = (ImageView) rootView.findViewById(R.id.webview_nav_home);
        refreshBtn = (ImageView) rootView.findViewById(R.id.webview_nav_refresh);
        recentBtn = (ImageView) rootView.findViewById(R.id.webview_nav_recent);
        urlBtn = (TextView) rootView.findViewById(R.id.webview_nav_url);

        backBtn.setOnClickListener(this);
        fowardBtn.setOnClickListener(this);
        homeBtn.setOnClickListener(this);
        refreshBtn.setOnClickListener(this);
        recentBtn.setOnClickListener(this);
        urlBtn.setOnClickListener(this);

        webView = (WebView) rootView.findViewById(R.id.webpage);

        mContainer = (RelativeLayout) rootView.findViewById(R.id.webview_frame);

        recentlyLayout = (RelativeLayout) rootView.findViewById(R.id.recently_layout);
        recentlyList = (GridView) rootView.findViewById(R.id.recently_gridview);

        WebViewClient webViewClient = new WebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.setWebChromeClient(new WebChromeClient());

        // Read before the override so that the marker is appended to the default agent string,
        // with no separator.
        String userAgent = webView.getSettings().getUserAgentString();

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);         // javascript 사용
        ws.setAppCacheEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // Together with the setting above, script calls to open a window are routed to
        // MyCustomChromeClient.onCreateWindow instead of replacing the page.
        ws.setSupportMultipleWindows(true);
        ws.setUserAgentString(userAgent + "interparkCBT");
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // 혼합 콘텐츠 호환 모드
        ws.setTextZoom(100);

        // Replaces the plain client set above; this client routes URLs and reads cookies.
        webView.setWebViewClient(new MyCustomWebViewClient(mActivity));
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebChromeClient(new MyCustomChromeClient());

        // Exposed to page script as window.Android, so the page can call Android.webLogin() and
        // Android.webLogOut().
        webView.addJavascriptInterface(new AndroidBridge(), "Android");

        // The start page comes from the targetUrl argument; without arguments a fixed default page
        // is loaded.
        Bundle bundle = getArguments();

        if (bundle != null) {
            String targetUrl = bundle.getString("targetUrl");
            webView.loadUrl(targetUrl);

        } else {
            String targetUrl = "http://m.webshop.example";
            webView.loadUrl(targetUrl);
        }



    }
    /**
     * Used by both the main WebView and popups, yet it writes fragment fields and runs the logout
     * script in the main webView whichever view triggered it.
     */
    private class MyCustomWebViewClient extends BaseWebViewClient {


        public MyCustomWebViewClient(Activity activity) {
            super(activity);
        }

        /**
         * @param requestUrl : 요청 url
         * @return Boolean type
         * @see : 웹뷰 url을 분기해주는 메소드
         */
        private Boolean handleShouldOverrideUrlLoading(WebView view, String requestUrl) {
            TimberUtil.i("url = " + requestUrl);
            Uri uri = Uri.parse(requestUrl);
            String host = uri.getHost();

            // Re-read on every navigation because the stored value can change outside this client.
            memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, SHARED_PREFERENCE_NAME);

            // memNo가 logout이면 로그아웃 스크립트 호출 후 memNo 초기화
            if ("logout".equals(memNo)) {
                webView.loadUrl("javascript:fnc_logout()");
                // Clearing the stored marker makes the logout script run once; the field is then
                // re-read to match whatever the store now holds.
                Utils.saveSharedPre(mContext, SFN_MEM_NO, null, SHARED_PREFERENCE_NAME);
                memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, SHARED_PREFERENCE_NAME);
            }

            // url이 pop=new를 포함하면 외부 브라우저를 실행한다.
            if (requestUrl.contains("pop=new")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
                // Starts whatever app handles ACTION_VIEW for the URL, and returns true so the
                // WebView does not also load it.
                OneFragment.this.startActivity(intent);
                return true;
            }

            if (requestUrl.startsWith("http://") || requestUrl.startsWith("https://")) { // http와 https 둘다 대응
                // Loads the URL in the view that asked, so popup links stay in the popup.
                view.loadUrl(requestUrl);
                return true;
            }


            return null;
        }



        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            TimberUtil.i("url = " + url);

            isSuccessPage = false;


            currentUrl = url;

            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            TimberUtil.i();
            // Any certificate error cancels the load, so the page is not shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older callback taking a string; an empty URL skips the routing and goes straight to
            // the base class.
            if (!TextUtils.isEmpty(url)){
                Boolean handlerError = handleShouldOverrideUrlLoading(view, url);
                if (handlerError != null){
                    return handlerError;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @TargetApi(24)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request != null){
                if (request.getUrl() != null){
                    Boolean handlerError = handleShouldOverrideUrlLoading(view, request.getUrl().toString());
                    if (handlerError != null){
                        return handlerError;
                    } else {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Picks one of three cases by which of two cookies the string contains, checked as
            // substrings: neither GUEST nor SNO means logged out; GUEST without SNO means the
            // session cookie must be restored; otherwise (SNO present) each login cookie is parsed
            // and saved.
            String cookieList = CookieManager.getInstance().getCookie(url);
            if (cookieList != null) {
                String[] tempCookies = cookieList.split(";");
                if (!cookieList.contains("tempinterparkGUEST_global") && !cookieList.contains("interparkSNO_global")) {
                    // 최근 본 상품 쿠키만 읽음
                    if (cookieList.contains("recently")) {
                        for(String temp : tempCookies){
                            // The -1 limit keeps trailing empty parts, so "recently=" gives an
                            // empty value, not a one-element array.
                            String[] cookie = temp.split("=", -1);

                            if(cookie[0].trim().equals("recently")){
                                // Example: recently="101,202" loses its quotes to become
                                // "101,202", giving {"101","202"}.
                                strRecentlyPrd = cookie[1].replace("\"", "");
                                recentlyPrd = strRecentlyPrd.split(",");
                            }
                        }
                    }

                    //// session clear
                    Utils.removeSharedpre(mContext, SFN_SESSION_ID, SHARED_PREFERENCE_NAME);
                    Utils.removeSharedpre(mContext, SFN_MEM_NO, SHARED_PREFERENCE_NAME);

                    sessionId = Utils.getSharedPre(mContext, SFN_SESSION_ID, SHARED_PREFERENCE_NAME);
                    memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, SHARED_PREFERENCE_NAME);

                    // A pending logout finishes once no member number remains.
                    if (memNo == null && isLogout) {
                        isLogout = false;
                    }
                } else if (cookieList.contains("tempinterparkGUEST_global") && !cookieList.contains("interparkSNO_global")) {
                    // 저장된 세션아이디로 sNO 쿠키 설정
                    synCookies(mContext, homeUrl, "interparkSNO_global=" + sessionId);
                } else {
                    // 로그인 쿠키 처리
                    for(String temp : tempCookies){
                        String[] cookie = temp.split("=", -1);

                        if(cookie[0].trim().equals("interparkSNO_global")){
                            sessionId = cookie[1];
                            Utils.saveSharedPre(mContext, SFN_SESSION_ID, sessionId, SHARED_PREFERENCE_NAME);
                        } else if(cookie[0].trim().equals("tempinterparkGUEST_global")){
                            memNo = cookie[1];

                            try {
                                // The cookie holds URL-encoded ciphertext, so it must be decoded
                                // before it is decrypted; the catch covers only the decode step's
                                // encoding lookup.
                                memNo = URLDecoder.decode(memNo, "UTF-8");
                                memNo = SecurityDigest.decrypt(memNo, "YOUR_COOKIE_KEY");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            Utils.saveSharedPre(mContext, SFN_MEM_NO, memNo, SHARED_PREFERENCE_NAME);
                            //memNo != null 이고 로그인 과정일 경우 true
                            if ((memNo != null) && isLogin) {
                                isLogin = false;
                            }
                        } else if(cookie[0].trim().equals("memNmLast")){
                            memNmLast = cookie[1];
                            try {
                                memNmLast = URLDecoder.decode(memNmLast, "UTF-8");
                                memNmLast = SecurityDigest.decrypt(memNmLast, "YOUR_COOKIE_KEY");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            Utils.saveSharedPre(mContext, SFN_MEM_NM_LAST, memNmLast, SHARED_PREFERENCE_NAME);

                        }else if(cookie[0].trim().equals("memNm")){
                            memNm = cookie[1];

                            try {
                                memNm = URLDecoder.decode(memNm, "UTF-8");
                                memNm = SecurityDigest.decrypt(memNm, "YOUR_COOKIE_KEY");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            Utils.saveSharedPre(mContext, SFN_MEM_NM, memNm, SHARED_PREFERENCE_NAME);
                        }else if(cookie[0].trim().equals("recently")){
                            strRecentlyPrd = cookie[1].replace("\"", "");
                            recentlyPrd = strRecentlyPrd.split(",");
                        }
                    }
                }
            }

            // The app-info cookie is written only while nothing is stored; appInfo stores it only
            // once a channel id exists, so each page finish retries until then.
            String sharedPreData = Utils.getSharedPre(mContext, SFN_APP_INFO, SHARED_PREFERENCE_NAME);

            if ("".equals(sharedPreData) || sharedPreData == null) {
                appInfo();
            }

            super.onPageFinished(view, url);
        }
    }

    private class MyCustomChromeClient extends WebChromeClient {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // 웹뷰 생성
            mWebviewPop = new WebView(mContext);
            mWebviewPop.setVerticalScrollBarEnabled(false);
            mWebviewPop.setHorizontalScrollBarEnabled(false);

            mWebviewPop.setWebViewClient(new MyCustomWebViewClient(mActivity));
            mWebviewPop.getSettings().setJavaScriptEnabled(true);     // javascript 사용 (default : false)
            mWebviewPop.getSettings().setSavePassword(false);         //  비밀번호 저장 여부 확인 (default : true)

            mWebviewPop.getSettings().setTextZoom(100);

            mWebviewPop.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            mContainer.addView(mWebviewPop);

            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(mWebviewPop);
            resultMsg.sendToTarget();

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, SHARED_PREFERENCE_NAME);

            // memNo가 logout이면 로그아웃 스크립트 호출 후 memNo 초기화
            if ("logout".equals(memNo) && progress > 20) {
                webView.loadUrl("javascript:fnc_logout()");
                Utils.saveSharedPre(mContext, SFN_MEM_NO, null, SHARED_PREFERENCE_NAME);
                memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, SHARED_PREFERENCE_NAME);
            }
            super.onProgressChanged(view, progress);
        }

        @Override
        public void onCloseWindow(WebView window) {
            TimberUtil.i();
            if (window != null && window == mWebviewPop) {
                mContainer.removeView(mWebviewPop);
                mWebviewPop.destroy();
                mWebviewPop = null;
            }
        }
    }

    /**
     * Methods called from page script; each posts its work to handler so that flags and webView
     * are touched on the handler's thread.
     */
    private class AndroidBridge {

        @JavascriptInterface
        public void webLogin() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    TimberUtil.i();
                    isLogin = true;
                    isLogout = false;
                }
            });
        }

        @JavascriptInterface
        public void webLogOut() {
            // Marks a logout as pending and then calls the page's fnc_pageLink(0) in the main
            // WebView.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    TimberUtil.i();

                    isLogin = false;
                    isLogout = true;
                    webView.loadUrl("javascript:fnc_pageLink(0)");
                }
            });
        }
    }

    // WebView에 쿠키 저장하는 메소드
    public void synCookies(Context context, String url, String common) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, common);
        CookieManager.getInstance().flush();

    }

    /**
     * Null-safe and static, so a caller can ask without a fragment reference; it reflects the last
     * WebView built.
     */
    public static boolean canGoBack() {
        return (webView != null) && webView.canGoBack();
    }

    public static void goBack() {
        if (webView != null)
            webView.goBack();
    }

    /**
     * Builds a caret-separated value: a fixed prefix, app version, device model, channel id, OS
     * release and "Android", e.g. prefix^1.2^M1^ch01^13^Android. It is written and saved only when
     * the channel id is non-empty.
     */
    private void appInfo(){
        String appVersion = McbtApp.getAppVersion(mContext);
        String osVersion = Build.VERSION.RELEASE;
        String deviceMode = Build.MODEL;

        channelId = Utils.getSharedPre(mContext, SFN_CHANNEL_ID, SHARED_PREFERENCE_NAME);

        String setCookieAppInfo = "mcbtAppInfo=g_shop_cn^" + appVersion + "^" + deviceMode + "^" + channelId + "^" + osVersion + "^Android";

        if(!"".equals(channelId) && channelId != null) {
            synCookies(mContext, homeUrl, setCookieAppInfo);

            Utils.saveSharedPre(mContext, SFN_APP_INFO, setCookieAppInfo, SHARED_PREFERENCE_NAME);
        }
    }

    private void setCurrencyCookie(Context context, String url, String param){
        HashMap<String,String> cookies = new HashMap();
        String cookie = android.webkit.CookieManager.getInstance().getCookie(url);

        if (cookie != null) {
            String[] cookielist = cookie.split(";");
            for( String temp : cookielist){
                String[] pair = temp.split("=");

                if ("CURRENCY".equals(pair[0].trim())) {
                    pair[1] = param;
                }

                cookies.put(pair[0].trim(),pair[1]);
            }
            TimberUtil.i("getCookie 1 = " + cookies.keySet());
            android.webkit.CookieManager webkitCookieManager = android.webkit.CookieManager.getInstance();
            final HashMap<String,String> _cookies = cookies;
            final String targetUrl = url;
            final android.webkit.CookieManager _cookieManager = webkitCookieManager;
            _cookieManager.setAcceptCookie(true);
            _cookieManager.removeSessionCookies(null);
            _cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean isSuccess) {
                    if (isSuccess) {
                        StringBuffer sb = new StringBuffer();

                        for(String key : _cookies.keySet()) {
                            if (sb.length() > 0) {
                                sb.append("; ");
                            }
                            sb.append(key).append("=").append(_cookies.get(key));
                            _cookieManager.setCookie(targetUrl, key + "=" + _cookies.get(key));
                        }
                        TimberUtil.i("getCookie 2 = " + _cookies.keySet());
                    }
                }
            });
        }

    }
    /**
     * Sends the raw comma list as prdNo along with an API key taken from resources; the grid is
     * shown only from the listener callback.
     */
    private void getRecentlyPrdInfo(){
        HashMap<String, String> params = new HashMap<>();
        params.put("prdNo", strRecentlyPrd);
        params.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));

        String apiUrl = mContext.getResources().getString(R.string.RECENTLY_PRD_URL);
        mRecentlyPrdListController.loadList(true, params, apiUrl);
    }
    private void setListAdapter(ArrayList<RecentlyPrdDataSet> slDataSet) {
        // A new adapter replaces the old one on each load.
        mRecentlyPrdListAdapter = new RecentlyPrdListAdapter(mContext, slDataSet);
        recentlyList.setAdapter(mRecentlyPrdListAdapter);
    }

    @Override
    public void onCompletedRecentlyPrdParsingDataProcess(int responseCode, ArrayList<RecentlyPrdDataSet> dataSet) {
        // A null result leaves the grid hidden and isRecently false, so the next press asks again.
        if (dataSet != null) {
            setListAdapter(dataSet);
            recentlyLayout.setVisibility(View.VISIBLE);

            isRecently = true;
        }
    }
}
