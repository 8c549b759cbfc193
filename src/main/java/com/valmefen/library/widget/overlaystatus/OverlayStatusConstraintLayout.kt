/*
 * ConstraintLayout that, once init() is called while fitsSystemWindows is set, takes the window
 * insets itself and turns them into margins on its children. The inset listener stores the last
 * insets and enables drawing when the top inset is positive. It also shifts every visible child
 * constrained to a parent edge by that edge's inset. onDraw then paints
 * statusBarBackgroundDrawable across the top inset area. The setters replace that drawable and
 * redraw, but drawing still depends on the state the listener sets.
 */
package com.valmefen.library.widget.overlaystatus

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.valmefen.library.widget.R
import com.valmefen.library.widget.util.DeviceUtil

/**
 * 기존 layout 과 동일하나 Android Status Bar Background 에 background drawable 적용이 가능함.
 */
class OverlayStatusConstraintLayout : ConstraintLayout {
    /**
     * Each child's margins as first seen, in left, top, right, bottom order; insets are added to
     * these saved values, so repeated inset dispatches don't stack.
     */
    private val childsMargins: MutableMap<View, IntArray> = HashMap()
    private var mLastInsets: WindowInsetsCompat? = null
    private var mDrawStatusBarBackground = false
    private var statusBarBackgroundDrawable: Drawable? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    private fun setChildInsets(insets: WindowInsetsCompat, draw: Boolean) {
        mLastInsets = insets
        mDrawStatusBarBackground = draw
        // Drawing is skipped only when there is neither a status bar background to paint nor a
        // view background, so onDraw runs whenever needed.
        setWillNotDraw(!draw && background == null)
        val childCount = childCount
        if (0 < childCount) {
            var i = 0
            do {
                // i is incremented before the GONE check, so continue still moves on to the next
                // child.
                val it: Int = i++
                val child = getChildAt(it)

                if (child.visibility == GONE) {
                    continue
                }

                // margin 들어감
                if (ViewCompat.getFitsSystemWindows(this)) {
                    val lp =
                        child.layoutParams as LayoutParams
                    var childLeft: Int
                    var childTop: Int
                    var childRight: Int
                    var childBottom: Int
                    val lpList = childsMargins[child]
                    if (lpList == null) {
                        childLeft = lp.leftMargin
                        childTop = lp.topMargin
                        childRight = lp.rightMargin
                        childBottom = lp.bottomMargin
                        // Example: a child with topMargin 8 constrained topToTop of the parent
                        // saves 8; a top inset of 24 makes it 32, and a later dispatch with 24
                        // gives 32 again, not 56.
                        childsMargins[child] = intArrayOf(childLeft, childTop, childRight, childBottom)
                    } else {
                        childLeft = lpList[0]
                        childTop = lpList[1]
                        childRight = lpList[2]
                        childBottom = lpList[3]
                    }
                    // Only sides anchored to the parent move; a side constrained to a sibling
                    // keeps its margin.
                    if (lp.leftToLeft == PARENT_ID) {
                        lp.leftMargin = insets.systemWindowInsetLeft + childLeft
                    }
                    if (lp.topToTop == PARENT_ID) {
                        lp.topMargin = insets.systemWindowInsetTop + childTop
                    }
                    if (lp.rightToRight == PARENT_ID) {
                        lp.rightMargin = insets.systemWindowInsetRight + childRight
                    }
                    if (lp.bottomToBottom == PARENT_ID) {
                        lp.bottomMargin = insets.systemWindowInsetBottom + childBottom
                    }
                }
            } while (i < childCount)
        }
        // Margins were changed in place on the layout params, so a layout pass is requested to
        // apply them.
        requestLayout()
    }

    /**
     * fitsSystemWindows 인 경우 inset 리스너와 상태 표시바 배경 설정
     */
    fun init() {
        // Must be called explicitly after fitsSystemWindows is set; without it no insets become
        // margins and no status bar background is drawn.
        if (ViewCompat.getFitsSystemWindows(this)) {
            ViewCompat.setOnApplyWindowInsetsListener(
                this
            ) { sender, wi ->
                (sender as OverlayStatusConstraintLayout).setChildInsets(wi, wi!!.systemWindowInsetTop > 0)
                // Consuming the insets keeps them from reaching the children, since they are
                // already applied as margins.
                wi.consumeSystemWindowInsets()
            }
            // Lets the layout extend under the status bar, so the top inset is reported to the
            // listener.
            systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or SYSTEM_UI_FLAG_LAYOUT_STABLE
            statusBarBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.interlib_status)
        } else {
            this.statusBarBackgroundDrawable = null
        }
    }

    @Suppress("DEPRECATION")
    override fun onDraw(c: Canvas?) {
        super.onDraw(c)
        if (mDrawStatusBarBackground && statusBarBackgroundDrawable != null) {
            val inset = if (mLastInsets == null) 0 else mLastInsets!!.systemWindowInsetTop
            if (0 < inset && c != null) {
                c.run {
                    // The drawable extends DeviceUtil.dpToPx(context, 13) pixels below the inset;
                    // for example, an inset of 24 and a result of 26 give bounds 0 to width by 0
                    // to 50.
                    statusBarBackgroundDrawable?.setBounds(0, 0, width, inset + DeviceUtil.dpToPx(context, 13))
                    statusBarBackgroundDrawable?.draw(this)
                }
            }
        }
    }

    fun setStatusBarBackground(bg: Drawable?) {
        statusBarBackgroundDrawable = bg
        invalidate()
    }

    fun setStatusBarBackground(resId: Int) {
        // A resId of 0 clears the drawable instead of looking it up.
        statusBarBackgroundDrawable = if (0 != resId) ContextCompat.getDrawable(context, resId) else null
        invalidate()
    }

    fun setStatusBarBackgroundColor(@ColorInt color: Int) {
        statusBarBackgroundDrawable = ColorDrawable(color)
        invalidate()
    }

}
