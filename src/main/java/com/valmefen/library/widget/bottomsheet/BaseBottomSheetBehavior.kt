package com.valmefen.library.widget.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Material bottom sheet behaviour whose dragging can be switched off, with its own state callback
 * type.
 */
class BaseBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * State changes (3 expanded, 4 collapsed, 5 hidden, ...) and slide offsets of the sheet.
     */
    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    /** With false the sheet no longer follows the user's finger; code can still move it. */
    fun setDragEnabled(enabled: Boolean) {
        isDraggable = enabled
    }

    /** Replaces every callback set before with [callback]. */
    fun setBottomSheetCallback(callback: BottomSheetCallback) {
        @Suppress("DEPRECATION")
        super.setBottomSheetCallback(callback)
    }

    companion object {
        /**
         * The behaviour of [view], a direct child of a CoordinatorLayout. A child without one is
         * given a new BaseBottomSheetBehavior, which makes it a bottom sheet.
         */
        fun from(view: View?): BaseBottomSheetBehavior<*> {
            requireNotNull(view) { "The view is null" }
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            (params.behavior as? BaseBottomSheetBehavior<*>)?.let { return it }
            val behavior = BaseBottomSheetBehavior<View>()
            params.behavior = behavior
            view.layoutParams = params
            return behavior
        }
    }
}
