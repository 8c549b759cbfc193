/*
 * Shows one alert dialog that cannot be cancelled and then closes the activity when the user
 * confirms or presses Back. onCreate sets the layout and calls init. init builds the dialog: the
 * title is the stored push-agree title plus a suffix, and the message is the launching intent's
 * PUSH_AGREE_MESSAGE extra. The button handler and colour are wired only after show(), when the
 * dialog's buttons exist. Both ways out dismiss the dialog, clear pushSetPopup and call finish,
 * which, like onCreate, turns off the transition animation.
 */
package com.valmefen.library.noticenter.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.valmefen.library.debugtool.log.TimberUtil
import com.valmefen.library.noticenter.R
import com.valmefen.library.noticenter.util.NotiCenterConstant
import com.valmefen.library.noticenter.util.NotiCenterPrefManager
import com.valmefen.library.noticenter.util.NotiCenterUtil

class NotiAgreeActivity : AppCompatActivity() {
    /**
     * Holds the dialog while it is on screen and is set back to null once closed, so the confirm
     * handler's null check stops a second dismiss and finish.
     */
    private var pushSetPopup : AlertDialog? = null

    private fun init() {
        // Stays empty when the extra is missing or reading it throws, so the dialog then shows an
        // empty message.
        var strPush = ""

        try {
            strPush = intent.getStringExtra(NotiCenterConstant.PUSH_AGREE_MESSAGE) ?: ""
        } catch (e: Exception) {
        }

        // 설정 창(AlertDialog)
        val builder = AlertDialog.Builder(this@NotiAgreeActivity)
        // The stored title is "" if never saved, so the title can be just " 알림"; a saved "Shop"
        // gives "Shop 알림".
        builder.setTitle(NotiCenterPrefManager.getInstance(this@NotiAgreeActivity).pushAgreeTitle + " 알림")
        builder.setMessage(strPush)
        builder.setCancelable(false)
        // A null listener is passed here because the handler set after show() replaces the
        // button's default one, which means that handler must dismiss the dialog itself.
        builder.setPositiveButton("확인", null)

        pushSetPopup = builder.create()
        pushSetPopup?.show()

        TimberUtil.i("mPushSetPopup.show()!!!!")

        pushSetPopup?.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener(object : View.OnClickListener { //알림 확인 버튼
            override fun onClick(v: View) {
                if (pushSetPopup != null) {
                    pushSetPopup?.dismiss() //다이얼로그 닫기
                    pushSetPopup = null
                    finish()
                }
            }
        })

        //색상 맞춤
        val defTextColor = NotiCenterUtil.getColorIdFromResourceName(this, NotiCenterPrefManager.getInstance(this@NotiAgreeActivity).color)
        // The colour is applied only when the lookup from the stored colour name gives a non-null
        // value, which is converted with toInt() first.
        if (defTextColor != null) {
            pushSetPopup?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(defTextColor.toInt()) // 확인 버튼
        }

        //다이얼로그 뒤로가기 버튼 Cancel 막기
        pushSetPopup?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) { // 뒤로가기 버튼 Cancel하지 않음
                    // Acts only on a key release that was not cancelled, so one press closes the
                    // dialog once rather than on both down and up.
                    if (event.action == KeyEvent.ACTION_UP && !event.isCanceled) { //Press up
                        pushSetPopup?.dismiss() //다이얼로그 닫기
                        pushSetPopup = null
                        finish()
                    }
                    // Returning false leaves the event unconsumed in both branches.
                    return false
                }
                return false
            }
        })
    }

    /**
     * Zero enter and exit animations make the activity vanish without a transition, as it appeared
     * in onCreate.
     */
    override fun finish() {
        super.finish()

        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_noti_agree)
        init()
    }
}
