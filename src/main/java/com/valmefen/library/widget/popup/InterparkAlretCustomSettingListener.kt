package com.valmefen.library.widget.popup

import androidx.appcompat.app.AppCompatDialog

/** Lets the caller set up the views of a dialog whose content is in place. */
fun interface InterparkAlretCustomSettingListener {
    fun onSetting(dialog: AppCompatDialog)
}
