package com.valmefen.library.widget.util.extension

import android.view.View

/**
 * Call form of [View.hideKeyboard] taking the view as argument.
 */
fun hideKeyboard(view: View?): Boolean = view.hideKeyboard()
