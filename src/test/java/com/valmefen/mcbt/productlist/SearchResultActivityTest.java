/*
 * Robolectric tests for SearchResultActivity against StubServer and stubs/data/shop.json. open()
 * resets the static data set and waits for the screen's static adapter, and the assertions read
 * the screen's rows and sort code from those static fields. One test pages through a keyword's
 * results and opens a product. The other checks a price sort, a pull refresh, the grid/list toggle
 * and the row shown for an empty result. setUp starts the servers and saves a currency and rate
 * for the screen to read.
 */
package com.valmefen.mcbt.productlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.common.spinner.CustomSpinner;
import com.valmefen.mcbt.productlist.adapter.SearchResultRecyclerAdapter;
import com.valmefen.mcbt.productlist.model.ProductDataSet;
import com.valmefen.mcbt.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The search result screen as the search screen opens it, against the stand-in shop API. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

  /** Products on sale whose name holds an "e" in stubs/data/shop.json: a page of 20 and one of 17. */
  private static final int WITH_E = 37;

  @Before
  public void setUp() throws Exception {
    AppRun.startServers();
    // MainActivity stores the currency and its rate at launch
    Utils.saveSharedPre(RuntimeEnvironment.getApplication(), "CURRENCY", "USD", "mcbt");
    // The rate is stored as text in the same "mcbt" preferences file that the screen reads.
    Utils.saveSharedPre(RuntimeEnvironment.getApplication(), "RATE", "1350.00", "mcbt");
  }

  private static SearchResultActivity open(String keyword) {
    // Cleared so that rows from a screen opened earlier are not carried into the next one. The
    // empty-result check at the end of the second test opens a second screen.
    SearchResultActivity.mProductDataSet = null;
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
        .putExtra("keyword", keyword);
    SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    // The screen is ready once it has built its static adapter, which happens after the first page
    // arrives.
    assertTrue(AppRun.idleUntil(() -> SearchResultActivity.mRecyclerAdapter != null, 10000));
    return a;
  }

  private static List<Integer> prices() {
    List<Integer> out = new ArrayList<>();
    for (ProductDataSet p : SearchResultActivity.mProductDataSet) {
      // Prices are stored as text, and each one is parsed as a whole number. A value that is not
      // an integer would throw here.
      out.add(Integer.valueOf(p.getCbt_sell_price()));
    }
    return out;
  }

  /** The keyword's products page by page until an empty page; a row opens its product page. */
  @Test
  public void showsKeywordProductsPagesToTheEndAndOpensAProduct() {
    // The spaces around the keyword are trimmed away. The title shows the trimmed keyword in
    // double quotes.
    SearchResultActivity a = open(" e ");
    assertEquals("\"e\"", ((TextView) a.findViewById(R.id.prd_list_title)).getText().toString());
    assertEquals(20, SearchResultActivity.mProductDataSet.size());
    RecyclerView rv = a.findViewById(R.id.recyclerView);
    // Three scrolls to the last row: the first loads page 2 (17 products), the second gets an
    // empty page, and the third finds nothing more. That leaves 20 + 17 = 37 rows.
    for (int i = 0; i < 3; i++) {
      rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
      AppRun.idleUntil(() -> false, 1000);
    }
    assertEquals(WITH_E, SearchResultActivity.mProductDataSet.size());
    // The adapter adds a header row and a footer row around the 37 products.
    assertEquals(WITH_E + 2, rv.getAdapter().getItemCount());
    for (ProductDataSet p : SearchResultActivity.mProductDataSet) {
      assertTrue(p.getPrd_us_nm(), p.getPrd_us_nm().toLowerCase().contains("e"));
    }

    rv.scrollToPosition(0);
    AppRun.idleUntil(() -> false, 300);
    ProductDataSet first = SearchResultActivity.mProductDataSet.get(0);
    assertTrue(AppRun.visibleText(rv).contains(first.getPrd_us_nm()));
    // Position 0 is the header with the sort spinner and the list/grid menu. Position 1 is the
    // first product.
    View menu = rv.getLayoutManager().findViewByPosition(0);
    View row = rv.getLayoutManager().findViewByPosition(1);
    AppRun.assertShown(menu.findViewById(R.id.popular_list_menu_list), menu.findViewById(R.id.popular_list_menu_list_label),
        menu.findViewById(R.id.popular_list_menu_grid), menu.findViewById(R.id.popular_list_menu_grid_label),
        row.findViewById(R.id.popular_list_share_btn), row.findViewById(R.id.popular_list_share_label),
        a.findViewById(R.id.prd_list_nav_list), a.findViewById(R.id.prd_list_nav_list_label),
        a.findViewById(R.id.prd_list_nav_back), a.findViewById(R.id.prd_list_nav_back_label),
        a.findViewById(R.id.prd_list_nav_home), a.findViewById(R.id.prd_list_nav_home_label),
        a.findViewById(R.id.prd_list_nav_refresh), a.findViewById(R.id.prd_list_nav_refresh_label),
        a.findViewById(R.id.prd_gotop_btn), a.findViewById(R.id.prd_gotop_label));
    rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.popular_list_layout).performClick();
    Intent next = AppRun.nextStarted(2000);
    assertEquals(WebViewDetailActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(a.getString(R.string.HOME_URL) + a.getString(R.string.PRD_DETAIL_URL) + first.getId(),
        next.getStringExtra("linkUrl"));
  }

  /** A sort reloads page 1 in its order, a pull refresh replaces it, grid/list toggle; an unknown keyword shows the empty row. */
  @Test
  public void sortRefreshToggleAndEmptyResult() {
    SearchResultActivity a = open("e");
    RecyclerView rv = a.findViewById(R.id.recyclerView);
    CustomSpinner spinner = rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.popular_spinner);
    // This spinner position is expected to set the screen's sort code to "4".
    spinner.setSelection(3); // highest price first
    List<Integer> highest = new ArrayList<>();
    // Each poll rebuilds the expected order from the current prices and keeps it in `highest`. The
    // refresh below is then compared against that same list.
    assertTrue(AppRun.idleUntil(() -> {
      List<Integer> p = prices();
      highest.clear();
      highest.addAll(p);
      highest.sort(java.util.Collections.reverseOrder());
      // A full page of 20 in descending price order, starting at 55000. That both confirms the
      // sort and shows that only page 1 was reloaded.
      return "4".equals(SearchResultActivity.mListSort) && p.size() == 20 && p.equals(highest)
          && p.get(0) == 55000;
    }, 10000));

    CategoryResultActivityTest.pull(a.findViewById(R.id.swipe_refresh));
    AppRun.idleUntil(() -> false, 1500);
    assertEquals(highest, prices());

    // Unlike the category screen, search results start out as list rows. The grid entry switches
    // them to grid rows.
    assertEquals(SearchResultRecyclerAdapter.ROW_POPULAR_LIST, rv.getAdapter().getItemViewType(1));
    rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.popular_list_menu_grid_layout).performClick();
    assertEquals(SearchResultRecyclerAdapter.ROW_POPULAR_GRID, rv.getAdapter().getItemViewType(1));

    SearchResultActivity none = open("no such thing");
    // A keyword with no match still leaves one entry in the data set, and the adapter shows that
    // entry as the empty-result row.
    assertEquals(1, SearchResultActivity.mProductDataSet.size());
    RecyclerView empty = none.findViewById(R.id.recyclerView);
    AppRun.idleUntil(() -> false, 300);
    assertTrue(AppRun.visibleText(empty).contains(none.getString(R.string.search_result_empty)));
  }
}
