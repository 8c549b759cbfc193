/*
 * Runs the push manager's server calls against a stub server started fresh for each test. Calls
 * are asynchronous, so each check polls either the server's device record or a listener until a
 * condition holds, with a limit of 10000 or 5000. Tests cover registration and membership sync,
 * config edits with their receipt dialog or toast, message paging with badge updates, and failure
 * codes. Each test starts from a fresh app with push key token-1 stored, and most first register
 * the device so that edits and lists have a record to act on.
 */
package com.valmefen.library.noticenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.valmefen.library.noticenter.api.APIManager;
import com.valmefen.library.noticenter.model.PushMessage;
import com.valmefen.library.noticenter.model.PushResponse;
import com.valmefen.library.noticenter.model.ResponsePushDevice;
import com.valmefen.library.noticenter.ui.NotiAgreeActivity;
import com.valmefen.library.noticenter.util.EditConfigListener;
import com.valmefen.library.noticenter.util.MessageListListener;
import com.valmefen.library.noticenter.util.NotiCenterPrefManager;
import com.valmefen.library.noticenter.util.NotiCenterUtil;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.fcm.FcmMessagingServiceTest;
import com.valmefen.stubs.StubServer;

import java.util.Collections;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The push library's server calls against the push stand-in, as the app's screens make them. */
@RunWith(RobolectricTestRunner.class)
public class NotiCenterManagerTest {

    /** What a listener heard. */
    static final class Heard implements EditConfigListener, MessageListListener {
        /**
         * Holds the last success payload from either listener interface: a device response or a
         * message page.
         */
        Object success;
        /**
         * Stays null until a failure arrives, so heard() can tell "no callback yet" from any code,
         * including -1.
         */
        Integer failedCode;

        @Override
        public void onSuccess(ResponsePushDevice response) {
            success = response;
        }

        @Override
        public void onSuccess(PushMessage pushMessage) {
            success = pushMessage;
        }

        @Override
        public void onFailed(int code, Throwable t) {
            failedCode = code;
        }

        boolean heard() {
            // True once either callback has fired; await polls this.
            return success != null || failedCode != null;
        }
    }

    private Application app;
    private NotiCenterManager manager;
    private NotiCenterPrefManager prefs;

    @Before
    public void setUp() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT);
        // A fresh app per test keeps one test's preferences from leaking into the next; the
        // manager and preferences are then obtained for that app.
        app = FcmMessagingServiceTest.freshApp();
        manager = NotiCenterManager.getInstance(app);
        prefs = NotiCenterPrefManager.Companion.getInstance(app);
        // the FCM token the library keeps (FcmMessagingService.onNewToken stores it)
        prefs.setPushKey("token-1");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** This device's record on the stand-in, or null when it is not registered. */
    private PushResponse device() {
        // Queries the server directly, not through the manager, so the record seen is the server's
        // own.
        try {
            return APIManager.INSTANCE.getService()
                    .getPushDevice(prefs.getAppId(), NotiCenterUtil.Companion.getDeviceID(app))
                    .blockingFirst().getResponse();
        } catch (RuntimeException notRegistered) {
            // An unregistered device comes back as an error status. retrofit2.HttpException is a
            // RuntimeException, so that case maps to null.
            return null;
        }
    }

    private PushResponse awaitDevice(Predicate<PushResponse> condition) {
        // Polls until a record exists and passes the condition, failing the test if the limit runs
        // out. The record is fetched again for the return value, since the lambda cannot hand back
        // its copy.
        assertTrue(AppRun.idleUntil(() -> {
            PushResponse d = device();
            return d != null && condition.test(d);
        }, 10000));
        return device();
    }

    private static Heard await(Heard heard) {
        // Fails the test if neither callback arrives within the limit, and returns the same object
        // so callers can chain a field read.
        assertTrue(AppRun.idleUntil(heard::heard, 10000));
        return heard;
    }

    private void register() {
        // Registers without push agreement, then waits for any record, which gives the other tests
        // a device to edit or list against.
        manager.deviceCheckFirst("", false, false);
        awaitDevice(d -> true);
    }

    /** Job 5: first start registers, login/logout and a new key edit, deleteDevice removes. */
    @Test
    public void deviceIsRegisteredAndKeptInSync() {
        // MainActivity's first start, push agreed: the stand-in answers 400, so the device registers
        manager.deviceCheckFirst("", true, false);
        // Registration records the stored key, an empty member number and config "all" true. The
        // manager's preferences are expected to pick up the same config afterwards.
        PushResponse d = awaitDevice(r -> true);
        assertEquals("token-1", d.getPushKey());
        assertEquals("", d.getMemNo());
        assertEquals(Boolean.TRUE, d.getPushConfig().get("all"));
        assertTrue(AppRun.idleUntil(() -> Boolean.TRUE.equals(prefs.getPushConfig().get("all")), 5000));

        // the in-app browser's login
        manager.deviceCheck("member-7", false);
        awaitDevice(r -> "member-7".equals(r.getMemNo()));
        assertTrue(AppRun.idleUntil(() -> "member-7".equals(prefs.getMemNo()), 5000));

        // logout from the settings screen, after FCM gave a new key
        prefs.setPushKey("token-2");
        manager.deviceCheck("", false);
        // After the key changes to token-2 and the member is cleared, both changes must reach the
        // server in one record.
        awaitDevice(r -> "".equals(r.getMemNo()) && "token-2".equals(r.getPushKey()));

        manager.deleteDevice();
        // Deletion is checked through the stub's device count rather than device(), which would
        // also return null on any error.
        assertTrue(AppRun.idleUntil(() -> StubServer.push().deviceCount() == 0, 10000));
    }

    /** Job 6: the push choice is stored on the stand-in; the receipt is a dialog or a toast. */
    @Test
    public void consentIsStoredAndReceiptShown() {
        register();
        // the settings screen's toggle: no receipt
        Heard toggle = new Heard();
        // The three-argument overload is expected to start no receipt activity; the two-argument
        // call below does start one.
        manager.editConfigAll(false, true, toggle);
        assertTrue(await(toggle).success instanceof ResponsePushDevice);
        assertEquals(1, device().getPushVal());
        assertTrue(manager.isPushConfig());
        assertNull(shadowOf(app).getNextStartedActivity());

        Heard off = new Heard();
        manager.editConfigAll(false, off);
        await(off);
        assertEquals(Boolean.FALSE, device().getPushConfig().get("all"));
        Intent receipt = shadowOf(app).getNextStartedActivity();
        assertEquals(NotiAgreeActivity.class.getName(), receipt.getComponent().getClassName());
        String text = receipt.getStringExtra("PUSH_AGREE_MESSAGE");
        // The receipt text is checked for its service-name prefix and the opt-out wording, then
        // compared in full with the dialog's message.
        assertTrue(text, text.startsWith("전송서비스 : Global Shopping") && text.contains("수신거부완료"));
        NotiAgreeActivity agree = Robolectric.buildActivity(NotiAgreeActivity.class, receipt).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Global Shopping 알림", shadowOf(dialog).getTitle().toString());
        assertEquals(text, shadowOf(dialog).getMessage().toString());
        // The dialog's positive button is expected to finish the receipt activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(agree.isFinishing());

        // With the toast preference on, the next edit shows its receipt as a toast, not as an
        // activity.
        prefs.setPushAgreeToast(true);
        Heard group = new Heard();
        manager.editConfigId("all", true, group);
        await(group);
        assertEquals(Boolean.TRUE, device().getPushConfig().get("all"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("수신동의완료"));

        Heard multi = new Heard();
        manager.editConfigIdMulti(Collections.singletonMap("all", false), multi);
        await(multi);
        assertEquals(Boolean.FALSE, device().getPushConfig().get("all"));
        // Turning "all" off through the multi-id edit makes isPushConfig false again.
        assertFalse(manager.isPushConfig());
    }

    /** Job 7: the notifications list pages the stand-in's messages; reading one lowers the badge. */
    @Test
    public void messagesAreListedAndRead() {
        register();
        StubServer.push().addMessage("First", "one", "http://localhost:18080/web/1");
        StubServer.push().addMessage("Second", "two", "http://localhost:18080/web/2");
        // The id returned for the newest message is kept to check ordering and to mark it read.
        String third = StubServer.push().addMessage("Third", "three", "http://localhost:18080/web/3");

        Heard page = new Heard();
        manager.messageList(1, 2, page);
        PushMessage list = (PushMessage) await(page).success;
        assertEquals(3, list.getParams().getTotal());
        assertEquals(2, list.getList().size());
        // Page 1 with size 2 returns two of the three messages, newest first, so "Third" comes
        // first while the total still counts three.
        assertEquals("Third", list.getList().get(0).getTitle());
        assertEquals(third, list.getList().get(0).getMsgId());

        manager.messageRead(third);
        // Three unread messages minus the one just read leaves a badge count of 2.
        assertTrue(AppRun.idleUntil(() -> prefs.getAllBadgeCount() == 2, 10000));
    }

    /** Failed calls reach the listener: an unregistered device's edit (400), a list with no server (-1). */
    @Test
    public void failedCallsReachTheListeners() {
        Heard edit = new Heard();
        manager.editConfigAll(false, true, edit);
        // With no registration first, the server answers 400 and that code reaches onFailed.
        // isPushConfig stays false.
        assertEquals(Integer.valueOf(400), await(edit).failedCode);
        assertFalse(manager.isPushConfig());

        StubServer.stop();
        Heard list = new Heard();
        manager.messageList(1, 10, list);
        // With the server stopped no HTTP status exists, and the listener is expected to get -1.
        assertEquals(Integer.valueOf(-1), await(list).failedCode);
    }
}
