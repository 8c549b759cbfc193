package com.valmefen.library.widget.textView.edittext

/** Receives the input text after it changed. */
fun interface OnInputChangeListener {
    fun onChange(input: String?)
}
