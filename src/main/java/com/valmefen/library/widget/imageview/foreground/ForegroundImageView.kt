/*
 * An image view that keeps foreground drawing working on devices or apps below API level 23 by
 * routing foreground work to a ForegroundDelegate. The delegate exists only when the platform or
 * the app's target SDK is below 23. Each overridden lifecycle, state and drawing callback calls
 * super first and then forwards the same arguments to the delegate. The foreground getters and
 * setters use the delegate when present and fall back to the platform otherwise.
 */
package com.valmefen.library.widget.imageview.foreground

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

@SuppressLint("AppCompatCustomView")
open class ForegroundImageView : AppCompatImageView {

    /**
     * Does not chain to the three-argument constructor, so views built this way never get a
     * delegate.
     */
    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    /**
     * Only the three-argument constructor, also reached from the two-argument one, can create this;
     * the one-argument constructor leaves it null, so every override then defers to the platform.
     */
    private var mForegroundDelegate: ForegroundDelegate? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The platform only draws a foreground on plain views from API 23 on
        if (Build.VERSION.SDK_INT < 23 || context.applicationInfo.targetSdkVersion < 23) {
            mForegroundDelegate = ForegroundDelegate(this)
            // Must follow creation so the delegate reads the XML attributes; a defStyleRes of 0 is
            // passed.
            mForegroundDelegate!!.init(context, attrs, defStyleAttr, 0)
        }
    }

    override fun draw(canvas: Canvas?) {
        // Drawing super first lets the delegate paint its foreground on top of the image.
        super.draw(canvas)
        if (mForegroundDelegate != null) {
            mForegroundDelegate!!.draw(canvas)
        }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        if (mForegroundDelegate != null) {
            mForegroundDelegate!!.drawableHotspotChanged(x, y)
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (mForegroundDelegate != null) {
            mForegroundDelegate!!.drawableStateChanged()
        }
    }

    override fun getForeground(): Drawable? {
        // A delegate whose foreground is null still falls back to the platform getter.
        return (if (mForegroundDelegate == null) null else mForegroundDelegate!!.foreground)
                ?: super.getForeground()
    }

    override fun getForegroundGravity(): Int {
        return mForegroundDelegate?.foregroundGravity ?: super.getForegroundGravity()
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        if (mForegroundDelegate != null) {
            mForegroundDelegate!!.jumpDrawablesToCurrentState()
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (mForegroundDelegate != null) {
            mForegroundDelegate!!.onLayout(changed, left, top, right, bottom)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (mForegroundDelegate != null) {
            mForegroundDelegate!!.onSizeChanged(w, h, oldw, oldh)
        }
    }

    override fun setForeground(foreground: Drawable?) {
        // When a delegate exists, the platform foreground is never set, so only the delegate draws
        // one.
        mForegroundDelegate?.setForeground(foreground) ?: super.setForeground(foreground)
    }

    override fun setForegroundGravity(foregroundGravity: Int) {
        mForegroundDelegate?.setForegroundGravity(foregroundGravity)
                ?: super.setForegroundGravity(foregroundGravity)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return if (mForegroundDelegate != null) {
            // Accepting the delegate's foreground lets that drawable's invalidations trigger a
            // redraw of this view.
            super.verifyDrawable(who) || who === mForegroundDelegate!!.foreground
        } else super.verifyDrawable(who)
    }

}
