/*
 * A CoordinatorLayout that turns its first child into a bottom sheet when that child's tag equals
 * a name read from an XML attribute. On attach it looks up a BaseBottomSheetBehavior for that
 * child, makes it hideable, sets its peek height to the device height and its drag flag, and
 * installs a callback that reports two state values to a BottomSheetClose listener. enableDrag and
 * disableDrag store the flag and then rerun the attach setup so the behavior is configured again.
 */
package com.valmefen.library.widget.bottomsheet

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.valmefen.library.widget.R
import com.valmefen.library.widget.util.DeviceUtil

class BaseCoordinatorBottomSheet : CoordinatorLayout {

    var mContext : Context? = null
    var viewName : String ?= null
    var view : View? = null
    var bottomSheetBehavior : BaseBottomSheetBehavior<*>? = null
    private val defaultDisableDrag = true
    /**
     * Starts as true, so dragging stays on until disableDrag is called.
     */
    private var enableDrag = defaultDisableDrag
    var bottomSheetClose : BottomSheetClose? = null

    interface BottomSheetClose {
        fun bottomSheetClosed()
    }

    constructor(context: Context) : super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr, 0)
    }

    /**
     * The tag name stays null when the attribute is absent; the typed array is recycled once the
     * value is read.
     */
    private fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        mContext = context
        val typedArray : TypedArray? = context?.obtainStyledAttributes(
            attrs, R.styleable.BaseCoordinatorBottomSheet, defStyleAttr, defStyleRes)

        viewName  = typedArray?.getString(R.styleable.BaseCoordinatorBottomSheet_bottomSheetViewTagName)

        typedArray?.recycle()
    }

    fun disableDrag() {
        enableDrag = false
        // Runs the attach setup directly so the behavior is looked up again and gets the new drag
        // flag.
        onAttachedToWindow()
    }

    fun enableDrag() {
        enableDrag = true
        onAttachedToWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Expects at least one child; when the first child's tag does not match, no behavior is
        // configured and bottomSheetBehavior keeps its previous value.
        if (this.getChildAt(0).tag == viewName) {
            view = findViewWithTag(viewName)
            bottomSheetBehavior =BaseBottomSheetBehavior.from(view)
            bottomSheetBehavior?.isHideable = true
            bottomSheetBehavior?.peekHeight = DeviceUtil.getDeviceHeight(context)
            bottomSheetBehavior?.setDragEnabled(enableDrag)
            // Each setup run replaces the callback installed earlier.
            bottomSheetBehavior?.setBottomSheetCallback(object : BaseBottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only these two state values notify the listener; all other states are
                    // ignored.
                    if (newState == 4 || newState == 5) {
                        bottomSheetClose?.bottomSheetClosed()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    fun setExpanded() {
        // Raises the peek height to half the screen, for example 1000 px on a 2000 px screen, sets
        // state 3, then drops the peek height to 0.
        bottomSheetBehavior?.peekHeight = DeviceUtil.getDeviceHeight(context) / 2
        bottomSheetBehavior?.state = 3
        bottomSheetBehavior?.peekHeight = 0
    }

    fun setOnBottomSheetListener(listener: BottomSheetClose) {
        // The callback reads this field when it fires, so the listener can be set before or after
        // attach; a later call replaces the earlier listener.
        bottomSheetClose =  listener
    }

}
