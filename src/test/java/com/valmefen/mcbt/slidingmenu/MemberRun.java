package com.valmefen.mcbt.slidingmenu;

import android.app.Application;
import android.content.Context;

import com.valmefen.library.noticenter.NotiCenterManager;
import com.valmefen.library.noticenter.model.PushMessage;
import com.valmefen.library.noticenter.model.PushMessageItem;
import com.valmefen.library.noticenter.util.MessageListListener;
import com.valmefen.library.noticenter.util.NotiCenterPrefManager;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.fcm.FcmHelper;
import com.valmefen.mcbt.fcm.FcmMessagingServiceTest;
import com.valmefen.stubs.StubServer;

import java.util.List;

/**
 * Test helper for the My menu, notifications and settings tests: member 100001 of the stand-in
 * shop logged in as the login page leaves it, and this device's registration on the push stand-in.
 */
public final class MemberRun {

  /** What the web login leaves in encryptMemNo; the push registration carries it. */
  public static final String PUSH_MEMBER = "E100001";

  private MemberRun() {
  }

  /** The stand-ins running and a fresh app (no push singletons left from an earlier test) with the member logged in. */
  public static Application loggedInApp() throws Exception {
    AppRun.startServers();
    Application app = FcmMessagingServiceTest.freshApp();
    logIn(app);
    return app;
  }

  public static void logIn(Context c) {
    c.getSharedPreferences("mcbt", Context.MODE_PRIVATE).edit()
        .putString("memNo", "100001").putString("memNm", "Jisoo").putString("memNmLast", "Kim")
        .putString("sessionId", "S100001A").putString("encryptMemNo", PUSH_MEMBER)
        .putString("CURRENCY", "USD").commit();
  }

  /** Registers the device for the logged-in member as the login page does (a fixed key stands in for the FCM token). */
  public static void registerPush(Context c) {
    NotiCenterPrefManager.Companion.getInstance(c).setPushKey("stand-in-fcm-token");
    NotiCenterManager.getInstance(c).deviceCheck(FcmHelper.getMemno(c), false);
    if (!AppRun.idleUntil(() -> StubServer.push().deviceCount() == 1
        && PUSH_MEMBER.equals(NotiCenterPrefManager.Companion.getInstance(c).getMemNo()), 10000)) {
      throw new AssertionError("the device is not registered for the member on the push stand-in");
    }
  }

  /** The first 50 messages the push stand-in lists for this device and its registered member. */
  public static List<PushMessageItem> pushList(Context c) {
    Object[] out = new Object[1];
    NotiCenterManager.getInstance(c).messageList(1, 50, new MessageListListener() {
      @Override
      public void onSuccess(PushMessage m) {
        out[0] = m.getList();
      }

      @Override
      public void onFailed(int code, Throwable t) {
        out[0] = t;
      }
    });
    AppRun.idleUntil(() -> out[0] != null, 10000);
    @SuppressWarnings("unchecked")
    List<PushMessageItem> list = (List<PushMessageItem>) out[0];
    return list;
  }
}
