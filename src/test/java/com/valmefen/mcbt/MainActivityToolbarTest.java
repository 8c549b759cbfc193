/*
 * Drives MainActivity's home-screen toolbar, sliding menus, go-top button and Back key under
 * Robolectric. Each test starts with launch(), which starts the local servers and waits for the
 * home feed. Taps then go to real views, and their effects are read from started intents, the
 * SlidingMenu, the home RecyclerView, the fragment container and Robolectric's toast record. Steps
 * share the "mcbt" preferences, so a memNo written by one step holds for the next.
 */
package com.valmefen.mcbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.HomeListFragment;
import com.valmefen.mcbt.main.ParentViewPagerFragment;
import com.valmefen.mcbt.search.SearchActivity;
import com.valmefen.mcbt.slidingmenu.lib.SlidingMenu;
import com.valmefen.mcbt.zxing.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 7 (toolbar) and job 14 (Back) on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityToolbarTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private static MainActivity launch() throws Exception {
    AppRun.startServers();
    MainActivity main = AppRun.launchToMain().get();
    // More than five rows are required so the go-top test below has a row 5 to scroll to.
    assertTrue(AppRun.idleUntil(() -> HomeListFragment.recyclerAdapter != null
        && HomeListFragment.recyclerAdapter.getItemCount() > 5, 10000));
    return main;
  }

  private Intent clickAndGetStarted(MainActivity main, int id) {
    // Clearing the started-activity queue first makes the returned intent the one this click
    // started, not one left by the launch or an earlier click.
    shadowOf(app).clearNextStartedActivities();
    main.findViewById(id).performClick();
    return AppRun.nextStarted(2000);
  }

  @Test
  public void toolbarButtonsOpenTheirScreens() throws Exception {
    MainActivity main = launch();
    // each button shows its word, the cart its count too
    AppRun.assertShown(main.findViewById(R.id.toolbar_left_label), main.findViewById(R.id.toolbar_title_label),
        main.findViewById(R.id.toolbar_search_qr_label), main.findViewById(R.id.toolbar_right_label),
        main.findViewById(R.id.toolbar_cart_label), main.findViewById(R.id.toolbar_cart_cnt),
        main.findViewById(R.id.main_gotop_label));
    // Cart and login links are this base string plus a path resource, so the expected values are
    // built the same way.
    String web = main.getString(R.string.HOMES_URL);

    assertEquals(SearchActivity.class.getName(),
        clickAndGetStarted(main, R.id.toolbar_search_text_layout).getComponent().getClassName());
    assertEquals(CaptureActivity.class.getName(),
        clickAndGetStarted(main, R.id.toolbar_search_qr_btn).getComponent().getClassName());

    Intent cart = clickAndGetStarted(main, R.id.toolbar_cart_layout);
    assertEquals(WebViewDetailActivity.class.getName(), cart.getComponent().getClassName());
    assertEquals(web + main.getString(R.string.CART_URL), cart.getStringExtra("linkUrl"));

    // No memNo has been written yet, so the right button opens the login page and marks it with
    // loginBtn "true".
    Intent login = clickAndGetStarted(main, R.id.toolbar_right_btn);
    assertEquals(web + main.getString(R.string.LOGIN_PAGE), login.getStringExtra("linkUrl"));
    assertEquals("true", login.getStringExtra("loginBtn"));

    // An empty memNo still counts as logged out: the button opens the login page in
    // WebViewDetailActivity, not the menu.
    app.getSharedPreferences("mcbt", 0).edit().putString("memNo", "").commit();
    Intent emptyMemNo = clickAndGetStarted(main, R.id.toolbar_right_btn);
    assertNotNull(emptyMemNo);
    assertEquals(WebViewDetailActivity.class.getName(), emptyMemNo.getComponent().getClassName());
    assertEquals(web + main.getString(R.string.LOGIN_PAGE), emptyMemNo.getStringExtra("linkUrl"));
  }

  @Test
  public void menusOpenLogoReloadsHomeAndGoTopScrollsUp() throws Exception {
    MainActivity main = launch();
    SlidingMenu sm = main.getSlidingMenu();

    main.findViewById(R.id.toolbar_left_btn).performClick();
    // The left button opens only the primary menu; the secondary one must stay closed.
    assertTrue(AppRun.idleUntil(() -> sm.isMenuShowing() && !sm.isSecondaryMenuShowing(), 3000));
    // showContent(false) closes the menu without animation so the next tap starts from the content
    // view.
    sm.showContent(false);

    // A non-empty memNo makes the same right button open the secondary menu instead of the login
    // page.
    app.getSharedPreferences("mcbt", 0).edit().putString("memNo", "100001").commit();
    main.findViewById(R.id.toolbar_right_btn).performClick();
    assertTrue(AppRun.idleUntil(sm::isSecondaryMenuShowing, 3000));
    sm.showContent(false);

    HomeListFragment.mRecyclerView.scrollToPosition(5);
    // The condition never holds, so this only runs the main looper for 300 ms, letting the scroll
    // to row 5 settle before go-top is pressed.
    AppRun.idleUntil(() -> false, 300);
    main.findViewById(R.id.main_gotop_btn).performClick();
    LinearLayoutManager lm = (LinearLayoutManager) HomeListFragment.mRecyclerView.getLayoutManager();
    assertTrue(AppRun.idleUntil(() -> lm.findFirstVisibleItemPosition() == 0, 3000));

    // From pager page 2, a tap on the title must put a new fragment in the main container, return
    // the pager to page 0 and leave isMainPage false.
    ParentViewPagerFragment.viewPager.setCurrentItem(2);
    Fragment before = main.getSupportFragmentManager().findFragmentById(R.id.fragment_mainContainer);
    main.findViewById(R.id.toolbar_title).performClick();
    AppRun.idleUntil(() -> false, 500);
    Fragment after = main.getSupportFragmentManager().findFragmentById(R.id.fragment_mainContainer);
    assertNotSame(before, after);
    assertEquals(0, ParentViewPagerFragment.viewPager.getCurrentItem());
    assertFalse(MainActivity.isMainPage);
  }

  /**
   * Sends a whole Back press, down then up, then runs the main looper for 300 ms so whatever the
   * press posted has run.
   */
  private static void back(MainActivity main) {
    main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    AppRun.idleUntil(() -> false, 300);
  }

  @Test
  public void backClosesOpenMenuElseTwiceLeaves() throws Exception {
    MainActivity main = launch();
    SlidingMenu sm = main.getSlidingMenu();
    main.findViewById(R.id.toolbar_left_btn).performClick();
    assertTrue(AppRun.idleUntil(sm::isMenuShowing, 3000));

    // With a menu open, the first Back only closes it: no toast, and the activity stays.
    back(main);
    assertFalse(sm.isMenuShowing());
    assertFalse(main.isFinishing());
    assertEquals(0, ShadowToast.shownToastCount());

    // With nothing open, one Back shows the back_press_close toast and keeps the activity; the
    // next one finishes it.
    back(main);
    assertEquals(main.getString(R.string.back_press_close), ShadowToast.getTextOfLatestToast());
    assertFalse(main.isFinishing());
    back(main);
    assertTrue(main.isFinishing());
  }
}
