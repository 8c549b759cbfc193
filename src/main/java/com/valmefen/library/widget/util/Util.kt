package com.valmefen.library.widget.util

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import com.valmefen.library.widget.InterparkFont

object Util {

    /**
     * Width in px that [text] takes at [textSizeDp] dp. It is measured in the bold face, the wider
     * of the two faces a list item is drawn in, so the text fits in either.
     */
    @JvmStatic
    fun getTextWidth(context: Context, text: String, textSizeDp: Int): Float {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, textSizeDp.toFloat(), context.resources.displayMetrics
        )
        paint.typeface = InterparkFont.getBold(context)
        return paint.measureText(text)
    }
}
