/*
 * Tests the alert controller's dialog types. CENTER has a title, descriptions and positive,
 * negative or neutral buttons. SPINNER_RADIUS_6 and SPINNER_RADIUS_10 show a row list. BOTTOM has
 * an optional popup header, ACTION_SHEET shows items with badges, and FULL shows an info view.
 * show() builds an AppCompatDialog, passes it and its window to a controller of the given type,
 * applies the AlertParam, copies the cancel settings and listener onto the dialog, shows it and
 * drains the looper. The tests run at xhdpi, where 1 dp is 2 px.
 */
package com.valmefen.library.widget.popup

import android.content.DialogInterface
import android.os.Looper.getMainLooper
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.valmefen.library.widget.InterparkFont
import com.valmefen.library.widget.R
import com.valmefen.library.widget.WidgetHostActivity
import com.valmefen.library.widget.header.BasePopUpHeaderView
import com.valmefen.library.widget.util.DeviceUtil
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class InterparkAlertControllerTest {

    private val activity = Robolectric.buildActivity(WidgetHostActivity::class.java).setup().get()

    /** Builds and shows the dialog the way PermissionNotiAlert does with its own controller. */
    private fun show(type: String, param: InterparkAlertController.AlertParam): Pair<AppCompatDialog, InterparkAlertController> {
        val dialog = AppCompatDialog(activity)
        val controller = InterparkAlertController(activity, dialog, dialog.window, type)
        // This is AlertParam's own apply member, which takes the controller. It is not Kotlin's
        // scope function apply.
        param.apply(controller)
        dialog.setCancelable(param.backPressCancelable)
        dialog.setCanceledOnTouchOutside(param.outsideTouchCancelable)
        // Wraps the param's cancel listener so that it receives the dialog, and does nothing when
        // no listener is set.
        dialog.setOnCancelListener { param.cancelListener?.onCancel(dialog) }
        dialog.show()
        shadowOf(getMainLooper()).idle()
        return dialog to controller
    }

    @Test
    fun centerAlertButtonsAndCancel() {
        val clicks = mutableListOf<String>()
        val cancelled = mutableListOf<DialogInterface>()
        val (dialog, controller) = show("CENTER", InterparkAlertController.AlertParam().apply {
            mainTitle = SpannableStringBuilder("Delete?")
            regularDescription = SpannableStringBuilder("It cannot be undone.")
            positiveButtonLabel = "Delete"
            negativeButtonLabel = "Keep"
            // The listener receives the button view and the dialog. This one records the label and
            // dismisses the dialog itself.
            positiveButtonClickListener = InterparkAlretButtonClickListener { v, d -> clicks += v.text.toString(); d.dismiss() }
            backPressCancelable = true
            cancelListener = InterparkAlretCancelListener { cancelled += it }
        })
        assertEquals("Delete?", dialog.findViewById<TextView>(R.id.tvMainTitle)!!.text.toString())
        // laid out at its own width (inflated without a parent it once was 0 px wide inside a 96 px window)
        AppRun.assertShown(dialog.findViewById(R.id.tvMainTitle)!!, dialog.findViewById(R.id.tvRegularDesc)!!,
            controller.getButton(DialogInterface.BUTTON_POSITIVE)!!, controller.getButton(DialogInterface.BUTTON_NEGATIVE)!!)
        // The content must be at least 250 dp wide, which is 500 px at xhdpi.
        assertTrue(dialog.findViewById<View>(R.id.llContent)!!.width >= DeviceUtil.dpToPx(activity, 250))
        // Without a bold description its view is GONE, and the neutral button is hidden when the
        // two-button pair is used.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tvBoldDesc)!!.visibility)
        assertEquals(View.GONE, controller.getButton(DialogInterface.BUTTON_NEUTRAL)!!.visibility)
        controller.getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
        assertEquals(listOf("Delete"), clicks)
        assertFalse(dialog.isShowing)

        val (second, secondController) = show("CENTER", InterparkAlertController.AlertParam().apply {
            neutralButtonLabel = "OK"
            backPressCancelable = true
            cancelListener = InterparkAlretCancelListener { cancelled += it }
        })
        // With only a neutral label set, the whole two-button row is GONE and the neutral button
        // shows "OK".
        assertEquals(View.GONE, second.findViewById<View>(R.id.twoButtonContainer)!!.visibility)
        assertEquals("OK", secondController.getButton(DialogInterface.BUTTON_NEUTRAL)!!.text.toString())
        AppRun.assertShown(secondController.getButton(DialogInterface.BUTTON_NEUTRAL)!!)
        // Because backPressCancelable is set, back cancels the dialog, and the cancel listener
        // receives that same dialog exactly once.
        second.onBackPressed()
        shadowOf(getMainLooper()).idle()
        assertSame(second, cancelled.single())
    }

    @Test
    fun centerAlertWithOnlyAPositiveLabelShowsItsButton() {
        // With only a positive label, the positive button shows and the negative button is GONE.
        val (dialog, controller) = show("CENTER", InterparkAlertController.AlertParam().apply {
            mainTitle = SpannableStringBuilder("Saved")
            positiveButtonLabel = "OK"
        })
        AppRun.assertShown(controller.getButton(DialogInterface.BUTTON_POSITIVE)!!)
        assertEquals(View.GONE, controller.getButton(DialogInterface.BUTTON_NEGATIVE)!!.visibility)
        dialog.dismiss()
    }

    @Test
    fun spinnerTapKeepsEveryRowAndBoldsTheTappedOne() {
        // Both spinner types must pass the same row and bold checks.
        for (type in listOf("SPINNER_RADIUS_6", "SPINNER_RADIUS_10")) {
            val picked = mutableListOf<Pair<Int, String>>()
            val (dialog, _) = show(type, InterparkAlertController.AlertParam().apply {
                spinnerHeaderView = TextView(activity).apply { text = "Sort" }
                spinnerAnchorView = activity.root
                spinnerList = listOf("Newest", "Price", "Popular")
                defaultSelectedSpinnerItem = "Newest"
                spinnerListener = InterparkSpinnerClickListener { _, _, index, item -> picked += index to item }
            })
            val rows = dialog.findViewById<LinearLayout>(R.id.llSpinner)!!
            val texts = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvSpinner) }
            val bold = InterparkFont.getBold(activity)
            // The default item "Newest" starts bold, compared by identity with the font helper's
            // bold typeface.
            assertSame(bold, texts[0].typeface)
            // Tapping row 1 reports index 1 and "Price". Every row stays visible, and only the
            // tapped row becomes bold.
            texts[1].performClick()
            assertEquals(listOf(1 to "Price"), picked)
            assertTrue(texts.all { it.visibility == View.VISIBLE })
            assertEquals(listOf(false, true, false), texts.map { it.typeface === bold })
            dialog.dismiss()
        }
    }

    @Test
    fun bottomUpHeaderFollowsTheTitleAndCloses() {
        val (untitled, _) = show("BOTTOM", InterparkAlertController.AlertParam().apply {
            bottomViewLayoutResId = R.layout.interlib_item_permission
        })
        // The bottom layout inflates exactly one child into llBottomBody. Without a headerTitle
        // the header is GONE.
        assertEquals(1, untitled.findViewById<LinearLayout>(R.id.llBottomBody)!!.childCount)
        assertEquals(View.GONE, untitled.findViewById<View>(R.id.popupHeader)!!.visibility)

        var closed = 0
        val (titled, _) = show("BOTTOM", InterparkAlertController.AlertParam().apply {
            bottomViewLayoutResId = R.layout.interlib_item_permission
            headerTitle = "Options"
            bottomCustomSettingListener = object : InterparkBottomAlretCustomSettingListener {
                override fun onSetting(dialog: AppCompatDialog, contentView: View) {}
                override fun closeAlert() { closed++ }
            }
        })
        val header = titled.findViewById<BasePopUpHeaderView>(R.id.popupHeader)!!
        assertEquals(View.VISIBLE, header.visibility)
        // The header close button dismisses the dialog and calls closeAlert on the custom setting
        // listener once.
        header.findViewById<View>(R.id.btnHeaderClose).performClick()
        assertFalse(titled.isShowing)
        assertEquals(1, closed)
    }

    @Test
    fun actionSheetItemsAndInfoTooltip() {
        val tapped = mutableListOf<String>()
        val (sheet, controller) = show("ACTION_SHEET", InterparkAlertController.AlertParam().apply {
            // Each action is a label paired with a badge flag. Only "Report" is true, so only its
            // item shows ivBadge.
            actionList = listOf("Share" to false, "Report" to true)
            actionMenuAnchorView = activity.root
            actionSheetListener = InterparkActionSheetClickListener { _, _, index, message -> tapped += "$index:$message" }
        })
        val items = sheet.findViewById<LinearLayout>(R.id.llSheet)!!
        assertEquals(2, items.childCount)
        assertEquals(View.VISIBLE, items.getChildAt(1).findViewById<View>(R.id.ivBadge).visibility)
        // Clicking clAction reports the index and label, which are recorded as "1:Report".
        items.getChildAt(1).findViewById<View>(R.id.clAction).performClick()
        assertEquals(listOf("1:Report"), tapped)

        // the short overload's default paddings are dp, converted once
        controller.setActionSheetLayout(activity.root, 0, listOf("Share" to false, "Copy" to false),
            topMargin = null, rightMargin = null, excludeBottomHeight = null, actionSheetNewBadge = null, listener = null)
        // At xhdpi the expected paddings are 10 px and 20 px. Converting a second time would give
        // 20 px and 40 px.
        assertEquals(DeviceUtil.dpToPx(activity, 5), items.paddingTop)
        assertEquals(DeviceUtil.dpToPx(activity, 10), items.paddingBottom)
        sheet.dismiss()

        val (info, _) = show("FULL", InterparkAlertController.AlertParam().apply {
            infoViewLayoutResId = R.layout.interlib_item_permission
            infoAnchorView = activity.root
        })
        // FULL with an info layout adds one view to llInfo and shows flPopupParent. Tapping that
        // parent dismisses the dialog.
        assertEquals(1, info.findViewById<LinearLayout>(R.id.llInfo)!!.childCount)
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.flPopupParent)!!.visibility)
        info.findViewById<View>(R.id.flPopupParent)!!.performClick()
        assertFalse(info.isShowing)
    }
}
