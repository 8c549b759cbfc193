/*
 * Keeps one foreground drawable and its gravity for a host view and paints it over the view's
 * content when draw is called. The setters and the size and layout hooks only set boundsChanged.
 * The drawable's bounds are worked out again lazily in the next draw. State, hotspot and jump
 * calls are passed straight to the drawable so it follows the view's pressed and focused state.
 */
package com.valmefen.library.widget.imageview.foreground

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

/**
 * Draws a foreground drawable over [view], placed by a gravity, for platforms whose views do not
 * draw android:foreground themselves. The view forwards its drawing, state and layout calls here.
 */
class ForegroundDelegate(private val view: View) {

    private var mForeground: Drawable? = null
    private var mForegroundGravity = Gravity.FILL

    private val selfBounds = Rect()
    private val overlayBounds = Rect()
    /**
     * Set by any change of drawable, gravity or size; draw clears it after placing the drawable
     * again.
     */
    private var boundsChanged = false

    val foreground: Drawable?
        get() = mForeground

    val foregroundGravity: Int
        get() = mForegroundGravity

    /** Reads android:foreground and android:foregroundGravity. */
    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes)
        // Index 1 is foregroundGravity and 0 is foreground, in ATTRS order; without the attribute
        // the gravity stays FILL.
        setForegroundGravity(a.getInt(1, mForegroundGravity))
        a.getDrawable(0)?.let { setForeground(it) }
        a.recycle()
    }

    fun setForeground(drawable: Drawable?) {
        // The same instance needs no detach, layout or redraw.
        if (mForeground === drawable) return
        mForeground?.let {
            // Detaches the old drawable so it no longer invalidates or schedules animation frames
            // on this view.
            it.callback = null
            view.unscheduleDrawable(it)
        }
        mForeground = drawable
        if (drawable != null) {
            drawable.callback = view
            if (drawable.isStateful) {
                drawable.state = view.drawableState
            }
        }
        boundsChanged = true
        view.requestLayout()
        view.invalidate()
    }

    fun setForegroundGravity(gravity: Int) {
        var g = gravity
        // A missing axis is filled in: CENTER_VERTICAL alone becomes CENTER_VERTICAL|START, and 0
        // becomes START|TOP.
        if (g and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == 0) {
            g = g or Gravity.START
        }
        if (g and Gravity.VERTICAL_GRAVITY_MASK == 0) {
            g = g or Gravity.TOP
        }
        if (mForegroundGravity != g) {
            mForegroundGravity = g
            boundsChanged = true
            view.requestLayout()
        }
    }

    fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (changed) boundsChanged = true
    }

    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        boundsChanged = true
    }

    fun draw(canvas: Canvas?) {
        // With no drawable or no canvas nothing is drawn, and boundsChanged stays set for a later
        // draw.
        val fg = mForeground ?: return
        canvas ?: return
        if (boundsChanged) {
            boundsChanged = false
            // Gravity.apply places a box of the drawable's intrinsic size inside the whole view: a
            // 24x24 drawable with CENTER in a 100x60 view gets 38,18 to 62,42.
            selfBounds.set(0, 0, view.width, view.height)
            Gravity.apply(
                mForegroundGravity, fg.intrinsicWidth, fg.intrinsicHeight,
                selfBounds, overlayBounds, view.layoutDirection
            )
            fg.bounds = overlayBounds
        }
        fg.draw(canvas)
    }

    fun drawableHotspotChanged(x: Float, y: Float) {
        mForeground?.setHotspot(x, y)
    }

    fun drawableStateChanged() {
        mForeground?.let {
            if (it.isStateful) it.state = view.drawableState
        }
    }

    fun jumpDrawablesToCurrentState() {
        mForeground?.jumpToCurrentState()
    }

    private companion object {
        // ascending attribute ids, as obtainStyledAttributes needs
        val ATTRS = intArrayOf(android.R.attr.foreground, android.R.attr.foregroundGravity)
    }
}
