/*
 * Caps the measured height by rewriting the height spec before ScrollView measures. setMaxHeight
 * stores the cap and requests a layout so that onMeasure applies it.
 */
package com.valmefen.library.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * ScrollView whose height never exceeds [setMaxHeight] px; a content taller than that scrolls.
 */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    // 0 or less: no cap
    private var maxHeight = 0

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            // UNSPECIFIED gives no parent limit, so the cap alone is used; otherwise the smaller
            // wins: parent 800 with cap 500 gives 500, and parent 300 gives 300.
            val limit = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight
            else minOf(size, maxHeight)
            // AT_MOST lets shorter content stay shorter than the cap, even under an EXACTLY parent
            // spec.
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
