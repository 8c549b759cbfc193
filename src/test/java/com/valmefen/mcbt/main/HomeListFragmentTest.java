/*
 * Three tests of the home feed. The first launches the app and checks every section: the
 * carousel's counter and auto-advance, a ticking time-deal timer over three stacked deal rows,
 * banner and theme links, section titles, and the best rows' rank badge and share buttons. The
 * second calls HomeListRetrofitController.loadList twice on a plain FragmentActivity with a
 * hand-built banner query. It checks that a load whose list was replaced on screen leaves that
 * list alone, while the current list's adapter is notified. The third starts with every connection
 * dropped to show the disconnect layout, retries, pages the best products to the end, and checks
 * each appears once. It then pulls to refresh and pages back to the same count.
 */
package com.valmefen.mcbt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.main.adapter.HomeListRecyclerAdapter;
import com.valmefen.mcbt.main.controller.HomeListRetrofitController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Job 3: the home feed from getMainData and getBestList. */
@RunWith(RobolectricTestRunner.class)
public class HomeListFragmentTest {

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void feedShowsEverySection() throws Exception {
    MainActivity main = HomeRun.launch();
    // The feed counts as loaded once the static menu list holds 12; rows are read only after that.
    HomeRun.idle(() -> HomeListFragment.mHomeMenuList != null && HomeListFragment.mHomeMenuList.contains(12));
    RecyclerView list = HomeListFragment.mRecyclerView;

    // the carousel holds the 3 banners within their date window and moves on every 4 s
    View carousel = HomeRun.row(list, 0);
    // Joining the counter and total gives "1 / 3" on the first banner; after 4.5 s of frames the
    // carousel should have moved once, to "2".
    assertEquals("1 / 3", text(carousel, R.id.main_viewpager_cnt) + " / " + text(carousel, R.id.main_viewpager_totalcnt));
    HomeRun.frames(main, 4500);
    assertEquals("2", text(carousel, R.id.main_viewpager_cnt));

    View deals = HomeRun.row(list, HomeRun.rowWith(list, R.id.main_time_deal_row_one, 0));
    String left = text(deals, R.id.main_time_sale_timer);
    Thread.sleep(1100);
    // The timer is compared after a real sleep and a second of looper frames, so it has ticked
    // whichever clock it reads.
    HomeRun.frames(main, 1000);
    assertNotEquals(left, text(deals, R.id.main_time_sale_timer));
    // each running deal is a row a finger can tap, holding its image and texts, in the deals' order
    AppRun.assertShown(deals.findViewById(R.id.main_time_deal_title));
    // top starts at -1, so the first row passes at any top of 0 or more; each later row must lie
    // strictly lower, which holds the order one, two, three.
    int top = -1;
    for (int id : new int[] {R.id.main_time_deal_row_one, R.id.main_time_deal_row_two, R.id.main_time_deal_row_three}) {
      View tap = deals.findViewById(id).findViewById(R.id.main_time_sale_layout);
      AppRun.assertShown(tap, tap.findViewById(R.id.main_time_sale_img), tap.findViewById(R.id.main_time_sale_title),
          tap.findViewById(R.id.main_time_sal_dis_persent), tap.findViewById(R.id.main_time_sal_dis_persent_mark));
      assertTrue(deals.findViewById(id).getTop() > top);
      top = deals.findViewById(id).getTop();
    }

    HomeRun.row(list, HomeRun.rowWith(list, R.id.main_banner_one_img, 0)).findViewById(R.id.main_banner_one_img).performClick();
    assertEquals("http://localhost:18080/web/event/201", HomeRun.nextLink());
    HomeRun.row(list, HomeRun.rowWith(list, R.id.main_ent_banner_img, 0)).findViewById(R.id.main_ent_banner_img).performClick();
    assertEquals("http://localhost:18080/web/event/202", HomeRun.nextLink());
    View theme = HomeRun.row(list, HomeRun.rowWith(list, R.id.main_thema_title_layout, 0));
    assertEquals("K-Star picks", text(theme, R.id.main_thema_title_text));
    theme.findViewById(R.id.main_thema_title_layout).performClick();
    assertEquals("http://localhost:18080/web/theme/1", HomeRun.nextLink());

    StringBuilder shown = new StringBuilder();
    // The loop stops before the last row, the footer, so only section text is searched.
    for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
      shown.append(AppRun.visibleText(HomeRun.row(list, i)));
    }
    for (String s : new String[] {"K-Star picks", "Beauty of the week", "Street fashion", "Snack time", "Book club",
        "Blue Hour", "MD's beauty kit", "Snack party"}) {
      assertTrue(s, shown.toString().contains(s));
    }
    View best = HomeRun.row(list, HomeRun.rowWith(list, R.id.main_top_collection_one_cnt_img, 0));
    // The first best row's second slot holds rank 2, so its badge should come from t_n02.
    ImageView badge = best.findViewById(R.id.main_top_collection_two_cnt_img);
    assertEquals(R.drawable.t_n02, shadowOf(badge.getDrawable()).getCreatedFromResId());
    AppRun.assertShown(badge, best.findViewById(R.id.main_top_collection_one_share_label));
    // the share button opens Facebook and Pinterest buttons with their words
    best.findViewById(R.id.main_top_collection_one_share_btn).performClick();
    // 300 ms of frames gives the share buttons time to appear before they are checked.
    HomeRun.frames(main, 300);
    AppRun.assertShown(best.findViewById(R.id.main_top_collection_one_share_fb_btn), best.findViewById(R.id.main_top_collection_one_share_pin_btn));
    assertEquals("Facebook\nPinterest", AppRun.visibleText(best.findViewById(R.id.main_top_collection_one_share_layout)).trim());
    // the sections' titles and "More" links have words and room for a finger
    View bestTitle = HomeRun.row(list, HomeRun.rowWith(list, R.id.main_top_more_layout, 0));
    AppRun.assertShown(bestTitle.findViewById(R.id.main_best_prd_text), bestTitle.findViewById(R.id.main_top_more_layout));
    assertEquals("More", AppRun.visibleText(bestTitle.findViewById(R.id.main_top_more_layout)).trim());
    View artists = HomeRun.row(list, HomeRun.rowWith(list, R.id.tv_main_artist_more, 0));
    AppRun.assertShown(artists.findViewById(R.id.main_artist_title), artists.findViewById(R.id.tv_main_artist_more));
  }

  @Test
  public void bestRowsNotifyTheShownListAndSkipAReplacedOne() throws Exception {
    AppRun.startServers();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    HashMap<String, String> query = new HashMap<>();
    // Builds a JSON array of ten objects, each with only an id, beginning
    // [{"id":"banner_main"},{"id":"artist"}, as the query's banner value.
    StringBuilder banner = new StringBuilder("[{\"id\":\"banner_main\"}");
    for (String id : new String[] {"artist", "weeklydeal", "banner_ad", "recommended_1", "recommended_2", "recommended_3",
        "recommended_4", "recommended_5", "prd_theme"}) {
      banner.append(",{\"id\":\"").append(id).append("\"}");
    }
    query.put("banner", banner.append("]").toString());
    // This test builds no MainActivity, so it sets the static menu list itself, empty, for the
    // loads to fill.
    HomeListFragment.mHomeMenuList = new ArrayList<>();

    // a refresh put a newer list on screen before this load's best products came back
    List<?>[] replaced = {null};
    int[] replacedSize = {-1};
    // The first callback records the list it was given and its size, then puts a new empty list in
    // mBannerRetrofitDataSets. This copies a refresh that put a newer list on screen before this
    // load's best products came back.
    new HomeListRetrofitController(activity, (id, list) -> {
      replaced[0] = list;
      replacedSize[0] = list.size();
      HomeListFragment.mBannerRetrofitDataSets = new ArrayList<>();
    }).loadList(activity, query, false);
    // The size starts at -1, so the wait ends once the callback has run, even when it received an
    // empty list.
    HomeRun.idle(() -> replacedSize[0] >= 0);

    int[] changes = {0};
    // The second load's callback makes its list the shown one and installs an adapter whose
    // observer counts full onChanged notifications.
    new HomeListRetrofitController(activity, (id, list) -> {
      HomeListFragment.mBannerRetrofitDataSets = list;
      HomeListFragment.recyclerAdapter = new HomeListRecyclerAdapter(activity.getSupportFragmentManager(), list, Glide.with(activity));
      HomeListFragment.recyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() { changes[0]++; }
      });
    }).loadList(activity, query, false);
    assertTrue(HomeRun.idle(() -> changes[0] > 0));
    // The list on screen and the menu list end up the same size, one menu entry per shown section.
    assertEquals(HomeListFragment.mBannerRetrofitDataSets.size(), HomeListFragment.mHomeMenuList.size());
    // The replaced list still has the size it had in the first callback, so the first load's best
    // rows were not added to it.
    assertEquals(replacedSize[0], replaced[0].size());
  }

  @Test
  public void retryPagingAndRefresh() throws Exception {
    View disconnect;
    // The app launches while every connection is dropped, and the try block keeps the socket open
    // until the disconnect layout has been checked.
    try (java.net.ServerSocket down = HomeRun.hangUp()) {
      AppRun.launchToMain();
      HomeRun.idle(() -> HomeListFragment.mRecyclerView.getRootView().findViewById(R.id.home_disconnect_layout).isShown());
      disconnect = HomeListFragment.mRecyclerView.getRootView().findViewById(R.id.home_disconnect_layout);
      assertEquals(View.VISIBLE, disconnect.getVisibility());
      AppRun.assertShown(disconnect.findViewById(R.id.refresh_layout));
      // it says the page could not be loaded, and its retry button has its word
      assertEquals(disconnect.getContext().getString(R.string.disconnect_message) + "\n"
          + disconnect.getContext().getString(R.string.disconnect_retry) + "\n", AppRun.visibleText(disconnect));
    }
    // The servers restart after the socket has closed and before the retry click, so the reload
    // can reach them.
    AppRun.startServers();
    disconnect.findViewById(R.id.refresh_layout).performClick();
    HomeRun.idle(() -> HomeListFragment.mHomeMenuList.contains(12));
    assertEquals(View.GONE, disconnect.getVisibility());

    // the footer row asks for the next best page until one comes back empty
    RecyclerView list = HomeListFragment.mRecyclerView;
    // firstPage is the row count before paging; after the pull, a return to this count shows that
    // paging started over.
    int firstPage = list.getAdapter().getItemCount();
    HomeRun.footer(list, () -> HomeListFragment.isFinish);
    int paged = list.getAdapter().getItemCount();
    assertTrue(HomeListFragment.isFinish && paged > firstPage);

    // the pages continue page 1's list: each of the 11 best products shows once, the odd last one alone
    java.util.Set<String> best = new java.util.HashSet<>();
    View last = null;
    // The scan starts at the first row with a best title and stops before the footer. best.add
    // returns false for a repeat, so a failure names the repeated title.
    for (int i = HomeRun.rowWith(list, R.id.main_top_collection_one_title, 0); i < paged - 1; i++) {
      last = HomeRun.row(list, i);
      assertTrue(text(last, R.id.main_top_collection_one_title), best.add(text(last, R.id.main_top_collection_one_title)));
      if (last.findViewById(R.id.main_top_collection_two_layout).isShown()) {
        assertTrue(text(last, R.id.main_top_collection_two_title), best.add(text(last, R.id.main_top_collection_two_title)));
      }
    }
    // Eleven products fill five rows of two and one of one, so the last row's second slot must be
    // hidden.
    assertEquals(11, best.size());
    assertFalse(last.findViewById(R.id.main_top_collection_two_layout).isShown());

    // a pull reloads the feed and paging starts over
    HomeRun.row(list, 0);
    HomeRun.pull((View) list.getParent());
    HomeRun.idle(() -> list.getAdapter().getItemCount() == firstPage);
    HomeRun.footer(list, () -> HomeListFragment.isFinish);
    // Paging after the refresh reaches the same total, so the refresh also reset the paging state.
    assertEquals(paged, list.getAdapter().getItemCount());
  }
}
