package com.valmefen.mcbt;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.library.network.config.NetworkConfig;
import com.valmefen.library.widget.util.DeviceUtil;
import com.valmefen.mcbt.fcm.FcmHelper;
import com.valmefen.mcbt.util.SecureUtil;

/**
 * The application: sets up once per process what the screens use and nobody else starts (the
 * image loader, the push library and its channel, the stored device id, the app's logging), and
 * gives the app version and device id to the rest of the code.
 */
public class McbtApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        // logs of com.valmefen.mcbt.* show in debuggable builds
        TimberUtil.init(McbtApp.class, debuggable, "mcbt");

        // the id the DEV-AH header and the push registration carry
        SecureUtil.setDeviceId(this);

        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).build());

        // first getInstance here, so the helper keeps the application context
        FcmHelper fcmHelper = FcmHelper.getInstance(this);
        fcmHelper.init(new NetworkConfig.Builder().isEnabledLogging(debuggable).build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fcmHelper.setNotificationChannel();
        }
    }

    /** The versionName of the installed app ("x.y.z"), or "" when it cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device's id, as stored in DATA_STORE/DEVICE_ID (made once and kept). */
    public static String getDeviceId(Context context) {
        return DeviceUtil.getDeviceId(context, SecureUtil.DATA_STORE, SecureUtil.DEVICE_ID, null);
    }
}
