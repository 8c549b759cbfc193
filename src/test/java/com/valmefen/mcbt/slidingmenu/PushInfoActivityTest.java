/*
 * Drives the notifications screen with a member logged in and the shop and push servers running.
 * It covers the message list loaded page by page as the user drags to its end, tapping a message,
 * the notice tab's web page and link handling, the footer's logout, links and currency choice, and
 * the toolbar. Each test gets a fresh logged-in app in setUp and stops the servers in tearDown;
 * the list helpers read act, so open() must run first.
 */
package com.valmefen.mcbt.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.valmefen.global.mcbt.R;
import com.valmefen.library.noticenter.model.PushMessageItem;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.search.SearchActivity;
import com.valmefen.stubs.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The notifications screen (PushInfoActivity) against the stand-in shop and push servers. */
@RunWith(RobolectricTestRunner.class)
public class PushInfoActivityTest {

  private Application app;
  private String web;
  private PushInfoActivity act;

  @Before
  public void setUp() throws Exception {
    app = MemberRun.loggedInApp();
    // Base address for the event, order and legal pages the screen opens.
    web = app.getString(R.string.HOME_URL);
  }

  @After
  public void tearDown() {
    // setUp starts the servers again for the next test through loggedInApp.
    StubServer.stop();
  }

  /** Opens the screen as the My menu's "more" button does. */
  private void open() {
    // The memNo extra matches the member saved by MemberRun.logIn.
    act = Robolectric.buildActivity(PushInfoActivity.class,
        new Intent(app, PushInfoActivity.class).putExtra("memNo", "100001")).setup().get();
  }

  private ListView list() {
    return act.findViewById(R.id.push_list_listview);
  }

  /** Rows of messages shown (the footer left out). */
  private int rows() {
    // For example 10 messages plus the one footer give a count of 11 and 10 rows.
    return list().getCount() - list().getFooterViewsCount();
  }

  /** A finger drag that ends with the list's last row (the footer) on screen, as the ListView reports it. */
  private void dragToBottom() {
    View decor = act.getWindow().getDecorView();
    // Lays the window out at 1080 by 4000 pixels so the list creates views for its rows and
    // reports real visible positions.
    decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, 1080, 4000);
    ListView lv = list();
    // The touch-scroll state comes first, as a real drag reports it. onScroll then passes the
    // first visible position, the visible row count and the total for the screen to judge whether
    // the end is reached.
    act.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
    act.onScroll(lv, lv.getFirstVisiblePosition(), lv.getChildCount(), lv.getCount());
  }

  private Intent started(View v) {
    v.performClick();
    return AppRun.nextStarted(3000);
  }

  @Test
  public void listsTheMembersMessagesPageByPageAndOpensOne() {
    // A nonzero unread count, which opening the screen must reset to "0".
    app.getSharedPreferences("mcbt", Context.MODE_PRIVATE).edit().putString("pushCount", "5").commit();
    MemberRun.registerPush(app);
    for (int i = 1; i <= 12; i++) {
      StubServer.push().addMessage("Sale " + i, "", web + "/event/" + i);
    }
    // Added last, this member-only message is the newest, so it tops the list while Sale 1, the
    // oldest, ends up at index 12.
    StubServer.push().addMessage("g_shop_en", null, MemberRun.PUSH_MEMBER, "all", "", "Your order shipped", web + "/order", null);
    open();
    // The first page holds 10 of the 13 messages.
    assertTrue(AppRun.idleUntil(() -> rows() == 10, 10000));
    assertEquals("0", app.getSharedPreferences("mcbt", Context.MODE_PRIVATE).getString("pushCount", null));
    View first = list().getAdapter().getView(0, null, list());
    assertEquals("Your order shipped", ((TextView) first.findViewById(R.id.push_listview_row_text)).getText().toString());
    assertTrue(((TextView) first.findViewById(R.id.push_listview_row_date)).getText().toString()
        .matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));

    dragToBottom();
    // The drag fetches the next page, which holds the remaining 3.
    assertTrue(AppRun.idleUntil(() -> rows() == 13, 10000));
    assertEquals("Sale 1", ((PushMessageItem) list().getItemAtPosition(12)).getTitle());
    // all 13 shown: a later drag asks for nothing more, though new messages have come meanwhile
    for (int i = 13; i <= 20; i++) {
      StubServer.push().addMessage("Sale " + i, "", web + "/event/" + i);
    }
    dragToBottom();
    // This wait is meant to time out; its result is ignored and the count is checked afterwards.
    AppRun.idleUntil(() -> rows() > 13, 2500);
    assertEquals(13, rows());

    // a tap opens the link and marks the message read
    list().performItemClick(null, 0, 0);
    Intent next = AppRun.nextStarted(3000);
    assertEquals(WebViewDetailActivity.class.getName() + " " + web + "/order",
        next.getComponent().getClassName() + " " + next.getStringExtra("linkUrl"));
    // Read state lives on the push server and is updated asynchronously, so the server's list is
    // polled until the message reads Y.
    assertTrue(AppRun.idleUntil(() -> {
      for (PushMessageItem m : MemberRun.pushList(app)) {
        if ("Your order shipped".equals(m.getBody())) {
          return "Y".equals(m.getReadYn());
        }
      }
      return false;
    }, 5000));
  }

  @Test
  public void noticeTabLoadsTheEventPageAndOpensItsLinks() {
    open();
    // Switching tabs swaps which of the web page and the list is visible and bolds the active
    // tab's title.
    act.findViewById(R.id.push_list_notice_layout).performClick();
    WebView page = act.findViewById(R.id.notic_webview);
    assertEquals(View.VISIBLE, page.getVisibility());
    assertEquals(View.GONE, list().getVisibility());
    assertEquals(web + app.getString(R.string.EVENT_LIST_URL), shadowOf(page).getLastLoadedUrl());
    assertEquals(Typeface.BOLD, ((TextView) act.findViewById(R.id.push_list_notice_title)).getTypeface().getStyle());

    // Both links return true, so neither loads in the page. The event link under the home address
    // opens the browser screen, while the app-scheme link starts nothing, as the null after 500 ms
    // shows.
    assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, web + "/event/7"));
    assertEquals(web + "/event/7", AppRun.nextStarted(3000).getStringExtra("linkUrl"));
    assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "interparkapp://main"));
    assertNull(AppRun.nextStarted(500));

    act.findViewById(R.id.push_list_push_layout).performClick();
    assertEquals(View.VISIBLE, list().getVisibility());
    assertEquals(View.GONE, page.getVisibility());
    assertEquals(Typeface.BOLD, ((TextView) act.findViewById(R.id.push_list_push_title)).getTypeface().getStyle());
    assertEquals(app.getColor(R.color.left_menu_title_off), ((TextView) act.findViewById(R.id.push_list_notice_title)).getCurrentTextColor());
  }

  @Test
  public void footerLogsOutThenOffersLoginAndLinksChangesTheCurrencyAndShowsTheCompany() {
    // MainActivity's static cart fields are read below, so the main screen is launched first.
    AppRun.launchToMain();
    open();
    // No messages were added, so the adapter's last position is the footer.
    View footer = list().getAdapter().getView(list().getCount() - 1, null, list());
    assertEquals(View.GONE, footer.findViewById(R.id.main_footer_login).getVisibility());
    // the toolbar, the tabs and the footer under the (empty) list can be seen
    AppRun.assertShown(act.findViewById(R.id.sub_toolbar_back_btn), act.findViewById(R.id.sub_toolbar_title),
        act.findViewById(R.id.sub_toolbar_search_btn), act.findViewById(R.id.sub_toolbar_right_btn),
        act.findViewById(R.id.sub_toolbar_cart_layout), act.findViewById(R.id.sub_toolbar_cart_cnt),
        act.findViewById(R.id.push_list_push_title), act.findViewById(R.id.push_list_notice_title),
        footer.findViewById(R.id.main_footer_logout), footer.findViewById(R.id.main_footer_currency_layout),
        footer.findViewById(R.id.main_footer_currency), footer.findViewById(R.id.main_footer_user_agreement),
        footer.findViewById(R.id.main_footer_privacy_policy), footer.findViewById(R.id.main_footer_e_commerce),
        footer.findViewById(R.id.main_footer_youth));
    footer.findViewById(R.id.main_footer_logout).performClick();
    SharedPreferences prefs = app.getSharedPreferences("mcbt", Context.MODE_PRIVATE);
    // Logout sets logout to Y and removes memNo and sessionId; joining the three reads puts them
    // in one check, with missing values shown as null.
    assertEquals("Y|null|null", prefs.getString("logout", null) + "|" + prefs.getString("memNo", null) + "|" + prefs.getString("sessionId", null));
    assertEquals(app.getString(R.string.main_footer_logout_text), ShadowToast.getTextOfLatestToast());
    // Both the cart badge text and the stored cart count are reset to 0.
    assertEquals("0|0", MainActivity.gnbCartCnt.getText() + "|" + MainActivity.mCartCnt);
    assertEquals(View.GONE, footer.findViewById(R.id.main_footer_logout).getVisibility());
    // Login and join are checked as shown only after the main looper has run 100 ms further.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    AppRun.assertShown(footer.findViewById(R.id.main_footer_login), footer.findViewById(R.id.main_footer_join));

    String shop = app.getString(R.string.HOMES_URL);
    // Login and sign-up go to the HOMES_URL site, the legal and e-commerce pages to the HOME_URL
    // site.
    assertEquals(shop + app.getString(R.string.LOGIN_PAGE), started(footer.findViewById(R.id.main_footer_login)).getStringExtra("linkUrl"));
    assertEquals(shop + app.getString(R.string.REGISTER_PAGE), started(footer.findViewById(R.id.main_footer_join)).getStringExtra("linkUrl"));
    assertEquals(web + app.getString(R.string.COMMERCE_PAGE), started(footer.findViewById(R.id.main_footer_e_commerce)).getStringExtra("linkUrl"));
    assertEquals(web + app.getString(R.string.AGREE_PAGE), started(footer.findViewById(R.id.main_footer_user_agreement)).getStringExtra("linkUrl"));
    assertEquals(web + app.getString(R.string.POLICY_PAGE), started(footer.findViewById(R.id.main_footer_privacy_policy)).getStringExtra("linkUrl"));
    assertEquals(web + app.getString(R.string.YOUTH_PAGE), started(footer.findViewById(R.id.main_footer_youth)).getStringExtra("linkUrl"));

    footer.findViewById(R.id.main_footer_currency_layout).performClick();
    // Item 2 of the currency dialog is the JPY entry, which updates the label and CURRENCY at
    // once.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
    assertEquals("\uFFE5 JPY", ((TextView) footer.findViewById(R.id.main_footer_currency)).getText().toString());
    assertEquals("JPY", prefs.getString("CURRENCY", null));
    // The rate for the new currency arrives from the server afterwards, so it is polled.
    assertTrue(AppRun.idleUntil(() -> "9.05".equals(prefs.getString("RATE", null)), 5000));
    TextView company = footer.findViewById(R.id.tv_main_footer_company_info);
    assertTrue(AppRun.idleUntil(() -> company.getText().toString().contains("Valmefen Global Shop"), 5000));
  }

  @Test
  public void toolbarButtons() {
    open();
    assertEquals(app.getString(R.string.HOMES_URL) + app.getString(R.string.CART_URL),
        started(act.findViewById(R.id.sub_toolbar_cart_layout)).getStringExtra("linkUrl"));
    assertEquals(SearchActivity.class.getName(),
        started(act.findViewById(R.id.sub_toolbar_search_btn)).getComponent().getClassName());
    act.findViewById(R.id.sub_toolbar_right_btn).performClick();
    // The right button opens the secondary menu, awaited until it shows and holds a
    // RightListFragment.
    assertTrue(AppRun.idleUntil(() -> act.getSlidingMenu().isSecondaryMenuShowing()
        && act.getSupportFragmentManager().findFragmentById(R.id.menu_frame_two) instanceof RightListFragment, 5000));
    act.findViewById(R.id.sub_toolbar_back_btn).performClick();
    assertTrue(act.isFinishing());
    // the logo closes the screens and asks for the home tab
    open();
    act.findViewById(R.id.sub_toolbar_title).performClick();
    // The logo both finishes the screen and sets MainActivity.isMainPage.
    assertTrue(act.isFinishing() && MainActivity.isMainPage);
  }
}
