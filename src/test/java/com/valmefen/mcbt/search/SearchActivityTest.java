/*
 * Robolectric tests for SearchActivity. They cover starting a search from the button and from
 * Enter, the clear button, the QR scan, closing, the screen's lifecycle, and the Recent and
 * Popular keyword tabs. search() types a keyword, clicks the button and returns whatever activity
 * was started next. listed() reads the keywords from the shared list view. The Recent list
 * persists between screens, so a newly built screen shows the keywords an earlier one saved. setUp
 * starts the servers, which supply the popular keywords.
 */
package com.valmefen.mcbt.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.productlist.SearchResultActivity;
import com.valmefen.mcbt.zxing.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The search screen as the main toolbar's search box opens it. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

  @Before
  public void setUp() throws Exception {
    AppRun.startServers();
  }

  private static SearchActivity open() {
    // The member number given here is passed on to the results screen, as the first test checks.
    return Robolectric.buildActivity(SearchActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("memNo", "M100")).setup().get();
  }

  private static Intent search(SearchActivity a, String keyword) {
    ((EditText) a.findViewById(R.id.search_text)).setText(keyword);
    a.findViewById(R.id.search_btn).performClick();
    // This is null when the click starts nothing; an empty keyword relies on that.
    return AppRun.nextStarted(500);
  }

  /** The keywords the list on screen shows, top to bottom. */
  private static List<String> listed(SearchActivity a) {
    ListView list = a.findViewById(R.id.search_recently_listview);
    // The list is given a moment to rebind after a tab switch or a deletion before it is read.
    AppRun.idleUntil(() -> false, 100);
    List<String> out = new ArrayList<>();
    // A hidden list or one without an adapter counts as empty, which lets the delete-all checks at
    // the end compare against an empty list.
    if (list.getVisibility() == View.VISIBLE && list.getAdapter() != null) {
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
        out.add(((com.valmefen.mcbt.main.model.SearchDataSet) list.getAdapter().getItem(i)).getSearchquery());
      }
    }
    return out;
  }

  /** A keyword by the search button or Enter opens its results; empty does nothing; QR starts the scan; close. */
  @Test
  public void searchesByButtonAndEnterScansAndCloses() {
    SearchActivity a = open();
    AppRun.assertShown(a.findViewById(R.id.search_btn), a.findViewById(R.id.search_btn_label),
        a.findViewById(R.id.search_qr_btn), a.findViewById(R.id.search_qr_label),
        a.findViewById(R.id.search_del_btn), a.findViewById(R.id.search_del_label));
    Intent results = search(a, "light stick");
    assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
    assertEquals("light stick", results.getStringExtra("keyword"));
    assertEquals("M100", results.getStringExtra("memNo"));

    assertNull(search(a, ""));

    EditText text = a.findViewById(R.id.search_text);
    text.setText("ramen");
    // Enter is sent as a full down-and-up pair. The null check that follows shows the pair starts
    // a single search, not one per event.
    text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    assertEquals("ramen", AppRun.nextStarted(500).getStringExtra("keyword"));
    assertNull(AppRun.nextStarted(200));

    a.findViewById(R.id.search_qr_btn).performClick();
    // The QR button starts the scan screen for a result, so it is read from the started-for-result
    // queue and not through AppRun.nextStarted.
    assertEquals(CaptureActivity.class.getName(),
        shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());

    a.findViewById(R.id.search_autosave_cancel).performClick();
    assertTrue(a.isFinishing());
  }

  /** The clear button shows while the field holds text and empties it. */
  @Test
  public void clearButtonEmptiesTheField() {
    SearchActivity a = open();
    EditText text = a.findViewById(R.id.search_text);
    text.setText("hoodie");
    View del = a.findViewById(R.id.search_del_btn);
    assertEquals(View.VISIBLE, del.getVisibility());
    del.performClick();
    assertEquals("", text.getText().toString());
    assertEquals(View.GONE, del.getVisibility());
  }

  /** A second search screen closing leaves the first one working when it returns. */
  @Test
  public void firstScreenWorksAfterASecondOneCloses() {
    // The first screen is stopped but kept alive while a second screen runs through its whole
    // lifecycle and is destroyed. The first screen is then brought back and must still close on
    // Back.
    org.robolectric.android.controller.ActivityController<SearchActivity> first = Robolectric.buildActivity(SearchActivity.class).setup();
    first.pause().stop();
    Robolectric.buildActivity(SearchActivity.class).setup().pause().stop().destroy();
    first.restart().start().resume();
    SearchActivity a = first.get();
    ((EditText) a.findViewById(R.id.search_text)).setText("hoodie");
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertTrue(a.isFinishing());
  }

  /** Auto-save on lists a search under Recent until deleted; delete-all empties it; listed and popular keywords search again. */
  @Test
  public void recentAndPopularKeywords() {
    SearchActivity first = open();
    search(first, "tote bag"); // auto-save is off: not kept
    // Once the switch is on, the searches below are saved under Recent.
    first.findViewById(R.id.search_autosave_switch).performClick(); // on
    search(first, "hoodie");
    search(first, "cream");
    // Searching the same keyword twice still gives only one entry in Recent.
    search(first, "hoodie");

    // A newly built screen shows only what the earlier screen saved.
    org.robolectric.android.controller.ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
    SearchActivity a = c.get();
    assertEquals(List.of("cream", "hoodie"), listed(a));
    assertEquals(View.GONE, a.findViewById(R.id.search_recently_notext).getVisibility());

    ListView list = a.findViewById(R.id.search_recently_listview);
    list.performItemClick(list.getChildAt(0), 0, 0);
    assertEquals("cream", AppRun.nextStarted(500).getStringExtra("keyword"));
    // Passing the screen through stop and restart is how a return from the results screen is
    // played out. It makes the screen reload the Recent list, whose order the tapped keyword has
    // changed.
    c.pause().stop().restart().start().resume(); // back from the results
    assertEquals(List.of("hoodie", "cream"), listed(a));

    AppRun.assertShown(list.getChildAt(0).findViewById(R.id.search_recently_row_del_img),
        list.getChildAt(0).findViewById(R.id.search_recently_row_del_label));
    // The row's own delete button removes only that keyword. Switching back to the Recent tab
    // shows that the removal was saved.
    list.getChildAt(0).findViewById(R.id.search_recently_row_del).performClick();
    assertEquals(List.of("cream"), listed(a));
    a.findViewById(R.id.search_tab_recently_layout).performClick();
    assertEquals(List.of("cream"), listed(a));

    a.findViewById(R.id.search_tab_popular_layout).performClick();
    // The popular keywords come from the server, and the list is full once it holds ten of them.
    assertTrue(AppRun.idleUntil(() -> listed(a).size() == 10, 10000));
    assertEquals(List.of("album", "light stick", "cream"), listed(a).subList(0, 3));
    // A popular keyword searched from the list is also saved under Recent, as the tab switch below
    // shows.
    list.performItemClick(list.getChildAt(1), 1, 1);
    assertEquals("light stick", AppRun.nextStarted(500).getStringExtra("keyword"));

    a.findViewById(R.id.search_tab_recently_layout).performClick();
    assertEquals(List.of("cream", "light stick"), listed(a));
    a.findViewById(R.id.search_autosave_delete).performClick();
    assertEquals(List.of(), listed(a));
    assertEquals(View.VISIBLE, a.findViewById(R.id.search_recently_notext).getVisibility());
    // A screen opened after delete-all hides the list altogether.
    assertFalse(open().findViewById(R.id.search_recently_listview).getVisibility() == View.VISIBLE);
  }
}
