/*
 * Robolectric tests that drive LineEditText, RoundSearchBar and EditTextBox through the binding
 * adapter functions and read the results back from their child views. Change listeners fire after
 * a debounce and a post to the main looper, so awaitChange polls in real time and idles the looper
 * until the expected number of changes has arrived. A third test inflates two layouts through
 * their generated bindings alone and checks which container holds each view.
 */
package com.valmefen.library.widget.textView.edittext.line

import android.os.Looper.getMainLooper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.valmefen.library.widget.R
import com.valmefen.library.widget.WidgetHostActivity
import com.valmefen.library.widget.binding.setEditText
import com.valmefen.library.widget.databinding.InterlibViewExpandableRoundSearchBarBinding
import com.valmefen.library.widget.databinding.InterlibViewLabeledTextInputBinding
import com.valmefen.library.widget.binding.setHintText
import com.valmefen.library.widget.binding.setOnInputChangeListener
import com.valmefen.library.widget.textView.edittext.OnInputChangeListener
import com.valmefen.library.widget.textView.edittext.box.EditTextBox
import com.valmefen.library.widget.textView.edittext.serach.RoundSearchBar
import com.valmefen.mcbt.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextInputTest {

    private val activity = Robolectric.buildActivity(WidgetHostActivity::class.java).setup().get()

    /** The change listener is debounced by 500 ms on RxJava's clock, then posted to the main looper. */
    private fun awaitChange(changes: List<String?>, count: Int) {
        // The 5-second deadline bounds the wait, so a listener that never fires fails the test
        // instead of hanging it.
        val end = System.currentTimeMillis() + 5000
        while (changes.size < count && System.currentTimeMillis() < end) {
            // Real sleeping lets the 500 ms debounce elapse on its own clock; idling the looper
            // afterwards runs the callback it has posted.
            Thread.sleep(50)
            shadowOf(getMainLooper()).idle()
        }
        // The size must match exactly, so a wait that timed out and a surplus change both fail
        // here.
        assertEquals(count, changes.size)
    }

    @Test
    fun lineEditTextThroughItsBindingAdapters() {
        // The maximum length is 3, which the input of six UTF-16 units below is cut down to.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.lineEditText_labelText, "Name")
            .addAttribute(R.attr.lineEditText_editTextMaxLength, "3")
            .build()
        val input = LineEditText(activity, attrs)
        activity.root.addView(input)
        val changes = mutableListOf<String?>()
        // With the flag true, the listener gets the text as backslash-u escapes, one per UTF-16
        // unit, as the assertion on the first change shows.
        setOnInputChangeListener(input, OnInputChangeListener { changes += it }, true)
        // The hint comes from a string resource id; the test expects the resource's text, OK, in
        // the inner EditText.
        setHintText(input, R.string.widgetlib_ok_en)
        val et = input.findViewById<EditText>(R.id.et)
        assertEquals("OK", et.hint.toString())
        assertEquals("Name", input.findViewById<TextView>(R.id.tv_title).text.toString())

        et.requestFocus()
        // Here a, b, a surrogate pair, c and d are five characters when the pair counts as one;
        // with a limit of 3, only a, b and the pair are kept.
        et.setText("ab\uD83D\uDE00cd")
        assertEquals("ab\uD83D\uDE00", et.text.toString())
        // The title label is expected to be in the selected state once the field has focus and
        // text.
        assertTrue(input.findViewById<View>(R.id.tv_title).isSelected)
        val delete = input.findViewById<View>(R.id.iv_delete)
        // The delete icon is expected to show while the field holds text.
        assertEquals(View.VISIBLE, delete.visibility)
        awaitChange(changes, 1)
        // Each kept unit is escaped on its own: a and b become 0061 and 0062, and the pair stays
        // as its two surrogates.
        assertEquals("\\u0061\\u0062\\uD83D\\uDE00", changes[0])

        // Clicking delete must empty the field, hide the icon and report the empty string as a
        // further change.
        delete.performClick()
        assertEquals("", input.getText())
        assertEquals(View.GONE, delete.visibility)
        awaitChange(changes, 2)
        assertEquals("", changes[1])

        // The escaped form passed to setEditText is decoded before display, so the field shows the
        // real surrogate pair.
        setEditText(input, "\\uD83D\\uDE00")
        assertEquals("\uD83D\uDE00", et.text.toString())
    }

    @Test
    fun searchBarAndBoxReportTheirText() {
        val search = RoundSearchBar(activity)
        val box = EditTextBox(activity)
        activity.root.addView(search)
        // The box goes into a wrap_content height slot, which the height check further down relies
        // on.
        activity.root.addView(box, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        val words = mutableListOf<String?>()
        val boxTexts = mutableListOf<String?>()
        // Without the flag, the listener gets the raw text, so the search bar's word arrives
        // unescaped.
        setOnInputChangeListener(search, OnInputChangeListener { words += it })
        setOnInputChangeListener(box, OnInputChangeListener { boxTexts += it })

        // Typing into the inner EditText starts the debounced change; awaitChange then waits for
        // it.
        search.findViewById<EditText>(R.id.et).setText("shoes \uD83D\uDC5F")
        awaitChange(words, 1)
        assertEquals("shoes \uD83D\uDC5F", words[0])

        setEditText(box, "hello")
        // The box reports setEditText right away, with no debounce wait, and exactly once.
        assertEquals(listOf<String?>("hello"), boxTexts)
        // The length label shows the five characters of hello.
        assertEquals("5", box.findViewById<TextView>(R.id.tv_length).text.toString())
        // Idling runs the pending layout pass, so the sizes checked next are real.
        shadowOf(getMainLooper()).idle()
        // the box keeps its natural height in a wrap_content slot (it once filled the screen)
        AppRun.assertShown(box.findViewById(R.id.et), box.findViewById(R.id.tv_length))
        // The message gives both heights in pixels, for diagnosis if the box grows past half the
        // root.
        assertTrue("box ${box.height} px of ${activity.root.height}", box.height < activity.root.height / 2)
        // The Boolean overload of setEditText sets the inner field's enabled state.
        setEditText(box, false)
        assertFalse(box.findViewById<View>(R.id.et).isEnabled)
    }

    @Test
    fun labeledInputAndExpandableSearchBarBindingsHoldTheirViews() {
        // No view class hosts these two layouts; their bindings are the whole of them.
        val labeled = InterlibViewLabeledTextInputBinding.inflate(LayoutInflater.from(activity), activity.root, true)
        // Mapping the four views to their parents and removing duplicates must leave exactly
        // clContainer, so all four share that one parent.
        assertEquals(listOf(labeled.clContainer), listOf(labeled.tvSmallLabel, labeled.et, labeled.tvLargeLabel, labeled.tvHintDummy).map { it.parent }.distinct())
        assertSame(labeled.root, labeled.llCustom.parent)
        val binding = InterlibViewExpandableRoundSearchBarBinding.inflate(LayoutInflater.from(activity), activity.root, true)
        // Applies pending binding expressions before the visibility checks, which would otherwise
        // see the views before binding.
        binding.executePendingBindings()
        assertSame(binding.clCollapsedContainer, binding.ivSearch.parent)
        assertEquals(listOf(binding.clExpandedContainer), listOf(binding.ivSearch1, binding.et, binding.ivClose).map { it.parent }.distinct())
        assertEquals(View.VISIBLE, binding.clCollapsedContainer.visibility)
        // The bar starts collapsed: its collapsed container shows and its expanded one is gone.
        assertEquals(View.GONE, binding.clExpandedContainer.visibility)
    }
}
