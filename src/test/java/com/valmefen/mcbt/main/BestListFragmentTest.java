/*
 * Drives the Best tab of a launched MainActivity. openBest moves the shared pager to its second
 * page and waits for BestListFragment's static adapter. The tests then read rows through
 * HomeRun.row, which scrolls each position into view before it returns the bound view. The first
 * test checks titles, rank badges (by resource id and by drawn colour), the list/grid toggle and
 * category spinner in the header row, and paging through the footer. The second drops every
 * connection to raise a retry dialog, restarts the servers and retries, then loads a short
 * category and follows a row's share button.
 */
package com.valmefen.mcbt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 4: the Best tab. */
@RunWith(RobolectricTestRunner.class)
public class BestListFragmentTest {

  /**
   * Waits, up to HomeRun's 10 s, until the fragment has a static adapter, and returns the
   * fragment's static RecyclerView field rather than a list found through the view tree.
   */
  private static RecyclerView openBest() throws Exception {
    HomeRun.launch();
    ParentViewPagerFragment.viewPager.setCurrentItem(1);
    HomeRun.idle(() -> BestListFragment.mRecyclerAdapter != null);
    return BestListFragment.mRecyclerView;
  }

  /**
   * The cast and the text read throw if the row's layout has no TextView with this id, so a test
   * that calls this also checks which row layout is bound.
   */
  private static String title(RecyclerView list, int position, int id) {
    return ((TextView) HomeRun.row(list, position).findViewById(id)).getText().toString();
  }

  /**
   * Returns 0 for a badge that is not VISIBLE, so a hidden badge never matches an expected
   * drawable id; for example, row 1 is expected to give t_n01 and row 10 t_n10.
   */
  private static int badge(RecyclerView list, int position) {
    ImageView badge = HomeRun.row(list, position).findViewById(R.id.popular_grad_cnt_img);
    return badge.getVisibility() == View.VISIBLE ? shadowOf(badge.getDrawable()).getCreatedFromResId() : 0;
  }

  /** The colour in the middle of the rank badge of the row, which a user must see. */
  private static int badgeColour(RecyclerView list, int position) {
    ImageView badge = HomeRun.row(list, position).findViewById(R.id.popular_grad_cnt_img);
    AppRun.assertShown(badge);
    // The cast assumes the badge was set from a bitmap resource, and the pixel is read at the
    // centre, where the badge's own colour is expected rather than its edge.
    android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) badge.getDrawable()).getBitmap();
    return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
  }

  /**
   * NATIVE graphics mode makes decoded bitmaps hold their real pixels, so badgeColour can tell the
   * ten badges apart.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void rankedListToggleCategoryAndPaging() throws Exception {
    RecyclerView list = openBest();
    // Row 0 is the header that holds the toggles and the spinner, so the first product is at
    // position 1.
    assertEquals("Backstage Photo Book", title(list, 1, R.id.popular_grad_title));
    assertEquals(R.drawable.t_n01, badge(list, 1));
    assertEquals(R.drawable.t_n10, badge(list, 10));
    java.util.Set<Integer> colours = new java.util.HashSet<>();
    // The HashSet drops repeated colours, so a size of 10 means no two of ranks 1 to 10 share a
    // centre colour.
    for (int i = 1; i <= 10; i++) {
      colours.add(badgeColour(list, i));
    }
    assertEquals("ten ranks, ten badges a user can tell apart", 10, colours.size());

    // Waiting for popular_list_title in row 1 shows that the rows were rebound with the list
    // layout before the grid option is clicked again.
    HomeRun.row(list, 0).findViewById(R.id.popular_list_menu_list_layout).performClick();
    HomeRun.idle(() -> HomeRun.row(list, 1).findViewById(R.id.popular_list_title) != null);
    assertEquals("Backstage Photo Book", title(list, 1, R.id.popular_list_title));
    HomeRun.row(list, 0).findViewById(R.id.popular_list_menu_grid_layout).performClick();
    HomeRun.idle(() -> HomeRun.row(list, 1).findViewById(R.id.popular_grad_title) != null);

    Spinner spinner = HomeRun.row(list, 0).findViewById(R.id.popular_spinner);
    long t = SystemClock.uptimeMillis();
    // A lone ACTION_UP at (5, 5) opens the spinner, and the screen's menu background is expected
    // to show while it is open.
    spinner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
    assertEquals(View.VISIBLE, list.getRootView().findViewById(R.id.main_popular_menu_bg).getVisibility());
    // The wait ends only when row 1 shows the new category's first product; mDispNo then holds the
    // chosen category's code, "004".
    spinner.setSelection(2);
    HomeRun.idle(() -> "Seven Winter Nights".equals(title(list, 1, R.id.popular_grad_title)));
    assertEquals("004", BestListFragment.mDispNo);

    // the footer pages on until a page comes back empty: Books has 14 products
    HomeRun.footer(list, () -> BestListFragment.isFinish);
    // One header row, 14 products and one footer row make 16.
    assertEquals(1 + 14 + 1, list.getAdapter().getItemCount());
  }

  @Test
  public void retryDialogShortListAndShare() throws Exception {
    RecyclerView list = openBest();
    // The socket is closed at the end of the block, so the request started by scrolling to the
    // footer row meets only dropped connections and shows the retry dialog.
    try (java.net.ServerSocket down = HomeRun.hangUp()) {
      HomeRun.row(list, list.getAdapter().getItemCount() - 1);
      HomeRun.idle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }
    // The servers are back before the positive button is clicked, and rows is read first so the
    // wait can see the retried page arrive.
    AppRun.startServers();
    int rows = list.getAdapter().getItemCount();
    ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    HomeRun.idle(() -> list.getAdapter().getItemCount() > rows);
    assertEquals(rows + 3, list.getAdapter().getItemCount());

    // a list shorter than ten is still shown and ranked
    BestListFragment.startProcess("002003", 1, true);
    HomeRun.idle(() -> list.getAdapter().getItemCount() == 1 + 3 + 1);
    assertEquals("Official Light Stick Ver.2", title(list, 1, R.id.popular_grad_title));
    // The third and last product still gets the third-rank badge, so ranking does not need a full
    // ten.
    assertEquals(R.drawable.t_n03, badge(list, 3));
    Spinner spinner = HomeRun.row(list, 0).findViewById(R.id.popular_spinner);
    // In this state the header's spinner holds 3 entries.
    assertEquals(3, spinner.getAdapter().getCount());

    HomeRun.row(list, 1).findViewById(R.id.popular_grad_share_btn).performClick();
    // nextStarted waits up to 3000 ms; the share is expected as an ACTION_VIEW intent whose data
    // is Pinterest's pin-creation page.
    Intent share = AppRun.nextStarted(3000);
    assertEquals(Intent.ACTION_VIEW, share.getAction());
    assertTrue(share.getDataString().contains("pinterest.com/pin/create"));
  }
}
