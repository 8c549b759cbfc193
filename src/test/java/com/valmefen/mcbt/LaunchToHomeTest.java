/*
 * Launches the app under Robolectric through AppRun and checks that MainActivity's home list gets
 * more than one item within ten seconds.
 */
package com.valmefen.mcbt;

import static org.junit.Assert.assertTrue;

import com.valmefen.mcbt.main.HomeListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher intent reaches MainActivity, whose home list fills from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchToHomeTest {

  @Test
  public void launcherOpensMainWithHomeFeed() throws Exception {
    AppRun.startServers();
    MainActivity main = AppRun.launchToMain().get();
    // Being attached to a window means the list is part of the shown screen, not only filled with
    // data.
    assertTrue(AppRun.idleUntil(() -> HomeListFragment.recyclerAdapter != null
        && HomeListFragment.recyclerAdapter.getItemCount() > 1, 10000));
    assertTrue(HomeListFragment.mRecyclerView.isAttachedToWindow());
  }
}
