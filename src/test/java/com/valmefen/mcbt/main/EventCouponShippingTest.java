/*
 * Launches the home screen once per test and waits until the Event, Coupon and Shipping fragments
 * all have their static adapters, so later tab switches can read those lists without waiting
 * again. The first test clicks an event, a coupon banner and time-sale items and checks the in-app
 * browser link or alert text each one gives. It also watches a countdown tick and checks that
 * Shipping's go-top button scrolls back to row 0. The second renames a product in ShopData, pulls
 * the coupon list to refresh and restores the name in a finally block, so the other tests see the
 * original data.
 */
package com.valmefen.mcbt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.stubs.ShopData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 5: the Event, Coupon and Shipping tabs. */
@RunWith(RobolectricTestRunner.class)
public class EventCouponShippingTest {

  private static MainActivity launch() throws Exception {
    MainActivity main = HomeRun.launch();
    HomeRun.idle(() -> EventListFragment.mRecyclerAdapter != null && CouponUsListFragment.recyclerComAdapter != null
        && ShippingListFragment.recyclerComAdapter != null);
    return main;
  }

  /**
   * Scrolls each row into view in turn, because RecyclerView only binds rows near the screen; text
   * from rows that were never bound would otherwise be missing.
   */
  private static String allText(RecyclerView list) {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      View row = HomeRun.row(list, i);
      text.append(row == null ? "" : AppRun.visibleText(row));
    }
    return text.toString();
  }

  /** The time-sale items of the list's "T" row. */
  private static RecyclerView timeSales(RecyclerView list) {
    // Finds the first row that shows a recyclerview_hori_brand and returns that nested horizontal
    // list, bound as it is at that moment.
    return HomeRun.row(list, HomeRun.rowWith(list, R.id.recyclerview_hori_brand, 0)).findViewById(R.id.recyclerview_hori_brand);
  }

  /**
   * Throws if no alert dialog has been shown yet, so a click that raised no dialog fails here.
   */
  private static String dialogMessage() {
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  @Test
  public void eventCouponAndShippingRows() throws Exception {
    MainActivity main = launch();
    RecyclerView events = EventListFragment.mRecyclerView;
    assertTrue(allText(events).contains("Album release party"));
    View event = HomeRun.row(events, 0).findViewById(R.id.main_event_list_layout);
    AppRun.assertShown(event, event.findViewById(R.id.main_event_list_img), event.findViewById(R.id.main_event_list_title));
    event.performClick();
    assertEquals("http://localhost:18080/web/event/301", HomeRun.nextLink());

    ParentViewPagerFragment.viewPager.setCurrentItem(3);
    RecyclerView coupons = CouponUsListFragment.mRecyclerView;
    String text = allText(coupons);
    for (String s : new String[] {"Coupon zone", "Members' day", "Midnight Drive Single", "Summer Wave Repackage", "Snail Repair Cream"}) {
      // Passing each string as the assertion message makes a failure name the text that is
      // missing.
      assertTrue(s, text.contains(s));
    }
    HomeRun.row(coupons, HomeRun.rowWith(coupons, R.id.main_band_img, 0)).findViewById(R.id.main_band_img).performClick();
    assertEquals("http://localhost:18080/web/coupon/ad", HomeRun.nextLink());

    // the running sale counts down and opens its product; the ended one says so
    RecyclerView sales = timeSales(coupons);
    TextView timer = HomeRun.row(sales, 0).findViewById(R.id.main_time_sale_timer);
    String left = timer.getText().toString();
    // Both real time and looper time move on by over a second before the texts are compared, so a
    // once-a-second countdown has ticked whichever clock it reads.
    Thread.sleep(1100);
    HomeRun.frames(main, 1000);
    assertTrue(left + " -> " + timer.getText(), !left.equals(timer.getText().toString()));
    View sale = HomeRun.row(sales, 0).findViewById(R.id.main_time_sale_layout);
    AppRun.assertShown(sale, sale.findViewById(R.id.main_time_sale_img), sale.findViewById(R.id.main_time_sale_title),
        sale.findViewById(R.id.main_time_sal_dis_persent), timer);
    sale.performClick();
    assertEquals("http://localhost:18080/web/detail/detail?prdNo=10000016", HomeRun.nextLink());
    // The second sale has ended, so clicking it gives an alert instead of starting the in-app
    // browser.
    HomeRun.row(sales, 1).findViewById(R.id.main_time_sale_layout).performClick();
    assertEquals("This sale has ended.", dialogMessage());

    // Shipping: the sale that has not started tells when it opens; a gone product is left out
    ParentViewPagerFragment.viewPager.setCurrentItem(4);
    RecyclerView shipping = ShippingListFragment.mRecyclerView;
    HomeRun.row(timeSales(shipping), 0).findViewById(R.id.main_time_sale_layout).performClick();
    // The pattern allows an hour of 01 or 02 with any minutes and seconds, for example "This sale
    // opens in 0 days 01:59:58.", so the check holds as time passes during the run.
    assertTrue(dialogMessage(), dialogMessage().matches("This sale opens in 0 days 0[12]:\\d\\d:\\d\\d\\."));
    assertTrue(allText(shipping).contains("Spicy Ramen 5 Pack"));

    // The go-top button and its label sit two parents above the list, in the tab's own layout
    // rather than in a row. After the click, 1.5 s of drawn frames lets the smooth scroll finish,
    // since the scroll moves on draw.
    View goTop = ((View) shipping.getParent().getParent()).findViewById(R.id.main_home_gotop_btn);
    AppRun.assertShown(goTop, ((View) shipping.getParent().getParent()).findViewById(R.id.main_home_gotop_label));
    goTop.performClick();
    HomeRun.frames(main, 1500);
    assertEquals(0, ((LinearLayoutManager) shipping.getLayoutManager()).findFirstVisibleItemPosition());
  }

  @Test
  public void couponPullShowsTheNewList() throws Exception {
    MainActivity main = launch();
    ParentViewPagerFragment.viewPager.setCurrentItem(3);
    RecyclerView coupons = CouponUsListFragment.mRecyclerView;
    // rename returns the previous name, which the finally block puts back even when an assertion
    // fails.
    String old = ShopData.rename("10000003", "Midnight Drive Single (Remix)");
    try {
      // Row 0 is scrolled into view first, so the list is at its top and the downward drag
      // refreshes it instead of scrolling it.
      HomeRun.row(coupons, 0);
      HomeRun.pull((View) coupons.getParent());
      HomeRun.idle(() -> allText(coupons).contains("(Remix)"));
      assertTrue(allText(coupons).contains("Midnight Drive Single (Remix)"));
    } finally {
      ShopData.rename("10000003", old);
    }
  }
}
