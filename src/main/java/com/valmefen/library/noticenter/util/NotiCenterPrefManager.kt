package com.valmefen.library.noticenter.util

import android.content.Context
import android.content.SharedPreferences
import com.valmefen.library.noticenter.util.security.SecurityDigest
import com.valmefen.library.widget.util.DeviceUtil
import org.json.JSONObject

/**
 * The constructor is private, so instances come only through the companion SingletonHolder. Every
 * accessor shares one private preferences file.
 */
class NotiCenterPrefManager private constructor(context: Context) {
    private var preferences: SharedPreferences

    init {
        preferences = context.getSharedPreferences(NotiCenterConstant.PREF_NAME, Context.MODE_PRIVATE)
    }

    companion object : SingletonHolder<NotiCenterPrefManager, Context>(::NotiCenterPrefManager)

    fun getAllBadgeCount(): Int {
        return preferences.getInt(NotiCenterConstant.ALL_BADGE_COUNT, 0)
    }

    /**
     * apply() updates the in-memory value at once and writes to disk later, so a get right after
     * sees the new value.
     */
    fun setAllBadgeCount(allBadgeCount : Int) {
        return preferences.edit().putInt(NotiCenterConstant.ALL_BADGE_COUNT, allBadgeCount).apply()
    }

    fun getAppId(): String {
        return preferences.getString(NotiCenterConstant.NOTI_APP_ID, "") ?: ""
    }

    fun setAppId(notiAppId : String) {
        return preferences.edit().putString(NotiCenterConstant.NOTI_APP_ID, notiAppId).apply()
    }

    fun getAppTitle(): String {
        return preferences.getString(NotiCenterConstant.APP_TITLE, "") ?: ""
    }

    fun setAppTitle(appTitle : String) {
        return preferences.edit().putString(NotiCenterConstant.APP_TITLE, appTitle).apply()
    }

    fun getChatBadgeCount(): Int {
        return preferences.getInt(NotiCenterConstant.CHAT_BADGE_COUNT, 0)
    }

    fun setChatBadgeCount(chatBadgeCount : Int) {
        return preferences.edit().putInt(NotiCenterConstant.CHAT_BADGE_COUNT, chatBadgeCount).apply()
    }

    fun getColor(): String {
        // "" means no color was stored.
        return preferences.getString(NotiCenterConstant.COLOR, null) ?: ""
    }

    fun setColor(color : String) {
        return preferences.edit().putString(NotiCenterConstant.COLOR, color).apply()
    }

    fun getDeviceId(): String {
        return preferences.getString(NotiCenterConstant.DEVICE_UUID, "") ?: ""
    }

    /**
     * Ids containing "+" are stored through DeviceUtil.encrypteMd5DeviceId, and others are stored
     * as given. getDeviceId returns the stored form, not the input.
     */
    fun setDeviceId(deviceId : String) {
        var Id : String = ""

        // 암호화를 위한 처리
        if(deviceId.contains("+")) {
            Id = DeviceUtil.encrypteMd5DeviceId(deviceId)
        }else{
            Id = deviceId
        }

        return preferences.edit().putString(NotiCenterConstant.DEVICE_UUID, Id).apply()
    }

    fun getLargeIcon() : String? {
        return preferences.getString(NotiCenterConstant.LARGE_ICON, null)
    }

    /**
     * Passing null removes the key, so getLargeIcon then returns null.
     */
    fun setLargeIcon(largeIcon : String?) {
        return preferences.edit().putString(NotiCenterConstant.LARGE_ICON, largeIcon).apply()
    }

    /**
     * A missing or blank value yields "". Otherwise the value is decrypted with the same key
     * string setMemNo encrypts with, so the two must stay equal.
     */
    fun getMemNo() : String {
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

    /**
     * Empty input stores "" rather than removing the key, and getMemNo reads that back as "".
     */
    fun setMemNo(memNo : String) {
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

    fun removeMemNo() {
        return preferences.edit().remove(NotiCenterConstant.MEM_NO).apply()
    }

    fun getNotificationChannelId() : String {
        return preferences.getString(NotiCenterConstant.NOTIFICATION_CHANNEL_ID, "") ?: ""
    }

    fun setNotificationChannelId(notificationChannelId : String) {
        return preferences.edit().putString(NotiCenterConstant.NOTIFICATION_CHANNEL_ID, notificationChannelId).apply()
    }

    fun getPlaceHolder() : String? {
        return preferences.getString(NotiCenterConstant.PLACE_HOLDER, null)
    }

    fun setPlaceHolder(placeHolder : String?) {
        return preferences.edit().putString(NotiCenterConstant.PLACE_HOLDER, placeHolder).apply()
    }

    fun getPushAgreeMsg() : String? {
        return preferences.getString(NotiCenterConstant.PUSH_AGREE_MSG, "")
    }

    fun setPushAgreeMsg(pushAgreeMsg : String?) {
        return preferences.edit().putString(NotiCenterConstant.PUSH_AGREE_MSG, pushAgreeMsg).apply()
    }

    fun getPushAgreeTitle() : String {
        return preferences.getString(NotiCenterConstant.PUSH_AGREE_TITLE, "") ?: ""
    }

    fun setPushAgreeTitle(pushAgreeTitle : String) {
        return preferences.edit().putString(NotiCenterConstant.PUSH_AGREE_TITLE, pushAgreeTitle).apply()
    }

    fun getPushAgreeToast() : Boolean {
        return preferences.getBoolean(NotiCenterConstant.PUSH_AGREE_TOAST, false)
    }

    fun setPushAgreeToast(pushAgreeToast : Boolean) {
        return preferences.edit().putBoolean(NotiCenterConstant.PUSH_AGREE_TOAST, pushAgreeToast).apply()
    }

    /**
     * A missing key parses as "{}" and gives an empty map, and malformed JSON does the same. A
     * non-Boolean value throws inside the loop, so only the entries read before it are kept.
     */
    fun getPushConfig(): MutableMap<String, Boolean> {
        val map : MutableMap<String, Boolean> = HashMap()
        try {
            val json = preferences.getString(
                NotiCenterConstant.PUSH_CONFIG,
                JSONObject().toString()
            )

            val jsonObject = JSONObject(json)
            val keys: Iterator<String> = jsonObject.keys()

            while (keys.hasNext()) {
                val key: String = keys.next()
                val value = jsonObject[key] as Boolean
                map[key] = value
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }

        return map
    }

    /**
     * The map is stored as one JSON object string, which getPushConfig parses back.
     */
    fun setPushConfig(pushConfig : MutableMap<String, Boolean>) {
        /** HashMap to JSON */
        val json: JSONObject = JSONObject(pushConfig)
        preferences.edit().putString(NotiCenterConstant.PUSH_CONFIG, json.toString()).apply()
    }

    fun getPushKey() : String {
        return preferences.getString(NotiCenterConstant.PUSH_KEY, "") ?: ""
    }

    fun setPushKey(pushKey : String) {
        return preferences.edit().putString(NotiCenterConstant.PUSH_KEY, pushKey).apply()
    }

    fun getSmallIcon() : String {
        return preferences.getString(NotiCenterConstant.SMALL_ICON, "") ?: ""
    }

    fun setSmallIcon(smallIcon : String) {
        return preferences.edit().putString(NotiCenterConstant.SMALL_ICON, smallIcon).apply()
    }
}
