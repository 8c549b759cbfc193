/*
 * Singleton that configures the push library and turns incoming pushes into on-screen alerts. init
 * builds a NotiCenterConfig with a topic list, the device id, CHANNEL_ID and an FcmInterface, then
 * passes it with the network config to NotiCenterManager; setNotificationChannel creates the
 * channel that config names. FcmInterface calls showPushNotification, which appends a timestamp to
 * Utils.logStringCache, then starts PushPopupActivity when the keyguard is active or posts a toast
 * on the handler from setUIHandler. The first context given to getInstance is kept for the
 * singleton's lifetime.
 */
package com.valmefen.mcbt.fcm;

import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.RequiresApi;

import com.valmefen.library.network.config.NetworkConfig;
import com.valmefen.library.noticenter.NotiCenterConfig;
import com.valmefen.library.noticenter.NotiCenterManager;
import com.valmefen.mcbt.McbtApp;
import com.valmefen.mcbt.common.CommonToast;
import com.valmefen.mcbt.popup.PushPopupActivity;
import com.valmefen.mcbt.slidingmenu.BaseActivity;
import com.valmefen.mcbt.util.Utils;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FcmHelper {
    /**
     * The same id goes into the library config in init and into the channel created by
     * setNotificationChannel, so the two stay in step.
     */
    public static final String CHANNEL_ID = "default";

    public static String SFN_PUSH_COUNT = "pushCount";
    public static String SFN_BADGE_COUNT = "badgeCount";

	private Context mContext;
	private Handler mUIHandler;
	private static FcmHelper mHelper = null;

	private FcmHelper(Context context){
		mContext = context;
	}

	public static FcmHelper getInstance(Context context){
		// Later calls return the existing instance and ignore the context they pass.
		if(mHelper == null){
			mHelper = new FcmHelper(context);
		}

		return mHelper;
	}

	public static String getMemno(Context context){
		// A missing value becomes the empty string; the stored value is URL-decoded as UTF-8 (for
		// example "a%2Bb" becomes "a+b"), and if decoding throws, the undecoded value is returned.
		String strResult = Utils.getSharedPre(context, BaseActivity.SFN_ENCRYPT_MEM_NO, BaseActivity.SHARED_PREFERENCE_NAME);

		if(strResult == null) strResult = "";

		try{
			strResult = URLDecoder.decode(strResult, "UTF-8");
		}catch(Exception ex){
		}

		return strResult;
	}

	// push 수신
	void showPushNotification(String title, String description, String notiUrl, String notiImg) {
		// Builds on the existing cache, adding a newline only when it already has text, then
		// appends a "HH-mm-ss: " stamp such as "14-05-09: ".
		String strLogTemp = "" + Utils.logStringCache;
		if(!strLogTemp.equals("")) { strLogTemp += "\n"; }
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH-mm-ss");
		Utils.logStringCache = strLogTemp + timeFormat.format(new Date()) + ": ";


		// The keyguard state picks the path: a full popup activity while locked, a toast
		// otherwise.
		KeyguardManager km = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
		//화면이 Lock 되어있는지 체크.
		boolean isPhoneLocked = km.inKeyguardRestrictedInputMode();
		if(isPhoneLocked) {
			Intent intent = new Intent();
			intent.setClass(mContext.getApplicationContext(), PushPopupActivity.class);
			// NEW_TASK is needed because the activity is started from the application context
			// rather than from an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("title", title);
			intent.putExtra("description", description);
			intent.putExtra("notiUrl", notiUrl);
			intent.putExtra("notiImg", notiImg);
			mContext.getApplicationContext().startActivity(intent);

		} else {
			// With no handler set through setUIHandler, an unlocked push shows nothing; the toast
			// is posted 100 ms later on that handler's thread.
			if (mUIHandler != null) {
				mUIHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						CommonToast clToast = new CommonToast(mContext);
						clToast.showToast(description, 1);
					}
				}, 100);
			}

		}
	}

	// push subscribe 및 SDK 초기화
	public void init(NetworkConfig networkConfig) {
		// Subscribes to the single topic "all".
		List<String> pushList = Arrays.asList("all");
		String deviceId = McbtApp.getDeviceId(mContext);

		// These values go to the notification library unchanged; the FcmInterface passed here is
		// the object that later calls showPushNotification.
		NotiCenterConfig config = new NotiCenterConfig.Builder()
				.appId("g_shop_en")			                    // 서버 requel key parameter, 'app_id'
				.pushConfig(pushList)                           // FCM push에 사용할 설정
				.deviceId(deviceId)			                    // device unique id, 'device_id'
				.notificationChannelId(CHANNEL_ID)			    // 26 버전 이상 NotificationManager 생성시 사용하는 channel id
				.smallIconResName("ic_launcher")                           // push icon
				.colorResName("tab_selected")                             // push icon color, xml colors.xml 등에 color 추가해야 사용가능
				.pushAgreeForm("Global Shopping", "Settings", false)           // push 동의 팝업 (FCM push 수신), alertTitle, 전송받을 push title, enableButtonTxt 푸시 이용가능 버튼 문구
				.notiCenterInterface(new FcmInterface(mContext))           // fcm 수신관련 이벤트 class 적용
				.appTitle("Interpark")                        // alertTitle
				.isDebug(false)                                 // log 설정
				.build();

		NotiCenterManager.getInstance(mContext).init(config, networkConfig);
	}

    /**
     * Only for API 26 and above, so callers must check the version first; it registers CHANNEL_ID
     * at high importance.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel mChannel;
        mChannel = new NotificationChannel(CHANNEL_ID, "기본", NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(mChannel);
    }

	/**
	 * Has to be set before pushes arrive, or the unlocked-screen toast path is skipped.
	 */
	public void setUIHandler(Handler uiHandler) {
		mUIHandler = uiHandler;
	}
}
