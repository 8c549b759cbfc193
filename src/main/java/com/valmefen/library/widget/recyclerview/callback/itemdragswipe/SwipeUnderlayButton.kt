/*
 * Draws one labelled button behind a swiped list row and reports taps on it. The owner calls
 * onDraw each frame with the exposed bounds, padding and row position. onDraw fills a rounded
 * colour or a drawable bitmap, centres the text, then stores the drawn rectangle and position.
 * onClick later tests a touch point against that stored rectangle and passes the id and stored
 * position to the listener installed by setOnClickListener. Until onDraw has run with a non-null
 * context, onClick returns false.
 */
package com.valmefen.library.widget.recyclerview.callback.itemdragswipe

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.valmefen.library.widget.R
import com.valmefen.library.widget.util.DeviceUtil

class SwipeUnderlayButton {
    interface UnderlayButtonClickListener {
        fun onClick(buttonId: String, position: Int)
    }

    /**
     * Null only after the no-arg constructor, in which case onDraw draws nothing and no click
     * region is ever recorded.
     */
    private var context: Context? = null
    var buttonId = ""
    @ColorRes
    private var buttonColor = R.color.interlib_white
    @DrawableRes
    private var buttonBackgroundDrawable: Int = R.drawable.interlib_transparent_white

    private var buttonText = ""
    private var buttonTextPaint: Paint = Paint()

    /**
     * Holds pixels after the colour constructor converts from dp. It stays 0 for drawable buttons,
     * which never use it.
     */
    private var buttonRadius = 0F
    /**
     * Each styled constructor sets exactly one of this flag and hasBackgroundDrawable. The no-arg
     * constructor sets neither.
     */
    private var hasBackgroundColor = false
    /**
     * These hold dp values; onDraw converts the left and top ones to pixels each time it draws.
     */
    private var buttonTextLeftPadding = 0
    private var buttonTextTopPadding = 0
    private var buttonTextRightPadding = 0
    private var buttonTextBottomPadding = 0
    private var hasBackgroundDrawable = false

    private var clickListener: UnderlayButtonClickListener? = null
    /**
     * Set by onDraw to the last drawn rectangle, so hit tests use the most recent frame's bounds.
     */
    private var clickRegion: RectF? = null
    private var position = 0

    constructor()

    constructor(
        context: Context,
        buttonId: String,
        @ColorRes buttonColor: Int,
        buttonRadius: Float,
        buttonTextPaint: Paint,
        buttonText: String,
        buttonTextLeftPadding: Int = 0,
        buttonTextTopPadding: Int = 0,
        buttonTextRightPadding: Int = 0,
        buttonTextBottomPadding: Int = 0) {

        this.context = context
        this.buttonId = buttonId
        this.buttonColor = buttonColor
        this.buttonRadius = DeviceUtil.dpToPx(context, buttonRadius).toFloat()
        this.buttonText = buttonText
        this.buttonTextPaint = buttonTextPaint
        hasBackgroundColor = true
        this.buttonTextLeftPadding = buttonTextLeftPadding
        this.buttonTextTopPadding = buttonTextTopPadding
        this.buttonTextRightPadding = buttonTextRightPadding
        this.buttonTextBottomPadding = buttonTextBottomPadding
    }

    constructor(
        context: Context,
        buttonId: String,
        @DrawableRes buttonBackgroundDrawable: Int,
        buttonTextPaint: Paint,
        buttonText: String,
        buttonTextLeftPadding: Int = 0,
        buttonTextTopPadding: Int = 0,
        buttonTextRightPadding: Int = 0,
        buttonTextBottomPadding: Int = 0) {

        this.context = context
        this.buttonId = buttonId
        this.buttonBackgroundDrawable = buttonBackgroundDrawable
        this.buttonTextPaint = buttonTextPaint
        this.buttonText = buttonText
        hasBackgroundDrawable = true
        this.buttonTextLeftPadding = buttonTextLeftPadding
        this.buttonTextTopPadding = buttonTextTopPadding
        this.buttonTextRightPadding = buttonTextRightPadding
        this.buttonTextBottomPadding = buttonTextBottomPadding
    }

    /**
     * A BitmapDrawable returns its own bitmap unscaled, ignoring width and height. Any other
     * drawable is rasterised into a new width by height bitmap, with the sizes truncated. A size
     * that truncates to 0, such as 0.6, makes createBitmap throw, which the caller's try block
     * catches.
     */
    private fun drawableToBitmap(width: Float, height: Float, drawable: Drawable?): Bitmap? {
        if (drawable == null) { // Don't do anything without a proper drawable
            return null
        } else if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun setButtonBackgroundColor(canvas: Canvas, rect: RectF) {
        if (context != null) {
            try {
                val paint = Paint()
                // An unknown colour id throws here; the catch logs it and the button gets no
                // background.
                paint.color = ContextCompat.getColor(context!!, buttonColor)
                canvas.drawRoundRect(rect, buttonRadius, buttonRadius, paint)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private fun setButtonBackgroundDrawable(
        width: Float,
        height: Float,
        x: Float,
        y: Float,
        canvas: Canvas) {
        context?.run {
            try {
                // A non-positive width falls back to the transparent drawable instead of the
                // configured one.
                val tempDrawable : Int =
                    if (width > 0F) {
                        buttonBackgroundDrawable
                    } else {
                        R.drawable.interlib_transparent_white
                    }

                val drawable = ContextCompat.getDrawable(this@run, tempDrawable)
                val bitmap = drawableToBitmap(width, height, drawable)
                if (bitmap != null) {
                    // Drawn with its top-left at the inset rectangle's corner. A BitmapDrawable's
                    // own bitmap is not stretched to fit.
                    canvas.drawBitmap(bitmap, x, y, Paint())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Forwards the buttonId argument, not the field. Returns true on any hit, even without a
     * listener, so the caller can consume the touch.
     */
    fun onClick(buttonId: String, x: Float, y: Float): Boolean {
        if (clickRegion != null && clickRegion!!.contains(x,y)) {
            if (clickListener != null) {
                clickListener!!.onClick(buttonId, position)
            }
            return true
        }
        return false
    }

    fun onDraw(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        leftPadding: Int,
        topPadding: Int,
        rightPadding: Int,
        bottomPadding: Int,
        pos: Int) {

        context?.run {
            // Insets the given bounds. For example, left 800, right 1000 and horizontal padding 10
            // give 810 to 990, a width of 180.
            val rect = RectF(
                left + leftPadding,
                top + topPadding,
                right - rightPadding,
                bottom - bottomPadding)

            val buttonWidth = rect.width()
            val buttonHeight = rect.height()

            if (hasBackgroundColor) {
                setButtonBackgroundColor(canvas, rect)
            }

            if (hasBackgroundDrawable) {
                setButtonBackgroundDrawable(
                    buttonWidth,
                    buttonHeight,
                    rect.left,
                    rect.top,
                    canvas)
            }

            val r = Rect()
            buttonTextPaint.getTextBounds(buttonText, 0, buttonText.length, r)
            val textWidth = r.width()
            val textHeight = r.height()
            // Horizontal centring: text 60 wide in a 180 button starts at x = 60.
            val x = (buttonWidth - textWidth) / 2f
            // Baseline offset that centres the glyph box vertically. With height 30, r.bottom 6
            // (descent) and button height 100, y = 15 + 50 - 6 = 59, so the glyphs span 35 to 65
            // around 50.
            val y = textHeight / 2f + buttonHeight / 2f - r.bottom

            // The text padding shifts the already-centred text rather than shrinking the space it
            // is centred in.
            val textLeftPadding = DeviceUtil.dpToPx(context!!, buttonTextLeftPadding)
            val textTopPadding = DeviceUtil.dpToPx(context!!, buttonTextTopPadding)

            canvas.drawText(
                buttonText,
                rect.left + x + textLeftPadding,
                rect.top + y + textTopPadding,
                buttonTextPaint)

            // Recorded only after drawing, so a tap before the first draw misses.
            clickRegion = rect
            position = pos
        }
    }

    /**
     * Wraps the lambda in the interface; the non-null buttonId is passed to its nullable
     * parameter.
     */
    fun setOnClickListener(listener: ((String?, Int) -> Unit)) {
        clickListener = object : UnderlayButtonClickListener {
            override fun onClick(buttonId: String, position: Int) {
                listener(buttonId, position)
            }
        }
    }

}
