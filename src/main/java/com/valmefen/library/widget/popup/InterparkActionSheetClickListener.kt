package com.valmefen.library.widget.popup

import android.view.View
import androidx.appcompat.app.AppCompatDialog

/** Tap on an action sheet row: its view, index and text. */
fun interface InterparkActionSheetClickListener {
    fun onClick(dialog: AppCompatDialog, view: View, index: Int, message: String)
}
