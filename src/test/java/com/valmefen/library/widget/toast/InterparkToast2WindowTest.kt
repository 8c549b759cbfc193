/*
 * Robolectric test that shows an InterparkToast2View through InterparkToast2Window. It calls
 * initView, then addView, which must report running once and place the view at the bottom of the
 * window. Then removeView must detach the view once real time has passed with the main looper
 * idled.
 */
package com.valmefen.library.widget.toast

import android.os.Looper.getMainLooper
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.valmefen.library.widget.R
import com.valmefen.library.widget.WidgetHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterparkToast2WindowTest {

    @Test
    fun toastIsAddedAtTheBottomAndFadesOut() {
        val activity = Robolectric.buildActivity(WidgetHostActivity::class.java).setup().get()
        val view = InterparkToast2View(activity, "Saved to cart")
        val window = InterparkToast2Window()
        // initView takes the view to show, with null as its second argument.
        window.initView(view, null)
        var running = 0
        var errors = 0
        // The two lambdas count calls to addView's running callback and its error callback.
        window.addView(activity, false, { running++ }, { errors++ })
        // Idling runs whatever addView posted to the main looper before the checks.
        shadowOf(getMainLooper()).idle()

        // Exactly one running callback and no errors are expected.
        assertEquals(1 to 0, running to errors)
        assertTrue(view.isAttachedToWindow)
        assertEquals(1f, view.alpha)
        assertEquals("Saved to cart", view.findViewById<TextView>(R.id.tvToast).text.toString())
        // The cast holds because the view was added through the WindowManager, which gives it
        // WindowManager.LayoutParams.
        val params = view.layoutParams as WindowManager.LayoutParams
        assertEquals(Gravity.BOTTOM, params.gravity)
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.width)

        window.removeView(activity)
        // Twenty rounds of a 20 ms sleep and a looper idle give about 400 ms of real time for the
        // fade-out and the removal posted after it.
        repeat(20) { Thread.sleep(20); shadowOf(getMainLooper()).idle() }
        assertFalse(view.isAttachedToWindow)
    }
}
