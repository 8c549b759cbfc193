package com.valmefen.library.widget.popup

import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog

/** Tap on a dialog button; the dialog stays open unless the listener dismisses it. */
fun interface InterparkAlretButtonClickListener {
    fun onClick(view: TextView, dialog: AppCompatDialog)
}
