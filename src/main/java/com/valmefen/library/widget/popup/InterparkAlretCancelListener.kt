package com.valmefen.library.widget.popup

import android.content.DialogInterface

/** The dialog was cancelled by back press or an outside touch. */
fun interface InterparkAlretCancelListener {
    fun onCancel(dialog: DialogInterface)
}
