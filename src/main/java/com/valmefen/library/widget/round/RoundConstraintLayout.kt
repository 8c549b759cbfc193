package com.valmefen.library.widget.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmefen.library.widget.R

/**
 * ConstraintLayout whose children are clipped to a rectangle with rounded corners (attribute
 * rcl_radius). The styleable also carries rcl_shadow_drawable for subclasses that draw a
 * background of their own.
 */
open class RoundConstraintLayout : ConstraintLayout {
    private var radius = 0f
    private var rect: RectF? = null
    private val clipPath = Path()

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /** Reads the corner radius from [attrs]; calling it again reads them again. */
    protected fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout)
            radius = typedArray.getDimension(R.styleable.RoundConstraintLayout_rcl_radius, 0f)
            typedArray.recycle()
        }
        updatePath()
    }

    /** The rounded area the children are clipped to (the view's bounds); null before the first layout. */
    fun roundRect(): RectF? = rect

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        updatePath()
    }

    private fun updatePath() {
        clipPath.reset()
        rect?.let { clipPath.addRoundRect(it, radius, radius, Path.Direction.CW) }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (rect == null || radius <= 0f) {
            super.dispatchDraw(canvas)
            return
        }
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(count)
    }
}
