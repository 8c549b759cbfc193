/*
 * Extends RoundConstraintLayout to paint a drawable, taken from the rcl_shadow_drawable attribute,
 * across the whole view before the children are drawn. The children are then drawn scaled into the
 * area inside that drawable's padding. onSizeChanged derives innerRect from the new size and the
 * padding. dispatchDraw maps the rectangle from roundRect() onto innerRect with a FILL matrix.
 */
package com.valmefen.library.widget.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.valmefen.library.widget.R

/**
 * 내부에 background 가 포함되는 RoundConstraintLayout
 */
class InnerBgRoundConstraintLayout : RoundConstraintLayout {
    private var innerBackgroundDrawable: Drawable? = null
    private var innerRect: RectF? = null

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Runs the inherited init(attrs) first, then reads the drawable. Without attributes the
     * drawable stays null.
     */
    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        init(attrs)
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout).apply {
                // shadow drawable 을 innerBackgroundDrawable 로 사용한다
                innerBackgroundDrawable = getDrawable(R.styleable.RoundConstraintLayout_rcl_shadow_drawable)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        innerBackgroundDrawable?.apply {
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
        }

        // The save and restore keep the scaling matrix from affecting anything drawn after the
        // children.
        val count = canvas.save()
        val mat = Matrix()
        // If either rectangle is null, the identity matrix is kept and the children draw unscaled.
        if (roundRect()!=null && innerRect != null) {
            mat.setRectToRect(roundRect(), innerRect, Matrix.ScaleToFit.FILL)
        }
        canvas.concat(mat)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(count)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (innerBackgroundDrawable != null) {
            val padding = Rect()
            innerBackgroundDrawable!!.getPadding(padding)
            // For a 300 by 200 view with padding 10 on each side, innerRect is 10,10,290,190. If
            // roundRect() is 0,0,300,200, the children shrink to 280/300 by 180/200 and are offset
            // by 10.
            innerRect = RectF(padding.left.toFloat(), padding.top.toFloat(), (w - padding.right).toFloat(), (h - padding.bottom).toFloat())
        } else {
            // With no drawable, roundRect() is mapped onto itself, so the matrix leaves the
            // children unscaled.
            innerRect = roundRect()
        }
    }
}
