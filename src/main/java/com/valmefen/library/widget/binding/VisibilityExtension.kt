package com.valmefen.library.widget.binding

import android.view.View

/**
 * Call form of [View.setVisible] taking the view as argument.
 */
fun setVisible(view: View?, visible: Boolean?) = view.setVisible(visible)
