/*
 * Exercises WebViewDetailActivity under Robolectric: how it is opened, how its WebViewClient
 * routes URLs, window.open handling, the login cookies it copies into the "mcbt" preferences, its
 * toolbar, nav bar and Back order, the share and recently-viewed panels, the JavaScript bridge and
 * file inputs. Most tests open the activity with open() and drive page events by calling the
 * WebView's client, chrome client or bridge directly. They read the outcome from the shadow
 * WebView's last loaded URL, started intents, preferences and views. Cookies are set through
 * CookieManager for HOME, encrypted by cookie() in the form the activity decodes.
 */
package com.valmefen.mcbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.search.SearchActivity;
import com.valmefen.mcbt.util.SecurityDigest;
import com.valmefen.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/** The in-app browser WebViewDetailActivity and the ways into it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewDetailActivityTest {

  /**
   * Base of the shop's web pages on the local server; expected URLs are built from it.
   */
  private static final String HOME = "http://localhost:18080/web";
  /**
   * Key for cookie(); it must be the key the activity decrypts with, or the values read back into
   * preferences would not match.
   */
  private static final String KEY = "COOKIE_KEY_PLACEHOLDER";

  private Application app;

  @Before
  public void setUp() throws Exception {
    // Every test gets the servers running, INTERNET granted and CURRENCY set to USD, so a USD
    // currency cookie brings no currency-change reload.
    AppRun.startServers();
    app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
    prefs().edit().putString("CURRENCY", "USD").commit();
    MainActivity.isLogin = false; // a static an earlier test class may have left set
  }

  // ---------------------------------------------------------------- helpers

  private SharedPreferences prefs() {
    return app.getSharedPreferences("mcbt", Context.MODE_PRIVATE);
  }

  /** IntroActivity opened with intent, followed through MainActivity to the browser it starts. */
  private Intent throughIntroAndMain(Intent intro) {
    // Only the component is set, so the caller's action, data and extras reach IntroActivity
    // unchanged.
    intro.setClassName(app, IntroActivity.class.getName());
    Robolectric.buildActivity(IntroActivity.class, intro).setup();
    // IntroActivity must start MainActivity within 10 s; MainActivity is only created, which is
    // enough for it to start the browser.
    Intent main = AppRun.nextStarted(10000);
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    Robolectric.buildActivity(MainActivity.class, main).create();
    Intent next = AppRun.nextStarted(5000);
    assertEquals(WebViewDetailActivity.class.getName(), next.getComponent().getClassName());
    return next;
  }

  /** MainActivity under the browser, as in the app (the browser writes to its cart badge). */
  private void mainUnder() {
    // Creating MainActivity sets up its views, including the gnbCartCnt badge the browser updates;
    // the queue is cleared so later checks see only what the browser starts.
    Robolectric.buildActivity(MainActivity.class).create();
    shadowOf(app).clearNextStartedActivities();
  }

  private WebViewDetailActivity open(String linkUrl) {
    Intent i = new Intent(app, WebViewDetailActivity.class);
    // With no extra the activity falls back to HOME, as the first test checks.
    if (linkUrl != null) {
      i.putExtra("linkUrl", linkUrl);
    }
    ActivityController<WebViewDetailActivity> c =
        Robolectric.buildActivity(WebViewDetailActivity.class, i).setup();
    // setup() brings the activity to resumed and visible; window focus is then given as a shown
    // screen would have it.
    c.windowFocusChanged(true);
    return c.get();
  }

  private static WebView web(Activity a) {
    return a.findViewById(R.id.main_webview);
  }

  private static WebViewClient client(Activity a) {
    return shadowOf(web(a)).getWebViewClient();
  }

  private static WebChromeClient chrome(Activity a) {
    return shadowOf(web(a)).getWebChromeClient();
  }

  /**
   * Null when the WebView has not been asked to load anything.
   */
  private static String loaded(Activity a) {
    return shadowOf(web(a)).getLastLoadedUrl();
  }

  /** A page the WebView loads: started, then finished. */
  private static void page(Activity a, String url) {
    // Started before finished, as a real load reports them; the activity reads cookies when a page
    // finishes and sends pending work when one starts.
    client(a).onPageStarted(web(a), url, null);
    client(a).onPageFinished(web(a), url);
  }

  private static void click(Activity a, int id) {
    // performClick must find a click listener, else it returns false and the assertion fails; the
    // looper then runs what the click posted.
    assertTrue(a.findViewById(id).performClick());
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void js(Activity a, String method) throws Exception {
    // The bridge object is registered under "Android". Its no-argument method is found by name and
    // made accessible, because its class need not be public, then called as a page's script would
    // call it.
    Object bridge = shadowOf(web(a)).getJavascriptInterface("Android");
    Method m = bridge.getClass().getMethod(method);
    m.setAccessible(true);
    m.invoke(bridge);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A cookie value as the shop's web sets it: SEED-encrypted, Base64, URL-encoded. */
  private static String cookie(String plain) throws Exception {
    // Whitespace around the encrypted text is trimmed before URL-encoding, so the cookie holds
    // only the encoded value.
    return URLEncoder.encode(SecurityDigest.encrypt(plain, KEY).trim(), "UTF-8");
  }

  private static void setCookie(String nameValue) {
    CookieManager.getInstance().setCookie(HOME, nameValue);
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static String enc(String s) throws Exception {
    return URLEncoder.encode(s, "UTF-8");
  }

  // ---------------------------------------------------------------- 1 opening a page

  @Test
  public void opensDeepLinkPushLinkExtraOrHome() throws Exception {
    String deep = HOME + "/detail/detail?prdNo=10000001";
    Intent browser = throughIntroAndMain(new Intent(Intent.ACTION_VIEW,
        Uri.parse("mcbt://open?param=" + enc(deep))));
    WebViewDetailActivity a = Robolectric.buildActivity(WebViewDetailActivity.class, browser).setup().get();
    assertEquals(deep, loaded(a));
    // Opening through a deep link also shows an alert about the discontinued service.
    AlertDialog ended = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(ended.isShowing());
    assertTrue(shadowOf(ended).getMessage().toString().contains("discontinued starting March 1st, 2023"));

    String push = HOME + "/event/1";
    // A push notification's "link" extra, passed through IntroActivity and MainActivity, ends up
    // loaded.
    browser = throughIntroAndMain(new Intent().putExtra("link", push));
    assertEquals(push, loaded(Robolectric.buildActivity(WebViewDetailActivity.class, browser).setup().get()));

    assertEquals(HOME, loaded(open(null)));
    // A notifiUrl extra on its own is not loaded: the last loaded URL stays null.
    Intent notMine = new Intent(app, WebViewDetailActivity.class).putExtra("notifiUrl", "javascript:alert(1)");
    assertNull(loaded(Robolectric.buildActivity(WebViewDetailActivity.class, notMine).setup().get()));
  }

  // ---------------------------------------------------------------- 2 URL routing

  @Test
  public void routesUrlsInPlaceOutsideOrToTheApp() throws Exception {
    mainUnder();
    // A stored memNo makes this a member's session, which the cart-count check below relies on.
    prefs().edit().putString("memNo", "100001").commit();
    WebViewDetailActivity a = open(HOME + "/detail/detail?prdNo=10000001");
    WebView w = web(a);
    WebViewClient c = client(a);

    String popNew = "http://localhost:18080/web/notice?pop=new";
    // A pop=new link goes to an outside ACTION_VIEW activity; returning true means the WebView
    // does not load it itself.
    assertTrue(c.shouldOverrideUrlLoading(w, popNew));
    Intent out = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, out.getAction());
    assertEquals(popNew, out.getDataString());

    // A link on the shop's own host loads in place and starts nothing.
    assertTrue(c.shouldOverrideUrlLoading(w, "https://localhost:18080/web/cart/cart"));
    assertEquals("https://localhost:18080/web/cart/cart", loaded(a));
    assertNull(shadowOf(app).getNextStartedActivity());

    // The appinfo link sets the subtitle from title_nm and, with share_yn=Y, shows the share
    // buttons; share_yn=N hides both again.
    assertTrue(c.shouldOverrideUrlLoading(w, "interparkapp://appinfo?title_nm=Albums&share_yn=Y"
        + "&sns_url=" + enc(HOME + "/detail/detail?prdNo=10000001") + "&sns_title=Blue&share_img=x.png"));
    assertEquals(View.VISIBLE, a.findViewById(R.id.webview_view_subtitle).getVisibility());
    assertEquals("Albums", text(a, R.id.webview_view_subtitle));
    assertEquals(View.VISIBLE, a.findViewById(R.id.webview_sns_facebook).getVisibility());
    assertEquals(View.VISIBLE, a.findViewById(R.id.webview_sns_weibo).getVisibility());
    c.shouldOverrideUrlLoading(w, "interparkapp://appinfo?title_nm=interpark&share_yn=N");
    assertEquals(View.GONE, a.findViewById(R.id.webview_view_subtitle).getVisibility());
    assertEquals(View.GONE, a.findViewById(R.id.webview_sns_facebook).getVisibility());

    assertTrue(c.shouldOverrideUrlLoading(w, "interparkapp://cartCnt"));
    // The cartCnt link fetches the count; this badge and MainActivity's gnbCartCnt must end up
    // showing the same value.
    assertTrue(AppRun.idleUntil(() -> "3".equals(text(a, R.id.sub_toolbar_cart_cnt)), 10000));
    assertEquals("3", MainActivity.gnbCartCnt.getText().toString());

    // outside apps and payment apps: the app when it is there, else its store page
    assertTrue(c.shouldOverrideUrlLoading(w, "market://details?id=com.example.vaccine"));
    assertEquals("market://details?id=com.example.vaccine", shadowOf(app).getNextStartedActivity().getDataString());
    // no WeChat on this phone, only the store
    ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
    IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
    market.addCategory(Intent.CATEGORY_DEFAULT);
    market.addCategory(Intent.CATEGORY_BROWSABLE);
    market.addDataScheme("market");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
    // With checkActivities(true), startActivity throws for an intent no activity resolves. The
    // payment app's intent therefore fails, and the activity falls back to its store link, which
    // the store activity registered above resolves.
    shadowOf(app).checkActivities(true);
    assertTrue(c.shouldOverrideUrlLoading(w, "weixin://wap/pay?prepayid=1"));
    assertEquals("market://details?id=com.tencent.mm", shadowOf(app).getNextStartedActivity().getDataString());
  }

  @Test
  public void ispPaymentWithoutTheAppLoadsItsInstallPage() {
    WebViewDetailActivity a = open(HOME + "/order/pay");
    // No activity handles ispmobile here, so instead of starting one the activity loads an install
    // page in the same WebView.
    shadowOf(app).checkActivities(true);
    assertTrue(client(a).shouldOverrideUrlLoading(web(a), "ispmobile://TID=1234"));
    assertEquals("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp", loaded(a));
  }

  // ---------------------------------------------------------------- 3 window.open

  @Test
  public void windowOpenShowsChildThenDialogThenClosesBackToPage() {
    WebViewDetailActivity a = open(HOME + "/event/1");
    WebView w = web(a);
    android.view.ViewGroup popupFrame = a.findViewById(R.id.main_popup_webview);
    // WebViewTransport is an inner class of WebView, so it is made from the parent view; the
    // chrome client puts the child in it and sends msg, which idle() then delivers.
    WebView.WebViewTransport transport = w.new WebViewTransport();
    Message msg = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
    assertTrue(chrome(a).onCreateWindow(w, false, true, msg));
    shadowOf(Looper.getMainLooper()).idle();
    WebView child = transport.getWebView();
    assertNotNull(child);
    // The child becomes the first view of the popup frame, and the frame turns visible.
    assertEquals(View.VISIBLE, popupFrame.getVisibility());
    assertEquals(child, popupFrame.getChildAt(0));

    String inChild = HOME + "/event/1/coupon";
    // A URL the child would load is caught and shown instead in an alert dialog's wvPop WebView.
    assertTrue(shadowOf(child).getWebViewClient().shouldOverrideUrlLoading(child, inChild));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    WebView wvPop = dialog.findViewById(R.id.wvPop);
    assertEquals(inChild, shadowOf(wvPop).getLastLoadedUrl());

    String inDialog = HOME + "/detail/detail?prdNo=10000002";
    // A link followed inside that dialog loads in the main WebView and closes the whole popup:
    // dialog dismissed, frame invisible and emptied.
    assertTrue(shadowOf(wvPop).getWebViewClient().shouldOverrideUrlLoading(wvPop, inDialog));
    assertEquals(inDialog, loaded(a));
    assertFalse(dialog.isShowing());
    assertEquals(View.INVISIBLE, popupFrame.getVisibility());
    assertEquals(0, popupFrame.getChildCount());

    Message again = Message.obtain(new Handler(Looper.getMainLooper()), 0, w.new WebViewTransport());
    chrome(a).onCreateWindow(w, false, true, again);
    // onCloseWindow on a freshly made child also removes it from the frame.
    chrome(a).onCloseWindow(((WebView.WebViewTransport) again.obj).getWebView());
    assertEquals(0, popupFrame.getChildCount());
  }

  // ---------------------------------------------------------------- 4 login state and cookies

  @Test
  public void pageFinishKeepsLoginCookiesInPrefsAndLogoutClearsThem() throws Exception {
    WebViewDetailActivity a = open(HOME + "/member/login");
    setCookie("interparkSNO_global=" + cookie("S100001A"));
    String guest = cookie("100001");
    setCookie("tempinterparkGUEST_global=" + guest);
    setCookie("memNm=" + cookie("Jisoo"));
    setCookie("memNmLast=" + cookie("Kim"));
    setCookie("recently=" + enc("10000001,10000002,"));
    setCookie("CURRENCY=USD");
    // One finished page copies the decrypted session, member number and names into preferences.
    // encryptMemNo keeps the guest cookie as sent, and recentPrd gets the URL-decoded list. The
    // CURRENCY cookie matches the stored USD, so nothing new is loaded.
    page(a, HOME + "/mypage/main");
    assertEquals("S100001A", prefs().getString("sessionId", null));
    assertEquals("100001", prefs().getString("memNo", null));
    assertEquals(guest, prefs().getString("encryptMemNo", null));
    assertEquals("Jisoo", prefs().getString("memNm", null));
    assertEquals("Kim", prefs().getString("memNmLast", null));
    assertEquals("10000001,10000002,", prefs().getString("recentPrd", null));
    assertEquals(HOME + "/member/login", loaded(a));

    // the currency cookie follows the app's setting
    prefs().edit().putString("CURRENCY", "CNY").commit();
    page(a, HOME + "/mypage/main");
    // When the cookie's currency differs from the stored one, the page is reloaded through
    // appCurrencyChange, with the stored currency in lower case and the page to return to in view.
    assertEquals(HOME + "/common/appCurrencyChange?currency=cny&view=" + enc(HOME + "/mypage/main"), loaded(a));

    CookieManager.getInstance().removeAllCookie();
    // CNY matches the stored currency, so the logout page brings no currency reload; with the
    // login cookies gone, finishing it removes member number, session and encrypted member number.
    setCookie("CURRENCY=CNY");
    page(a, HOME + "/member/logout");
    assertNull(prefs().getString("memNo", null));
    assertNull(prefs().getString("sessionId", null));
    assertNull(prefs().getString("encryptMemNo", null));

    // the member cookie without the session cookie still logs in
    setCookie("tempinterparkGUEST_global=" + guest);
    page(a, HOME + "/mypage/main");
    assertEquals("100001", prefs().getString("memNo", null));
  }

  @Test
  public void emptyRecentlyCookieEmptiesTheRecentProducts() {
    prefs().edit().putString("recentPrd", "10000001,").commit();
    WebViewDetailActivity a = open(HOME + "/event/1");
    setCookie("recently=");
    // An empty recently cookie overwrites the stored list with "" instead of leaving the old one.
    page(a, HOME + "/event/2");
    assertEquals("", prefs().getString("recentPrd", null));
  }

  @Test
  public void pendingLogoutAndRecentDeleteGoOutOnNextPageStart() throws Exception {
    WebViewDetailActivity a = open(HOME + "/event/1");
    // A logout marked Y is sent when the next page starts, through appLogout with that page as
    // view, and the mark is set to N.
    prefs().edit().putString("logout", "Y").commit();
    client(a).onPageStarted(web(a), HOME + "/event/2", null);
    assertEquals(HOME + "/common/appLogout?view=" + enc(HOME + "/event/2"), loaded(a));
    assertEquals("N", prefs().getString("logout", null));

    prefs().edit().putString("recentClose", "Y").putString("recentDelPrd", "10000003,").commit();
    client(a).onPageStarted(web(a), HOME + "/event/3", null);
    // recentDelPrd goes into prdNo as stored, unencoded, while view is encoded; afterwards
    // recentClose is N and recentDelPrd is removed.
    assertEquals(HOME + "/main/recentlyDelete?prdNo=10000003,&view=" + enc(HOME + "/event/3"), loaded(a));
    assertEquals("N", prefs().getString("recentClose", null));
    assertNull(prefs().getString("recentDelPrd", null));
  }

  @Test
  public void mainPageClosesTheBrowserUnlessAPageWaits() {
    WebViewDetailActivity a = open(HOME + "/event/1");
    // The main page starts, then the cart page starts before main finishes. Main finishing must
    // not close the browser while the cart page is the one loading. Only a main page loaded on its
    // own closes it.
    client(a).onPageStarted(web(a), HOME + "/main/main", null);
    client(a).onPageStarted(web(a), HOME + "/cart/cart", null);
    client(a).onPageFinished(web(a), HOME + "/main/main");
    assertFalse(a.isFinishing());
    assertEquals(HOME + "/cart/cart", loaded(a));
    page(a, HOME + "/main/main");
    assertTrue(a.isFinishing());
  }

  // ---------------------------------------------------------------- 5 toolbar, nav bar, Back

  @Test
  public void toolbarAndNavBarButtons() {
    WebViewDetailActivity a = open(HOME + "/event/1");
    WebView w = web(a);
    // Every nav button is checked together with its label.
    AppRun.assertShown(a.findViewById(R.id.webview_nav_list), a.findViewById(R.id.webview_nav_list_label),
        a.findViewById(R.id.webview_nav_back), a.findViewById(R.id.webview_nav_back_label),
        a.findViewById(R.id.webview_nav_home), a.findViewById(R.id.webview_nav_home_label),
        a.findViewById(R.id.webview_nav_refresh), a.findViewById(R.id.webview_nav_refresh_label),
        a.findViewById(R.id.webview_nav_sns), a.findViewById(R.id.webview_nav_sns_label),
        a.findViewById(R.id.webview_nav_recent), a.findViewById(R.id.webview_nav_recent_label),
        a.findViewById(R.id.main_home_gotop_btn), a.findViewById(R.id.main_home_gotop_label));

    click(a, R.id.sub_toolbar_cart_layout);
    assertEquals(HOME + "/cart/cart", loaded(a));
    // With no memNo stored, the My button opens the login page in place.
    click(a, R.id.sub_toolbar_right_btn);
    assertEquals(HOME + "/member/login", loaded(a));
    click(a, R.id.sub_toolbar_search_btn);
    assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    click(a, R.id.webview_nav_refresh);
    // getReloadInvocations counts reload() calls on the shadow WebView: one tap, one reload.
    assertEquals(1, shadowOf(w).getReloadInvocations());
    click(a, R.id.webview_nav_list);
    assertTrue(a.getSlidingMenu().isMenuShowing());
    a.getSlidingMenu().showContent();

    // Go-top must bring the scroll from 700 back to 0.
    w.scrollTo(0, 700);
    click(a, R.id.main_home_gotop_btn);
    assertEquals(0, w.getScrollY());

    // a swipe up hides the nav bar, a swipe down brings it back
    View nav = a.findViewById(R.id.webview_nav_layout);
    // Both swipes move the finger from y 500 to 100; only the scroll differs, 0 to 400 and then
    // 400 to 100. The nav bar thus follows the scroll: moved down when the page scrolls down, and
    // back at 0 when it scrolls up.
    swipe(w, 400);
    assertTrue(nav.getTranslationY() > 0);
    swipe(w, 100);
    assertEquals(0f, nav.getTranslationY(), 0.01f);

    // Back: an open panel first, then the page history, then the screen
    click(a, R.id.webview_nav_sns);
    click(a, R.id.sub_toolbar_back_btn);
    assertEquals(View.GONE, a.findViewById(R.id.webview_sns_bg_layout).getVisibility());
    shadowOf(w).setCanGoBack(true);
    click(a, R.id.webview_nav_back);
    assertEquals(1, shadowOf(w).getGoBackInvocations());
    shadowOf(w).setCanGoBack(false);
    click(a, R.id.sub_toolbar_back_btn);
    assertTrue(a.isFinishing());

    WebViewDetailActivity b = open(HOME + "/event/1");
    // The title returns to the home screen: the browser finishes and MainActivity.isMainPage is
    // set.
    click(b, R.id.sub_toolbar_title);
    assertTrue(b.isFinishing());
    assertTrue(MainActivity.isMainPage);
    WebViewDetailActivity c = open(HOME + "/event/1");
    click(c, R.id.webview_nav_home);
    assertTrue(c.isFinishing());

    // the phone's Back key: panel, then history, then the screen
    WebViewDetailActivity d = open(HOME + "/event/1");
    click(d, R.id.webview_nav_recent);
    // Only ACTION_DOWN is sent, so each step below happens on the down event alone.
    d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(View.GONE, d.findViewById(R.id.webview_recently_bg_layout).getVisibility());
    shadowOf(web(d)).setCanGoBack(true);
    d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(1, shadowOf(web(d)).getGoBackInvocations());
    assertFalse(d.isFinishing());
    shadowOf(web(d)).setCanGoBack(false);
    d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue(d.isFinishing());
  }

  private static void swipe(WebView w, int toY) {
    // Both events share one down time, and the scroll is made by scrollTo between them rather than
    // by move events; 500 ms of looper time then lets the nav bar respond.
    long t = SystemClock.uptimeMillis();
    w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
    w.scrollTo(0, toY);
    w.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  @Test
  public void myButtonOpensMyMenuWhenLoggedIn() {
    prefs().edit().putString("memNo", "100001").commit();
    WebViewDetailActivity a = open(HOME + "/event/1");
    click(a, R.id.sub_toolbar_right_btn);
    // Logged in, the My button puts RightListFragment in the secondary menu frame and opens that
    // menu, without loading a page.
    assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.menu_frame_two)
        instanceof com.valmefen.mcbt.slidingmenu.RightListFragment);
    assertTrue(a.getSlidingMenu().isSecondaryMenuShowing());
    assertEquals(HOME + "/event/1", loaded(a));
  }

  // ---------------------------------------------------------------- 6 share panel

  @Test
  public void sharePanelFacebookPinterestAndCopy() throws Exception {
    WebViewDetailActivity a = open(HOME + "/detail/detail?prdNo=10000001");
    WebView w = web(a);
    String url = HOME + "/detail/detail?prdNo=10000001";
    client(a).onPageStarted(w, url, null);
    // The title holds & and #, encoded so they stay one query value and come back whole in the
    // share intents.
    client(a).shouldOverrideUrlLoading(w, "interparkapp://appinfo?title_nm=Albums&share_yn=Y&sns_url="
        + enc(url) + "&sns_title=" + enc("Photo Book & Postcards #2") + "&share_img=" + enc("http://localhost:18080/img/p10000001.png"));
    click(a, R.id.webview_nav_sns);
    assertEquals(View.VISIBLE, a.findViewById(R.id.webview_sns_bg_layout).getVisibility());
    AppRun.assertShown(a.findViewById(R.id.webview_sns_facebook), a.findViewById(R.id.webview_sns_facebook_label),
        a.findViewById(R.id.webview_sns_weibo), a.findViewById(R.id.webview_sns_weibo_label),
        a.findViewById(R.id.webview_sns_url), a.findViewById(R.id.webview_sns_url_label));

    click(a, R.id.webview_sns_facebook);
    Intent fb = shadowOf(a).getNextStartedActivity();
    assertNotNull(fb);
    // The extras are checked in their string form; the link and the title must both appear in it.
    String fbExtras = String.valueOf(fb.getExtras());
    assertTrue(fbExtras, fbExtras.contains(url));
    assertTrue(fbExtras, fbExtras.contains("Photo Book & Postcards #2"));

    click(a, R.id.webview_sns_weibo);
    Intent pin = shadowOf(app).getNextStartedActivity();
    // The share URL carries the link, image and title, each URL-encoded.
    assertEquals("https://www.pinterest.com/pin/create/button/?url=" + enc(url) + "&media="
        + enc("http://localhost:18080/img/p10000001.png") + "&description=" + enc("Photo Book & Postcards #2"), pin.getDataString());

    // The copy button puts the page link on the clipboard, shows copy_url and closes the panel.
    click(a, R.id.webview_sns_url);
    ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(url, cm.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(app.getString(R.string.copy_url), ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, a.findViewById(R.id.webview_sns_bg_layout).getVisibility());
  }

  // ---------------------------------------------------------------- 7 recently viewed

  @Test
  public void recentPanelListsRecentProductsAndOpensOne() {
    // Two product numbers with a trailing comma must give exactly two rows.
    prefs().edit().putString("recentPrd", "10000002,10000005,").commit();
    WebViewDetailActivity a = open(HOME + "/event/1");
    click(a, R.id.webview_nav_recent);
    assertEquals(View.VISIBLE, a.findViewById(R.id.webview_recently_bg_layout).getVisibility());
    GridView grid = a.findViewById(R.id.webview_recently_gridview);
    // The grid's adapter is filled asynchronously, so its count is polled, and the rows are then
    // waited for until laid out.
    assertTrue(AppRun.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2, 10000));
    assertEquals(View.VISIBLE, grid.getVisibility());
    assertTrue("recent rows laid out", AppRun.idleUntil(() -> grid.getChildCount() == 2, 2000));
    AppRun.assertShown(grid.getChildAt(1).findViewById(R.id.recently_prd_row_img), a.findViewById(R.id.recently_more));
    // Tapping row 1 opens the second product, 10000005, and closes the panel.
    grid.performItemClick(null, 1, 1);
    assertEquals(HOME + "/detail/detail?prdNo=10000005", loaded(a));
    assertEquals(View.GONE, a.findViewById(R.id.webview_recently_bg_layout).getVisibility());
    click(a, R.id.webview_nav_recent);
    // The more button opens the full recently-viewed page.
    click(a, R.id.webview_recently_btn_layout);
    assertEquals(HOME + "/mypage/recently", loaded(a));

    // With no list stored, the panel shows its empty text and hides the grid.
    prefs().edit().remove("recentPrd").commit();
    WebViewDetailActivity b = open(HOME + "/event/1");
    click(b, R.id.webview_nav_recent);
    assertEquals(View.VISIBLE, b.findViewById(R.id.webview_recently_no_txt).getVisibility());
    assertEquals(View.GONE, b.findViewById(R.id.webview_recently_gridview).getVisibility());
  }

  // ---------------------------------------------------------------- 8 JavaScript bridge

  @Test
  public void bridgeLoginLogoutAndCart() throws Exception {
    mainUnder();
    WebViewDetailActivity a = open(HOME + "/member/login");
    // webLogin sets isLogin; finishing a page with login cookies then fetches the cart count and
    // clears isLogin.
    js(a, "webLogin");
    assertTrue(MainActivity.isLogin);
    setCookie("interparkSNO_global=" + cookie("S100001A"));
    setCookie("tempinterparkGUEST_global=" + cookie("100001"));
    page(a, HOME + "/mypage/main");
    assertTrue(AppRun.idleUntil(() -> "3".equals(text(a, R.id.sub_toolbar_cart_cnt)), 10000));
    assertFalse(MainActivity.isLogin);

    js(a, "webLogOut");
    // webLogOut sends the page to fnc_pageLink(0), zeroes both cart counts and sets isLogout.
    assertEquals("javascript:fnc_pageLink(0)", loaded(a));
    assertEquals("0", text(a, R.id.sub_toolbar_cart_cnt));
    assertEquals("0", MainActivity.mCartCnt);
    assertTrue(MainActivity.isLogout);

    // Blanking the badge first stops the wait from passing on the earlier "3".
    MainActivity.gnbCartCnt.setText("");
    js(a, "webCartCnt");
    assertTrue(AppRun.idleUntil(() -> "3".equals(MainActivity.gnbCartCnt.getText().toString()), 10000));
  }

  @Test
  public void bridgeGalleryHandsFileToPageAndUploadsIt() throws Exception {
    WebViewDetailActivity a = open(HOME + "/review/write");
    js(a, "uploadImage");
    // Uploading before any picture is chosen only shows a toast.
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You must select image"));

    js(a, "opengallary");
    Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
    assertEquals("com.valmefen.library.cameraview.gallery.view.InterparkGalleryActivity",
        picker.getComponent().getClassName());
    // A nanoTime name keeps files from earlier runs from matching the upload search below.
    String name = "pick-" + System.nanoTime() + ".png";
    File dir = new File(app.getFilesDir(), "interparkshop");
    dir.mkdirs();
    File pic = new File(dir, name);
    byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
    Files.write(pic.toPath(), bytes);
    ArrayList<String> picked = new ArrayList<>();
    picked.add(pic.getAbsolutePath());
    shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
        new Intent().putStringArrayListExtra("single_pick_data", picked));
    // The picked file is handed to the page by its path relative to the app's files directory.
    assertEquals("javascript:setFileUri('interparkshop/" + name + "')", loaded(a));

    js(a, "uploadImage");
    // The upload reports by toast, polled for up to 10 s; the server's upload directory must then
    // hold exactly one file ending in that name.
    assertTrue(AppRun.idleUntil(() -> "200".equals(ShadowToast.getTextOfLatestToast()), 10000));
    File[] stored = StubServer.uploadedFilesDir().listFiles((d, n) -> n.endsWith(name));
    assertEquals(1, stored.length);
    // ISO-8859-1 maps each byte to one character, so this string compare is a byte-for-byte
    // compare of the file.
    assertEquals(new String(bytes, "ISO-8859-1"), new String(Files.readAllBytes(stored[0].toPath()), "ISO-8859-1"));
  }

  // ---------------------------------------------------------------- 9 file input

  @Test
  @Config(shadows = ShadowFileChooserParams.class)
  public void fileInputAsksStoragePermissionThenChooses() {
    WebViewDetailActivity a = open(HOME + "/review/write");
    Uri chosen = Uri.parse("content://media/external/images/media/7");
    // A one-cell array lets the lambda store what the callback receives.
    Uri[][] got = new Uri[1][];
    ValueCallback<Uri[]> cb = v -> got[0] = v;

    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    // With storage permission granted, the chooser intent is started at once, and its answer
    // reaches the callback as a one-element array.
    assertTrue(chrome(a).onShowFileChooser(web(a), cb, new Params()));
    Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
    shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(chosen));
    assertEquals(1, got[0].length);
    assertEquals(chosen, got[0][0]);

    got[0] = null;
    shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    assertTrue(chrome(a).onShowFileChooser(web(a), cb, new Params()));
    org.robolectric.shadows.ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
    // -1 is PERMISSION_DENIED: the callback gets an empty array, not null, and a dialog with
    // scan_error_message shows.
    a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[] {-1});
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, got[0].length);
    android.app.Dialog settings = ShadowDialog.getLatestDialog();
    assertTrue(settings.isShowing());
    assertEquals(a.getString(R.string.scan_error_message),
        ((TextView) settings.findViewById(android.R.id.message)).getText().toString());

    // granted on asking: the chooser opens for the same input
    WebViewDetailActivity b = open(HOME + "/review/write");
    assertTrue(chrome(b).onShowFileChooser(web(b), cb, new Params()));
    req = shadowOf(b).getLastRequestedPermission();
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    // 0 is PERMISSION_GRANTED: the chooser is then started for the input that was waiting.
    b.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[] {0});
    assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(b).getNextStartedActivityForResult().intent.getAction());
  }

  /** Stands in for the WebView provider's parsing of the chooser's answer, absent under Robolectric. */
  @Implements(WebChromeClient.FileChooserParams.class)
  public static class ShadowFileChooserParams {
    /**
     * Null when the answer was not OK or carried no Uri; otherwise a one-element array, so
     * RESULT_OK with a content Uri gives that Uri alone.
     */
    @Implementation
    protected static Uri[] parseResult(int resultCode, Intent data) {
      return resultCode != Activity.RESULT_OK || data == null || data.getData() == null
          ? null : new Uri[] {data.getData()};
    }
  }

  /** What a page's &lt;input type=file accept=image/*&gt; hands the chrome client. */
  private static final class Params extends WebChromeClient.FileChooserParams {
    /**
     * A single-file, image-only input with no capture, title or filename hint.
     */
    @Override public int getMode() { return MODE_OPEN; }
    @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
    @Override public boolean isCaptureEnabled() { return false; }
    @Override public CharSequence getTitle() { return null; }
    @Override public String getFilenameHint() { return null; }
    @Override public Intent createIntent() {
      return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
    }
  }
}
