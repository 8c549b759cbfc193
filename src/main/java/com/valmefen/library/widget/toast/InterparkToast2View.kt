package com.valmefen.library.widget.toast

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valmefen.library.widget.R
import com.valmefen.library.widget.databinding.InterlibViewToast2Binding

/**
 * Content of an [InterparkToast2Window]: the toast bubble (layout interlib_view_toast2) showing
 * [message]. It starts transparent; the window fades it in.
 */
class InterparkToast2View(context: Context, private val message: CharSequence) : FrameLayout(context) {

    init {
        alpha = 0f
    }

    /**
     * Builds the bubble in [theme] (a positive style id), else in the InterlibToast style. A second
     * call replaces the bubble.
     */
    fun initView(theme: Int?) {
        val themed = ContextThemeWrapper(context, theme?.takeIf { it > 0 } ?: R.style.InterlibToast)
        removeAllViews()
        InterlibViewToast2Binding.inflate(LayoutInflater.from(themed), this, true).tvToast.text = message
    }
}
