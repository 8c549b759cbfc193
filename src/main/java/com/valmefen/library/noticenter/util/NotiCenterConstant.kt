/*
 * Holds compile-time constants for the notification-centre code in a companion object, so callers
 * write NotiCenterConstant.X without an instance. It gathers preference key names read and written
 * by NotiCenterPrefManager in the PREF_NAME file, an intent extra name read by NotiAgreeActivity,
 * short lowercase field names, single-letter flag values and two integer ids.
 */
package com.valmefen.library.noticenter.util

class NotiCenterConstant {
    companion object {
        //중개시 공통 PUSH 적용
        const val BASE_URL = "https://ntfc.example/"

        const val VERSION = "v1"

        const val APP_ID = "app_id"
        const val GRP_ID = "grp_id"

        const val MSG_ID = "msg_id"

        const val CREATED = "created"

        const val HOST_CHAT = "chat"
        const val HOST_SELLER_TALK = "sellertalk"

        const val SILENT = "silent"

        const val DETAIL = "detail"

        const val SILENT_E = "E"
        const val SILENT_D = "D"

        const val CHAT_GRP_ID = "chat"

        const val SITE_CHAT_GRP_ID = "site_chat"

        const val CHAT_SUMMARY = "톡집사 대화"

        const val PUSH_CONFIG = "PUSH_CONFIG"

        /**
         * These two ids are plain Int constants, unlike the string keys around them, and differ by
         * one.
         */
        const val PUSH_CHAT_ID = 512512
        const val PUSH_SITE_CHAT_ID = 512513

        //PUSH ALARM COUNT
        const val CHAT_BADGE_COUNT = "CHAT_BADGE_COUNT"    // 톡집사 PUSH COUNT
        const val ALL_BADGE_COUNT = "ALL_BADGE_COUNT"    // ALL PUSH COUNT

        //기본 설정 값
        const val SMALL_ICON = "SMALL_ICON"
        const val LARGE_ICON = "LARGE_ICON"
        const val PLACE_HOLDER = "PLACE_HOLDER"
        const val COLOR = "COLOR"
        const val APP_TITLE = "APP_TITLE"
        const val NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID"
        const val MEM_NO = "MEM_NO"
        const val PUSH_KEY = "PUSH_KEY"
        /**
         * NOTI_APP_ID is the key behind the appId property; the lowercase APP_ID above is a
         * separate string.
         */
        const val NOTI_APP_ID = "NOTI_APP_ID"
        /**
         * DEVICE_UUID is the key behind deviceId.
         */
        const val DEVICE_UUID = "DEVICE_UUID"

        //최초 실행후 앱동의 팝업멘트 관리(default false)
        const val PUSH_AGREE_MESSAGE = "PUSH_AGREE_MESSAGE"
        const val PUSH_AGREE_MSG = "PUSH_AGREE_MSG"
        const val PUSH_AGREE_TOAST = "PUSH_AGREE_TOAST"
        const val PUSH_AGREE_TITLE = "PUSH_AGREE_TITLE"


        const val OS = "A"

        const val TITLE = "title"
        const val BODY = "body"
        const val IMG = "img"
        const val LINK = "link"

        const val EMPTY_STRING = ""

        /**
         * Name of the SharedPreferences file; changing it makes every getter start from its
         * default.
         */
        const val PREF_NAME = "NotiCenter_preferences"
    }
}
