/*
 * Robolectric tests for three widgets, each hosted by a WidgetHostActivity that JUnit builds anew
 * for every test instance. The first checks that a swipe underlay button accepts taps only after
 * onDraw has given it an area, and only inside part of that area. The second checks that
 * MaxHeightScrollView caps its measured height and that ForegroundImageView hands back the
 * foreground it was given. The third draws InnerBgRoundConstraintLayout into a bitmap and probes
 * pixels to check that its child is inset by the background drawable's padding.
 */
package com.valmefen.library.widget.recyclerview.callback.itemdragswipe

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valmefen.library.widget.R
import com.valmefen.library.widget.WidgetHostActivity
import com.valmefen.library.widget.imageview.foreground.ForegroundImageView
import com.valmefen.library.widget.round.InnerBgRoundConstraintLayout
import com.valmefen.library.widget.scrollview.MaxHeightScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ViewsTest {

    /**
     * Built and set up per test instance, so each test gets a fresh activity as the context for
     * its views.
     */
    private val activity = Robolectric.buildActivity(WidgetHostActivity::class.java).setup().get()

    @Test
    fun swipedRowButtonIsHitInsideItsDrawnArea() {
        val taps = mutableListOf<Pair<String?, Int>>()
        val button = SwipeUnderlayButton(activity, "delete", R.color.interlib_black, 4f, Paint(), "Delete")
        button.setOnClickListener { id, position -> taps += id to position }
        // No onDraw has run yet, so the button has no area and the test expects even a tap at a
        // valid-looking point to miss.
        assertFalse(button.onClick("delete", 50f, 50f))

        // The drawn bounds span x 200 to 400 and y 0 to 100 on a 400x100 bitmap; the last
        // argument, 3, is the position the listener later receives.
        button.onDraw(Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)), 200f, 0f, 400f, 100f, 10, 10, 10, 10, 3)
        // The point x 300, y 50 lies in the middle of the drawn span, so the tap hits and the
        // listener is called with the id and position 3.
        assertTrue(button.onClick("delete", 300f, 50f))
        // The point x 205 is inside the 200 to 400 span passed to onDraw but only 5 px from its
        // left edge, so the expected miss shows that the hit area is narrower than those bounds.
        assertFalse(button.onClick("delete", 205f, 50f))
        // Exactly one entry is recorded: the earlier miss before onDraw and the miss near the edge
        // never reach the listener.
        assertEquals(listOf<Pair<String?, Int>>("delete" to 3), taps)
    }

    @Test
    fun scrollViewHeightIsCappedAndForegroundIsKept() {
        val scroll = MaxHeightScrollView(activity)
        // The child asks for 1000 px of height, well over the cap set next.
        scroll.addView(View(activity).apply { minimumHeight = 1000 }, LinearLayout.LayoutParams(-1, 1000))
        scroll.setMaxHeight(300)
        // An UNSPECIFIED height spec puts no limit from the parent, so any cap on the measured
        // height comes from setMaxHeight alone.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // The result is 300 rather than the child's 1000, so the cap wins.
        assertEquals(300, scroll.measuredHeight)

        val image = ForegroundImageView(activity, null, 0)
        val foreground = ColorDrawable(0x40000000)
        image.foreground = foreground
        // The getter must return the same drawable instance, not a copy or a wrapper.
        assertSame(foreground, image.foreground)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // nine-patch padding
    fun innerBgLayoutDrawsItsChildrenInsideTheBackgroundPadding() {
        // Sets the platform dialog_frame nine-patch as the shadow drawable; the test later reads
        // that drawable's own padding as the expected inset.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.rcl_shadow_drawable, "@android:drawable/dialog_frame").build()
        val layout = InnerBgRoundConstraintLayout(activity, attrs)
        // A red child filling the parent marks every pixel where children are drawn, so red shows
        // the child's drawn area.
        layout.addView(View(activity).apply { setBackgroundColor(Color.RED) }, ConstraintLayout.LayoutParams(-1, -1))
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        // Measuring and laying out by hand at 300x200 lets draw() work without a window.
        layout.layout(0, 0, 300, 200)
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        layout.draw(Canvas(bitmap))

        val padding = Rect().also { ContextCompat.getDrawable(activity, android.R.drawable.dialog_frame)!!.getPadding(it) }
        // Both paddings must exceed 1 so that the probes one pixel outside the inset stay on the
        // bitmap and differ from the probes inside.
        assertTrue(padding.left > 1 && padding.top > 1)
        // For example, with a left padding of 10, pixel (11, 100) must be red and pixel (9, 100)
        // must not be, which pins the child's left edge to the padding.
        assertEquals(Color.RED, bitmap.getPixel(padding.left + 1, 100))
        assertEquals(Color.RED, bitmap.getPixel(150, padding.top + 1))
        assertNotEquals(Color.RED, bitmap.getPixel(padding.left - 1, 100))
        assertNotEquals(Color.RED, bitmap.getPixel(150, padding.top - 1))
    }
}
