/*
 * Robolectric tests for CategoryResultActivity against StubServer and the data in
 * stubs/data/shop.json. The activity keeps its rows, its page number and its end-of-list flag in
 * static fields, and open() and the assertions read those fields directly. The tests cover the
 * paging, the seven sorts, refreshing, grid/list toggling, a failed load and its retry dialog, and
 * the toolbar and bottom navigation. Work done on other threads is awaited with AppRun.idleUntil,
 * which is given a timeout. Each test starts the servers first.
 */
package com.valmefen.mcbt.productlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.search.SearchActivity;
import com.valmefen.mcbt.common.spinner.CustomSpinner;
import com.valmefen.mcbt.productlist.adapter.CategoryResultRecyclerAdapter;
import com.valmefen.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The category result screen as the left menu opens it, against the stand-in shop API. */
@RunWith(RobolectricTestRunner.class)
public class CategoryResultActivityTest {

  /** Products of "Shopping" (003 and its sub-categories) on sale in stubs/data/shop.json. */
  private static final int SHOPPING = 13;

  @Before
  public void setUp() throws Exception {
    // Every load the screen makes goes to these servers, so they must be up before any activity is
    // built.
    AppRun.startServers();
  }

  /**
   * Builds the launch intent that the tests in this package use. The category number travels under
   * the extra key "disNo" and the screen title under "subTitle".
   */
  static Intent intent(String dispNo, String title) {
    return new Intent(RuntimeEnvironment.getApplication(), CategoryResultActivity.class)
        .putExtra("disNo", dispNo).putExtra("subTitle", title);
  }

  private static CategoryResultActivity open() {
    // The flag is set to true first, so the wait below only passes once the new screen has reset
    // it to false for its first page. Without this, a false value left over from an earlier screen
    // would let the wait pass at once.
    CategoryResultActivity.isFinish = true;
    CategoryResultActivity a = Robolectric.buildActivity(CategoryResultActivity.class, intent("003", "Shopping")).setup().get();
    assertTrue(AppRun.idleUntil(() -> !CategoryResultActivity.isFinish, 10000));
    return a;
  }

  /** The product ids bound to the rows on screen, top to bottom. */
  static List<String> ids(ArrayList<com.valmefen.mcbt.productlist.model.ProductDataSet> list) {
    List<String> out = new ArrayList<>();
    // A null slot is copied as null rather than skipped, so the list stays the same length as the
    // data set.
    list.forEach(p -> out.add(p == null ? null : p.getId()));
    return out;
  }

  /** A pull-to-refresh gesture on the list. */
  static void pull(View swipe) {
    long t = SystemClock.uptimeMillis();
    // The gesture starts near the top edge at y=10 and is sent to the refresh layout, which
    // decides whether a pull has happened.
    swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
    // This sends twelve moves, at y=60, 160, … 1160, each timed y ms after the down event. The
    // steps are small enough to count as one continuous downward drag.
    for (int y = 60; y <= 1200; y += 100) {
      swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
    }
    // Lifting the finger at y=1200, far past the first move, is what triggers the refresh.
    swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 100, 1200, 0));
  }

  /** Opens with the title and page 1, pages at the footer until an empty page, a row opens its product page. */
  @Test
  public void showsCategoryPagesToTheEndAndOpensAProduct() {
    CategoryResultActivity a = open();
    assertEquals("Shopping", ((TextView) a.findViewById(R.id.prd_list_title)).getText().toString());
    assertEquals(SHOPPING, CategoryResultActivity.mProductDataSet.size());
    RecyclerView rv = a.findViewById(R.id.recyclerView);
    // The adapter holds two rows besides the products: a header at position 0 (the sort spinner
    // and the list/grid menu) and a footer at the end. So 13 products give 15 rows.
    assertEquals(SHOPPING + 2, rv.getAdapter().getItemCount());
    assertEquals(RecyclerView.class, rv.getClass());

    // Position SHOPPING + 1 is the footer. Bringing it on screen makes the screen ask for the next
    // page.
    rv.scrollToPosition(SHOPPING + 1);
    // Page 2 comes back empty, which sets the end flag. The list keeps its 13 rows, and the page
    // counter stays at 2.
    assertTrue(AppRun.idleUntil(() -> CategoryResultActivity.isFinish, 10000));
    assertEquals(SHOPPING, CategoryResultActivity.mProductDataSet.size());
    assertEquals(2, CategoryResultActivity.mPage);
    // the last product has its row
    String last = CategoryResultActivity.mProductDataSet.get(SHOPPING - 1).getPrd_us_nm();
    assertTrue(AppRun.visibleText(rv).contains(last));

    rv.scrollToPosition(0);
    // The condition never holds, so this call only lets the scroll settle for the given time
    // before the rows are looked up.
    AppRun.idleUntil(() -> false, 200);
    CustomSpinner spinner = rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.popular_spinner);
    // The spinner offers one entry for each of the seven sorts checked in the next test.
    assertEquals(7, spinner.getAdapter().getCount());
    View row = rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.popular_grad_layout);
    AppRun.assertShown(row.findViewById(R.id.popular_grad_share_btn), row.findViewById(R.id.popular_grad_share_label));
    row.performClick();
    Intent next = AppRun.nextStarted(2000);
    assertEquals(WebViewDetailActivity.class.getName(), next.getComponent().getClassName());
    // The detail link is the home URL, then the detail path, then the product id, here for the
    // first product.
    assertEquals(a.getString(R.string.HOME_URL) + a.getString(R.string.PRD_DETAIL_URL)
        + CategoryResultActivity.mProductDataSet.get(0).getId(), next.getStringExtra("linkUrl"));
  }

  /** Each of the seven sorts reloads page 1 in its order; pull and nav refresh replace the rows; grid/list toggle. */
  @Test
  public void sortsRefreshesAndToggleReplacePageOne() throws Exception {
    JsonObject data;
    try (FileReader r = new FileReader("stubs/data/shop.json")) {
      data = JsonParser.parseReader(r).getAsJsonObject();
    }
    List<JsonObject> shopping = new ArrayList<>();
    for (JsonElement e : data.getAsJsonArray("products")) {
      JsonObject p = e.getAsJsonObject();
      // The expected rows are rebuilt from the same JSON the server serves: on-sale products whose
      // category code starts with 003, which covers its sub-categories too.
      if (p.get("onSale").getAsBoolean() && p.get("category").getAsString().startsWith("003")) {
        shopping.add(p);
      }
    }
    // Each field matches the spinner entry at the same position. Positions 2 and 3 both sort by
    // price.
    String[] field = {"recommend", "sales", "price", "price", "reviews", "regDate", "views"};
    CategoryResultActivity a = open();
    RecyclerView rv = a.findViewById(R.id.recyclerView);
    for (int i = 0; i < field.length; i++) {
      String f = field[i];
      // regDate is compared as text and every other field as a number.
      Comparator<JsonObject> c = f.equals("regDate") ? Comparator.comparing((JsonObject p) -> p.get(f).getAsString())
          : Comparator.comparingInt((JsonObject p) -> p.get(f).getAsInt());
      List<JsonObject> sorted = new ArrayList<>(shopping);
      // Position 2 is the only ascending sort (lowest price first). All the others, including
      // position 3 on price, run from highest to lowest. Ties are broken by id so that the
      // expected order is exact.
      sorted.sort((i == 2 ? c : c.reversed()).thenComparing(p -> p.get("id").getAsString()));
      List<String> want = new ArrayList<>();
      sorted.forEach(p -> want.add(p.get("id").getAsString()));

      // The header row is looked up again on every pass, because each reload can rebind position 0
      // to a new view.
      CustomSpinner spinner = rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.popular_spinner);
      spinner.setSelection(i);
      // The wait ends as soon as the static data set matches this sort's expected order of ids.
      assertTrue("sort " + i, AppRun.idleUntil(() -> want.equals(ids(CategoryResultActivity.mProductDataSet)), 10000));
    }
    // After the loop the rows are in the order of the last sort, views. The two refreshes below
    // must reload page 1 in that same order.
    List<String> shown = ids(CategoryResultActivity.mProductDataSet);

    pull(a.findViewById(R.id.swipe_refresh));
    // The refresh is given time to finish before the rows are compared.
    AppRun.idleUntil(() -> false, 1500);
    assertEquals(shown, ids(CategoryResultActivity.mProductDataSet));

    a.findViewById(R.id.prd_list_nav_refresh).performClick();
    AppRun.idleUntil(() -> false, 1500);
    assertEquals(shown, ids(CategoryResultActivity.mProductDataSet));

    // The category screen starts with product rows in grid form. Each click on a header menu entry
    // switches the view type used by every product row.
    assertEquals(CategoryResultRecyclerAdapter.ROW_POPULAR_GRID, rv.getAdapter().getItemViewType(1));
    rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.popular_list_menu_list_layout).performClick();
    assertEquals(CategoryResultRecyclerAdapter.ROW_POPULAR_LIST, rv.getAdapter().getItemViewType(1));
    rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.popular_list_menu_grid_layout).performClick();
    assertEquals(CategoryResultRecyclerAdapter.ROW_POPULAR_GRID, rv.getAdapter().getItemViewType(1));
  }

  /** A failed load offers a retry dialog whose reload button loads the page once the API answers. */
  @Test
  public void failureOffersRetry() throws Exception {
    CategoryResultActivity a = open();
    // The real stub server is stopped so that its port can be taken over.
    StubServer.stop();
    // the port is held by a socket that hangs up on every connection, so no other server answers
    try (ServerSocket hangUp = new ServerSocket()) {
      // Binding to StubServer's default port makes every request from the screen fail at the
      // connection.
      hangUp.bind(new InetSocketAddress("localhost", StubServer.DEFAULT_PORT));
      Thread t = new Thread(() -> {
        try {
          // accept() throws once the socket is closed, which ends the loop and lets the thread
          // exit.
          while (true) {
            hangUp.accept().close();
          }
        } catch (IOException e) {
          // closed
        }
      });
      // Making the thread a daemon keeps it from holding the JVM open if the socket is never
      // closed.
      t.setDaemon(true);
      t.start();
      // The refresh clears the rows and then fails to load, which brings up the retry dialog.
      a.findViewById(R.id.prd_list_nav_refresh).performClick();
      assertTrue(AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
          && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000));
    } finally {
      // The try-with-resources socket is closed before this finally block runs. The port is
      // therefore free again when the servers restart, even if the assertion failed.
      AppRun.startServers();
    }
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(AppRun.visibleText(dialog.getWindow().getDecorView()).contains(a.getString(R.string.delay_message)));
    // The rows cleared by the failed refresh stay empty until the retry succeeds.
    assertEquals(0, CategoryResultActivity.mProductDataSet.size());
    // The positive button reloads, and this time the restarted server answers with all 13
    // products.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue(AppRun.idleUntil(() -> CategoryResultActivity.mProductDataSet.size() == SHOPPING, 10000));
  }

  /** Toolbar: logo, search, cart, My (login page, or the My menu of a member); nav: list, go-top, back, home. */
  @Test
  public void toolbarAndNavBar() {
    MainActivity.mCartCnt = "3"; // the cart count MainActivity keeps for the other screens
    CategoryResultActivity a = open();
    AppRun.assertShown(a.findViewById(R.id.sub_toolbar_back_btn), a.findViewById(R.id.sub_toolbar_title),
        a.findViewById(R.id.sub_toolbar_search_btn), a.findViewById(R.id.sub_toolbar_right_btn),
        a.findViewById(R.id.sub_toolbar_cart_layout), a.findViewById(R.id.sub_toolbar_cart_cnt),
        a.findViewById(R.id.sub_toolbar_back_label), a.findViewById(R.id.sub_toolbar_title_label),
        a.findViewById(R.id.sub_toolbar_search_label), a.findViewById(R.id.sub_toolbar_right_label),
        a.findViewById(R.id.sub_toolbar_cart_label));
    a.findViewById(R.id.sub_toolbar_search_btn).performClick();
    assertEquals(SearchActivity.class.getName(), AppRun.nextStarted(1000).getComponent().getClassName());
    a.findViewById(R.id.sub_toolbar_cart_layout).performClick();
    assertEquals(a.getString(R.string.HOMES_URL) + a.getString(R.string.CART_URL), AppRun.nextStarted(1000).getStringExtra("linkUrl"));
    a.findViewById(R.id.sub_toolbar_right_btn).performClick();
    Intent login = AppRun.nextStarted(1000);
    assertEquals(a.getString(R.string.HOMES_URL) + a.getString(R.string.LOGIN_PAGE), login.getStringExtra("linkUrl"));
    assertEquals("true", login.getStringExtra("loginBtn"));
    // commit() writes the member number synchronously, so the very next click already sees a
    // logged-in member and opens the secondary (My) menu instead of the login page.
    RuntimeEnvironment.getApplication().getSharedPreferences("mcbt", 0).edit().putString("memNo", "100001").commit();
    a.findViewById(R.id.sub_toolbar_right_btn).performClick();
    assertTrue(AppRun.idleUntil(() -> a.getSlidingMenu().isSecondaryMenuShowing(), 2000));
    a.getSlidingMenu().showContent();

    a.findViewById(R.id.prd_list_nav_list).performClick();
    // The list button opens the primary sliding menu and not the secondary one.
    assertTrue(AppRun.idleUntil(() -> a.getSlidingMenu().isMenuShowing() && !a.getSlidingMenu().isSecondaryMenuShowing(), 2000));
    a.getSlidingMenu().showContent();
    RecyclerView rv = a.findViewById(R.id.recyclerView);
    // Scrolling down to the last product takes the header row off screen. The null check below
    // proves it was recycled before go-top is tested.
    rv.scrollToPosition(SHOPPING);
    AppRun.idleUntil(() -> false, 300);
    assertNull(rv.getLayoutManager().findViewByPosition(0));
    a.findViewById(R.id.prd_gotop_btn).performClick();
    AppRun.idleUntil(() -> false, 300);
    assertNotNull(rv.getLayoutManager().findViewByPosition(0));

    a.findViewById(R.id.prd_list_nav_back).performClick();
    assertTrue(a.isFinishing());
    // Two screens are stacked before Home is pressed, to show that Home closes every category
    // screen that is open, not just the one that was clicked.
    CategoryResultActivity b = open();
    CategoryResultActivity c = open();
    c.findViewById(R.id.prd_list_nav_home).performClick();
    assertTrue(b.isFinishing() && c.isFinishing());
    CategoryResultActivity d = open();
    // The flag is cleared first, so the assertion below can only pass if the title click sets it.
    MainActivity.isMainPage = false;
    d.findViewById(R.id.sub_toolbar_title).performClick();
    assertTrue(d.isFinishing() && MainActivity.isMainPage);
  }
}
