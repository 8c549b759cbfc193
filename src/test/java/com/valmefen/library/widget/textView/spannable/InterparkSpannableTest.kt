/*
 * Tests for the span helpers, which add a colour, relative size or typeface span over each place a
 * word occurs in a text. They check every match is spanned and an empty word returns with no
 * spans.
 */
package com.valmefen.library.widget.textView.spannable

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import com.valmefen.library.widget.R
import com.valmefen.library.widget.textView.spannable.InterparkSpannable.toSpannableString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InterparkSpannableTest {

    /**
     * Collects each span of the given type as a start and end pair, sorted by start, so the
     * assertions do not depend on the order getSpans returns.
     */
    private fun <T> Spanned.ranges(type: Class<T>) = getSpans(0, length, type).map { getSpanStart(it) to getSpanEnd(it) }.sortedBy { it.first }

    @Test
    fun everyMatchOfTheWordIsColoured() {
        val context = RuntimeEnvironment.getApplication()
        // In "Size XL or X", X sits at index 5 and index 11, giving the ranges 5 to 6 and 11 to
        // 12.
        val text = "Size XL or X".toSpannableString(context, "X", R.color.interlib_grey_999)
        assertEquals(listOf(5 to 6, 11 to 12), text.ranges(ForegroundColorSpan::class.java))
        // The span colour must be the resolved colour of the resource, not the resource id.
        assertEquals(ContextCompat.getColor(context, R.color.interlib_grey_999),
            text.getSpans(0, text.length, ForegroundColorSpan::class.java)[0].foregroundColor)

        val sized = InterparkSpan.setSize(android.text.SpannableStringBuilder("a-b-a"), "a", 1.5f)
        // In "a-b-a", a sits at indices 0 and 4, giving the ranges 0 to 1 and 4 to 5.
        assertEquals(listOf(0 to 1, 4 to 5), sized.ranges(RelativeSizeSpan::class.java))
        val bold = InterparkSpan.setFont(android.text.SpannableStringBuilder("XX"), "XX", Typeface.DEFAULT_BOLD)
        // A word equal to the whole text gives one span from 0 to 2, and the typeface span is of
        // InterparkSpan's own type.
        assertEquals(listOf(0 to 2), bold.ranges(InterparkSpan::class.java))
    }

    @Test
    fun emptyWordColoursNothing() {
        var text: Spanned? = null
        // Running on a daemon thread joined for at most 10 seconds turns a search that never ends
        // on the empty word into a failed assertion rather than a hung test; being a daemon, a
        // stuck thread does not keep the JVM alive.
        val worker = Thread { text = InterparkSpan.setColor(android.text.SpannableStringBuilder("Size XL"), "", Color.GRAY) }
            .apply { isDaemon = true; start(); join(10_000) }
        assertFalse("setColor did not return", worker.isAlive)
        // The empty word must return the text with no colour spans at all.
        assertEquals(emptyList<Pair<Int, Int>>(), text!!.ranges(ForegroundColorSpan::class.java))
    }
}
