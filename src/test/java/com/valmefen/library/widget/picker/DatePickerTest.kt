/*
 * Tests the date and time picker. The picker offers a range of days from a yyyyMMdd start date,
 * plus hour and minute wheels, and reports the chosen value as formatted text through its change
 * listener. Every report is collected in changes, so each assert reads the latest text. scrollTo
 * drives the wheels the way a user would, so the picker's own listeners fire.
 */
package com.valmefen.library.widget.picker

import android.os.Looper.getMainLooper
import android.widget.NumberPicker
import com.valmefen.library.widget.R
import com.valmefen.library.widget.WidgetHostActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DatePickerTest {

    private val activity = Robolectric.buildActivity(WidgetHostActivity::class.java).setup().get()
    private val changes = mutableListOf<String>()

    private fun picker(start: String, maxDay: Int) = DatePicker(activity).apply {
        activity.root.addView(this)
        // A start of "20300105" with 3 gives the date wheel a maxValue of 3.
        setInitPickerRange(start, maxDay)
        setOnChangeSelectedDateListener { changes += it }
    }

    private fun DatePicker.wheel(id: Int) = findViewById<NumberPicker>(id)

    /** A user's scroll: NumberPicker notifies its listener only from its internal setter. */
    private fun NumberPicker.scrollTo(index: Int) {
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(this, index, true)
    }

    @Test
    fun choosingDateAndTimeWithinTheRange() {
        val picker = picker("20300105", 3)
        assertEquals(3, picker.wheel(R.id.np_date).maxValue)
        picker.showPicker(true)
        shadowOf(getMainLooper()).idle()
        // Opening reports the start date at 00:00. 5 January 2030 is a Saturday, shown as 토.
        assertEquals("2030.01.05 (토) 00:00", changes.last())

        // Date index 2 is 7 January, and hour index 23 is 23. Minute index 11 reads as 55, so the
        // minute wheel steps by 5 (11 × 5 = 55).
        picker.wheel(R.id.np_date).scrollTo(2)
        picker.wheel(R.id.np_hour).scrollTo(23)
        picker.wheel(R.id.np_minute).scrollTo(11)
        assertEquals("2030.01.07 (월) 23:55", changes.last())
        assertEquals("2030.01.07 (월) 23:55", picker.getDisplayDateTime())

        // reopening keeps the chosen time on the wheels
        picker.showPicker(false)
        picker.showPicker(true)
        shadowOf(getMainLooper()).idle()
        assertEquals("2030.01.07 (월) 23:55", changes.last())
        assertEquals(23, picker.wheel(R.id.np_hour).value)
        assertEquals(11, picker.wheel(R.id.np_minute).value)

        // Disabling the time wheels drops the time from the reported text.
        picker.setDisableTimePicker(true)
        assertEquals("2030.01.07 (월)", changes.last())
    }

    @Test
    fun dependencyTimeIsTheLowerBoundOnFirstOpen() {
        val picker = picker("20300105", 3)
        // A dependency time of 10:00 on 6 January makes the first opening start one hour later, at
        // 11:00, with the date wheel at index 1.
        picker.showPicker(true, "2030.01.06 (일) 10:00")
        assertEquals("2030.01.06 (일) 11:00", changes.last())
        assertEquals(1, picker.wheel(R.id.np_date).value)
        assertEquals(11, picker.wheel(R.id.np_hour).value)
    }
}
