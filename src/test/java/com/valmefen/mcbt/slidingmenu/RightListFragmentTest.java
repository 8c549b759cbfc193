/*
 * Tests the My menu under Robolectric by seeding the "mcbt" preferences (recentPrd, sometimes
 * pushCount), optionally registering push and adding messages to StubServer.push(), then opening
 * the menu with the toolbar's right button and reading its views. Each click is checked through
 * the next started Intent: its component and its linkUrl or memNo extra must match the expected
 * page. The host field is shared by start() and openMyMenu(), so a test that calls start() first
 * gets the same activity when the menu opens. StubServer is stopped after every test.
 */
package com.valmefen.mcbt.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.valmefen.global.mcbt.R;
import com.valmefen.library.noticenter.NotiCenterManager;
import com.valmefen.library.noticenter.model.PushMessageItem;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.common.horizontal.HListView;
import com.valmefen.mcbt.setting.SettingInfoActivity;
import com.valmefen.stubs.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** The My menu (RightListFragment) against the stand-in shop and push servers. */
@RunWith(RobolectricTestRunner.class)
public class RightListFragmentTest {

  private Application app;
  private SharedPreferences prefs;
  private MainActivity host;
  private View menu;

  @Before
  public void setUp() throws Exception {
    app = MemberRun.loggedInApp();
    // The tests write recentPrd and pushCount here before the app starts, and later read back
    // pushCount, recentDelPrd and recentClose.
    prefs = app.getSharedPreferences("mcbt", Context.MODE_PRIVATE);
  }

  @After
  public void tearDown() {
    // @After runs whether the test passed or failed, so the server is stopped either way.
    StubServer.stop();
  }

  /** Starts the app logged in. */
  private void start() {
    host = AppRun.launchToMain().get();
    // Drains every Intent the launch itself started until nextStarted gives null, so later
    // nextStarted calls see only activities that the test's clicks open.
    while (AppRun.nextStarted(500) != null) {
      // drop what the start opened
    }
  }

  /** Starts the app and opens the My menu with the main toolbar's My button. */
  private void openMyMenu() {
    // Reuses the activity when the test already called start(), for example to add push messages
    // first, so the app is not launched a second time.
    if (host == null) {
      start();
    }
    host.findViewById(R.id.toolbar_right_btn).performClick();
    // Waits until menu_frame_two holds a RightListFragment and the secondary (right) menu is
    // showing. The fragment's view is read only after this.
    AppRun.idleUntil(() -> host.getSupportFragmentManager().findFragmentById(R.id.menu_frame_two) instanceof RightListFragment
        && host.getSlidingMenu().isSecondaryMenuShowing(), 5000);
    menu = host.getSupportFragmentManager().findFragmentById(R.id.menu_frame_two).getView();
    // Waits until the point count is filled and the recent list has children, meaning both loads
    // have arrived. Every test seeds at least one product in recentPrd so that the list part can
    // be met.
    AppRun.idleUntil(() -> text(R.id.right_sliding_ipoint_cnt).length() > 0 && list().getChildCount() > 0, 10000);
  }

  private String text(int id) {
    return ((TextView) menu.findViewById(id)).getText().toString();
  }

  private HListView list() {
    return menu.findViewById(R.id.right_sliding_recent_list_horizontal);
  }

  /**
   * Returns the linkUrl extra after asserting that the click opened WebViewDetailActivity. If
   * nothing starts within 3000 ms, next is null and getComponent() fails the test.
   */
  private String clickAndGetLink(View v) {
    v.performClick();
    Intent next = AppRun.nextStarted(3000);
    assertEquals(WebViewDetailActivity.class.getName(), next.getComponent().getClassName());
    return next.getStringExtra("linkUrl");
  }

  @Test
  public void myMenuShowsTheMembersPageNotificationsRecentProductsAndLinks() {
    // The value is comma-terminated. Its two product numbers give two recent list children, and
    // the child at index 1 is 10000015, as the click at the product page below expects.
    prefs.edit().putString("recentPrd", "10000001,10000015,").commit();
    MemberRun.registerPush(app);
    start();
    String web = app.getString(R.string.HOME_URL);
    for (int i = 1; i <= 3; i++) {
      // There are three messages for every device: "Sale 1", "Sale 2" and "Sale 3", with empty
      // bodies.
      StubServer.push().addMessage("Sale " + i, "", web + "/event/" + i);
    }
    // One message for the member in group "all" is added last. The push server lists messages
    // newest first, so the three alarm rows read "Your order shipped", "Sale 3", "Sale 2", and
    // "Sale 1" falls off.
    StubServer.push().addMessage("g_shop_en", null, MemberRun.PUSH_MEMBER, "all", "", "Your order shipped", web + "/order", null);
    // the push service asks for the badge when messages come
    NotiCenterManager.getInstance(app).badgeCount();
    // Four unread messages (three sales plus the order) must be counted into pushCount before the
    // menu opens, and the menu title shows that count as "(4)".
    AppRun.idleUntil(() -> "4".equals(prefs.getString("pushCount", null)), 5000);
    openMyMenu();
    // The alarm rows fill separately from the counts that openMyMenu waits for, so they need a
    // wait of their own.
    AppRun.idleUntil(() -> text(R.id.right_sliding_alarm_one_txt).length() > 0, 5000);

    assertEquals("JisooKim", text(R.id.right_slide_name));
    assertEquals("2,000p", text(R.id.right_sliding_ipoint_cnt));
    assertEquals("2", text(R.id.right_sliding_coupon_cnt));
    assertEquals(View.VISIBLE, menu.findViewById(R.id.right_sliding_review_new_icon).getVisibility());
    assertEquals("(4)", text(R.id.right_sliding_alarm_title_cnt));
    assertEquals("Your order shipped|Sale 3|Sale 2", text(R.id.right_sliding_alarm_one_txt) + "|"
        + text(R.id.right_sliding_alarm_two_txt) + "|" + text(R.id.right_sliding_alarm_three_txt));
    assertEquals(View.GONE, menu.findViewById(R.id.right_sliding_alarm_no_txt).getVisibility());
    assertEquals(2, list().getChildCount());
    assertEquals(View.GONE, menu.findViewById(R.id.right_sliding_recent_no_loayout).getVisibility());
    // each entry a member reads or taps has a size and its word or shape
    for (int id : new int[] {R.id.right_slide_name, R.id.right_slide_close, R.id.right_sliding_ipoint_cnt,
        R.id.right_sliding_coupon_cnt, R.id.right_sliding_answer_text, R.id.right_sliding_alarm_more_btn,
        R.id.right_sliding_alarm_three_txt, R.id.right_sliding_order_layout, R.id.right_sliding_cancel_layout,
        R.id.right_sliding_review_img, R.id.right_sliding_recent_more_btn, R.id.right_sliding_inquiry_btn,
        R.id.right_sliding_faq_btn, R.id.right_sliding_member_btn, R.id.right_sliding_setting_btn,
        R.id.right_slide_close_label, R.id.right_sliding_alarm_more_label, R.id.right_sliding_recent_more_label}) {
      AppRun.assertShown(menu.findViewById(id));
    }
    AppRun.assertShown(list().getChildAt(1).findViewById(R.id.right_sliding_recent_img),
        list().getChildAt(1).findViewById(R.id.right_sliding_recent_close),
        list().getChildAt(1).findViewById(R.id.right_sliding_recent_close_label));

    // a notification: opened and marked read on the push server
    assertEquals(web + "/order", clickAndGetLink(menu.findViewById(R.id.right_sliding_alarm_one_txt)));
    // This is a one-element array because the lambda may only capture an effectively final
    // variable, yet it must hand back the item it last read.
    PushMessageItem[] read = new PushMessageItem[1];
    // Index 0 is the newest message, the member's order notice. The push server marks a message
    // read when it is fetched by id, so read_yn turns "Y" after the click opens it.
    AppRun.idleUntil(() -> "Y".equals((read[0] = MemberRun.pushList(app).get(0)).getReadYn()), 5000);
    assertEquals("Your order shipped|Y", read[0].getBody() + "|" + read[0].getReadYn());
    // a recent product opens its page
    assertEquals(web + app.getString(R.string.PRD_DETAIL_URL) + "10000015",
        clickAndGetLink(list().getChildAt(1).findViewById(R.id.right_sliding_recent_img)));

    // A LinkedHashMap keeps insertion order, so the clicks run, and any failure shows, in the
    // order listed. Order, cancel and review pages are built on HOMES_URL and the rest on
    // HOME_URL.
    Map<Integer, String> pages = new LinkedHashMap<>();
    pages.put(R.id.right_sliding_ipoint_layout, web + app.getString(R.string.MYPAGE_IPOINT_URL));
    pages.put(R.id.right_sliding_coupon_layout, web + app.getString(R.string.MYPAGE_COUPON_URL));
    pages.put(R.id.right_sliding_answer_layout, web + app.getString(R.string.MYPAGE_INQUIRY_COMPLETE_URL));
    pages.put(R.id.right_sliding_order_layout, app.getString(R.string.HOMES_URL) + app.getString(R.string.MYPAGE_ORDER_URL));
    pages.put(R.id.right_sliding_cancel_layout, app.getString(R.string.HOMES_URL) + app.getString(R.string.MYPAGE_ORDER_CANCEL_URL));
    pages.put(R.id.right_sliding_review_layout, app.getString(R.string.HOMES_URL) + app.getString(R.string.MYPAGE_ORDER_REVIEW_URL));
    pages.put(R.id.right_sliding_recent_more_btn, web + app.getString(R.string.MYPAGE_RECENT_URL));
    pages.put(R.id.right_sliding_inquiry_btn, web + app.getString(R.string.MYPAGE_INQUIRY_URL));
    pages.put(R.id.right_sliding_faq_btn, web + app.getString(R.string.MYPAGE_FAQ_URL));
    pages.put(R.id.right_sliding_member_btn, web + app.getString(R.string.MYPAGE_MEMBER_URL));
    for (Map.Entry<Integer, String> page : pages.entrySet()) {
      assertEquals(page.getValue(), clickAndGetLink(menu.findViewById(page.getKey())));
    }

    menu.findViewById(R.id.right_sliding_alarm_more_btn).performClick();
    Intent push = AppRun.nextStarted(3000);
    // Class name and memNo are joined into one string so that a single assert checks both the
    // started activity and the member number it was given.
    assertEquals(PushInfoActivity.class.getName() + " 100001", push.getComponent().getClassName() + " " + push.getStringExtra("memNo"));
    menu.findViewById(R.id.right_sliding_setting_btn).performClick();
    Intent setting = AppRun.nextStarted(3000);
    assertEquals(SettingInfoActivity.class.getName() + " 100001", setting.getComponent().getClassName() + " " + setting.getStringExtra("memNo"));
  }

  @Test
  public void closeButtonClosesTheMenu() {
    // A single recent product is enough for openMyMenu's list wait to be met.
    prefs.edit().putString("recentPrd", "10000001,").commit();
    openMyMenu();
    menu.findViewById(R.id.right_slide_close).performClick();
    // idleUntil returns whether the condition held within 3000 ms, so assertTrue fails if the menu
    // is still showing.
    assertTrue(AppRun.idleUntil(() -> !host.getSlidingMenu().isMenuShowing(), 3000));
    assertFalse(host.getSlidingMenu().isSecondaryMenuShowing());
  }

  @Test
  public void oneNotificationLeavesTheSecondRowInert() {
    prefs.edit().putString("recentPrd", "10000001,").commit();
    MemberRun.registerPush(app);
    start();
    // Exactly one message means only the first alarm row gets text.
    StubServer.push().addMessage("Sale 1", "", app.getString(R.string.HOME_URL) + "/event/1");
    NotiCenterManager.getInstance(app).badgeCount();
    AppRun.idleUntil(() -> "1".equals(prefs.getString("pushCount", null)), 5000);
    openMyMenu();
    AppRun.idleUntil(() -> text(R.id.right_sliding_alarm_one_txt).length() > 0, 5000);
    assertEquals("Sale 1|", text(R.id.right_sliding_alarm_one_txt) + "|" + text(R.id.right_sliding_alarm_two_txt));

    menu.findViewById(R.id.right_sliding_alarm_two_txt).performClick();
    // The empty second row must start no activity within 1000 ms.
    assertEquals(null, AppRun.nextStarted(1000));
  }

  @Test
  public void noNotificationsShowTheEmptyTextAndRecentXRemovesProducts() {
    // pushCount "0" and no added messages mean the alarm count title stays empty rather than
    // showing "(0)".
    prefs.edit().putString("pushCount", "0").putString("recentPrd", "10000001,10000015,").commit();
    MemberRun.registerPush(app);
    // host is still null here, so openMyMenu launches the app itself.
    openMyMenu();
    assertTrue(AppRun.idleUntil(() -> menu.findViewById(R.id.right_sliding_alarm_no_txt).getVisibility() == View.VISIBLE, 5000));
    assertTrue(menu.findViewById(R.id.right_sliding_alarm_txt_layout).getVisibility() != View.VISIBLE);
    assertEquals("", text(R.id.right_sliding_alarm_title_cnt));
    AppRun.assertShown(menu.findViewById(R.id.right_sliding_alarm_no_txt));

    // X removes a product and records it for deletion
    list().getChildAt(0).findViewById(R.id.right_sliding_recent_close).performClick();
    AppRun.idleUntil(() -> list().getChildCount() == 1, 3000);
    // After closing child 0 (10000001): recentDelPrd is "10000001", recentPrd keeps "10000015,",
    // and recentClose is "Y".
    assertEquals("10000001|10000015,|Y", prefs.getString("recentDelPrd", null) + "|"
        + prefs.getString("recentPrd", null) + "|" + prefs.getString("recentClose", null));

    // the last one: the "no recent" text takes the list's place
    list().getChildAt(0).findViewById(R.id.right_sliding_recent_close).performClick();
    AppRun.idleUntil(() -> list().getChildCount() == 0, 3000);
    // After the second close, recentDelPrd is "10000001,10000015". recentPrd must be the empty
    // string, because a null would print as "null" in the joined text.
    assertEquals("10000001,10000015|", prefs.getString("recentDelPrd", null) + "|" + prefs.getString("recentPrd", null));
    AppRun.assertShown(menu.findViewById(R.id.right_sliding_recent_no_loayout));
    // With no products left, the list itself is GONE and the no-recent layout is shown in its
    // place.
    assertEquals(View.GONE, list().getVisibility());
  }
}
