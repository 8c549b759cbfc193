/*
 * Checks the Company tab (pager page 5) and the first web tab (page 6) with one shared routine.
 * For each WebView the routine reads the last loaded URL and marks a logout as pending in shared
 * preferences. It then calls the WebViewClient's onPageStarted and onPageFinished directly, as a
 * page load would. It expects the app cookie to be set, a logout URL wrapping the page to be
 * loaded, the flag to be reset, and other links to be handed to the in-app browser. The web tab is
 * also given a window.open request through its WebChromeClient.
 */
package com.valmefen.mcbt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.main.holder.CompanyRecyclerItemViewHolder;
import com.valmefen.mcbt.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

/** Job 6: the Company tab and the web tab. The WebView's own callbacks are called as a page load would. */
@RunWith(RobolectricTestRunner.class)
public class CompanyWebTabTest {

  /** Asserts the page's load with the app cookie, the pending logout, and a link to the in-app browser. */
  private static void loadsWithCookieLogsOutAndOpensLinks(MainActivity main, WebView web, String page) throws Exception {
    assertEquals(page, shadowOf(web).getLastLoadedUrl());
    WebViewClient client = shadowOf(web).getWebViewClient();
    // The flag must be set before the page callbacks run: once they finish, the logout page is
    // loaded with the current page URL-encoded as its view parameter, and the flag reads "N".
    Utils.saveSharedPre(main, "logout", "Y", "mcbt");
    client.onPageStarted(web, page, null);
    client.onPageFinished(web, page);
    assertTrue(CookieManager.getInstance().getCookie("http://localhost:18080/web").contains("mcbtAppInfo="));
    assertEquals("http://localhost:18080/web/common/appLogout?view=" + URLEncoder.encode(page, "UTF-8"),
        shadowOf(web).getLastLoadedUrl());
    assertEquals("N", Utils.getSharedPre(main, "logout", "mcbt"));
    // A true result means the WebView does not load the link itself; instead an in-app browser
    // activity is started with the link as its linkUrl extra.
    assertTrue(client.shouldOverrideUrlLoading(web, "http://localhost:18080/web/event/302"));
    assertEquals("http://localhost:18080/web/event/302", HomeRun.nextLink());
  }

  @Test
  public void companyAndWebTab() throws Exception {
    MainActivity main = HomeRun.launch();
    ParentViewPagerFragment.viewPager.setCurrentItem(5);
    HomeRun.idle(() -> CompanyRecyclerItemViewHolder.mWebView != null);
    loadsWithCookieLogsOutAndOpensLinks(main, CompanyRecyclerItemViewHolder.mWebView,
        "http://localhost:18080/web/customer/company");

    ParentViewPagerFragment.viewPager.setCurrentItem(6);
    HomeRun.idle(() -> MainTabWebViewFragment.mWebView[0] != null);
    WebView tab = MainTabWebViewFragment.mWebView[0];
    loadsWithCookieLogsOutAndOpensLinks(main, tab, "http://localhost:18080/web/event/dailyfree");

    // a page's window.open gets its popup inside the tab
    Message open = Message.obtain(new Handler(Looper.getMainLooper()));
    // WebViewTransport is an inner class of WebView, hence tab.new. A true result and a second
    // child in the tab's parent show that the popup view was added beside the tab.
    open.obj = tab.new WebViewTransport();
    assertTrue(shadowOf(tab).getWebChromeClient().onCreateWindow(tab, false, true, open));
    assertEquals(2, ((ViewGroup) tab.getParent()).getChildCount());
  }
}
