/*
 * Tests the overlay status screens: an activity and a fragment that each place a data-bound
 * content layout inside a popupBody container under a popup header. It also covers the header
 * view, which colours text after a slash, and a ConstraintLayout that pushes parent-bound children
 * below the status bar inset. The two subclasses give the base classes concrete layouts, and the
 * activity also turns on brightness control and secure mode. The tests check window flags,
 * orientation, transitions, listener order, back-stack restoration and inset margins.
 */
package com.valmefen.library.widget.overlaystatus

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import android.widget.LinearLayout
import android.widget.TextView
import com.valmefen.library.widget.R
import com.valmefen.library.widget.WidgetHostActivity
import com.valmefen.library.widget.databinding.InterlibViewLabeledTextInputBinding
import com.valmefen.library.widget.databinding.InterlibViewRoundSearchBarBinding
import com.valmefen.library.widget.header.BasePopUpHeaderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class LabeledOverlayActivity : OverlayStatusActivity<InterlibViewLabeledTextInputBinding>() {
    override val contentLayoutId = R.layout.interlib_view_labeled_text_input
    /**
     * Both flags are overridden to true so that their effects show on the window: FLAG_SECURE is
     * set and screenBrightness is 1.
     */
    override var isControlScreenBrightness = true
    override var isSecure = true
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.valmefen.global.mcbt.R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
    /**
     * Closing simply finishes, so the test can read the exit transition that finish picks.
     */
    override fun onClickCloseButton() = finish()
}

class SearchOverlayFragment : OverlayStatusDataBindingFragment<InterlibViewRoundSearchBarBinding>() {
    override val contentLayoutId = R.layout.interlib_view_round_search_bar
    /**
     * Exposes the binding root so the back-stack test can compare it with popupBody's first child.
     */
    fun searchBar() = binding.root
}

@RunWith(RobolectricTestRunner::class)
class OverlayStatusTest {

    @Test
    fun overlayActivityShowsItsBodyAndClosesFromTheHeader() {
        val controller = Robolectric.buildActivity(LabeledOverlayActivity::class.java).setup()
        val activity = controller.get()
        val body = activity.findViewById<LinearLayout>(R.id.popupBody)
        // The inflated content layout must be popupBody's first child.
        assertNotNull(body.getChildAt(0).findViewById(R.id.tv_small_label))
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        assertEquals(1f, activity.window.attributes.screenBrightness)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        // Opening is expected to use the slide-in-up enter animation, with the orientation locked
        // to portrait.
        assertEquals(R.anim.interlib_slide_in_up, shadowOf(activity).pendingTransitionEnterAnimationResourceId)

        // Pausing must reset brightness to -1, the window value that leaves brightness to the
        // system.
        controller.pause()
        assertEquals(-1f, activity.window.attributes.screenBrightness)
        controller.resume()
        activity.findViewById<BasePopUpHeaderView>(R.id.popupHeader).findViewById<View>(R.id.btnHeaderClose).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(R.anim.interlib_slide_out_down, shadowOf(activity).pendingTransitionExitAnimationResourceId)

        // With KEY_NO_ANIMATION true in the intent, finish uses the no-motion transition instead
        // of slide-out-down.
        val quiet = Robolectric.buildActivity(LabeledOverlayActivity::class.java,
            Intent().putExtra(OverlayStatusActivity.KEY_NO_ANIMATION, true)).setup().get()
        quiet.finish()
        assertEquals(R.anim.interlib_slide_inout_none, shadowOf(quiet).pendingTransitionExitAnimationResourceId)
    }

    @Test
    fun overlayFragmentOpensWithBodyAndPopsOnClose() {
        val host = Robolectric.buildActivity(WidgetHostActivity::class.java).setup().get()
        val fragment = SearchOverlayFragment()
        val events = mutableListOf<String>()
        // The listener records each callback in order, and the final check expects exactly open
        // and then close.
        fragment.setOverlayStatusFragmentListener(object : BaseOverlayStatusFragment.OverlayStatusFragmentListener {
            override fun onFragmentOpen() { events += "open" }
            override fun onFragmentClose() { events += "close" }
        })
        var heights: Pair<Int?, Int?>? = null
        fragment.setOnGlobalLayoutListener(object : BaseOverlayStatusFragment.OnGlobalLayoutListener {
            override fun onGlobalLayout(popupHeaderHeight: Int?, popupBodyHeight: Int?) { heights = popupHeaderHeight to popupBodyHeight }
        })
        // The fragment is put on the back stack so the header close button can pop it.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            .addToBackStack(null).commit()
        shadowOf(getMainLooper()).idle()

        val view = fragment.requireView()
        assertNotNull(view.findViewById<LinearLayout>(R.id.popupBody).findViewById(R.id.iv_search))
        // By the time the first layout has finished, the layout listener must have reported a
        // positive header height.
        assertTrue(heights!!.first!! > 0)
        val header = TextView(host).apply { text = "Custom" }
        // A custom header hides the default popupHeader and is appended as the last child of
        // llPopupHeader.
        fragment.addCustomHeader(header)
        assertEquals(View.GONE, view.findViewById<View>(R.id.popupHeader).visibility)
        assertSame(header, view.findViewById<LinearLayout>(R.id.llPopupHeader).let { it.getChildAt(it.childCount - 1) })

        view.findViewById<View>(R.id.btnHeaderClose).performClick()
        shadowOf(getMainLooper()).idle()
        // The check uses identity (===), so it passes only when this exact fragment is no longer
        // in the manager.
        assertNull(host.supportFragmentManager.fragments.firstOrNull { it === fragment })
        assertEquals(listOf("open", "close"), events)
    }

    @Test
    fun overlayFragmentBackFromTheBackStackShowsItsBinding() {
        val manager = Robolectric.buildActivity(WidgetHostActivity::class.java).setup().get().supportFragmentManager
        val fragment = SearchOverlayFragment()
        manager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        shadowOf(getMainLooper()).idle()
        // Replacing the fragment sends the first one to the back stack. After the pop, its
        // popupBody must again hold the fragment's current binding root.
        manager.beginTransaction().replace(android.R.id.content, SearchOverlayFragment()).addToBackStack(null).commit()
        shadowOf(getMainLooper()).idle()
        // popBackStackImmediate runs synchronously, so no looper drain is needed before the check.
        manager.popBackStackImmediate()
        assertSame(fragment.searchBar(), fragment.requireView().findViewById<LinearLayout>(R.id.popupBody).getChildAt(0))
    }

    @Test
    fun popUpHeaderGreysTheTextAfterTheSlash() {
        val host = Robolectric.buildActivity(WidgetHostActivity::class.java).setup().get()
        val header = BasePopUpHeaderView(host)
        header.setPopHeaderTitle("Seats")
        // "Seat/2 left" gets a single ForegroundColorSpan that starts at index 5, the character
        // after the slash at index 4.
        header.setPopHeaderDescription("Seat/2 left")
        val description = header.findViewById<TextView>(R.id.tvHeaderDescription).text as Spanned
        val span = description.getSpans(0, description.length, ForegroundColorSpan::class.java).single()
        assertEquals(5, description.getSpanStart(span))
        assertEquals("Seats", header.findViewById<TextView>(R.id.tvHeaderTitle).text.toString())
    }

    @Test
    fun overlayLayoutMovesParentBoundChildrenBelowTheStatusBar() {
        val host = Robolectric.buildActivity(WidgetHostActivity::class.java).setup().get()
        // fitsSystemWindows is set so that the layout receives the dispatched insets.
        val layout = OverlayStatusConstraintLayout(host).apply { fitsSystemWindows = true }
        val top = View(host)
        val free = View(host)
        // top is constrained to the parent's top and free is not, so only top is expected to move.
        layout.addView(top, ConstraintLayout.LayoutParams(10, 10).apply { topToTop = ConstraintLayout.LayoutParams.PARENT_ID; topMargin = 8 })
        layout.addView(free, ConstraintLayout.LayoutParams(10, 10).apply { topMargin = 8 })
        layout.init()
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build()
        // The insets are dispatched twice, yet top ends at 8 + 24 = 32 and not 56, so a repeated
        // dispatch must not add the inset again.
        repeat(2) { ViewCompat.dispatchApplyWindowInsets(layout, insets) }

        assertEquals(32, (top.layoutParams as ConstraintLayout.LayoutParams).topMargin)
        assertEquals(8, (free.layoutParams as ConstraintLayout.LayoutParams).topMargin)
        // After init the layout must not be marked willNotDraw.
        assertFalse(layout.willNotDraw())
    }
}
