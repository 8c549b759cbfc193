/*
 * Inflates the generated binding for the disconnect layout with the Robolectric application's
 * inflater. It checks that its root is the disconnectLayout view and that refreshLayout was bound.
 */
package com.valmefen.global.mcbt.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisconnectLayoutBindingTest {

  @Test
  public void retryViewInflatesWithItsRefreshButton() {
    DisconnectLayoutBinding binding =
        DisconnectLayoutBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
    assertSame(binding.getRoot(), binding.disconnectLayout);
    assertNotNull(binding.refreshLayout);
  }
}
