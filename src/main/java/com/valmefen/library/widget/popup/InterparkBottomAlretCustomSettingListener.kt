package com.valmefen.library.widget.popup

import android.view.View
import androidx.appcompat.app.AppCompatDialog

/** Set-up of a bottom dialog's body and notice of its header close button. */
interface InterparkBottomAlretCustomSettingListener {
    fun onSetting(dialog: AppCompatDialog, contentView: View)

    fun closeAlert()
}
