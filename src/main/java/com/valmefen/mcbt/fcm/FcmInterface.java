/*
 * Receives push events from the notification library, which gets this object from FcmHelper.init.
 * Data pushes and notification builds both take title, body, link and img from the message data
 * and pass them to FcmHelper.showPushNotification; createNotification also returns the library's
 * own notification built from the same data. setPendingIntent makes a tap open IntroActivity with
 * the link, and newToken asks the library to register a token only when none is stored.
 */
package com.valmefen.mcbt.fcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.valmefen.library.noticenter.NotiCenterInterface;
import com.valmefen.library.noticenter.NotiCenterManager;
import com.valmefen.mcbt.IntroActivity;
import com.valmefen.mcbt.util.PreferenceUtil;
import com.valmefen.mcbt.util.Utils;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FcmInterface implements NotiCenterInterface {
    private Context mContext;
    public FcmInterface(Context context) {
        mContext = context;
    }

    @Override
    public void badgeCount(int badgeCount, int pushCount) {
        // Only badgeCount reaches the app icon badge; pushCount is not used here.
        Utils.setBadge(mContext, badgeCount);
    }

    @Override
    public void dataPushMessage(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
		// Keys missing from the data come back as null and are passed on as null.
		String title = data.get("title");
		String body = data.get("body");
		String link = data.get("link");
		String img = data.get("img");

        FcmHelper.getInstance(mContext).showPushNotification(title, body, link, img);
    }

    @Override
    public void badgeCount(Map<String, String> data) {
    }

    // push 수신
    @NotNull
    @Override
    public NotificationCompat.Builder createNotification(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
		String title = data.get("title");
		String body = data.get("body");
		String link = data.get("link");
		String img = data.get("img");

        // Every notification build also triggers the popup or toast path in FcmHelper, in addition
        // to the notification returned below.
        FcmHelper.getInstance(mContext).showPushNotification(title, body, link, img);


    	return NotiCenterManager.getInstance(mContext).buildNotification(remoteMessage.getData());
    }

    @Override
    public boolean isBrazePush(@Nullable Context context, @Nullable RemoteMessage remoteMessage) {
        // Returns false for every message, whatever the context or message.
        return false;
    }

    @Override
    public void deviceCheck(boolean isHitBefore, Map<String, Boolean> deviceMap) {
    }

    @Nullable
	@Override
	public PendingIntent setPendingIntent(Map<String, String> data) {
		try {
			String link = data.get("link");

			// CLEAR_TASK combined with NEW_TASK restarts the task at IntroActivity, which receives
			// the link under "notifiUrl".
			Intent resultIntent = new Intent(mContext, IntroActivity.class);
			resultIntent.putExtra("notifiUrl", link);
			resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			// With request code 0 and FLAG_UPDATE_CURRENT, each new notification's intent replaces
			// the extras of earlier ones, so older notifications open the latest link.
			int flag = PendingIntent.FLAG_UPDATE_CURRENT;
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// From API 23 the intent is also made immutable, which API 31 and later require
				// for a PendingIntent.
				flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
			}
			PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, resultIntent, flag);
			return resultPendingIntent;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Null is returned when building the intent throws.
		return null;
	}

	@Override
    public boolean newToken(String token) {
        // true가 반환될 경우 api로 token을 등록한다.
        return TextUtils.isEmpty(PreferenceUtil.instance(mContext).regId());
    }
}
