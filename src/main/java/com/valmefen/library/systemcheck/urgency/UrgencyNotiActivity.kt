/*
 * Shows the urgency-completion alert once, using the title and description extras, and clears the
 * stored alert queue so the alert is not queued again. The activity closes when the user confirms,
 * with the open and close animations turned off.
 */
package com.valmefen.library.systemcheck.urgency

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.valmefen.library.systemcheck.R

// 긴급 점검 완료 후 임시 Activity
class UrgencyNotiActivity : AppCompatActivity() {

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing zero for both animations makes the activity appear without a transition,
        // matching finish().
        overridePendingTransition(0, 0)

        setContentView(R.layout.sclib_activity_urgency_noti)

        init()
    }

    private fun init() {
        var title = intent.getStringExtra("urgency_process_complete_alert_title")
        var description = intent.getStringExtra("urgency_process_complete_alert_description")

        // If either extra is missing, the activity closes at once and leaves the stored queue as
        // it is.
        if (title.isNullOrEmpty() || description.isNullOrEmpty()) {
            finish()
            return
        }

        UrgencyStateCheckPref.clearUrgencyProcessCompleteAlertQueue(this)

        var message = StringBuffer()
        if (!description.isNullOrEmpty()) {
            message.append(description).append("\n이용에 불편을 드려 대단히 죄송합니다.")
        }

        UrgencyStateChecker.getInterface(this)

        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message.toString())
            .setNeutralButton(
                "확인"
            ) { dialogInterface, _ ->
                dialogInterface?.dismiss()
                // Because setCancelable(false) stops back presses from dismissing the dialog, this
                // button is the way the activity closes.
                finish()
            }
            .setCancelable(false)
            .show()
    }
}
