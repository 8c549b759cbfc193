package com.valmefen.library.widget.shadow

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that casts a soft shadow around its background's outline (an elevation of 4dp), as a
 * toast bubble does.
 */
class ShadowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SHADOW_DP, resources.displayMetrics)
    }

    private companion object {
        const val SHADOW_DP = 4f
    }
}
