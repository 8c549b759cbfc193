/*
 * Hosts one web tab of the main screen. Each instance loads the URL given to newInstance into a
 * NestedWebView and stores that view in a static five-slot array indexed by its tab position, so
 * the static reload and scrollToPosition can reach every live tab. onCreate reads the arguments,
 * then onCreateView runs init before initView, because the web clients and cookies depend on the
 * context and URLs that init fills in. Page events refresh an app-info cookie, run a pending
 * logout redirect and show a disconnect panel on network errors, while windows opened by page
 * script appear as a second WebView laid over the tab.
 */
package com.valmefen.mcbt.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valmefen.global.mcbt.R;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.McbtApp;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.common.SuperSwipeRefreshLayout;
import com.valmefen.mcbt.util.Utils;

import java.net.URLEncoder;

public class MainTabWebViewFragment extends Fragment implements View.OnClickListener {

    /**
     * Keys and file name for the shared preferences used by setCookie and onPageFinished; the
     * first-load key is stored under the spelling shown, so renaming it makes an installed app
     * treat its next page start as the first.
     */
    private String SFN_APP_INFO = "appInfo";
    private String SFN_CHANNEL_ID = "channelId";
    private String SHARED_PREFERENCE_NAME = "mcbt";
    private String SFN_FIRST_LOAD = "FISTLOADING";

    /**
     * Shared by all instances with one slot per tab, so a tab position must lie in 0..4 or
     * initView throws; a slot is filled in initView and cleared in onDestroyView, and holds null
     * for tabs without a live view.
     */
    public static NestedWebView mWebView[] = new NestedWebView[5];
    /**
     * Pop-up view made by onCreateWindow; at most one exists at a time and it is removed when the
     * page closes it or opens another.
     */
    private WebView mWebviewPop;
    private RelativeLayout mContainer;
    private RelativeLayout mWebviewLayout;
    private LinearLayout mDisconnectLayout;
    private LinearLayout mRefreshLayout;
    private String mWebUrl;
    private String isSettingLogout;
    View rootView = null;
    public Context mContext;
    private SuperSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Stays -1 until onCreate reads the tab position from the arguments.
     */
    private int mTabPosition = -1;

    private String homeUrl = "";
    private String homesUrl = "";
    private String cookieUrl = "";
    private String mFreeDelvUrl = "";
    private String deviceId = null;

    /**
     * Per-instance guard so the synthetic touch in onPageFinished is sent only after the first
     * finished page.
     */
    private boolean isFirst = false;
    /**
     * Moves JavaScript bridge calls onto the thread that created the fragment; its queue is
     * cleared in onDestroyView.
     */
    private final Handler handler = new Handler();

    /**
     * Takes its context from mSwipeRefreshLayout, so it may only be called after that field is
     * assigned in initView.
     */
    private View createHeaderView() {
        return LayoutInflater.from(mSwipeRefreshLayout.getContext()).inflate(R.layout.main_dummy, null);
    }

    /**
     * Must run before initView: the web clients and setCookie read mContext and the URLs loaded
     * here from string resources.
     */
    private void init(){

        mContext = rootView.getContext();
        homeUrl = mContext.getString(R.string.HOME_URL);
        homesUrl = mContext.getString(R.string.HOMES_URL);
        cookieUrl = mContext.getString(R.string.COOKIE_URL);
        mFreeDelvUrl = "/event/dailyfree";
        deviceId = McbtApp.getDeviceId(mContext);
    }
    private void initView(){
        mWebView[mTabPosition] = (NestedWebView)rootView.findViewById(R.id.webpage);

        mWebView[mTabPosition].setWebViewClient(new WebViewClient());
        mWebView[mTabPosition].setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView[mTabPosition].setWebChromeClient(new WebChromeClient());


        // The default user agent is read before the settings change so the marker is appended once
        // to the stock value.
        String nDefUserAgent = mWebView[mTabPosition].getSettings().getUserAgentString();

        WebSettings set = mWebView[mTabPosition].getSettings();
        set.setJavaScriptEnabled(true);
        set.setAppCacheEnabled(true);
        //사용자가 JavaScript에서 윈도우를 열 수 있는지 알려 주는 기능
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        //J avaScript의 window.open() 메서드가 멀티 윈도우를 지원하는지 알려 주는 기능 가능하게할지
        set.setSupportMultipleWindows(true);
        set.setUserAgentString(nDefUserAgent + "interparkCBT");
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        set.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Fixed at 100 percent so the system font size does not rescale the pages.
        set.setTextZoom(100);

        // These custom clients replace the plain ones set above; the later setter wins.
        mWebView[mTabPosition].setWebViewClient(new MyCustomWebViewClient());
        mWebView[mTabPosition].setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView[mTabPosition].setWebChromeClient(new MyCustomChromeClient());
        // Page script reaches AndroidBridge as window.Android; only its @JavascriptInterface
        // methods are callable.
        mWebView[mTabPosition].addJavascriptInterface(new AndroidBridge(), "Android");
        mWebView[mTabPosition].loadUrl(mWebUrl);

        // The same layout holds pop-up windows and receives the synthetic first touch.
        mContainer = mWebviewLayout = (RelativeLayout)rootView.findViewById(R.id.webview_layout);
        mWebView[mTabPosition].setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event){
                TimberUtil.i("on touch"+event.getAction());
                // Pull-to-refresh is allowed only while the activity's recorded vertical offset is
                // zero; returning false leaves the touch to the WebView.
                mSwipeRefreshLayout.setEnabled(MainActivity.mVerticalOffset == 0);
                return false;
            }
        });

        mDisconnectLayout = (LinearLayout)rootView.findViewById(R.id.webview_disconnect_layout);
        mRefreshLayout = (LinearLayout)rootView.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnClickListener(this);

        mSwipeRefreshLayout = (SuperSwipeRefreshLayout)rootView.findViewById(R.id.webview_refresh);
        mSwipeRefreshLayout.setHeaderView(createHeaderView());
        mSwipeRefreshLayout.setTargetScrollWithLayout(true);
        // A pull reloads the tab's original URL, not the current page; onPageFinished stops the
        // spinner.
        mSwipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener (){
            @Override
            public void onPullEnable(boolean enable) {
                mSwipeRefreshLayout.setEnabled(MainActivity.mVerticalOffset == 0);
            }

            @Override
            public void onRefresh() {
                mWebView[mTabPosition].loadUrl(mWebUrl);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
    }

    /**
     * The argument keys written here match WEB_URL and TAB_POSITION, which onCreate reads back.
     */
    public static MainTabWebViewFragment newInstance(String strWebUrl, int position) {
        MainTabWebViewFragment f = new MainTabWebViewFragment();
        Bundle args = new Bundle();

        args.putString("web_url", strWebUrl);
        args.putInt("tab_position", position);
        f.setArguments(args);

        return f;
    }

    public static final String WEB_URL = "web_url";
    public static final String TAB_POSITION = "tab_position";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be built through newInstance, since the arguments bundle is
        // read without a null check.
        mWebUrl = getArguments().getString(WEB_URL);
        mTabPosition = getArguments().getInt(TAB_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.webview_main_menu, container, false);
        init();
        initView();

        return rootView;
    }

    /**
     * Reloads every tab that currently has a view; empty slots are skipped.
     */
    public static void reload(){
        if (mWebView != null) {
            for (int i=0; i<mWebView.length; i++) {
                if( mWebView[i] != null ) {
                    TimberUtil.i("WEB RELOAD "+i);
                    mWebView[i].reload();
                }
            }
        }
    }

    /**
     * Positions outside the array or without a view are ignored; for example position 5 fails the
     * length check of 5 and nothing scrolls.
     */
    public static void scrollToPosition(int position) {
        if (mWebView != null  && position > -1 && position < mWebView.length) {
            if( mWebView[position] != null ) {
                mWebView[position].scrollTo(0, 0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Drops queued bridge runnables so none runs against the view destroyed below.
        handler.removeCallbacksAndMessages(null);
        NestedWebView ownWebView = (NestedWebView)rootView.findViewById(R.id.webpage);
        // The slot is cleared only if it still holds this fragment's view, since a newer instance
        // for the same tab may already have replaced it.
        if (mWebView[mTabPosition] == ownWebView) {
            mWebView[mTabPosition] = null;
        }
        if (ownWebView != null) {
            ownWebView.destroy();
        }
        super.onDestroyView();
    }
    @Override
    public void onClick(View v) {
        // initView registers this listener on the refresh layout, whose case reloads the original
        // tab URL.
        switch(v.getId()) {
            case R.id.webview_nav_home:
                getFragmentManager().popBackStackImmediate();
                break;
            case R.id.webview_nav_back:
                // Back walks the page history first and leaves the fragment only when no earlier
                // page remains.
                if(mWebView[mTabPosition].canGoBack()) {
                    mWebView[mTabPosition].goBack();
                } else {
                    getFragmentManager().popBackStackImmediate();
                }
                break;
            case R.id.webview_nav_forward:
                if(mWebView[mTabPosition].canGoForward()) {
                    mWebView[mTabPosition].goForward();
                }
                break;
            case R.id.webview_nav_refresh:
                mWebView[mTabPosition].reload();
                break;
            case R.id.refresh_layout:
                mWebView[mTabPosition].loadUrl(mWebUrl);
                break;
            case R.id.bt_ok:
                Toast.makeText(getActivity(), "One Fragment", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Applied to the tab's view on every finished page, so a listener set at any time takes effect
     * at the next onPageFinished.
     */
    NestedWebView.InsideHorizontalScrollListener scrollListener;
    public void setWebviewScrollListener(NestedWebView.InsideHorizontalScrollListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }
    private class MyCustomWebViewClient extends WebViewClient {

        /**
         * Returning true keeps the URL out of this WebView. The custom scheme and URLs starting
         * with the tab URL return true with no action. Any other http or https URL, for example a
         * link to another site, opens WebViewDetailActivity with the URL in the linkUrl extra and
         * a slide animation. Any other scheme returns false and loads in place.
         */
        private boolean handleShouldOverrideUrlLoading(WebView view, String url) {
            TimberUtil.i("url = "+url);

            if( url.startsWith("interparkapp://") ) {

            } else if (url.startsWith(mWebUrl)) {
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                Intent intent = new Intent(mContext, WebViewDetailActivity.class);
                intent.putExtra("linkUrl", url);
                mContext.startActivity(intent);
                ((Activity)mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            } else {
                return false;
            }

            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // An empty URL skips the custom routing and gets the default handling.
            if( TextUtils.isEmpty(url) ) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                return handleShouldOverrideUrlLoading(view, url);
            }
        }

        /**
         * Newer platforms call this request form; a missing request or URL falls back to the
         * default behaviour.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if( request == null || request.getUrl() == null)
                return super.shouldOverrideUrlLoading(view, request);

            String url = request.getUrl().toString();
            return handleShouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebView[mTabPosition].setInsideScrollingListener(scrollListener);
            // Ends the spinner started by a pull to refresh.
            mSwipeRefreshLayout.setRefreshing(false);
            isSettingLogout = Utils.getSharedPre(mContext, "logout", SHARED_PREFERENCE_NAME);

            // A "Y" logout flag sends the tab to the logout page with its own URL encoded as the
            // view parameter. The flag is reset to "N" right away, so the logout page's own finish
            // does not trigger it again.
            if("Y".equals(isSettingLogout)) {
                mWebView[mTabPosition].loadUrl(homeUrl + "/common/appLogout?view=" + URLEncoder.encode(mWebUrl));
                Utils.saveSharedPre(mContext, "logout", "N", SHARED_PREFERENCE_NAME);
                isSettingLogout = "N";
            }

            if(!isFirst){
                // One synthetic ACTION_DOWN at (0, 0) is sent to the layout per fragment instance,
                // after its first finished page.
                mWebviewLayout.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
                isFirst = true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // onReceivedError loads about:blank after showing the disconnect panel, so that start
            // must not hide it; any other page start hides the panel.
            if (!"about:blank".equals(url)) {
                mDisconnectLayout.setVisibility(View.GONE);
            }
            // The app-info cookie is written for three hosts before every page load.
            setCookie(homeUrl);
            setCookie(cookieUrl);
            setCookie(mContext.getString(R.string.M_URL));
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Any code from -1 to -15 swaps the page for the disconnect panel; other codes are
            // ignored.
            switch( errorCode ) {
                case -1:			//WEBVIEW_ERROR_UNKNOWN
                case -2:			//WEBVIEW_ERROR_HOSTLOOKUP
                case -3:			//WEBVIEW_ERROR_UNSUPPORTED_AUTH_SCHEME
                case -4:			//WEBVIEW_ERROR_AUTHENTICATION
                case -5:			//WEBVIEW_ERROR_PROXY_AUTHENTICATION
                case -6:			//WEBVIEW_ERROR_CONNECT
                case -7:			//WEBVIEW_ERROR_IO
                case -8:			//WEBVIEW_ERROR_TIMEOUT
                case -9:			//WEBVIEW_ERROR_REDIRECT_LOOP
                case -10:			//WEBVIEW_ERROR_UNSUPPORTED_SCHEME
                case -11:			//WEBVIEW_ERROR_FAILED_SSL_HANDSHAKE
                case -12:			//WEBVIEW_ERROR_BAD_URL
                case -13:			//WEBVIEW_ERROR_FILE
                case -14:			//WEBVIEW_ERROR_FILE_NOT_FOUND
                case -15:			//WEBVIEW_ERROR_TOO_MANY_REQUESTS
                    mDisconnectLayout.setVisibility(View.VISIBLE);
                    mWebView[mTabPosition].loadUrl("about:blank");
                    break;
                default:
                    break;
            }
        }
    }

    private class MyCustomChromeClient extends WebChromeClient {

        @Override
        public void onCloseWindow(WebView window) {
            TimberUtil.i();
            // Only the pop-up this client created is removed and destroyed; other windows are left
            // alone.
            if (window != null && window == mWebviewPop) {
                mContainer.removeView(mWebviewPop);
                mWebviewPop.destroy();
                mWebviewPop = null;
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {

            // An existing pop-up is replaced, so at most one is attached to the container.
            if (mWebviewPop != null) {
                mContainer.removeView(mWebviewPop);
                mWebviewPop.destroy();
            }
            mWebviewPop = new WebView(mContext);
            mWebviewPop.setVerticalScrollBarEnabled(false);
            mWebviewPop.setHorizontalScrollBarEnabled(false);
            // The pop-up routes links through the same rules as the tab.
            mWebviewPop.setWebViewClient(new MyCustomWebViewClient());
            mWebviewPop.getSettings().setJavaScriptEnabled(true);
            mWebviewPop.getSettings().setSavePassword(false);
            mWebviewPop.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            mContainer.addView(mWebviewPop);

            // Handing the new view to the transport and sending the message binds the script's new
            // window to it; returning true reports that a window was created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(mWebviewPop);
            resultMsg.sendToTarget();

            return true;

        }
    }

  /**
   * Bridge methods run on a WebView background thread, so each posts its work to the handler
   * before touching any view.
   */
  private class AndroidBridge {
        @JavascriptInterface
        public void webLogOut() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    TimberUtil.i();
                    // Runs the page's own fnc_pageLink(0) function in this tab.
                    mWebView[mTabPosition].loadUrl("javascript:fnc_pageLink(0)");
                }
            });
        }
        @JavascriptInterface
        public void webLogin() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // webLogin only logs; it changes no state.
                    TimberUtil.i();
                }
            });
        }

    }


    /**
     * The parameter shadows the homeUrl field, so the cookie goes to whichever URL the caller
     * passes. The value joins a fixed tag, app version, device model, device id, OS version and
     * "Android" with carets, with spaces stripped from version, model and OS; a model "Pixel 7"
     * becomes "Pixel7".
     */
    private void setCookie(String homeUrl) {
        String appVersion = McbtApp.getAppVersion(mContext);
        String osVersion = Build.VERSION.RELEASE;
        String device = Build.MODEL;
        String channel = Utils.getSharedPre(mContext, SFN_CHANNEL_ID, SHARED_PREFERENCE_NAME);
        String isFirst = Utils.getSharedPre(mContext, SFN_FIRST_LOAD, SHARED_PREFERENCE_NAME);
        String appInfo = "g_shop_en^"+appVersion.replaceAll(" ", "")+"^"+device.replaceAll(" ", "")+"^"+McbtApp.getDeviceId(mContext)+"^"+osVersion.replaceAll(" ", "")+"^"+"Android";
        appInfo.replaceAll(" ", "");
        CookieManager cMngr = CookieManager.getInstance();
        cMngr.setCookie(homeUrl, "mcbtAppInfo" + "=" + appInfo);

        // flush writes the cookie to persistent storage right away.
        cMngr.flush();
        // The local isFirst shadows the field. When the helper returns null for the key, "Y" is
        // saved and the tab reloads once. onPageStarted calls this three times, but only the first
        // call can reload, because it saves the key before the later calls read it.
        if( isFirst == null ) {
            Utils.saveSharedPre(mContext, SFN_FIRST_LOAD, "Y", SHARED_PREFERENCE_NAME);
            mWebView[mTabPosition].reload();
        }
    }

}
