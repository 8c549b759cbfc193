package com.valmefen.library.widget.textView.edittext

/** Receives the kind of input the field could not accept. */
fun interface OnInputErrorListener {
    fun onError(type: InputErrorType)
}
