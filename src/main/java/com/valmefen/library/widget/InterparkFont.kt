package com.valmefen.library.widget

import android.content.Context
import android.graphics.Typeface

/**
 * Typefaces of the widget library. Noto Sans (KR) is the platform's sans-serif family for Korean
 * text, so each type is the sans-serif family in its weight, created once and reused.
 */
object InterparkFont {

    enum class FontType(val familyName: String, val style: Int) {
        REGULAR("sans-serif", Typeface.NORMAL),
        BOLD("sans-serif", Typeface.BOLD)
    }

    private val fonts = HashMap<FontType, Typeface>()

    @JvmStatic
    fun getFont(context: Context, fontType: FontType): Typeface? = synchronized(fonts) {
        fonts.getOrPut(fontType) { Typeface.create(fontType.familyName, fontType.style) }
    }

    @JvmStatic
    fun getRegular(context: Context): Typeface? = getFont(context, FontType.REGULAR)

    @JvmStatic
    fun getBold(context: Context): Typeface? = getFont(context, FontType.BOLD)
}
