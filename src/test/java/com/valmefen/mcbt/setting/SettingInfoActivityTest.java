/*
 * Robolectric tests for SettingInfoActivity. Each test starts from an app with a logged-in member,
 * prepared by MemberRun, and stops StubServer afterwards. open() builds the screen with the member
 * number stored in preferences, text() reads a text view on it, and pushConfigOnServer() asks the
 * push server over HTTP what it stored for this device. The tests cover the login/logout row,
 * choosing a currency, the push toggle, clearing the cache, and the update button.
 */
package com.valmefen.mcbt.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.valmefen.global.mcbt.R;
import com.valmefen.library.noticenter.NotiCenterManager;
import com.valmefen.library.noticenter.model.PushMessageItem;
import com.valmefen.library.noticenter.util.NotiCenterPrefManager;
import com.valmefen.library.noticenter.util.NotiCenterUtil;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.slidingmenu.MemberRun;
import com.valmefen.stubs.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The settings screen (SettingInfoActivity) against the stand-in shop and push servers. */
@RunWith(RobolectricTestRunner.class)
public class SettingInfoActivityTest {

  /**
   * Set up with a logged-in member before every test.
   */
  private Application app;
  /**
   * The same "mcbt" preferences file that the screen reads and writes.
   */
  private SharedPreferences prefs;
  /**
   * The screen most recently built by open(). Calling open() again replaces it.
   */
  private SettingInfoActivity act;

  @Before
  public void setUp() throws Exception {
    app = MemberRun.loggedInApp();
    prefs = app.getSharedPreferences("mcbt", Context.MODE_PRIVATE);
  }

  @After
  public void tearDown() {
    // Stopping the server after each test frees its port for the next test's setup.
    StubServer.stop();
  }

  /** Opens the screen as the My menu's Settings link does. */
  private void open() {
    // The member number is read from preferences here, so after a logout the screen would open
    // without one.
    act = Robolectric.buildActivity(SettingInfoActivity.class,
        new Intent(app, SettingInfoActivity.class).putExtra("memNo", prefs.getString("memNo", null))).setup().get();
  }

  private String text(int id) {
    return ((TextView) act.findViewById(id)).getText().toString();
  }

  /** push_cfg of this device as the push stand-in stores it. */
  private String pushConfigOnServer() {
    // The device id is the same one the push library registered, which is how the server finds
    // this device's record.
    try (InputStream in = new URL("http://localhost:" + StubServer.DEFAULT_PORT + "/push/device/g_shop_en/"
        + NotiCenterUtil.Companion.getDeviceID(app)).openStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
          .getAsJsonObject().getAsJsonObject("res").get("push_cfg").toString();
    } catch (Exception e) {
      // On failure the exception text comes back instead of JSON. A comparison inside idleUntil
      // then fails and is simply tried again.
      return e.toString();
    }
  }

  @Test
  public void loginRowShowsTheMembersEmailAndLogsOut() {
    MemberRun.registerPush(app);
    // A message aimed at the member is queued before the screen opens. After logout it must
    // disappear from the push list.
    StubServer.push().addMessage("g_shop_en", null, MemberRun.PUSH_MEMBER, "all", "For Jisoo", "", "", null);
    assertEquals("For Jisoo", MemberRun.pushList(app).get(0).getTitle());
    open();
    // The member's email arrives asynchronously, so the row is polled until it shows.
    assertTrue(AppRun.idleUntil(() -> text(R.id.setting_view_login_id).equals("jisoo@example.com"), 5000));
    assertEquals(app.getString(R.string.setting_logout), text(R.id.setting_view_login_text));
    assertEquals("$USD", text(R.id.setting_view_currency_nm));
    assertEquals("V1.0.0", text(R.id.setting_view_cur_version_text));
    // The cart count in the toolbar is loaded from the server and reaches 3.
    assertTrue(AppRun.idleUntil(() -> text(R.id.sub_toolbar_cart_cnt).equals("3"), 5000));
    for (int id : new int[] {R.id.setting_view_login_img, R.id.setting_view_login_text, R.id.setting_view_login_id,
        R.id.setting_view_currency_nm, R.id.setting_view_currency_btn, R.id.setting_view_currency_label, R.id.setting_view_push_btn,
        R.id.setting_view_clear_text, R.id.setting_view_clear_size, R.id.setting_view_cur_version_text}) {
      AppRun.assertShown(act.findViewById(id));
    }

    // The current left-menu fragment is kept so the check below can tell that logout replaced it.
    Fragment left = act.getSupportFragmentManager().findFragmentByTag("setting_left");
    act.findViewById(R.id.setting_view_login_layout).performClick();
    // The four preferences are joined into one string so that a single assertion shows all of
    // them. A removed key reads back as null and shows up as "null".
    assertEquals("Y|null|null|null", prefs.getString("logout", null) + "|" + prefs.getString("memNo", null)
        + "|" + prefs.getString("sessionId", null) + "|" + prefs.getString("encryptMemNo", null));
    assertEquals(app.getString(R.string.setting_logout_msg), ShadowToast.getTextOfLatestToast());
    assertEquals(app.getString(R.string.setting_login), text(R.id.setting_view_login_text));
    assertEquals(View.GONE, act.findViewById(R.id.setting_view_login_id).getVisibility());
    AppRun.idleUntil(() -> act.findViewById(R.id.setting_view_login_btn).getWidth() > 0, 1000);
    AppRun.assertShown(act.findViewById(R.id.setting_view_login_img), act.findViewById(R.id.setting_view_login_btn));
    // Logout resets the cart count both on screen and in MainActivity's shared field.
    assertEquals("0|0", text(R.id.sub_toolbar_cart_cnt) + "|" + MainActivity.mCartCnt);
    // the push registration no longer names the member: the member's message is gone from its list
    assertTrue(AppRun.idleUntil(() -> NotiCenterPrefManager.Companion.getInstance(app).getMemNo().isEmpty(), 5000));
    for (PushMessageItem m : MemberRun.pushList(app)) {
      assertFalse("For Jisoo".equals(m.getTitle()));
    }
    // a new left menu, showing login
    assertTrue(AppRun.idleUntil(() -> {
      Fragment now = act.getSupportFragmentManager().findFragmentByTag("setting_left");
      return now != left && now.getView() != null
          && now.getView().findViewById(R.id.left_menu_top_login_layout).getVisibility() == View.VISIBLE;
    }, 5000));

    // logged out, the row opens the login page
    act.findViewById(R.id.setting_view_login_layout).performClick();
    Intent login = AppRun.nextStarted(3000);
    assertEquals(WebViewDetailActivity.class.getName(), login.getComponent().getClassName());
    // The link and the login flag are joined into one string so that both are checked at once.
    assertEquals(app.getString(R.string.HOMES_URL) + app.getString(R.string.LOGIN_PAGE) + " true",
        login.getStringExtra("linkUrl") + " " + login.getStringExtra("loginBtn"));
  }

  @Test
  public void currencyChoiceStoresItAndItsRate() {
    open();
    act.findViewById(R.id.setting_view_currency_btn).performClick();
    // The second entry in the currency dialog is picked. The code is saved at once, while its rate
    // arrives from the server later.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    assertEquals("CNY", prefs.getString("CURRENCY", null));
    assertTrue(AppRun.idleUntil(() -> "186.50".equals(prefs.getString("RATE", null)), 5000));
    assertEquals("\uFFE5CNY", text(R.id.setting_view_currency_nm));
  }

  @Test
  public void pushToggleShowsWhatThePushServerStored() {
    MemberRun.registerPush(app);
    open();
    ToggleButton toggle = act.findViewById(R.id.setting_view_push_btn);
    // The toggle starts off for a device that has just registered.
    assertFalse(toggle.isChecked());
    toggle.performClick();
    // The test waits until both the server's record and the push library's local flag show push
    // turned on.
    assertTrue(AppRun.idleUntil(() -> pushConfigOnServer().equals("{\"all\":true}")
        && NotiCenterManager.getInstance(app).isPushConfig(), 5000));
    // the screen opened again shows the stored setting; off goes to the server too
    open();
    // The toggle on the new screen reflects the setting that was stored.
    ToggleButton again = act.findViewById(R.id.setting_view_push_btn);
    assertTrue(again.isChecked());
    again.performClick();
    assertTrue(AppRun.idleUntil(() -> pushConfigOnServer().equals("{\"all\":false}"), 5000));
    assertFalse(again.isChecked());
  }

  @Test
  public void cacheIsClearedOnlyAfterConfirming() throws Exception {
    // One file goes in the cache directory and one in the files directory, each 3 × 1024 = 3072
    // bytes, so the size label shows kilobytes. Confirming the dialog must delete both files.
    File cached = new File(app.getCacheDir(), "page.bin");
    File saved = new File(app.getFilesDir(), "saved.bin");
    for (File f : new File[] {cached, saved}) {
      try (FileOutputStream out = new FileOutputStream(f)) {
        out.write(new byte[3 * 1024]);
      }
    }
    open();
    assertTrue(text(R.id.setting_view_clear_size).matches("[0-9.,]+ KB " + app.getString(R.string.setting_cache_use)));

    act.findViewById(R.id.setting_view_clear_layout).performClick();
    // Cancelling the dialog must leave every file in place.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // Half a second is allowed for any deletion to happen anyway, so that the check below would
    // catch one.
    AppRun.idleUntil(() -> !cached.exists(), 500);
    assertTrue(cached.exists());

    act.findViewById(R.id.setting_view_clear_layout).performClick();
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(app.getString(R.string.setting_cache_alert), shadowOf(confirm).getMessage().toString());
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue(AppRun.idleUntil(() -> !cached.exists() && !saved.exists(), 3000));
    // Clearing the cache leaves the member logged in, with the member number still in preferences.
    assertEquals("100001", prefs.getString("memNo", null));
    assertEquals("0.0bytes " + app.getString(R.string.setting_cache_use), text(R.id.setting_view_clear_size));
  }

  @Test
  public void updateButtonShowsOnlyForANewerVersion() {
    // A latest version equal to the installed 1.0.0 hides the update button.
    MainActivity.lastVersion = "1.0.0";
    open();
    assertEquals(View.GONE, act.findViewById(R.id.setting_view_rec_version_update_btn).getVisibility());

    MainActivity.lastVersion = "1.2.0";
    open();
    assertEquals("V1.2.0", text(R.id.setting_view_rec_version_text));
    View update = act.findViewById(R.id.setting_view_rec_version_update_btn);
    // The button is given time to be laid out before it is checked as shown.
    AppRun.idleUntil(() -> update.getWidth() > 0, 1000);
    AppRun.assertShown(update, act.findViewById(R.id.setting_view_rec_version_text));
    update.performClick();
    // The update button opens the store listing through a market URI that holds the app's package
    // name.
    assertEquals("market://details?id=com.valmefen.global.mcbt", AppRun.nextStarted(3000).getDataString());
  }
}
