package com.valmefen.library.systemcheck.urgency

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.valmefen.library.debugtool.log.TimberUtil

// 필수 라이브러리 내부 SharedPreference Data 관리 유틸
object UrgencyStateCheckPref {
    /**
     * Public, unlike the keys below, so the file name can be used outside this object.
     */
    const val KEY_PREF_NAME = "UrgencyStateChecker"

    private const val KEY_CONFIG = "config"
    private const val KEY_DATE = "date"
    private const val KEY_PROCESS_COMPLETE_TITLE = "processCompleteAlertTitle"
    private const val KEY_PROCESS_COMPLETE_DESCRIPTION = "processCompleteAlertDescription"
    private const val KEY_PROCESS_COMPLETE_ALERT_QUEUE = "processCompleteAlertQueue"

    // 응답받은 설정 값 저장
    fun setUrgencyStateQueue(context: Context?, config: UrgencyConfig?) {
        if (context == null) return
        if (config == null) return

        val setting = context.getSharedPreferences(KEY_PREF_NAME, Context.MODE_PRIVATE)
        // Overwrites any earlier config. Gson writes body properties too, so type is stored along
        // with the constructor fields.
        setting.edit()
            .putString(KEY_CONFIG, Gson().toJson(config))
            .apply()
    }

    // 응답받아 큐에 저장된 설정 값 받아오기
    fun getUrgencyStateQueue(context: Context?): String? {
        if (context == null) return null

        val setting = context.getSharedPreferences(KEY_PREF_NAME, Context.MODE_PRIVATE)
        // Returns null if nothing was ever saved, but "" after clearUrgencyStateQueue. Callers
        // must treat both as empty.
        val data = setting.getString(KEY_CONFIG, null)
        return data
    }


    // 응답받아 큐에 저장된 설정 값 삭제
    fun clearUrgencyStateQueue(context: Context?) {
        if (context == null) return

        val setting = context.getSharedPreferences(KEY_PREF_NAME, Context.MODE_PRIVATE)
        // Writes "" instead of removing the key, so a later read gets "" rather than null.
        setting.edit()
            .putString(KEY_CONFIG, "")
            .apply()
    }

    // 긴급점검 완료 Alert 제목, 내용 저장 큐 존재 여부
    fun hasUrgencyProcessCompleteAlertQueue(context: Context?): Boolean {
        if (context == null) return false

        val setting = context.getSharedPreferences(KEY_PREF_NAME, Context.MODE_PRIVATE)
        return setting.getBoolean(KEY_PROCESS_COMPLETE_ALERT_QUEUE, false)
    }

    // 긴급점검 완료 Alert 제목, 내용 저장
    fun setUrgencyProcessCompleteAlertQueue(context: Context?, title: String, description: String) {
        if (context == null) return

        val setting = context.getSharedPreferences(KEY_PREF_NAME, Context.MODE_PRIVATE)
        // The flag, title and description go through one editor and one apply, so they are always
        // written together.
        setting.edit()
            .putBoolean(KEY_PROCESS_COMPLETE_ALERT_QUEUE, true)
            .putString(KEY_PROCESS_COMPLETE_TITLE, title)
            .putString(KEY_PROCESS_COMPLETE_DESCRIPTION, description)
            .apply()
    }

    // 긴급점검 완료 Alert 제목, 내용 데이터 리턴
    fun getUrgencyProcessCompleteAlertData(context: Context?): Pair<String, String>? {
        if (context == null) return null

        var title = ""
        var description = ""
        val setting = context.getSharedPreferences(KEY_PREF_NAME, Context.MODE_PRIVATE)
        // A missing value becomes "", so the result is never null while a context is present.
        setting.getString(KEY_PROCESS_COMPLETE_TITLE, "")?.let {
            title = it
        }
        setting.getString(KEY_PROCESS_COMPLETE_DESCRIPTION, "")?.let {
            description = it
        }
        return Pair(title, description)
    }

    // 긴급점검 완료 Alert 제목, 내용 데이터 삭제
    fun clearUrgencyProcessCompleteAlertQueue(context: Context?) {
        if (context == null) return

        val setting = context.getSharedPreferences(KEY_PREF_NAME, Context.MODE_PRIVATE)
        setting.edit()
            .putBoolean(KEY_PROCESS_COMPLETE_ALERT_QUEUE, false)
            .putString(KEY_PROCESS_COMPLETE_TITLE, "")
            .putString(KEY_PROCESS_COMPLETE_DESCRIPTION, "")
            .apply()
    }

    // 응답에 따른 작업 완료 후 최신 날짜 저장
    fun setCheckedUrgencyState(context: Context?, date: String?) {
        if (context == null) return
        // A null or empty date is ignored and leaves the stored date as it was.
        if (date.isNullOrEmpty()) return

        val setting = context.getSharedPreferences(KEY_PREF_NAME, Context.MODE_PRIVATE)
        val editor = setting.edit()
        editor.putString(KEY_DATE, date)
        editor.apply()
    }

    // 동일한 상태처리에 대해서 날짜로 비교하여 중복실행을 방지
    // 문자열 비교와 Long 타입 비교를 함께 사용한다.
    fun isAlreadyCheckedUrgencyState(context: Context?, compareDate: String?): Boolean {
        // context나 비교 날짜가 없으면 이미 처리된 것으로 간주
        if (context == null || compareDate.isNullOrEmpty()) return true

        val setting = context.getSharedPreferences(KEY_PREF_NAME, Context.MODE_PRIVATE)
        // "0" when nothing is stored, so any positive numeric date is treated as new.
        val date = setting.getString(KEY_DATE, "0") ?: "0"
        // 문자열 비교
        val stringCompareResult = (date == compareDate)
        // If getInterface returns null, the log is skipped.
        if (UrgencyStateChecker.getInterface(context)?.showLog() == true) {
            TimberUtil.d("저장된 날짜 : $date")
        }
        // Long Type 비교
        var longCompareResult = false
        try {
            // If either side is not numeric, only string equality counts. Stored "105" against
            // "104" gives true, against "106" gives false, and stored "0" against "abc" gives
            // false.
            longCompareResult = date.toLong() > compareDate.toLong()
        } catch (e: Exception) {
        }
        // String 값으로 같거나, Long Type 비교에서 date가 더 큰경우 exit
        return (stringCompareResult || longCompareResult)
    }
}
