/*
 * Robolectric tests for IntroActivity. A normal launch shows an image splash, starts MainActivity,
 * finishes and sends the shortcut broadcast on the first launch only. A launch of the OnPhone
 * subclass, whose root check paths point into a temporary folder holding a su file, shows a
 * non-cancelable alert whose negative button closes the activity without starting another.
 */
package com.valmefen.mcbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** Job 1: the splash, the one-time home-screen shortcut and the root block. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

  /**
   * Gives each test a fresh folder to act as the device root, removed after the test.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Builds the intent a launcher would send, aimed at the given activity class.
   */
  private static Intent launcher(Class<?> cls) {
    return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), cls.getName());
  }

  /**
   * Counts the install-shortcut broadcasts the application has sent so far.
   */
  private static long shortcutBroadcasts() {
    Application app = RuntimeEnvironment.getApplication();
    return shadowOf(app).getBroadcastIntents().stream()
        .filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).count();
  }

  @Test
  public void splashOpensMainAndShortcutIsBroadcastOnce() {
    IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launcher(IntroActivity.class)).setup().get();
    // The splash is the first child of the content frame, and its first child must be an image
    // that is actually shown.
    ViewGroup splash = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
    assertTrue(splash.getChildAt(0) instanceof ImageView);
    AppRun.assertShown(splash.getChildAt(0));

    Intent next = AppRun.nextStarted(5000);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(AppRun.idleUntil(intro::isFinishing, 2000)); // finish() follows startActivity on the splash thread
    // One shortcut broadcast follows the first launch.
    assertEquals(1, shortcutBroadcasts());

    // A second launch still starts the next activity, but the count stays at 1, so the shortcut is
    // sent once only across launches.
    Robolectric.buildActivity(IntroActivity.class, launcher(IntroActivity.class)).setup();
    AppRun.nextStarted(5000);
    assertEquals(1, shortcutBroadcasts());
  }

  /** IntroActivity on a phone whose file system starts at deviceRoot (the root check's paths resolve there). */
  public static class OnPhone extends IntroActivity {
    /**
     * Static so that the test can set it before Robolectric creates the activity.
     */
    static File deviceRoot;
    private Resources res;

    @Override
    public Resources getResources() {
      Resources r = super.getResources();
      // The wrapper is made once, on first use, and reused for every later call.
      if (res == null) {
        res = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
          @Override
          public String getString(int id) {
            String s = super.getString(id);
            // For any string whose resource name starts with root_file_, the path is joined under
            // deviceRoot, so a value s resolves to deviceRoot followed by s; other strings pass
            // through unchanged.
            return r.getResourceEntryName(id).startsWith("root_file_") ? new File(deviceRoot, s).getPath() : s;
          }
        };
      }
      return res;
    }
  }

  @Test
  public void rootedPhoneGetsNonCancelableAlertAndCloses() throws Exception {
    OnPhone.deviceRoot = tmp.newFolder("device");
    File su = new File(OnPhone.deviceRoot, "system/xbin/su");
    su.getParentFile().mkdirs();
    // Creates system/xbin/su under the fake root for the root check to find.
    assertTrue(su.createNewFile());

    IntroActivity intro = Robolectric.buildActivity(OnPhone.class, launcher(OnPhone.class)).setup().get();
    // Setup runs the root check, so the dialog already exists by the time the test asks for the
    // latest alert.
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(alert.isShowing());
    // The alert cannot be dismissed with back or by tapping outside it.
    assertFalse(shadowOf(alert).isCancelable());
    alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // Idling runs the click's posted work, which must finish the activity.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(intro.isFinishing());
    // A 2.5-second wait with no started activity shows that the blocked launch never reaches the
    // next screen.
    assertNull(AppRun.nextStarted(2500));
  }
}
