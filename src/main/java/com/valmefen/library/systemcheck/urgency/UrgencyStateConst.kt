/*
 * Holds the shared keys that preferences, Remote Config, push bundles and Firebase events use to
 * name the emergency config and what it records.
 */
package com.valmefen.library.systemcheck.urgency

object UrgencyStateConst {
    const val KEY_INTERFACE_NAME = "urgencyStateChecker_interface_name"
    /**
     * Remote Config keys containing this prefix are followed by a number, and the largest number
     * selects the config to apply.
     */
    const val URGENCY_CONFIG_PREFIX = "press_"
    const val URGENCY_STATE_QUEUE = "stateQueue"

    const val URGENCY_DATE = "date"
    const val URGENCY_EVENT = "event"
    const val URGENCY_ANDROID_KEY = "androidKey"

    const val URGENCY_FIREBASE_USER_ID = "memNo"
    const val URGENCY_RECEIVED_DATE = "receivedDate"

    const val FORCE_LOGOUT = "logout"
    const val DELETE_CACHE = "cache"
    const val REMOVE_COOKIE = "cookie"
    const val RESET_ALL = "all"
    const val FIREBASE_REMOTE_CONFIG = "firebaseRemoteConfig"
    const val BRAZE_SILENT_PUSH = "brazeSilentPush"
}
