/*
 * Exercises the binding adapter functions on plain views under the xhdpi qualifier, where 1 dp is
 * 2 px and 1 sp is 2 px. Each assert therefore shows whether an adapter converted its value and
 * how it treats null arguments. Padding, guideline and text size are scaled. Margins are not. The
 * visibility adapters map a nullable Boolean to a visibility, and the colour, HTML and cancel-line
 * adapters set text properties.
 */
package com.valmefen.library.widget.binding

import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.valmefen.library.widget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class BindingAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun adaptersApplyTheirUnitsAndNullRules() {
        val view = View(context).apply { layoutParams = FrameLayout.LayoutParams(10, 10) }
        // Left 8 becomes 16 px and top 4 becomes 8 px. The null right and bottom sides read back
        // as 0 on this new view.
        view.setPaddingLR(top = 4, bottom = null, left = 8, right = null)
        assertEquals(listOf(16, 8, 0, 0), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
        // The margin adapter does not scale: 12 and 3 come back as leftMargin 12 and bottomMargin
        // 3.
        view.setLayoutMargin(12, null, null, 3)
        assertEquals(12 to 3, (view.layoutParams as FrameLayout.LayoutParams).let { it.leftMargin to it.bottomMargin })
        // After setVisible(null) the view is still VISIBLE. Once it is INVISIBLE,
        // setVisibility(null) turns it GONE, so the two adapters treat null differently.
        view.setVisible(null as Boolean?)
        assertEquals(View.VISIBLE, view.visibility)
        view.setInVisible(true)
        assertEquals(View.INVISIBLE, view.visibility)
        view.setVisibility(null as Boolean?)
        assertEquals(View.GONE, view.visibility)

        val guide = Guideline(context).apply { layoutParams = ConstraintLayout.LayoutParams(0, 0) }
        setLayoutConstraintGuideBegin(guide, 24)
        // A guide begin of 24 dp becomes 48 px at xhdpi.
        assertEquals(48, (guide.layoutParams as ConstraintLayout.LayoutParams).guideBegin)

        val text = TextView(context)
        text.setTextSize(14)
        // A size of 14 is applied as sp, and textSize reports it in pixels: 14 × 2 = 28.
        assertEquals(28f, text.textSize)
        (text as TextView?).setTextColor(R.color.interlib_grey_999) // the adapter, not the member
        assertEquals(ContextCompat.getColor(context, R.color.interlib_grey_999), text.currentTextColor)
        // The HTML tags are parsed away, leaving only the plain text.
        text.setHtmlText("<b>Sale</b> today")
        assertEquals("Sale today", text.text.toString())
        // A null HTML string keeps the previous text instead of clearing it.
        text.setHtmlText(null)
        assertEquals("Sale today", text.text.toString())
        // The cancel-line adapter both sets the text and turns on the strike-through paint flag.
        text.setCancelLine("9,900")
        assertTrue(text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("9,900", text.text.toString())
    }
}
