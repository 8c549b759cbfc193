/*
 * Models an urgency setting read through Gson's serialized names and turns its raw strings into
 * typed views: the date as a Long, androidKey as key/value pairs, and the event string as boolean
 * flags found by substring matching.
 */
package com.valmefen.library.systemcheck.urgency

import com.google.gson.annotations.SerializedName

data class UrgencyConfig(
    @SerializedName("date") val date: String? = null,
    @SerializedName("event") val event: String? = null,
    @SerializedName("androidKey") val androidKey: String? = null
) {
    var type: String = ""

    // 날짜 정보 Long 타입 변환
    val dateToLong: Long
        get() {
            var result = 0L
            try {
                // A null or non-numeric date gives 0 because the exception is swallowed, so "abc"
                // and null both read as 0L.
                result = date?.toLong() ?: 0L
            } catch (e: Exception) {
            }
            return result
        }

    // androidKey 리스트 변환
    val keys: List<Pair<String, String>>?
        get() {
            // Returns null rather than an empty list when androidKey is null or empty.
            if (androidKey.isNullOrEmpty()) return null
            val result = ArrayList<Pair<String, String>>()
            // Pairs are split on commas and then on "=", and only the first two parts are kept:
            // "a=1,b=,c,k=v=w" gives (a,1) and (k,v), while "b=" and "c" are dropped.
            androidKey?.split(",")?.forEach { item ->
                val key = item.split("=").getOrNull(0)
                val value = item.split("=").getOrNull(1)
                if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    result.add(Pair(key, value))
                }
            }
            return result
        }

    // 로그아웃 여부
    val isLogout: Boolean
        get() = event != null && event.toString().contains("logout")

    // 이벤트 키값 all 여부 체크
    val isAll: Boolean
        get() = event != null && event.toString().contains("all")

    // 강제 로그아웃 여부 체크 (all 또는 logout)
    val isForceLogout: Boolean
        get() = isAll || isLogout

    // 캐시 삭제 여부
    val isResetCache: Boolean
        get() = event != null && event.toString().contains("cache")

    // 쿠키 삭제 여부
    val isResetCookie: Boolean
        get() = event != null && event.toString().contains("cookie")

    override fun toString(): String {
        return "UrgencyConfig(date=$date, type=$type, event=$event, androidKey=$androidKey)"
    }
}
