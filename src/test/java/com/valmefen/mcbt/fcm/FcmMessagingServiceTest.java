/*
 * Drives FcmMessagingService under Robolectric by calling onNewToken and onMessageReceived
 * directly, as Firebase would. It checks the effects on the notification manager, started
 * activities, toasts, broadcasts, shared preferences and the push records kept by StubServer. Each
 * test starts StubServer, then rebuilds the app's process-wide singletons through freshApp and
 * reruns McbtApp.onCreate, so nothing an earlier test left in the same JVM leaks in. Asynchronous
 * work is awaited either by polling AppRun.idleUntil or by idling the main looper. Tests that need
 * a registered device call registerWithToken first.
 */
package com.valmefen.mcbt.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.valmefen.global.mcbt.R;
import com.valmefen.library.noticenter.NotiCenterManager;
import com.valmefen.library.noticenter.util.NotiCenterPrefManager;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.IntroActivity;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.McbtApp;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.popup.PushPopupActivity;
import com.valmefen.mcbt.util.PreferenceUtil;
import com.valmefen.stubs.StubServer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Push reception: FCM hands a RemoteMessage to FcmMessagingService as the host would. */
@RunWith(RobolectricTestRunner.class)
public class FcmMessagingServiceTest {

    /**
     * Every push() carries this link, and the popup and in-app browser assertions compare against
     * it.
     */
    static final String LINK = "http://localhost:18080/web/event/7";

    /**
     * The app as a new process starts it: the process-wide singletons an earlier test's app left
     * in this JVM are dropped, then McbtApp.onCreate runs again on this test's application.
     */
    public static Application freshApp() throws Exception {
        // Robolectric gives each test a new application, but static fields survive within the JVM,
        // so they are reset here before onCreate runs on this application.
        Application app = RuntimeEnvironment.getApplication();
        // A null target makes setField write a static field, so FcmHelper.mHelper and
        // PreferenceUtil.sInstance are cleared.
        setField(FcmHelper.class, null, "mHelper", null);
        setField(PreferenceUtil.class, null, "sInstance", null);
        // The NotiCenter singletons are replaced rather than cleared, each rebuilt with this
        // test's application.
        renew(NotiCenterManager.Companion, NotiCenterManager.class, app);
        renew(NotiCenterPrefManager.Companion, NotiCenterPrefManager.class, app);
        ((McbtApp) app).onCreate();
        return app;
    }

    private static void renew(Object holder, Class<?> type, Context app) throws Exception {
        Constructor<?> c = type.getDeclaredConstructor(Context.class);
        c.setAccessible(true);
        // getDeclaredField only sees fields declared on that exact class, so instance is looked up
        // on the superclass of the holder's class and then written on the holder object itself.
        setField(holder.getClass().getSuperclass(), holder, "instance", c.newInstance(app));
    }

    private static void setField(Class<?> owner, Object target, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** The push FCM would deliver: title, body, link and (when not null) img. */
    static RemoteMessage push(String title, String body, String img) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("body", body);
        data.put("link", LINK);
        // Without an image the img key is left out altogether, so the service finds no img entry
        // at all.
        if (img != null) {
            data.put("img", img);
        }
        return new RemoteMessage.Builder("mcbt@fcm.googleapis.com").setData(data).build();
    }

    private Application app;
    private FcmMessagingService service;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        // The server starts before the app is rebuilt and stays up until tearDown.
        StubServer.start(StubServer.DEFAULT_PORT);
        app = freshApp();
        // as MainActivity sets it: the toast of an unlocked screen
        FcmHelper.getInstance(app).setUIHandler(new Handler(Looper.getMainLooper()));
        // The service is created after freshApp, so it runs against the reset singletons.
        service = Robolectric.buildService(FcmMessagingService.class).create().get();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Registers this device with the stand-in through a new FCM token, as on a first start. */
    private void registerWithToken(String token) {
        service.onNewToken(token);
        // Passes only once StubServer records exactly one device before the 10000 limit; otherwise
        // the assertion fails.
        assertTrue(AppRun.idleUntil(() -> StubServer.push().deviceCount() == 1, 10000));
    }

    private Notification onlyNotification() {
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        // Fails on zero or on several notifications, so each caller also proves that no earlier
        // step posted one.
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** Job 1: McbtApp initialises the push library and creates the notification channel. */
    @Test
    public void startUpInitialisesThePushLibrary() {
        // These are the values that start-up hands to the push library; the all entry of the push
        // config must start as FALSE.
        NotiCenterPrefManager prefs = NotiCenterPrefManager.Companion.getInstance(app);
        assertEquals("g_shop_en", prefs.getAppId());
        assertEquals(FcmHelper.CHANNEL_ID, prefs.getNotificationChannelId());
        assertEquals("ic_launcher", prefs.getSmallIcon());
        assertEquals("Global Shopping", prefs.getPushAgreeTitle());
        assertEquals(Boolean.FALSE, prefs.getPushConfig().get("all"));
        assertTrue(NotiCenterManager.getInstance(app).getNotiCenterInterface() instanceof FcmInterface);
        // The channel must already exist with high importance right after start-up, before any
        // push arrives.
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                notifications.getNotificationChannel(FcmHelper.CHANNEL_ID).getImportance());
    }

    /** Job 2: a new token registers the device; a push is posted on the channel and toasted. */
    @Test
    public void aPushIsPostedOnTheChannel() {
        registerWithToken("token-1");

        service.onMessageReceived(push("Sale", "Half price today", "http://localhost:18080/img/sale.png"));
        Notification n = onlyNotification();
        assertEquals(FcmHelper.CHANNEL_ID, n.getChannelId());
        assertEquals("Sale", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price today", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The image is expected to download, so the notification carries a picture in its extras.
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
        // The toast goes through the main-looper handler set in setUp, so it only shows once that
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ShadowToast.showedCustomToast("Half price today", R.id.custom_toast_content));
    }

    /** Job 2's rules: silent pushes, pushes whose image fails, the locked screen, a known token. */
    @Test
    public void silentImagelessLockedAndKnownTokenPushes() {
        Map<String, String> silent = new HashMap<>(push("Quiet", "not shown", null).getData());
        // This push, with silent set to E, must post nothing. It runs while the list is still
        // empty, so the later single-notification check also covers it.
        silent.put("silent", "E");
        service.onMessageReceived(new RemoteMessage.Builder("mcbt@fcm.googleapis.com").setData(silent).build());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // an image that does not download still leaves the notification, with its big text
        service.onMessageReceived(push("Sale", "Half price today", "http://localhost:18080/none.png"));
        Notification n = onlyNotification();
        assertEquals("Half price today", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // With no picture, the body is expected in the big text instead.
        assertNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));

        // Restricted input mode makes the keyguard report a locked screen; from here on the push
        // must start PushPopupActivity, with the body and link as extras.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        service.onMessageReceived(push("Locked", "Seen on the lock screen", null));
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(PushPopupActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("Seen on the lock screen", popup.getStringExtra("description"));
        assertEquals(LINK, popup.getStringExtra("notiUrl"));
        Activity shown = Robolectric.buildActivity(PushPopupActivity.class, popup).setup().get();
        // The result is not asserted; the wait only gives layout time so the views have a size
        // when assertShown checks them.
        AppRun.idleUntil(() -> shown.findViewById(R.id.confirm).getWidth() > 0, 2000);
        AppRun.assertShown(shown.findViewById(R.id.txt_title), shown.findViewById(R.id.txt_content),
                shown.findViewById(R.id.cancel), shown.findViewById(R.id.confirm));

        // an app that already holds a registration id does not register the new token
        PreferenceUtil.instance(app).putRedId("gcm-id");
        service.onNewToken("token-2");
        // The condition never holds, so this idles for the whole 1500 before the count is checked.
        // This test never called registerWithToken, so any device found would come from token-2.
        AppRun.idleUntil(() -> false, 1500);
        assertEquals(0, StubServer.push().deviceCount());
    }

    /** Job 3: a tap opens IntroActivity with notifiUrl, which opens the page in the in-app browser. */
    @Test
    public void tappingTheNotificationOpensItsPage() throws Exception {
        service.onMessageReceived(push("Sale", "Half price today", null));
        // Sending the content PendingIntent acts as the user's tap.
        onlyNotification().contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), tap.getComponent().getClassName());

        // Each hop is followed by reading the next started intent: IntroActivity leads to
        // MainActivity, which leads to the browser.
        Robolectric.buildActivity(IntroActivity.class, tap).setup();
        Intent main = AppRun.nextStarted(10000);
        Robolectric.buildActivity(MainActivity.class, main).create();
        Intent web;
        // MainActivity may start other activities first, so started intents are skipped until the
        // WebViewDetailActivity one appears.
        do {
            web = AppRun.nextStarted(10000);
        } while (!WebViewDetailActivity.class.getName().equals(web.getComponent().getClassName()));
        WebViewDetailActivity browser = Robolectric.buildActivity(WebViewDetailActivity.class, web).setup().get();
        WebView page = browser.findViewById(R.id.main_webview);
        assertEquals(LINK, shadowOf(page).getLastLoadedUrl());
    }

    /** Job 4: the stand-in's unread count reaches the launcher badge; the app's start reads all. */
    @Test
    public void badgeCountsReachTheLauncher() {
        registerWithToken("token-1");
        StubServer.push().addMessage("Sale", "Half price today", LINK);
        StubServer.push().addMessage("Coupon", "10% off", LINK);

        // The count expected is 2, taken from the two server messages; the pushed content does not
        // add to it.
        service.onMessageReceived(push("Coupon", "10% off", null));
        assertTrue(AppRun.idleUntil(() -> "2".equals(badgePref("badgeCount")), 10000));
        assertEquals("2", badgePref("pushCount"));
        // Only the last broadcast is checked, the one that carries the final count.
        Intent badge = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(2, badge.getIntExtra("badge_count", -1));

        NotiCenterPrefManager prefs = NotiCenterPrefManager.Companion.getInstance(app);
        assertEquals(2, prefs.getAllBadgeCount());
        // Starting the app is expected to mark every message read, which brings both the library's
        // count and the stored badge back to zero.
        launchMain();
        assertTrue(AppRun.idleUntil(() -> prefs.getAllBadgeCount() == 0, 10000));
        assertEquals("0", badgePref("badgeCount"));
    }

    /** The launcher's start: IntroActivity, then MainActivity's onCreate (where the push work is). */
    private void launchMain() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, IntroActivity.class.getName());
        Robolectric.buildActivity(IntroActivity.class, launcher).setup();
        Robolectric.buildActivity(MainActivity.class, AppRun.nextStarted(10000)).create();
    }

    private String badgePref(String key) {
        // Returns null when the key was never written, so the badge poll stays false until a count
        // is stored.
        return app.getSharedPreferences("mcbt", Context.MODE_PRIVATE).getString(key, null);
    }
}
