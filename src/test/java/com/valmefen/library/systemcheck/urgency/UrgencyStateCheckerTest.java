/*
 * Drives the urgency checker, which applies dated remote states (logout, cookie removal, cache and
 * preference deletion) and then queues or shows a completion alert. States come from Remote Config
 * defaults or from a silent-push bundle. A host class records the side effects it is asked for,
 * and static flags decide whether the app counts as foreground. Tests check that only the newest
 * date is applied, that the same date is never applied twice, and that a background alert waits
 * for the next alert-queue check.
 */
package com.valmefen.library.systemcheck.urgency;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UrgencyStateCheckerTest {

    /** The host app's side of the library (what the app would register with init). */
    public static class Host implements UrgencyStateCheckInterface {
        /**
         * init receives the class, not an object, so the test reaches the host through static
         * fields. setUp resets them before each test.
         */
        static boolean foreground;
        static boolean loggedIn;
        /**
         * Records each requested side effect in order; event entries take the form key:date:event.
         */
        static final List<String> calls = new ArrayList<>();

        public boolean getAppLifeCycleState() { return foreground; }
        public boolean showLog() { return false; }
        public boolean showUrgencyNotifacation() { return true; }
        public boolean isFirebaseRemoteConfigIntervalDebugMode() { return false; }
        public void clearGlideCache(Context c) { }
        public void sendFirebaseLog(Throwable e) { }
        public void sendFirebaseLog(Exception e) { }
        public void updateFirebaseReceivedDate(Context c, String key, String date) { }
        public void updateFirebaseUserId(Context c, String key, String memNo) { }
        /**
         * Performs the removal for real, so the test can check which preference key disappears.
         */
        public void removeSharedPreferenceData(Context c, String name, String key) {
            c.getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(key).commit();
        }
        public boolean isLoggedIn(Context c) { return loggedIn; }
        public void forceLogout(Context c) { loggedIn = false; calls.add("logout"); }
        public void removeAllCookie(Context c) { calls.add("cookie"); }
        public void immediatelyDeleteCacheComplete(Context c, String title, String description) {
            // Routes the completion alert back into the checker, which starts the alert activity
            // that alertShown looks for.
            UrgencyStateChecker.showUrgencyNotiDialog(c, title, description);
        }
        public void sendFirebaseEvent(Context c, String key, Bundle data) {
            calls.add(key + ":" + data.getString("date") + ":" + data.getString("event"));
        }
        public void showToast(Context c, String message, Integer duration) { }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.foreground = false;
        Host.loggedIn = true;
        Host.calls.clear();
        UrgencyStateChecker.init(app, Host.class);
    }

    private Intent alertShown() {
        // Fails unless the next started activity is the urgency alert, and returns its intent so
        // the alert can be built from it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UrgencyNotiActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Remote Config as published in the console; the app fetched it moments ago (no network here). */
    @Test
    public void latestRemoteConfigStateIsAppliedAndItsAlertShown() throws Exception {
        // FirebaseApp.initializeApp throws if a default app already exists, so it runs only when
        // none is registered.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                    .setApiKey("key").setProjectId("mcbt").build());
        }
        // Through reflection, the private metadata records a successful fetch now, so the defaults
        // set below count as freshly fetched values.
        Field field = FirebaseRemoteConfig.class.getDeclaredField("frcMetadata");
        field.setAccessible(true);
        Object metadata = field.get(FirebaseRemoteConfig.getInstance());
        Method fetched = metadata.getClass().getDeclaredMethod("updateLastFetchAsSuccessfulAt", Date.class);
        fetched.setAccessible(true);
        fetched.invoke(metadata, new Date());
        Map<String, Object> console = new HashMap<>();
        console.put("press_5", "{\"date\":\"5\",\"event\":\"cookie\"}");
        // Two states are published. Only the one dated 12 is expected to apply; its androidKey
        // names the preferences file and key to remove.
        console.put("press_12", "{\"date\":\"12\",\"event\":\"logout,cache\",\"androidKey\":\"shop=token\"}");
        Task<Void> published = FirebaseRemoteConfig.getInstance().setDefaultsAsync(console);
        app.getSharedPreferences("shop", Context.MODE_PRIVATE).edit().putString("token", "t").putString("keep", "k").commit();
        File cached = new File(app.getCacheDir(), "page.html");
        cached.createNewFile();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Waits up to 500 rounds of 10 for the defaults to be stored before the check reads them.
        for (int i = 0; i < 500 && !published.isComplete(); i++) {
            Thread.sleep(10);
        }
        UrgencyStateChecker.checkUrgencyStateQueue(activity);
        // Keeps running main-looper work until the host records a call, with the same 500-round
        // limit.
        for (int i = 0; i < 500 && Host.calls.isEmpty(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The date-5 cookie state never runs: only date 12's logout and its event are recorded.
        // Cache deletion does not go through the host, so it shows only as the removed file.
        assertEquals("[logout, firebaseRemoteConfig:12:logout,cache]", Host.calls.toString());
        assertFalse(cached.exists());
        assertFalse(app.getSharedPreferences("shop", Context.MODE_PRIVATE).contains("token"));
        // Only the named key is removed; other keys in the same file stay.
        assertTrue(app.getSharedPreferences("shop", Context.MODE_PRIVATE).contains("keep"));

        // the app was in the background: the alert waits for the next screen
        UrgencyStateChecker.checkUrgencyProcessCompleteAlertQueue(activity);
        UrgencyNotiActivity alert = Robolectric.buildActivity(UrgencyNotiActivity.class, alertShown()).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("일시적인 오류로 로그아웃 및\n캐시에 저장된 이미지와 데이터가 삭제되었습니다.\n이용에 불편을 드려 대단히 죄송합니다.",
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The neutral button closes the alert. A second queue check then starts nothing, so a
        // queued alert is shown only once.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(alert.isFinishing());
        UrgencyStateChecker.checkUrgencyProcessCompleteAlertQueue(activity);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void brazePushIsQueuedInBackgroundAndAppliedOnlyOnce() {
        Bundle push = new Bundle();
        push.putString("date", "20");
        push.putString("event", "all");
        UrgencyStateChecker.receiveUrgencyStateByBrazeSilentPush(app, push);
        // In the background, a received state is only queued; no side effect runs yet.
        assertTrue(Host.calls.isEmpty());

        // Resuming applies the queued state and returns true. "all" turns into logout and cookie
        // removal before the event is logged. A second resume finds the queue empty and returns
        // false.
        assertTrue(UrgencyStateChecker.checkUrgencyStateQueueOnResume(app));
        assertEquals("[logout, cookie, brazeSilentPush:20:all]", Host.calls.toString());
        assertFalse(UrgencyStateChecker.checkUrgencyStateQueueOnResume(app));

        // the same state again (e.g. it came through both channels): nothing is redone
        Host.calls.clear();
        Host.foreground = true;
        // The same date 20 arrives in the foreground and then in the background. Neither call
        // reapplies it, and nothing is queued.
        UrgencyStateChecker.receiveUrgencyStateByBrazeSilentPush(app, push);
        Host.foreground = false;
        UrgencyStateChecker.receiveUrgencyStateByBrazeSilentPush(app, push);
        assertFalse(UrgencyStateChecker.checkUrgencyStateQueueOnResume(app));
        assertTrue(Host.calls.isEmpty());

        // a newer one in the foreground is applied and shown at once
        push.putString("date", "21");
        push.putString("event", "cache");
        Host.foreground = true;
        UrgencyStateChecker.receiveUrgencyStateByBrazeSilentPush(app, push);
        // A newer date in the foreground applies at once. A cache-only state adds no host call
        // besides its event, and the alert starts right away with the cache-only description.
        assertEquals("[brazeSilentPush:21:cache]", Host.calls.toString());
        Intent alert = alertShown();
        assertEquals("일시적인 오류로 캐시에 저장된 이미지와 데이터가 삭제되었습니다.",
                alert.getStringExtra(UrgencyStateChecker.URGENCY_PROCESS_COMPLETE_ALERT_DESCRIPTION));
    }
}
