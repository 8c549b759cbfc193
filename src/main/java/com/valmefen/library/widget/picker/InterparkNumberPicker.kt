package com.valmefen.library.widget.picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import com.valmefen.library.widget.InterparkFont

/**
 * NumberPicker whose value field is set in the library's regular font.
 */
class InterparkNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // NumberPicker adds its value EditText while it is being built
        if (child is EditText) {
            child.typeface = InterparkFont.getRegular(context)
        }
    }
}
