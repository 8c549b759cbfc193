package com.valmefen.library.widget.shadow

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * ConstraintLayout that casts a soft shadow around its background's outline (an elevation of
 * 8dp). The shadow is shown until [setVisibilityShadow] hides it.
 */
class ShadowConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val shadowElevation = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, SHADOW_DP, resources.displayMetrics
    )

    init {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        setVisibilityShadow(true)
    }

    fun setVisibilityShadow(isShow: Boolean) {
        elevation = if (isShow) shadowElevation else 0f
    }

    private companion object {
        const val SHADOW_DP = 8f
    }
}
