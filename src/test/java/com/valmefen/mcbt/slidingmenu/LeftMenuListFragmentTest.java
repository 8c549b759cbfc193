/*
 * Checks the sliding left menu: opened from MainActivity's toolbar it shows a login row, a
 * category tree and event links loaded from the test servers, and a tap on a category or an event
 * starts the matching screen. A second test saves a member in the "mcbt" preferences and opens the
 * menu from the browser screen, expecting the member's name in place of the login row.
 */
package com.valmefen.mcbt.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.productlist.CategoryResultActivity;
import com.valmefen.mcbt.slidingmenu.model.LeftCategory;
import com.valmefen.mcbt.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The left category menu, against the stand-in shop API. */
@RunWith(RobolectricTestRunner.class)
public class LeftMenuListFragmentTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() throws Exception {
    AppRun.startServers();
  }

  private static LeftMenuListFragment menu(FragmentActivity a) {
    // The menu fragment sits in menu_frame of whichever activity hosts the sliding menu, so this
    // works for MainActivity and the browser alike.
    return (LeftMenuListFragment) a.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
  }

  private static String memberName(FragmentActivity a) {
    View top = menu(a).getView();
    // Returns the shown name only when the logout row is visible, which marks a logged-in menu;
    // otherwise null.
    return top.findViewById(R.id.left_menu_top_logout_layout).getVisibility() == View.VISIBLE
        ? ((TextView) top.findViewById(R.id.left_menu_top_mem_nm)).getText().toString() : null;
  }

  /** The main toolbar's left button opens the menu: login, category tree, events; a category opens its products, an event the browser. */
  @Test
  public void opensFromMainWithTreeAndEvents() {
    MainActivity main = AppRun.launchToMain().get();
    main.findViewById(R.id.toolbar_left_btn).performClick();
    View root = menu(main).getView();
    ExpandableListView tree = root.findViewById(R.id.expandableView);
    ListView events = root.findViewById(R.id.left_menu_footer_listview);
    // Both adapters are filled from server responses and the menu opens asynchronously, so all
    // three conditions are awaited together.
    assertTrue(AppRun.idleUntil(() -> tree.getExpandableListAdapter() != null && events.getAdapter() != null
        && main.getSlidingMenu().isMenuShowing(), 10000));
    assertEquals(View.VISIBLE, root.findViewById(R.id.left_menu_top_login_layout).getVisibility());
    // the login row, each category row with its word and arrow, the event links and Settings can be read and tapped
    AppRun.idleUntil(() -> events.getChildCount() == 3, 3000);
    AppRun.assertShown(root.findViewById(R.id.left_menu_top_login_layout), tree.getChildAt(1).findViewById(R.id.left_menu_group_title),
        tree.getChildAt(1).findViewById(R.id.left_menu_group_right_img), events.getChildAt(2).findViewById(R.id.left_menu_group_brand_title),
        root.findViewById(R.id.left_menu_under_setting_btn));

    assertEquals(3, tree.getExpandableListAdapter().getGroupCount());
    assertEquals("Shopping", ((LeftCategory) tree.getExpandableListAdapter().getGroup(1)).getMenuNm());
    // Expanding group 1 puts its children right under it, so the joined visible text must list the
    // rows in exactly this order.
    tree.expandGroup(1);
    AppRun.idleUntil(() -> AppRun.visibleText(root).contains("Fashion"), 10000);
    String text = AppRun.visibleText(root);
    assertTrue(text, text.contains("K-Star\nShopping\nBeauty\nFashion\nFood\nBooks"));
    assertTrue(text, text.contains("Coupon zone\nFree shipping\nNew albums"));

    // Turns child 1 of group 1 into a flat list position; getChildAt counts only rows on screen,
    // so the first visible position is subtracted. With nothing scrolled that is 0 and the flat
    // position is the view index.
    int fashion = tree.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 1));
    AppRun.assertShown(tree.getChildAt(fashion - tree.getFirstVisiblePosition()).findViewById(R.id.left_menu_group_child_title));
    tree.performItemClick(tree.getChildAt(fashion - tree.getFirstVisiblePosition()), fashion, 0);
    Intent category = AppRun.nextStarted(1000);
    assertEquals(CategoryResultActivity.class.getName(), category.getComponent().getClassName());
    // disNo carries the category code of the tapped child and subTitle its label.
    assertEquals("003002", category.getStringExtra("disNo"));
    assertEquals("Fashion", category.getStringExtra("subTitle"));

    // Position 2 is the third event row.
    events.performItemClick(events.getChildAt(2), 2, 2);
    Intent event = AppRun.nextStarted(1000);
    assertEquals(WebViewDetailActivity.class.getName(), event.getComponent().getClassName());
    assertEquals("http://localhost:18080/web/event/102", event.getStringExtra("linkUrl"));
  }

  /** The browser's list button opens it with the member's name. */
  @Test
  public void browserListButtonOpensItWithTheMembersName() {
    Utils.saveSharedPre(app, "memNo", "100001", "mcbt");
    Utils.saveSharedPre(app, "memNm", "Jisoo", "mcbt");
    // The menu joins first and last name with no space, so Jisoo and Kim read as JisooKim.
    Utils.saveSharedPre(app, "memNmLast", "Kim", "mcbt");
    BaseActivity browser = Robolectric.buildActivity(WebViewDetailActivity.class,
        new Intent(app, WebViewDetailActivity.class).putExtra("linkUrl", "http://localhost:18080/web/main")).setup().get();
    // WebViewDetailActivity is a BaseActivity, so its navigation list button opens the same
    // sliding menu.
    browser.findViewById(R.id.webview_nav_list).performClick();
    assertTrue(AppRun.idleUntil(() -> browser.getSlidingMenu().isMenuShowing(), 5000));
    assertEquals("JisooKim", memberName(browser));
    AppRun.assertShown(menu(browser).getView().findViewById(R.id.left_menu_top_mem_nm));
  }
}
