package com.valmefen.library.systemcheck.urgency

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.annotation.Size

/**
 * Callbacks supplied by the host app. Callers get them through UrgencyStateChecker.getInterface,
 * and UrgencyStateCheckPref treats the result as nullable. sendFirebaseEvent keys are annotated as
 * 1 to 40 characters, the Firebase Analytics event name limit.
 */
interface UrgencyStateCheckInterface {
    // App Life Cycle 상태
    fun getAppLifeCycleState(): Boolean
    // debug 여부
    fun showLog(): Boolean

    // 긴급 정지상태, 긴급 점검 완료 시 Dialog 노티 출력 여부
    fun showUrgencyNotifacation(): Boolean
    // Firebase Remote Config fetch 주기 디버그 모드 여부
    fun isFirebaseRemoteConfigIntervalDebugMode(): Boolean

    // Glide 캐시 삭제
    fun clearGlideCache(context: Context): Unit

    //==============================================================================
    // Log Section
    // Firebase Crashlytics Error Log
    fun sendFirebaseLog(error: Throwable): Unit

    // Firebase Crashlytics Error Log
    fun sendFirebaseLog(error: Exception): Unit
    //==============================================================================

    //==============================================================================
    // Firebase Section
    // Firebase Remote Config Update Received Date
    fun updateFirebaseReceivedDate(context: Context?, key: String, date: String): Unit

    // Firebase Remote Config Update User Id
    fun updateFirebaseUserId(context: Context?, key: String, cookieSeedMemNo: String): Unit

    // Shared Preference Data Clear
    fun removeSharedPreferenceData(context: Context?, sharedPreferenceName: String, key: String): Unit
    //==============================================================================

    //==============================================================================
    // API Section
    // 로그인 여부
    fun isLoggedIn(context: Context?): Boolean

    /**
     * Takes a non-null Context, unlike isLoggedIn and removeAllCookie, which accept null.
     */
    fun forceLogout(context: Context): Unit

    // App에서 사용중인 Cookie ReSet Call
    fun removeAllCookie(context: Context?): Unit

    // 캐시 삭제 완료 처리
    fun immediatelyDeleteCacheComplete(context: Context, title: String, description: String): Unit
    //==============================================================================

    fun sendFirebaseEvent(context: Context?, @NonNull @Size(min = 1L, max = 40L) key: String, data: Bundle?): Unit

    /**
     * Implementations inherit the LENGTH_SHORT default and cannot redeclare it, but callers may
     * still pass null explicitly, so implementations must handle a null duration.
     */
    fun showToast(context: Context, message: String, duration: Int? = Toast.LENGTH_SHORT): Unit
}
