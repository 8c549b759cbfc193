/*
 * Robolectric tests for the home screen's tab pager and its tab strip, plus the brand list in
 * ArtistActivity. The pager test launches the home screen through HomeRun, then moves between
 * pages first by a fake swipe and then by a tab click. After each move it waits on the static
 * fields that the page fragments set, and checks the text shown on screen.
 */
package com.valmefen.mcbt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.artist.ArtistActivity;
import com.valmefen.mcbt.artist.ArtistListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the tab pager and its strip; the artist list in ArtistActivity. */
@RunWith(RobolectricTestRunner.class)
public class ParentViewPagerFragmentTest {

  @Test
  public void tappingOrSwipingATabShowsIt() throws Exception {
    MainActivity main = HomeRun.launch();
    ViewPager pager = ParentViewPagerFragment.viewPager;
    ViewGroup strip = (ViewGroup) main.headerTabs.getChildAt(0);
    // The strip's first child holds one tab view per pager page, so the tab count must match the
    // adapter's page count.
    assertEquals(pager.getAdapter().getCount(), strip.getChildCount());
    assertEquals(7, strip.getChildCount());
    assertEquals("HOME\nBEST\nEVENT\nCOUPON\nSHIPPING\nCOMPANY\nFREE DELIVERY\n", AppRun.visibleText(strip));

    // A fake drag of 70% of the page width to the left (a negative offset) carries the pager on to
    // page 1 when the drag ends.
    pager.beginFakeDrag();
    pager.fakeDragBy(-pager.getWidth() * 0.7f);
    pager.endFakeDrag();
    // Page 1's list is filled asynchronously, so the test waits until BestListFragment has created
    // its adapter before it reads the list's rows.
    HomeRun.idle(() -> BestListFragment.mRecyclerAdapter != null);
    assertEquals(1, ParentViewPagerFragment.mPosition);
    assertTrue(AppRun.visibleText(BestListFragment.mRecyclerView).contains("Backstage Photo Book"));

    // Index 2 is the third tab, EVENT, so the pager is expected to land on page 2.
    strip.getChildAt(2).performClick();
    HomeRun.idle(() -> ParentViewPagerFragment.mPosition == 2);
    assertEquals(2, pager.getCurrentItem());
    assertTrue(AppRun.visibleText(pager).contains("Welcome gift"));
  }

  @Test
  public void artistActivityShowsTheBrandList() throws Exception {
    // ArtistActivity loads its brands over HTTP, so the servers must be running before the
    // activity is built.
    AppRun.startServers();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtistActivity.class).putExtra("memNo", "");
    ArtistActivity artist = Robolectric.buildActivity(ArtistActivity.class, intent).setup().get();
    HomeRun.idle(() -> ArtistListFragment.mRecyclerAdapter != null);
    assertTrue(AppRun.visibleText(artist.findViewById(R.id.brand_recyclerView)).contains("Blue Hour"));
  }
}
