/*
 * Hosts a WebView for one RecyclerView item that shows the page at HOME_URL plus COMPANY_URL and
 * rewrites the WebView cookie store around page loads. setWebview must be called first: init reads
 * the context, the two URLs and the stored removeCookie flag, and initView configures the WebView,
 * attaches the custom clients and the "Android" script bridge, then starts the load. Each finished
 * page runs a one-time cookie pruning, an optional logout redirect and the mcbtAppInfo cookie
 * write. It then stops the refresh spinner and loading dialog held as statics on CompanyFragment.
 * Script-opened windows become a second WebView inside the item container, and flags persist in
 * the "mcbt" preferences through Utils.
 */
package com.valmefen.mcbt.main.holder;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.McbtApp;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.main.CompanyFragment;
import com.valmefen.mcbt.util.Utils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

/**
 * ViewHolder 클래스는 하나의 (레이아웃)아이템에 대한 view 객체를 가지고 있습니다.
 * 어떤 데이터가 바인딩되어야 하는지를 view 에 알려주는 것이 ViewHolder 의 주 역할입니다.
 */
public class CompanyRecyclerItemViewHolder extends RecyclerView.ViewHolder {
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the holder.
	 * AndroidBridge posts to it because JavascriptInterface calls arrive on another thread.
	 */
	private final Handler handler;
	private View mParent;

	private RelativeLayout mContainer;
	/**
	 * The current script-opened window, or null. onCreateWindow destroys any previous one first,
	 * so at most one is attached at a time.
	 */
	private WebView mWebviewPop;
	/**
	 * This field is static, so every constructor and initView call overwrites it. The bridge, the
	 * logout redirect and the reloads all act on whichever WebView was assigned last.
	 */
	public static WebView mWebView;
	private TextView mTestView;
	private TextView mItemTextView;
	private Context mContext;
	/**
	 * Holds the preference value read in init. Once onPageFinished has run the pruning, it is "Y"
	 * both here and in preferences, so the pruning happens only once per install.
	 */
	private String removeCookie;

	private String SFN_APP_INFO = "appInfo"; //appinfo
	private String SFN_CHANNEL_ID = "channelId"; //channelId
	private String SHARED_PREFERENCE_NAME = "mcbt";
	private String SFN_FIRST_LOAD = "FISTLOADING"; //FISTLOADING

	private String SFN_REMOVE_COOKIE = "removeCookie";
	private String SFN_SESSION_ID = "sessionId";
	private String SFN_MEM_NO = "memNo";
	private String homeUrl = "";
	private String companyUrl = "";
	private String tempCookie;
	/**
	 * Re-read from preferences on every finished page. The value "Y" triggers the logout redirect.
	 */
	private String isSettingLogout;

	/**
	 * Only the parent is set, so mContainer, mWebView and mTestView stay unassigned until initView
	 * looks up the container and WebView.
	 */
	public static CompanyRecyclerItemViewHolder newDummyInstance(View parent) {
		return new CompanyRecyclerItemViewHolder(parent);
	}

	/**
	 * 파라미터로 받은 부모 view 내에 하나의 아이템을 표시하기 위한 view 를 만듭니다.
	 */
	public static CompanyRecyclerItemViewHolder newInstance(View parent) {
		// Looks up the item's views by id so the four-argument constructor can keep them. initView
		// repeats the container and WebView lookups from mParent.
		RelativeLayout mContainer = (RelativeLayout)parent.findViewById(R.id.webview_event_frame);
		WebView mWebView = (WebView)parent.findViewById(R.id.webview_event);
		TextView mTestView = (TextView)parent.findViewById(R.id.test_text);
		return new CompanyRecyclerItemViewHolder(parent, mContainer, mWebView, mTestView);
	}

	public CompanyRecyclerItemViewHolder(View parent) {
		super(parent);
		new Fragment();
		handler = new Handler();
		this.mParent = parent;
	}
	public CompanyRecyclerItemViewHolder(View parent, RelativeLayout mContainer, WebView mWebView, TextView mTestView) {
		super(parent);
		new Fragment();
		handler = new Handler();
		this.mParent = parent;
		this.mContainer = mContainer;
		this.mWebView = mWebView;
		this.mTestView = mTestView;
	}
	/**
	 * Runs only when the cookie string for homeUrl contains one of six marker names. It then
	 * splits on ';' and each entry at its first '=', and keeps every entry whose trimmed name is
	 * not one of the seven excluded names. Example: "a=1; recently=x; CURRENCY=USD" contains
	 * "recently", so only "a" survives and the store ends up holding just a=1.
	 */
	private void checkRecent(){
		CookieManager mManager = CookieManager.getInstance();
		String getCookie = mManager.getCookie(homeUrl);



		HashMap<String, String> recetnCookie = new HashMap<String,String>();
		if(getCookie !=null && (getCookie.contains("recently") ||
				getCookie.contains("tempinterparkGUEST_global") ||
				getCookie.contains("interparkSNO_global") ||
				getCookie.contains("memNm") ||
				getCookie.contains("memNmLast") || getCookie.contains("login_id")))
		{  String[] arrayCookie = getCookie.split(";");
			for (int j = 0; j<arrayCookie.length; j++){

				String[] cookieMember = arrayCookie[j].split("=", 2);


				// A quoted LOGIN_URL value is split again at '="' and the quote is put back, so
				// the stored value still begins with it.
				if("LOGIN_URL".equals(cookieMember[0].trim())){
					if(cookieMember.length > 1 && cookieMember[1].startsWith("\"")){
						cookieMember = arrayCookie[j].split("=\"", 2);
						cookieMember[1]= "\"" + cookieMember[1];
					}
				}
				// An entry without '=' gets an empty value and is written back as "name=".
				String cookieValue = ((cookieMember.length==1)?"":cookieMember[1]);

				if(!("recently".equals(cookieMember[0].trim()) )
						&&!("CURRENCY".equals(cookieMember[0].trim()))
						&& !("tempinterparkGUEST_global".equals(cookieMember[0].trim()))
						&& !("interparkSNO_global".equals(cookieMember[0].trim()))
						&& !("memNm".equals(cookieMember[0].trim()))
						&& !("memNmLast".equals(cookieMember[0].trim()))
						&& !("login_id".equals(cookieMember[0].trim())))
				{
					// The key is stored untrimmed, so a name that followed "; " keeps its leading
					// space when re-set.
					recetnCookie.put(cookieMember[0], cookieValue );
				}
			}

			// Clears every cookie in the store, not only homeUrl's, then writes the kept pairs
			// back under homeUrl. flush persists them.
			mManager = CookieManager.getInstance();
			mManager.setAcceptCookie(true);
			mManager.removeSessionCookies(null);
			mManager.removeAllCookies(null);
			Iterator<String> iter = recetnCookie.keySet().iterator();
			while (iter.hasNext()) {
				String cKey = iter.next();
				mManager.setCookie(homeUrl, cKey + "=" + recetnCookie.get(cKey));
			}
			mManager.flush();

		}

	}
	/**
	 * Must run before initView, because the load there uses homeUrl and companyUrl and the
	 * page-finished logic uses mContext and removeCookie.
	 */
	private void init(){
		mContext =mParent.getContext();
		homeUrl = mContext.getString(R.string.HOME_URL);
		companyUrl = mContext.getString(R.string.COMPANY_URL);
		removeCookie = Utils.getSharedPre(mContext, SFN_REMOVE_COOKIE, SHARED_PREFERENCE_NAME);
	}
	/**
	 * The default clients set first are replaced by the custom ones further down. Multiple-window
	 * support and automatic window opening are what let page scripts reach onCreateWindow.
	 */
	private void initView(){

		mContainer = (RelativeLayout)mParent.findViewById(R.id.webview_event_frame);
		mWebView = (WebView)mParent.findViewById(R.id.webview_event);
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		mWebView.setWebChromeClient(new WebChromeClient());
		String userAgent = mWebView.getSettings().getUserAgentString();
		WebSettings setting = mWebView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setAppCacheEnabled(true);
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		setting.setSupportMultipleWindows(true);
		// Appends a fixed marker to the default user-agent string, so every request from this
		// WebView carries it.
		setting.setUserAgentString(userAgent+"interparkCBT");
		setting.setMixedContentMode( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		mWebView.setWebViewClient(new MyCustomWebViewClient());

		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		mWebView.setWebChromeClient(new MyCustomChromeClient());



		// Page scripts reach AndroidBridge as window.Android.
		mWebView.addJavascriptInterface(new AndroidBridge(), "Android");
		mWebView.loadUrl(homeUrl+companyUrl);
	}
	/**
	 * 웹뷰를 초기화하고 회사 페이지를 불러옵니다.
	 */
	public void setWebview(){

		// Order matters: init supplies the context and URLs that initView needs.
		init();
		initView();
	}

	/**
	 * Used by both the main WebView and the pop-up WebView, so both follow the same navigation
	 * rules and page-finished steps.
	 */
	private class MyCustomWebViewClient extends WebViewClient {


		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// An empty URL falls through to the default handling.
			if (!TextUtils.isEmpty(url)) {
				return handleShouldOverrideUrlLoading(view, url);
			}
			return super.shouldOverrideUrlLoading(view, url);
		}


		/**
		 * The request-based overload, used from API 24, routes to the same decision as the string
		 * overload.
		 */
		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			if (request != null && request.getUrl() != null) {
				return handleShouldOverrideUrlLoading(view, request.getUrl().toString());
			}
			return super.shouldOverrideUrlLoading(view, request);
		}


		/**
		 * Checks run in order. The app's custom scheme is consumed with nothing loaded. URLs
		 * starting with homeUrl plus companyUrl are also consumed, so with H/C as the company
		 * page, a link to H/C?page=2 does not navigate. Any other http or https URL opens
		 * WebViewDetailActivity with the URL in "linkUrl". All other schemes return false and load
		 * in place.
		 */
		private boolean handleShouldOverrideUrlLoading(final WebView view, String url) {
			TimberUtil.i();

			final String intentHeader = "interparkapp://";
			if (url.startsWith(intentHeader)) {
				return true;
			}
			if(url.startsWith(homeUrl+companyUrl)){
				return true;

			}
			if (url.startsWith("http://") || url.startsWith("https://")) {
				mContext.startActivity(new Intent(mContext, WebViewDetailActivity.class).putExtra("linkUrl", url));
				return true;
			}


			return false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
		@Override
		public void onPageFinished(final android.webkit.WebView view, final String url) {
			super.onPageFinished(view, url);

			// Read on every finish so that a logout requested elsewhere is picked up on the next
			// load.
			isSettingLogout =Utils.getSharedPre(mContext,"logout",SHARED_PREFERENCE_NAME);

			// First run only: prunes cookies, drops the stored session id and member number, then
			// marks the pruning as done in preferences and in memory.
			if (removeCookie == null){
				checkRecent();
				Utils.removeSharedpre(mContext,SFN_SESSION_ID,SHARED_PREFERENCE_NAME);
				Utils.removeSharedpre(mContext,SFN_MEM_NO,SHARED_PREFERENCE_NAME);
				Utils.saveSharedPre(mContext,SFN_REMOVE_COOKIE,"Y",SHARED_PREFERENCE_NAME);
				removeCookie ="Y";

			}

			// Loads the logout endpoint with the URL-encoded company page as its return target.
			// The flag is reset to "N" at once, so when the redirected page finishes, this branch
			// is skipped.
			if ("Y".equals(isSettingLogout)){
				mWebView.loadUrl(homeUrl+"/common/appLogout?view="+ URLEncoder.encode(homeUrl+companyUrl));
				Utils.saveSharedPre(mContext,"logout","N",SHARED_PREFERENCE_NAME);
				isSettingLogout ="N";
			}

			// Runs after every finished page. setCookie itself limits the reload to the first
			// time.
			setCookie(homeUrl);

			// Relies on CompanyFragment's static refresh layout, dialog and list being set before
			// any page finishes.
			CompanyFragment.swipeRefreshLayout.setRefreshing(false);
			CompanyFragment.mLoadingDialog.dismiss();
			// 여기서 스크롤의 위치를 변경한다. y축으로 제일 위로 이동
			LinearLayoutManager layoutManager = (LinearLayoutManager)CompanyFragment.mRecyclerView.getLayoutManager();
			// An offset of -1 puts item 0's top edge one pixel above the list's start edge.
			layoutManager.scrollToPositionWithOffset(0, -1);

		}


		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}


	}
	private class MyCustomChromeClient extends WebChromeClient {
		/**
		 * Replaces any existing pop-up, then builds a new WebView sized to fill the container. The
		 * new view is handed back through the WebViewTransport in resultMsg, and sendToTarget must
		 * follow setWebView for the new window to receive its content. Returning true reports that
		 * a window was created.
		 */
		public boolean onCreateWindow(final WebView view, boolean dialog, boolean userGesture, Message resultMsg) {

			if (mWebviewPop != null) {
				mContainer.removeView(mWebviewPop);
				mWebviewPop.destroy();
			}
			mWebviewPop = new WebView(mContext);
			mWebviewPop.setVerticalScrollBarEnabled(false);
			mWebviewPop.setHorizontalScrollBarEnabled(false);
			mWebviewPop.setWebViewClient(new MyCustomWebViewClient());
			mWebviewPop.getSettings().setJavaScriptEnabled(true);
			mWebviewPop.getSettings().setSavePassword(false);
			mWebviewPop.getSettings().setTextZoom(100);
			mWebviewPop.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			mContainer.addView(mWebviewPop);


			((WebView.WebViewTransport)resultMsg.obj).setWebView(mWebviewPop);
			resultMsg.sendToTarget();

			return true;
		}

		/**
		 * Only the tracked pop-up is removed. Nulling the field keeps the next onCreateWindow from
		 * destroying it a second time.
		 */
		public void onCloseWindow(WebView window) {
			TimberUtil.i();
			if (window != null && window == mWebviewPop) {
				mContainer.removeView(mWebviewPop);
				mWebviewPop.destroy();
				mWebviewPop = null;
			}
		}
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}
	}

	/**
	 * Methods here are called from page scripts off the UI thread, so each one posts its work to
	 * handler.
	 */
	private class AndroidBridge {
		@JavascriptInterface
		public void webLogin() {
			handler.post(new Runnable() {
				public void run() {
					TimberUtil.i();

				}
			});
		}
		@JavascriptInterface
		public void webLogOut() {
			// Asks the page in the static mWebView to run its own fnc_pageLink(0) function.
			handler.post(new Runnable() {
				public void run() {
					TimberUtil.i();
					mWebView.loadUrl("javascript:fnc_pageLink(0)");
				}
			});
		}
	}

	/**
	 * The info value joins a fixed prefix, app version, device model, device id, OS release and
	 * "Android" with '^', after removing spaces from each part. The cookie jar for readUrl is
	 * rebuilt with mcbtAppInfo replaced or added. If it was missing, the first-load flag is saved
	 * and the page reloads. mTestView shows the cookie string as it was read.
	 */
	private void setAppInfoCookie(String readUrl) {
		String appVersion      = McbtApp.getAppVersion(mContext);
		String osVersion       = String.valueOf(Build.VERSION.RELEASE);
		String deviceModelName = String.valueOf(Build.MODEL);
		String deviceId        = McbtApp.getDeviceId(mContext);
		String channelId = Utils.getSharedPre(mContext,SFN_CHANNEL_ID,SHARED_PREFERENCE_NAME);
		String isFirst = Utils.getSharedPre(mContext,SFN_FIRST_LOAD,SHARED_PREFERENCE_NAME);

		String userAgent = "g_shop_en^"+appVersion.replaceAll(" ", "")+"^"+deviceModelName.replaceAll(" ", "")+"^"+deviceId.replaceAll(" ", "")+"^"+osVersion.replaceAll(" ", "")+"^Android";

		HashMap<String, String> mCookieMap = new HashMap<String,String>();

		String getCookie = CookieManager.getInstance().getCookie(readUrl);
		tempCookie = getCookie;
		if(getCookie != null){
			boolean exist = false;
			String[] arrayCookie = getCookie.split(";");
			for (int j = 0; j<arrayCookie.length; j++){
				String[] cookieMember = arrayCookie[j].split("=", 2);

				// LOGIN_URL 값이 \" 로 시작하면 \" 를 살려서 값을 분리한다
				if("LOGIN_URL".equals(cookieMember[0].trim())){
					if(cookieMember[1].startsWith("\"")){
						cookieMember = arrayCookie[j].split("=\"", 2);
						cookieMember[1]= "\"" + cookieMember[1];
					}
				} else if ("mcbtAppInfo".equals(cookieMember[0].trim())) {
					// An existing mcbtAppInfo entry keeps its position in the loop but takes the
					// freshly built value.
					cookieMember[1] = userAgent;
					exist = true;
				}
				String cookieValue = ((cookieMember.length==1)?"":cookieMember[1]);
				mCookieMap.put(cookieMember[0], cookieValue );
			}

			if (!exist) {
				mCookieMap.put("mcbtAppInfo", userAgent);
			}

			// 저장 된 쿠기 map 을 cookieManager 에 저장
			CookieManager mManager = CookieManager.getInstance();
			mManager.setAcceptCookie(true);
			mManager.removeSessionCookies(null);
			mManager.removeAllCookies(null);
			Iterator<String> iter = mCookieMap.keySet().iterator();
			while (iter.hasNext()) {
				String cKey = iter.next();
				mManager.setCookie(readUrl, cKey + "=" + mCookieMap.get(cKey) );
			}
			mManager.flush();
			TimberUtil.i("cookie = "+CookieManager.getInstance().getCookie(readUrl));
			mTestView.setText(tempCookie+"    =======    " + ":blank: " + "====        " + getCookie);
			if(!exist){
				Utils.saveSharedPre(mContext,SFN_FIRST_LOAD,"Y",SHARED_PREFERENCE_NAME);
				mWebView.reload();
			}

		}
	}

	// mcbtAppInfo 쿠키 설정
	private void setCookie(String url){
		// Writes only mcbtAppInfo for url and leaves other cookies in place. Example: version "2.1
		// b", model "AB 12", id "x", release "14" gives "g_shop_en^2.1b^AB12^x^14^Android".
		String appVersion      = McbtApp.getAppVersion(mContext);
		String osVersion       = String.valueOf(Build.VERSION.RELEASE);
		String deviceModelName = String.valueOf(Build.MODEL);
		String deviceId        = McbtApp.getDeviceId(mContext);
		String channelId = Utils.getSharedPre(mContext,SFN_CHANNEL_ID,SHARED_PREFERENCE_NAME);
		String isFirst = Utils.getSharedPre(mContext,SFN_FIRST_LOAD,SHARED_PREFERENCE_NAME);
		String userAgent = "g_shop_en^"+appVersion.replaceAll(" ", "")+"^"+deviceModelName.replaceAll(" ", "")+"^"+deviceId.replaceAll(" ", "")+"^"+osVersion.replaceAll(" ", "")+"^Android";

		userAgent.replaceAll(" ", "");
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setCookie(url, "mcbtAppInfo=" + userAgent);
		cookieManager.flush();
		// A null first-load flag means the page was first loaded without the cookie, so it reloads
		// once to resend it. Because the flag is saved before the reload, the following
		// onPageFinished does not reload again.
		if(isFirst == null){
			Utils.saveSharedPre(mContext,SFN_FIRST_LOAD,"Y",SHARED_PREFERENCE_NAME);
			mWebView.reload();
		}

	}
	/**
	 * Keeps every cookie except the six login-related names, trimming the names this time. It
	 * clears the store, writes the kept pairs back under readUrl, resets the logout flag to "N"
	 * and then loads a fixed page.
	 */
	private void setLogoutCookie(String readUrl) {
		HashMap<String, String> mCookieMap = new HashMap<String,String>();
		String getCookie = CookieManager.getInstance().getCookie(readUrl);

		String[] arrayCookie = getCookie.split(";");
		for (int j = 0; j<arrayCookie.length; j++){
			String[] cookieMember = arrayCookie[j].split("=", 2);

			if(!"interparkSNO_global".equals(cookieMember[0].trim())
					&&!"tempinterparkGUEST_global".equals(cookieMember[0].trim())
					&&!"LOGIN_URL".equals(cookieMember[0].trim())
					&& !("memNm".equals(cookieMember[0].trim())) &&
					!("memNmLast".equals(cookieMember[0].trim()))
					&& !("resultParam".equals( cookieMember[0].trim()))
					){

				// LOGIN_URL 값이 \" 로 시작하면 \" 를 살려서 값을 분리한다
				if("LOGIN_URL".equals(cookieMember[0].trim())){
					if(cookieMember[1].startsWith("\"")){
						cookieMember = arrayCookie[j].split("=\"", 2);
						cookieMember[1]= "\"" + cookieMember[1];
					}
				}
				// An entry without '=' is kept with an empty value.
				String cookieValue = ((cookieMember.length==1)?"":cookieMember[1]);
				mCookieMap.put(cookieMember[0].trim(), cookieValue );
			}
		}

		TimberUtil.i("getCookie = " + getCookie);


		// 저장 된 쿠기 map 을 cookieManager 에 저장
		CookieManager mManager = CookieManager.getInstance();
		mManager.setAcceptCookie(true);
		mManager.removeSessionCookies(null);
		mManager.removeAllCookies(null);
		Iterator<String> iter = mCookieMap.keySet().iterator();
		while (iter.hasNext()) {
			String cKey = iter.next();
			mManager.setCookie(readUrl, cKey + "=" + mCookieMap.get(cKey) );
		}
		mManager.flush();
		TimberUtil.i("getCookieLogout = "+CookieManager.getInstance().getCookie(readUrl));

		Utils.saveSharedPre(mContext,"logout","N",SHARED_PREFERENCE_NAME);
		isSettingLogout ="N";
		mWebView.loadUrl("http://m.shop.example/customer/company");


	}
}
