/*
 * Saves notification-centre settings in one private SharedPreferences file, with one property per
 * key from NotiCenterConstant. The companion extends SingletonHolder with the private constructor,
 * and callers such as NotiAgreeActivity reach the instance through getInstance(context). Every
 * setter writes with apply(), so the change is visible to later reads at once and written to disk
 * in the background. When a key is unset, getters return "", 0 or false, except largeIcon and
 * placeHolder, which return null. deviceId and memNo transform values on the way in, memNo also on
 * the way out, and pushConfig keeps a map as JSON text.
 */
package com.valmefen.library.noticenter.util

import android.content.Context
import android.content.SharedPreferences
import com.valmefen.mcbt.util.SecurityDigest
import com.valmefen.library.widget.util.DeviceUtil
import org.json.JSONObject

class NotiCenterPrefManager private constructor(context: Context) {
    private var preferences: SharedPreferences

    init {
        // MODE_PRIVATE limits the file to this app's own process and user id.
        preferences = context.getSharedPreferences(NotiCenterConstant.PREF_NAME, Context.MODE_PRIVATE)
    }

    companion object : SingletonHolder<NotiCenterPrefManager, Context>(::NotiCenterPrefManager)

    /**
     * Reads 0 until a count has been saved.
     */
    var allBadgeCount: Int get() {
        return preferences.getInt(NotiCenterConstant.ALL_BADGE_COUNT, 0)
    }

    set(allBadgeCount : Int) {
        return preferences.edit().putInt(NotiCenterConstant.ALL_BADGE_COUNT, allBadgeCount).apply()
    }

    var appId: String get() {
        return preferences.getString(NotiCenterConstant.NOTI_APP_ID, "") ?: ""
    }

    set(notiAppId : String) {
        return preferences.edit().putString(NotiCenterConstant.NOTI_APP_ID, notiAppId).apply()
    }

    var appTitle: String get() {
        return preferences.getString(NotiCenterConstant.APP_TITLE, "") ?: ""
    }

    set(appTitle : String) {
        return preferences.edit().putString(NotiCenterConstant.APP_TITLE, appTitle).apply()
    }

    var chatBadgeCount: Int get() {
        return preferences.getInt(NotiCenterConstant.CHAT_BADGE_COUNT, 0)
    }

    set(chatBadgeCount : Int) {
        return preferences.edit().putInt(NotiCenterConstant.CHAT_BADGE_COUNT, chatBadgeCount).apply()
    }

    var color: String get() {
        // A missing key yields null, which is turned into "", so callers never get null.
        return preferences.getString(NotiCenterConstant.COLOR, null) ?: ""
    }

    set(color : String) {
        return preferences.edit().putString(NotiCenterConstant.COLOR, color).apply()
    }

    var deviceId: String get() {
        return preferences.getString(NotiCenterConstant.DEVICE_UUID, "") ?: ""
    }

    set(deviceId : String) {
        var Id : String = ""

        // 암호화를 위한 처리
        if(deviceId.contains("+")) {
            Id = DeviceUtil.encrypteMd5DeviceId(deviceId)
        }else{
            Id = deviceId
        }

        return preferences.edit().putString(NotiCenterConstant.DEVICE_UUID, Id).apply()
    }

    var largeIcon : String? get() {
        return preferences.getString(NotiCenterConstant.LARGE_ICON, null)
    }

    set(largeIcon : String?) {
        // Passing null to putString removes the key, so the getter then returns null again.
        return preferences.edit().putString(NotiCenterConstant.LARGE_ICON, largeIcon).apply()
    }

    var memNo : String get() {
        val memNo = preferences.getString(
            NotiCenterConstant.MEM_NO,
            ""
        )

        var result = ""

        // 복호화를 위한 처리
        if(!memNo.isNullOrBlank()) {
            var decryptedValue = SecurityDigest.decrypt(
                memNo, // 복호화할 값
                "APP_SEED_KEY_PLACEHOLDER" // 비밀번호
            )

            result = decryptedValue
        }

        return result;
    }

    set(memNo : String) {
        var result = ""

        // 암호화를 위한 처리
        if(memNo.isNotEmpty()) {

            var encryptedValue = SecurityDigest.encrypt(
                memNo, // 암호화할 값
                "APP_SEED_KEY_PLACEHOLDER" // 비밀번호
            )

            result = encryptedValue
        }

        return preferences.edit().putString(NotiCenterConstant.MEM_NO, result).apply()
    }

    /**
     * Deletes the key rather than saving "", and the getter returns "" afterwards.
     */
    fun removeMemNo() {
        return preferences.edit().remove(NotiCenterConstant.MEM_NO).apply()
    }

    var notificationChannelId : String get() {
        return preferences.getString(NotiCenterConstant.NOTIFICATION_CHANNEL_ID, "") ?: ""
    }

    set(notificationChannelId : String) {
        return preferences.edit().putString(NotiCenterConstant.NOTIFICATION_CHANNEL_ID, notificationChannelId).apply()
    }

    var placeHolder : String? get() {
        return preferences.getString(NotiCenterConstant.PLACE_HOLDER, null)
    }

    set(placeHolder : String?) {
        // A null value removes the key, so the getter falls back to null.
        return preferences.edit().putString(NotiCenterConstant.PLACE_HOLDER, placeHolder).apply()
    }

    var pushAgreeMsg : String? get() {
        // Despite the nullable type, a missing key reads as "", and setting null removes the key.
        return preferences.getString(NotiCenterConstant.PUSH_AGREE_MSG, "")
    }

    set(pushAgreeMsg : String?) {
        return preferences.edit().putString(NotiCenterConstant.PUSH_AGREE_MSG, pushAgreeMsg).apply()
    }

    var pushAgreeTitle : String get() {
        return preferences.getString(NotiCenterConstant.PUSH_AGREE_TITLE, "") ?: ""
    }

    set(pushAgreeTitle : String) {
        return preferences.edit().putString(NotiCenterConstant.PUSH_AGREE_TITLE, pushAgreeTitle).apply()
    }

    var pushAgreeToast : Boolean get() {
        return preferences.getBoolean(NotiCenterConstant.PUSH_AGREE_TOAST, false)
    }

    set(pushAgreeToast : Boolean) {
        return preferences.edit().putBoolean(NotiCenterConstant.PUSH_AGREE_TOAST, pushAgreeToast).apply()
    }

    var pushConfig: Map<String, Boolean> get() {
        val map : MutableMap<String, Boolean> = HashMap()
        try {
            // A missing key falls back to "{}", which parses to an empty map.
            val json = preferences.getString(
                NotiCenterConstant.PUSH_CONFIG,
                JSONObject().toString()
            )

            val jsonObject = JSONObject(json)
            val keys: Iterator<String> = jsonObject.keys()

            while (keys.hasNext()) {
                val key: String = keys.next()
                // A value that is not a Boolean, or text that is not valid JSON, throws here. The
                // exception is printed, and the map keeps only the entries read before the
                // failure.
                val value = jsonObject[key] as Boolean
                map[key] = value
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }

        // A new HashMap is built on every read, so changing the returned map saves nothing; assign
        // pushConfig to store changes.
        return map
    }

    set(pushConfig : Map<String, Boolean>) {
        /** HashMap to JSON */
        val json: JSONObject = JSONObject(pushConfig)
        // JSONObject(Map) turns each entry into a JSON field, which the getter reads back into a
        // map.
        preferences.edit().putString(NotiCenterConstant.PUSH_CONFIG, json.toString()).apply()
    }

    var pushKey : String get() {
        // Reads "" until a key has been saved.
        return preferences.getString(NotiCenterConstant.PUSH_KEY, "") ?: ""
    }

    set(pushKey : String) {
        return preferences.edit().putString(NotiCenterConstant.PUSH_KEY, pushKey).apply()
    }

    var smallIcon : String get() {
        return preferences.getString(NotiCenterConstant.SMALL_ICON, "") ?: ""
    }

    set(smallIcon : String) {
        return preferences.edit().putString(NotiCenterConstant.SMALL_ICON, smallIcon).apply()
    }
}
