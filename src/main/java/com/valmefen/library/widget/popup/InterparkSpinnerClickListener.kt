package com.valmefen.library.widget.popup

import android.view.View
import androidx.appcompat.app.AppCompatDialog

/** Tap on a spinner row: its view, index and text. */
fun interface InterparkSpinnerClickListener {
    fun onClick(dialog: AppCompatDialog, view: View, index: Int, item: String)
}
