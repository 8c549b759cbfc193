package com.valmefen.library.widget.textView.edittext

/** Receives the field's focus state when it is touched or its focus changes. */
fun interface OnInputFocusListener {
    fun onFocus(hasFocus: Boolean)
}
