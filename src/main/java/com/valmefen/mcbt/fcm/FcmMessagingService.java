package com.valmefen.mcbt.fcm;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valmefen.library.noticenter.NotiCenterInterface;
import com.valmefen.library.noticenter.NotiCenterManager;
import com.valmefen.library.noticenter.util.NotiCenterConstant;
import com.valmefen.library.noticenter.util.NotiCenterPrefManager;
import com.valmefen.library.noticenter.util.NotiCenterUtil;

import java.util.Map;

/**
 * Receives the pushes and tokens of Firebase Cloud Messaging and hands them to the push library
 * and the app's FcmInterface (set on the library by FcmHelper.init).
 */
public class FcmMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        NotiCenterManager manager = NotiCenterManager.getInstance(this);
        // the library registers the key it keeps in its preferences
        NotiCenterPrefManager.Companion.getInstance(this).setPushKey(token);
        NotiCenterInterface callback = manager.getNotiCenterInterface();
        if (callback != null && callback.newToken(token)) {
            manager.deviceCheck(FcmHelper.getMemno(this), false);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        NotiCenterManager manager = NotiCenterManager.getInstance(this);
        NotiCenterInterface callback = manager.getNotiCenterInterface();
        if (callback == null || callback.isBrazePush(this, remoteMessage)) {
            return;
        }
        Map<String, String> data = remoteMessage.getData();
        if (data.isEmpty()) {
            return;
        }
        // a silent push only updates the badge
        if (!NotiCenterConstant.SILENT_E.equals(data.get(NotiCenterConstant.SILENT))) {
            NotificationCompat.Builder builder = callback.createNotification(remoteMessage);
            if (builder != null) {
                NotiCenterUtil.Companion.sendNotification(this, builder, data);
            }
        }
        manager.badgeCount();
    }
}
