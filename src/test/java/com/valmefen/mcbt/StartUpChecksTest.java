/*
 * Checks what MainActivity does as it starts: the cart badge, the stored currency and its rate,
 * the version check, the daily notice dialog and the first-run push-consent popup. Each test sets
 * preferences or the app's version, then launches through launch() or launchAndSettle(). Results
 * are read from Robolectric's list of shown dialogs and from the "mcbt" preferences. Expected
 * values come from stubs/data/shop.json. serveOneNotice points the server at an edited copy of
 * that file, and restoreSharedState undoes this.
 */
package com.valmefen.mcbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmefen.global.mcbt.R;
import com.valmefen.library.noticenter.NotiCenterManager;
import com.valmefen.library.noticenter.util.NotiCenterPrefManager;
import com.valmefen.mcbt.popup.NoticeDialog;
import com.valmefen.mcbt.popup.PushAgreePopupDialog;
import com.valmefen.mcbt.util.PreferenceUtil;
import com.valmefen.mcbt.util.Utils;
import com.valmefen.stubs.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/** Jobs 8-12: what MainActivity does at start (cart badge, currency, version check, notice, first-run popup). */
@RunWith(RobolectricTestRunner.class)
public class StartUpChecksTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Runs before and after every test. Clearing the notice-closed date stops a notice closed in one
   * test from staying hidden in the next. Any data file set by serveOneNotice is dropped and the
   * server stopped, so later launches serve the default data.
   */
  @Before
  @After
  public void restoreSharedState() throws IOException {
    PreferenceUtil.instance(app).putNoticePopupClosed("");
    if (System.getProperty("mcbt.stubs.data") != null) {
      StubServer.stop();
      System.clearProperty("mcbt.stubs.data");
    }
  }

  private SharedPreferences prefs() {
    return app.getSharedPreferences("mcbt", 0);
  }

  private static MainActivity launch() throws IOException {
    // Dialogs from an earlier launch in the same test are dismissed so showing() and
    // alertSaying(), which skip dialogs no longer showing, find only this launch's.
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      d.dismiss();
    }
    AppRun.startServers();
    // Nulling lastVersion lets launchAndSettle tell this launch's version reply from one that
    // arrived earlier.
    MainActivity.lastVersion = null;
    return AppRun.launchToMain().get();
  }

  /** Launches and lets the start-up requests answer (the version reply is the last to come). */
  private static MainActivity launchAndSettle() throws IOException {
    MainActivity main = launch();
    assertTrue(AppRun.idleUntil(() -> MainActivity.lastVersion != null, 10000));
    // A further 500 ms so dialogs opened by the replies are shown before the test looks.
    AppRun.idleUntil(() -> false, 500);
    return main;
  }

  private static <T extends Dialog> T showing(Class<T> type) {
    // Robolectric's list keeps dismissed dialogs too, so a match must also be showing; the first
    // match wins, and null means none.
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (type.isInstance(d) && d.isShowing()) {
        return type.cast(d);
      }
    }
    return null;
  }

  private static AlertDialog alertSaying(String message) {
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      // String.valueOf turns a missing message into "null", so a dialog without one is skipped
      // instead of throwing.
      if (d instanceof AlertDialog && d.isShowing()
          && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
        return (AlertDialog) d;
      }
    }
    return null;
  }

  private static JsonObject shopData() throws IOException {
    // The path is relative to the working directory; expected values are taken from this data
    // instead of being written into the test.
    try (Reader r = new FileReader("stubs/data/shop.json", StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(r).getAsJsonObject();
    }
  }

  @Test
  public void cartBadgeShowsMembersCountAndZeroLoggedOut() throws Exception {
    MainActivity out = launchAndSettle();
    assertEquals("0", ((TextView) out.findViewById(R.id.toolbar_cart_cnt)).getText().toString());

    JsonObject member = shopData().getAsJsonArray("members").get(0).getAsJsonObject();
    // The badge counts cart lines with a positive qty, not items: lines with qty 2, 0 and 1 give
    // "2".
    int lines = 0;
    for (JsonElement line : member.getAsJsonArray("cart")) {
      lines += line.getAsJsonObject().get("qty").getAsInt() > 0 ? 1 : 0;
    }
    String expected = String.valueOf(lines);
    // The data must give a non-zero count, else the member check could pass on the logged-out "0".
    assertFalse("0".equals(expected));
    prefs().edit().putString("memNo", member.get("memNo").getAsString()).commit();
    TextView badge = launch().findViewById(R.id.toolbar_cart_cnt);
    // The count comes back from a request, so the badge is polled for up to ten seconds.
    assertTrue(AppRun.idleUntil(() -> expected.contentEquals(badge.getText()), 10000));
  }

  @Test
  public void storedEuroIsRewrittenToDollarAndItsRateStored() throws Exception {
    // A stored EUR must come back as USD, with the USD rate from the data stored under RATE.
    prefs().edit().putString("CURRENCY", "EUR").commit();
    launch();
    String usd = shopData().getAsJsonObject("rates").get("USD").getAsString();
    assertTrue(AppRun.idleUntil(() -> usd.equals(prefs().getString("RATE", null)), 10000));
    assertEquals("USD", prefs().getString("CURRENCY", null));
  }

  @Test
  public void currencyDefaultsToDollarAndOtherCurrencyIsKept() throws Exception {
    JsonObject rates = shopData().getAsJsonObject("rates");
    launch();
    assertTrue(AppRun.idleUntil(() -> rates.get("USD").getAsString().equals(prefs().getString("RATE", null)), 10000));
    assertEquals("USD", prefs().getString("CURRENCY", null));

    // RATE is removed so the wait sees a fresh write; JPY must be kept and get its own rate.
    prefs().edit().putString("CURRENCY", "JPY").remove("RATE").commit();
    launch();
    assertTrue(AppRun.idleUntil(() -> rates.get("JPY").getAsString().equals(prefs().getString("RATE", null)), 10000));
    assertEquals("JPY", prefs().getString("CURRENCY", null));
  }

  private MainActivity launchAsVersion(String versionName) throws IOException {
    // Sets versionName in Robolectric's package info, which the app then reads as its installed
    // version.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    return launchAndSettle();
  }

  @Test
  public void minimumAboveAppForcesUpdate() throws Exception {
    // 0.9.0 is below the minimum, so a non-cancelable force-update alert shows; its negative
    // button opens the store page and finishes MainActivity.
    MainActivity main = launchAsVersion("0.9.0");
    AlertDialog force = alertSaying(main.getString(R.string.app_force_update));
    assertNotNull(force);
    assertFalse(shadowOf(force).isCancelable());
    shadowOf(app).clearNextStartedActivities();
    force.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent market = shadowOf(app).getNextStartedActivity();
    assertEquals("market://details?id=com.valmefen.global.mcbt", market.getDataString());
    assertTrue(main.isFinishing());
  }

  @Test
  public void newerLatestOffersUpdateElseNothing() throws Exception {
    // stand-in: latest 1.2.0, min 1.0.0
    MainActivity older = launchAsVersion("1.0.0");
    // 1.0.0 equals the minimum, so nothing is forced, but it is below latest, so the optional
    // update alert shows.
    assertNotNull(alertSaying(older.getString(R.string.app_update_content)));
    assertNull(alertSaying(older.getString(R.string.app_force_update)));

    // 1.2.0 equals latest. 1.10.0 passes only if version parts compare as numbers, since 10 > 2,
    // while "1.10.0" sorts before "1.2.0" as text.
    for (String current : new String[] {"1.2.0", "1.10.0"}) {
      MainActivity main = launchAsVersion(current);
      assertNull(current, alertSaying(main.getString(R.string.app_update_content)));
      assertNull(current, alertSaying(main.getString(R.string.app_force_update)));
    }
  }

  private static String today() {
    // Local date as yyyyMMdd, the form in which the closed-notice preference is compared.
    return new SimpleDateFormat("yyyyMMdd").format(new Date());
  }

  @Test
  public void noticeShowsTodayAndNotAgainOnceClosed() throws Exception {
    launch();
    assertTrue(AppRun.idleUntil(() -> showing(NoticeDialog.class) != null, 10000));
    NoticeDialog notice = showing(NoticeDialog.class);
    AppRun.assertShown(notice.findViewById(R.id.iv_notice_dialog), notice.findViewById(R.id.btn_notice_dialog_close));
    // Closing stores today's date, and a later launch on the same day shows no notice.
    notice.findViewById(R.id.btn_notice_dialog_close).performClick();
    assertFalse(notice.isShowing());
    assertEquals(today(), PreferenceUtil.instance(app).getNoticePopupClosed());

    launchAndSettle();
    assertNull(showing(NoticeDialog.class));
  }

  /** Serves a copy of the stand-in's data whose only notice runs from start to end (relative dates). */
  private void serveOneNotice(String start, String end) throws IOException {
    JsonObject data = shopData();
    JsonObject n = data.getAsJsonArray("notices").get(0).getAsJsonObject();
    n.addProperty("startDate", start + "|yyyyMMddHHmmss");
    n.addProperty("endDate", end + "|yyyyMMddHHmmss");
    // Only the first notice is kept, with its dates replaced; the rest of the data stays as it is
    // in the file.
    JsonArray one = new JsonArray();
    one.add(n);
    data.add("notices", one);
    File f = File.createTempFile("shop", ".json");
    f.deleteOnExit();
    Files.write(f.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
    // The running server is stopped and the property set before the next launch starts servers, so
    // that launch serves this copy.
    StubServer.stop();
    System.setProperty("mcbt.stubs.data", f.getPath());
  }

  @Test
  public void noticeOnlyWithinItsDatesAndAgainAfterAClosedDay() throws Exception {
    // Each row is start, end and the expected result: a notice that ended yesterday and one
    // starting tomorrow stay hidden, and one running from now to now shows.
    String[][] windows = {{"now-1d", "now-1d", "hidden"}, {"now+1d", "now+2d", "hidden"}, {"now", "now", "shown"}};
    for (String[] w : windows) {
      serveOneNotice(w[0], w[1]);
      launchAndSettle();
      assertEquals(w[0] + ".." + w[1], w[2], showing(NoticeDialog.class) == null ? "hidden" : "shown");
    }
    // A closed date from an earlier day does not hide the notice, unlike closing it today as in
    // the test above.
    PreferenceUtil.instance(app).putNoticePopupClosed("20000101");
    launchAndSettle();
    assertNotNull(showing(NoticeDialog.class));
  }

  private MainActivity launchWithPushKey(boolean pushOn) throws IOException {
    // Stores a push key and an "all" push setting, has deviceCheck register the device, and waits
    // up to 3 s for the push server's device count to rise; the launch that follows shows the
    // consent popup.
    NotiCenterPrefManager prefs = NotiCenterPrefManager.Companion.getInstance(app);
    prefs.setPushKey("push-key-of-this-phone");
    prefs.setPushConfig(Collections.singletonMap("all", pushOn));
    // registered with the push server earlier (the start does so where Play services are present)
    AppRun.startServers();
    int before = StubServer.push().deviceCount();
    NotiCenterManager.Companion.getInstance(app).deviceCheck("", false);
    AppRun.idleUntil(() -> StubServer.push().deviceCount() > before, 3000);
    return launch();
  }

  /**
   * Taps a popup button and expects the popup to close. The alert that follows must read today's
   * date as yyyy.MM.dd followed by the given message. Its positive button is then pressed and the
   * looper run.
   */
  private static AlertDialog answer(MainActivity main, int button, int messageRes) {
    PushAgreePopupDialog popup = showing(PushAgreePopupDialog.class);
    popup.findViewById(button).performClick();
    assertFalse(popup.isShowing());
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    String said = String.valueOf(shadowOf(alert).getMessage());
    assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()) + main.getString(messageRes), said);
    alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return alert;
  }

  @Test
  public void pushConsentPopupEnableStoresChoiceAndTurnsPushOn() throws Exception {
    MainActivity main = launchWithPushKey(false);
    PushAgreePopupDialog popup = showing(PushAgreePopupDialog.class);
    assertNotNull(popup);
    assertFalse(shadowOf(popup).isCancelable());
    AppRun.idleUntil(() -> false, 1000);
    // its words and buttons can be read and tapped: the popup is a card's width, not one word a line
    AppRun.assertShown(popup.findViewById(R.id.iv_push_agree_close), popup.findViewById(R.id.iv_push_agree_close_label),
        popup.findViewById(R.id.tv_push_agree_sub),
        popup.findViewById(R.id.tv_push_agree_enable), popup.findViewById(R.id.tv_push_agree_not_now));
    // 250 dp in pixels: at density 3 the enable button must be at least 750 px wide.
    assertTrue(popup.findViewById(R.id.tv_push_agree_enable).getWidth() >= 250 * app.getResources().getDisplayMetrics().density);

    answer(main, R.id.tv_push_agree_enable, R.string.main_tutorial_agree);
    // getInitPopup true records the choice, so the next launch shows no popup.
    assertTrue(Utils.getInitPopup(main));
    // Push is switched on asynchronously, so the setting is polled for up to 5 s.
    assertTrue(AppRun.idleUntil(() -> NotiCenterManager.Companion.getInstance(main).isPushConfig(), 5000));

    launch();
    assertNull(showing(PushAgreePopupDialog.class));
  }

  @Test
  public void pushConsentPopupNotNowTurnsPushOffAndCloseAsksAgain() throws Exception {
    MainActivity main = launchWithPushKey(true);
    // The close icon dismisses without recording a choice, so getInitPopup stays false and the
    // next launch asks again.
    showing(PushAgreePopupDialog.class).findViewById(R.id.iv_push_agree_close).performClick();
    assertNull(showing(PushAgreePopupDialog.class));
    assertFalse(Utils.getInitPopup(main));

    main = launch();
    AppRun.idleUntil(() -> false, 1000);
    answer(main, R.id.tv_push_agree_not_now, R.string.main_tutorial_disagree);
    assertTrue(Utils.getInitPopup(main));
    MainActivity m = main;
    assertTrue(AppRun.idleUntil(() -> !NotiCenterManager.Companion.getInstance(m).isPushConfig(), 5000));
  }
}
