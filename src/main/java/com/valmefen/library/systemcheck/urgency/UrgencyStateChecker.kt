/*
 * Applies emergency actions (forced logout, cache and cookie wipes, removal of chosen preference
 * keys) described by a dated config that comes either from Firebase Remote Config keys or from a
 * Braze silent push saved in preferences. The host app registers its UrgencyStateCheckInterface
 * class through init, and getInterface rebuilds and caches that object for every later hook call.
 * Each config date is recorded through UrgencyStateCheckPref once applied, so the same config is
 * never acted on twice. When the app is in the background, both incoming pushes and the completion
 * alert are queued in preferences and handled later by the resume and alert-queue entry points.
 */
package com.valmefen.library.systemcheck.urgency

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmefen.library.debugtool.log.TimberUtil
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object UrgencyStateChecker {
    /**
     * Cached host implementation, created lazily by getInterface and shared by every method below;
     * it stays null until a class name has been stored by init.
     */
    private var urgencyStateCheckInterface: UrgencyStateCheckInterface? = null

    /**
     * Intent extra keys that carry the alert text to UrgencyNotiActivity.
     */
    const val URGENCY_PROCESS_COMPLETE = "urgency_process_complete"
    const val URGENCY_PROCESS_COMPLETE_ALERT_TITLE = "urgency_process_complete_alert_title"
    const val URGENCY_PROCESS_COMPLETE_ALERT_DESCRIPTION = "urgency_process_complete_alert_description"
    const val URGENCY_LOGOUT = "urgency_logout"

    /**
     * 저장된 class 이름으로 UrgencyStateCheckInterface 객체를 한 번만 생성해서 돌려줌.
     */
    @JvmStatic
    @Synchronized
    fun getInterface(context: Context?): UrgencyStateCheckInterface? {
        // The instance is built only once; a null context with nothing cached yields null, and if
        // the stored class does not implement the interface the safe cast leaves it null, so
        // creation is tried again on the next call.
        if (urgencyStateCheckInterface == null && context != null) {
            val className = context.getSharedPreferences("UrgencyStateChecker", Context.MODE_PRIVATE)
                .getString(UrgencyStateConst.KEY_INTERFACE_NAME, "")
            urgencyStateCheckInterface = Class.forName(className).newInstance() as? UrgencyStateCheckInterface
        }
        return urgencyStateCheckInterface
    }

    /**
     * 긴급조치에 사용할 UrgencyStateCheckInterface 구현 class 이름을 저장하고 로그를 초기화함.
     * @param applicationContext: 어플리케이션 Context
     * @param interface: UrgencyStateCheckInterface 를 구현한 class.
     */
    @JvmStatic
    fun init(applicationContext: Context, `interface`: Class<out UrgencyStateCheckInterface?>) {
        val pref = applicationContext.getSharedPreferences(
            "UrgencyStateChecker",
            Context.MODE_PRIVATE
        )
        val editor = pref.edit()
        // The class is stored by name so getInterface can recreate it later with reflection
        // through its no-argument constructor.
        editor.putString(UrgencyStateConst.KEY_INTERFACE_NAME, `interface`.name)
        editor.apply()

        // Reads back the name just stored, so this call also creates and caches the interface
        // instance; logging stays off when no instance is available.
        val isLog = getInterface(applicationContext)?.showLog() ?: false
        TimberUtil.init(javaClass, isLog, "긴급대응_lib")
    }

    /**
     * Firebase Remote Config 와 Braze silent push 로 받은 설정 중 최신 설정으로 긴급조치를 처리함.
     * @param activity: Remote Config 결과를 받을 Activity
     */
    @JvmStatic
    fun checkUrgencyStateQueue(activity: Activity?) {
        // Remote Config results and the queued push are compared in onRemoteConfigFetched, and the
        // newer of the two is applied.
        checkUrgencyStateQueue(activity) { config -> startUrgencyProcess(activity, config) }
    }

    /**
     * 저장된 Braze silent push 데이터를 확인하여 긴급조치를 처리하고, 강제 로그아웃 설정 여부를 돌려줌.
     */
    @JvmStatic
    fun checkUrgencyStateQueueOnResume(context: Context?): Boolean {
        TimberUtil.d("checkUrgencyStateQueueOnResume in")

        // Resume only reads the queued Braze push and never fetches Remote Config.
        // A queued config that was already applied (e.g. through Remote Config) is not reported again.
        val config = checkBrazeSilentPush(context)?.takeUnless { UrgencyStateCheckPref.isAlreadyCheckedUrgencyState(context, it.date) }
        // The returned flag comes from the config itself, not from whether a logged-in user was
        // actually logged out.
        val isForceLogout = config?.isForceLogout ?: false
        config?.apply { startUrgencyProcess(context, this) }
        TimberUtil.d("checkUrgencyStateQueueOnResume isForceLogout = $isForceLogout")
        return isForceLogout
    }

    /**
     * 저장된 긴급조치 완료 알림이 있으면 알림 화면을 띄움.
     */
    @JvmStatic
    fun checkUrgencyProcessCompleteAlertQueue(activity: Activity?) {
        if (!UrgencyStateCheckPref.hasUrgencyProcessCompleteAlertQueue(activity)) {
            return
        }

        val pair = UrgencyStateCheckPref.getUrgencyProcessCompleteAlertData(activity)
        // A missing title or description becomes an empty string rather than skipping the dialog.
        val title: String = pair?.first ?: ""
        val description: String = pair?.second ?: ""
        showUrgencyNotiDialog(activity, title, description)
    }

    /**
     * 긴급조치 알림이 필요한 경우 UrgencyNotiActivity 를 시작하고, 아니면 저장된 알림을 지움.
     */
    @JvmStatic
    fun showUrgencyNotiDialog(context: Context?, title: String?, description: String?) {
        val isShow = getInterface(context)?.showUrgencyNotifacation() ?: false
        TimberUtil.e("showUrgencyNotiDialog isShow = $isShow, title = $title, description = $description")
        if (isShow) {
            val intent = Intent(context, UrgencyNotiActivity::class.java)
            intent.putExtra(URGENCY_PROCESS_COMPLETE_ALERT_TITLE, title)
            intent.putExtra(URGENCY_PROCESS_COMPLETE_ALERT_DESCRIPTION, description)
            // NEW_TASK lets this start from a non-Activity context; CLEAR_TOP reuses an open
            // UrgencyNotiActivity instead of stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        } else {
            // When the host disables the notification, or no interface is available, the queued
            // alert is dropped so it is not offered again.
            UrgencyStateCheckPref.clearUrgencyProcessCompleteAlertQueue(context)
        }
    }

    /**
     * Firebase 의 사용자 id(memNo)를 갱신하는 부분.
     */
    @JvmStatic
    fun updateFirebaseUserId(context: Context?, cookieSeedMemNo: String) {
        getInterface(context)?.updateFirebaseUserId(context, UrgencyStateConst.URGENCY_FIREBASE_USER_ID, cookieSeedMemNo)
    }

    /**
     * 긴급조치를 받은 날짜를 Firebase 에 갱신하는 부분.
     */
    @JvmStatic
    fun updateFirebaseReceivedDate(context: Context?, date: String) {
        getInterface(context)?.updateFirebaseReceivedDate(context, UrgencyStateConst.URGENCY_RECEIVED_DATE, date)
    }

    private fun removeAllCookie(context: Context) {
        TimberUtil.e("긴급조치 :: 강제 쿠키 초기화")
        // Clears WebView cookies first, then lets the host clear any cookie storage of its own.
        CookieManager.getInstance().removeAllCookies(null)
        getInterface(context)?.removeAllCookie(context)
    }

    /**
     * Returns true only when the whole cache directory tree, including the directory itself, was
     * deleted.
     */
    private fun deleteCache(context: Context): Boolean {
        TimberUtil.e("긴급조치 :: 강제 캐시 삭제, isForeground = ${getInterface(context)?.getAppLifeCycleState()}")
        getInterface(context)?.clearGlideCache(context)
        try {
            val isSuccess = deleteDir(context.cacheDir)
            TimberUtil.d("강제로 삭제할 캐시 파일이 " + if (isSuccess) "있음" else "없음")
            return isSuccess
        } catch (e: Exception) {
            e.printStackTrace()
            if (getInterface(context)?.showLog() == true) {
                getInterface(context)?.showToast(context, "강제 캐시 삭제 실패")
            }
        }
        return false
    }

    /**
     * Deletes depth-first and stops at the first child that fails, returning false; a null or
     * non-existent path also returns false.
     */
    private fun deleteDir(dir: File?): Boolean {
        return when {
            dir?.isDirectory == true -> {
                val children = dir.list() ?: emptyArray()
                for (i in children.indices) {
                    val success = deleteDir(File(dir, children[i]))
                    if (!success) {
                        return false
                    }
                }
                dir.delete()
            }
            dir?.isFile == true -> {
                dir.delete()
            }
            else -> {
                false
            }
        }
    }

    /**
     * Returns false without doing anything when the user is not logged in or no interface exists;
     * otherwise it clears the Firebase user id before the host logs the user out.
     */
    private fun forceLogout(context: Context): Boolean {
        if (getInterface(context)?.isLoggedIn(context) == true) {
            TimberUtil.e("긴급조치 :: 강제 로그아웃")
            updateFirebaseUserId(context, "")
            getInterface(context)?.forceLogout(context)
            return true
        }
        return false
    }

    // region 긴급조치 처리하는 부분
    @JvmStatic
    fun checkBrazeSilentPush(context: Context?): UrgencyConfig? {
        if (context == null) return null

        // Reads the config queued by receiveUrgencyStateByBrazeSilentPush; nothing is removed
        // here, since the queue is cleared only after startUrgencyProcess applies a config.
        val jsonString = UrgencyStateCheckPref.getUrgencyStateQueue(context)
        return convertStringToUrgencyConfig(context, UrgencyStateConst.BRAZE_SILENT_PUSH, jsonString)
    }

    /**
     * Does nothing without an Activity, because the completion listener is tied to it and is
     * dropped when that Activity stops.
     */
    private fun checkUrgencyStateQueue(activity: Activity?, onSuccess: (config: UrgencyConfig) -> Unit) {
        if (activity == null) return

        val isDebugMode = getInterface(activity)?.isFirebaseRemoteConfigIntervalDebugMode() ?: false
        TimberUtil.d("checkUrgencyStateByFirebaseRemoteConfig in :: isDebugMode = $isDebugMode")
        val remoteConfing = FirebaseRemoteConfig.getInstance()
        // 디버그 모드는 60초, 그 외에는 12시간 간격으로 가져옴
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(if (isDebugMode) 60 else TimeUnit.HOURS.toSeconds(12)).build()
        remoteConfing
            .setConfigSettingsAsync(settings)
        remoteConfing
            .fetchAndActivate()
            .addOnCompleteListener(activity) { task -> onRemoteConfigFetched(remoteConfing, activity, onSuccess, task) }
    }

    private fun onRemoteConfigFetched(
        remoteConfing: FirebaseRemoteConfig,
        activity: Activity?,
        onSuccess: (config: UrgencyConfig) -> Unit,
        task: Task<Boolean>
    ) {
        TimberUtil.d("checkUrgencyStateByFirebaseRemoteConfig fetchAndActivate in")
        if (task.isSuccessful) {
            val updated = task.result
            TimberUtil.d("Config params updated: $updated")

            // Only keys containing URGENCY_CONFIG_PREFIX are considered; the remainder after
            // removing the prefix must parse as a Long, e.g. "press_20" gives 20, while "press_x"
            // throws, is logged and skipped.
            val map = remoteConfing.all

            // Iterate through keys
            val sortedTimes = mutableListOf<Long>()
            map.keys.forEach { key ->
                if (key.contains(UrgencyStateConst.URGENCY_CONFIG_PREFIX)) {
                    try {
                        sortedTimes.add(key.replace(UrgencyStateConst.URGENCY_CONFIG_PREFIX, "", false).toLong())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // After the descending sort the largest number comes first; for example, keys press_15
            // and press_20 select press_20.
            sortedTimes.sortDescending()
            val timeValue = sortedTimes.firstOrNull()

            var configFB: UrgencyConfig? = null
            timeValue?.apply {
                val key = "${UrgencyStateConst.URGENCY_CONFIG_PREFIX}$this"
                TimberUtil.d("Config params latestConfigKey: $key")
                configFB = map[key]?.asString()?.run {
                    convertStringToUrgencyConfig(
                        activity,
                        UrgencyStateConst.FIREBASE_REMOTE_CONFIG,
                        this
                    )
                }
            }

            // The queued push is always checked too, so a push newer than the latest Remote Config
            // entry takes priority.
            val configBraze = checkBrazeSilentPush(activity)
            try {
                // When both configs exist, the one with the larger dateToLong wins, and a tie goes
                // to Remote Config because its branch is tested first; e.g. 20 against 15 picks
                // Remote Config. A config that is the only one present must have dateToLong above
                // 0. An exception thrown while applying the chosen config is caught and sent
                // through sendFirebaseLog.
                when {
                    configFB != null && configBraze != null && configFB!!.dateToLong >= configBraze.dateToLong -> {
                        onSuccess(configFB!!)
                    }
                    configFB != null && configBraze != null && configBraze.dateToLong >= configFB!!.dateToLong -> {
                        onSuccess(configBraze)
                    }
                    configFB != null && configFB!!.dateToLong > 0 -> {
                        onSuccess(configFB!!)
                    }
                    configBraze != null && configBraze.dateToLong > 0 -> {
                        onSuccess(configBraze)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getInterface(activity)?.sendFirebaseLog(e)
            }
        } else {
            TimberUtil.d("Firebase Remote Config 가져오기 실패")
            // If the fetch fails, only the queued push can be applied, under the same dateToLong >
            // 0 rule.
            val config = checkBrazeSilentPush(activity)
            if (config != null && config.dateToLong > 0) {
                onSuccess(config)
            }
        }
    }

    private fun convertStringToUrgencyConfig(
        context: Context?,
        configType: String,
        jsonString: String?
    ): UrgencyConfig? {
        // Null or empty input, and JSON that fails to parse, both give null; a parse error is also
        // reported through sendFirebaseLog.
        if (jsonString.isNullOrEmpty()) return null

        try {
            val type = object : TypeToken<UrgencyConfig>() {}.type
            val config = Gson().fromJson<UrgencyConfig>(jsonString, type).apply {
                // The source label set here is later used as the Firebase event name in
                // startUrgencyProcess.
                this.type = configType
            }
            TimberUtil.d("convertStringToUrgencyConfig = $config")
            return config
        } catch (e: Exception) {
            e.printStackTrace()
            getInterface(context)?.sendFirebaseLog(e)
        }
        return null
    }

    /**
     * 긴급대응의 상태값에 따라서 처리하는 부분
     */
    private fun startUrgencyProcess(context: Context?, config: UrgencyConfig) {
        if (context == null) return
        if (config.date.isNullOrEmpty()) return

        // The received date is reported before the duplicate check, so it is sent even for a
        // config that was already applied.
        updateFirebaseReceivedDate(context, config.date)
        if (UrgencyStateCheckPref.isAlreadyCheckedUrgencyState(context, config.date)) {
            TimberUtil.e("이미 반영한 config : $config")
            return
        }

        TimberUtil.e("!! 긴급조치 !! :: $config")
        var isForceLogout = false
        var isDeleteCache = false
        // isAll runs all three actions and ignores the individual flags; isDeleteCache is set
        // whether or not deleteCache succeeded, while isForceLogout is true only if a user was
        // actually logged out.
        if (config.isAll) {
            isForceLogout = forceLogout(context)
            deleteCache(context)
            isDeleteCache = true
            removeAllCookie(context)
        } else {
            if (config.isLogout) {
                isForceLogout = forceLogout(context)
            }
            if (config.isResetCache) {
                deleteCache(context)
                isDeleteCache = true
            }
            if (config.isResetCookie) {
                removeAllCookie(context)
            }
        }

        // Each pair holds a SharedPreferences file name and a key, removed through the host
        // interface.
        config.keys?.apply {
            if (size > 0) {
                this.forEach { pair ->
                    removeSharedPreferenceData(context, pair.first, pair.second)
                }
            }
        }

        // The date is marked as applied and the push queue is cleared only after every action has
        // run, so a failure before this point leaves the config to be retried.
        UrgencyStateCheckPref.apply {
            setCheckedUrgencyState(context, config.date)
            clearUrgencyStateQueue(context)
        }

        // The title is non-empty only for logout or cache actions; a cookie-only config yields an
        // empty title and an empty message.
        val description =
            if ((config.isAll || config.isLogout || config.isResetCache)) "알림" else ""
        val alertMessage = when {
            isForceLogout && isDeleteCache -> "일시적인 오류로 로그아웃 및\n캐시에 저장된 이미지와 데이터가 삭제되었습니다."
            isForceLogout -> "일시적인 오류로 로그아웃 되었습니다."
            isDeleteCache -> "일시적인 오류로 캐시에 저장된 이미지와 데이터가 삭제되었습니다."
            else -> ""
        }
        // In the foreground the host shows the result immediately; otherwise it is queued for
        // checkUrgencyProcessCompleteAlertQueue.
        if (getInterface(context)?.getAppLifeCycleState() == true) {
            getInterface(context)?.immediatelyDeleteCacheComplete(context, description, alertMessage)
        } else {
            UrgencyStateCheckPref.setUrgencyProcessCompleteAlertQueue(context, description, alertMessage)
        }

        val params = Bundle()
        params.putString(UrgencyStateConst.URGENCY_DATE, config.date)
        params.putString(UrgencyStateConst.URGENCY_EVENT, config.event)
        params.putString(UrgencyStateConst.URGENCY_ANDROID_KEY, config.androidKey)
        getInterface(context)?.sendFirebaseEvent(context, config.type, params)
    }
    //endregion

    // region Braze silent push 에서 데이터를 받기 위한 부분
    /**
     * Braze silent push 로 받은 bundle 로 긴급조치를 처리함. 앱이 foreground 면 바로 처리하고, 아니면 저장해둠.
     */
    @JvmStatic
    fun receiveUrgencyStateByBrazeSilentPush(context: Context?, bundle: Bundle) {
        val date = bundle.getString(UrgencyStateConst.URGENCY_DATE)
        val event = bundle.getString(UrgencyStateConst.URGENCY_EVENT)
        val androidKey = bundle.getString(UrgencyStateConst.URGENCY_ANDROID_KEY)
        TimberUtil.d("receiveUrgencyStateByBrazeSilentPush date = $date, event = $event, androidKey = $androidKey")
        // A push without a date is ignored, since the date identifies the config and marks it as
        // applied.
        if (date.isNullOrEmpty()) return

        val config = UrgencyConfig(date, event, androidKey)
        config.type = UrgencyStateConst.BRAZE_SILENT_PUSH
        // In the foreground the push is applied at once; otherwise its date is reported and the
        // config is queued for checkUrgencyStateQueueOnResume or checkUrgencyStateQueue.
        if (getInterface(context)?.getAppLifeCycleState() == true) {
            startUrgencyProcess(context, config)
        } else {
            updateFirebaseReceivedDate(context, date)
            UrgencyStateCheckPref.setUrgencyStateQueue(context, config)
        }
    }
    //endregion

    // region URGENCY_KEY 가 리스트 형태 일 경우 처리를 일반화 하는 부분
    /**
     * SharedPreference 의 파일명과 Key 에 해당하는 값을 interface 를 통해 삭제함.
     */
    private fun removeSharedPreferenceData(context: Context, sharedPreferenceName: String, key: String) {
        getInterface(context)?.removeSharedPreferenceData(context, sharedPreferenceName, key)
    }
    //endregion
}
