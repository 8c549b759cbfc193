/*
 * Tests the bottom sheet widgets. One is a fragment sheet that places a caller-supplied body view
 * under a header and closes from that header. The other is a coordinator layout that gives a
 * BottomSheetBehavior to the child whose tag matches an attribute. TextBottomSheet is a minimal
 * concrete subclass of the fragment base. Every show, dismiss, recreate or state change is
 * followed by draining the main looper, because fragment transactions and dialog changes are
 * posted.
 */
package com.valmefen.library.widget.bottomsheet

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valmefen.library.widget.R
import com.valmefen.library.widget.WidgetHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class TextBottomSheet : BaseBottomSheetFragment {
    constructor(body: View) : super(body)
    /**
     * FragmentManager re-creates fragments through a public no-argument constructor, so this
     * constructor lets the recreate test restore the sheet.
     */
    constructor() : super()
}

@RunWith(RobolectricTestRunner::class)
class BottomSheetTest {

    private val activity = Robolectric.buildActivity(WidgetHostActivity::class.java).setup().get()

    @Test
    fun bottomSheetFragmentShowsBodyUnderHeaderAndCloses() {
        val body = TextView(activity).apply { text = "Pick a size" }
        val sheet = TextBottomSheet(body)
        sheet.show(activity.supportFragmentManager, "sheet")
        shadowOf(getMainLooper()).idle()

        assertTrue(sheet.dialog!!.isShowing)
        // popupBody's first child must be the very body instance the caller passed in.
        assertSame(body, sheet.requireView().findViewById<LinearLayout>(R.id.popupBody).getChildAt(0))
        sheet.requireView().findViewById<View>(R.id.btnHeaderClose).performClick()
        shadowOf(getMainLooper()).idle()
        // Header close must remove the fragment from the manager, not just hide its dialog.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun dismissedSheetShowsItsBodyAgain() {
        val body = TextView(activity).apply { text = "Pick a size" }
        val sheet = TextBottomSheet(body)
        // Two show-and-dismiss rounds run on one instance, and each round expects the same body
        // view in popupBody. Android lets a view have only one parent at a time, so the body has
        // to be attachable again on the second show.
        repeat(2) {
            sheet.show(activity.supportFragmentManager, "sheet")
            shadowOf(getMainLooper()).idle()
            assertSame(body, sheet.requireView().findViewById<LinearLayout>(R.id.popupBody).getChildAt(0))
            sheet.dismiss()
            shadowOf(getMainLooper()).idle()
        }
    }

    @Test
    fun shownSheetIsRecreatedWithItsActivity() {
        val controller = Robolectric.buildActivity(WidgetHostActivity::class.java).setup()
        TextBottomSheet(TextView(controller.get())).show(controller.get().supportFragmentManager, "sheet")
        shadowOf(getMainLooper()).idle()
        // After recreation the sheet is looked up by its tag in the new activity's manager, and
        // its dialog must be showing again.
        controller.recreate()
        shadowOf(getMainLooper()).idle()
        assertTrue((controller.get().supportFragmentManager.findFragmentByTag("sheet") as TextBottomSheet).dialog!!.isShowing)
    }

    /**
     * Alternates a 20 ms sleep with a looper drain twenty times, about 400 ms in all, so that work
     * scheduled while the sheet moves has run before its state is read.
     */
    private fun settle() = repeat(20) { Thread.sleep(20); shadowOf(getMainLooper()).idle() }

    @Test
    fun coordinatorMakesTheTaggedChildASheet() {
        // The attribute sets the tag value to "sheet", so the child carrying that tag is the one
        // expected to receive the behavior.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.bottomSheetViewTagName, "sheet").build()
        val coordinator = BaseCoordinatorBottomSheet(activity, attrs)
        // minimumHeight keeps the wrap_content child from measuring as zero height.
        val child = FrameLayout(activity).apply { tag = "sheet"; minimumHeight = 400 }
        coordinator.addView(child, androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams(-1, -2))
        var closed = 0
        coordinator.setOnBottomSheetListener(object : BaseCoordinatorBottomSheet.BottomSheetClose {
            override fun bottomSheetClosed() { closed++ }
        })
        // The behavior is read only after the coordinator is attached and the looper is drained.
        activity.root.addView(coordinator, FrameLayout.LayoutParams(-1, -1))
        shadowOf(getMainLooper()).idle()

        val behavior = coordinator.bottomSheetBehavior!!
        assertTrue(behavior.isDraggable)
        // disableDrag is checked by reading the behavior field again after the call.
        coordinator.disableDrag()
        assertFalse(coordinator.bottomSheetBehavior!!.isDraggable)
        coordinator.setExpanded()
        settle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)

        // Hiding through the behavior directly, not through the coordinator, must still reach the
        // close listener exactly once.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        settle()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.state)
        assertEquals(1, closed)
    }
}
