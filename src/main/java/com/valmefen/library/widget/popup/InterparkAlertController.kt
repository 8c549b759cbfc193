/*
 * Builds the contents of an AppCompatDialog from one of several layouts chosen by an alertType
 * string: bottom sheet, center, full screen, action sheet, or one of two spinner styles. It caches
 * the views it finds by id and fills them with titles, descriptions, buttons, custom views and
 * anchored popups. AlertParam collects the settings, and its apply drives the controller in a
 * fixed order. setLayout must run first, because every other setter reads the cached view fields
 * or looks views up in the dialog's content. The spinner, action sheet and info layouts are
 * positioned by a global layout listener that removes itself after one pass, because measured
 * sizes and anchor rects exist only after layout.
 */
package com.valmefen.library.widget.popup

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valmefen.library.widget.InterparkFont
import com.valmefen.library.widget.R
import com.valmefen.library.widget.binding.setVisible
import com.valmefen.library.widget.header.BasePopUpHeaderView
import com.valmefen.library.widget.scrollview.MaxHeightScrollView
import com.valmefen.library.widget.shadow.ShadowConstraintLayout
import com.valmefen.library.widget.util.DeviceUtil
import com.valmefen.library.widget.util.Util
import kotlin.math.absoluteValue

/**
 * Every window call uses a safe call, so a null window skips sizing and the feature request.
 * alertType is compared as an exact, case-sensitive string, and values it does not list fall
 * through to the bottom-style window and the full layout.
 */
class InterparkAlertController(
    private val context: Context,
    private val dialog: AppCompatDialog,
    private var window: Window?,
    private val alertType: String
) {

    /**
     * The view fields stay null until setLayout runs, and also when the chosen layout lacks the
     * id. Setters use safe calls, so a missing view is skipped without error.
     */
    private var llContent: ConstraintLayout? = null
    private var tvMainTitle: TextView? = null
    private var tvRegularDescription: TextView? = null
    private var tvBoldDescription: TextView? = null

    /**
     * Only the positive, negative and neutral button setters change this container's visibility,
     * and the order in which they run decides the result.
     */
    private var twoButtonContainer: LinearLayout? = null
    private var llCustomView: LinearLayout? = null
    private var positiveButton: TextView? = null
    private var negativeButton: TextView? = null
    private var neutralButton: TextView? = null

    /**
     * Centered types wrap their content, and the full-screen types match the parent. Every other
     * type, including BOTTOM, BOTTOM_TRANSPARENT and unknown values, gets full width and wrapped
     * height anchored to the bottom.
     */
    private fun setWindowAttributes() {
        when (alertType) {
            "CENTER", "CENTER_TRANSPARENT" -> {
                window?.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window?.setGravity(Gravity.CENTER)
            }
            "TRANSPARENT", "ACTION_SHEET", "SPINNER_RADIUS_6", "SPINNER_RADIUS_10" -> {
                window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                window?.setGravity(Gravity.CENTER)
            }
            else -> {
                window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window?.setGravity(Gravity.BOTTOM)
                // With adjust-resize the keyboard shrinks the window instead of covering the
                // sheet, and state-hidden keeps the keyboard closed when the dialog opens.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
        }
    }

    /**
     * This only acts when the flag is true. It rewires the constraints so the bold description
     * takes the top slot and the regular one sits below it. Both text views' ids are read with !!,
     * so both must be present in the layout when the flag is set.
     */
    @Deprecated("")
    fun orderDescriptionView(isBoldDescriptionTop: Boolean) {
        if (isBoldDescriptionTop) {
            // A layout without the description container leaves the constraints untouched.
            llContent ?: return
            //regular
            (tvRegularDescription?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                // The regular text now hangs under the bold text while it stays pinned to the
                // parent bottom.
                topToBottom = tvBoldDescription!!.id
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            // Changed LayoutParams take effect only on the next layout pass, hence the request.
            tvRegularDescription?.requestLayout()

            //bold
            (tvBoldDescription?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // Clearing topToBottom drops any earlier link, so the bold text is constrained
                // only to the parent top and the regular view below it.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                bottomToTop = tvRegularDescription!!.id
            }
            tvBoldDescription?.requestLayout()

        }
    }


    /**
     * An explicit layoutResId always wins over the alertType mapping. requestFeature must come
     * before setContentView because the platform throws once content is set, which is why this
     * method must be the first call on a new dialog.
     */
    fun setLayout(@LayoutRes layoutResId: Int?) {
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        val layout = layoutResId ?: if (alertType == "BOTTOM" || alertType == "BOTTOM_TRANSPARENT") {
            R.layout.interlib_alert_bottom_up
        } else if (alertType == "ACTION_SHEET") {
            R.layout.interlib_alert_action_sheet
        } else if (alertType == "SPINNER_RADIUS_6") {
            R.layout.interlib_alert_spinner_radius_6
        } else if (alertType == "SPINNER_RADIUS_10") {
            R.layout.interlib_alert_spinner_radius_10
        } else if (alertType == "CENTER" || alertType == "CENTER_TRANSPARENT") {
            R.layout.interlib_alert_center
        } else {
            R.layout.interlib_alert_full
        }

        // The view is inflated without a parent, so its root layout params from XML are not kept.
        // The window size is set separately in setWindowAttributes.
        val contentView =
            LayoutInflater.from(context)
                .inflate(layout, null)

        // Any padding declared on the layout root is cleared, so spacing comes only from the inner
        // views and the window settings.
        contentView.setPadding(0, 0, 0, 0)

        llContent = contentView.findViewById(R.id.llContent)
        llCustomView = contentView.findViewById(R.id.layoutCustom)
        tvMainTitle = contentView.findViewById(R.id.tvMainTitle)
        tvRegularDescription = contentView.findViewById(R.id.tvRegularDesc)
        tvBoldDescription = contentView.findViewById(R.id.tvBoldDesc)

        twoButtonContainer = contentView.findViewById(R.id.twoButtonContainer)
        positiveButton = contentView.findViewById<TextView?>(R.id.btnPositive)
        negativeButton = contentView.findViewById<TextView?>(R.id.btnNegative)

        neutralButton = contentView.findViewById<TextView?>(R.id.btnNeutral)

        // The window size and gravity are applied after the content is attached.
        dialog.setContentView(contentView)
        setWindowAttributes()
    }

    /**
     * Whatever was in the custom container is replaced. Passing null just empties it.
     */
    fun setCustomView(view: View?) {
        llCustomView?.removeAllViews()
        if (view != null) llCustomView?.addView(view)
    }

    /**
     * The listener receives the dialog itself. Running it after setLayout lets it find the
     * inflated views with dialog.findViewById.
     */
    fun setCustomViewSetting(listener: InterparkAlretCustomSettingListener?) {
        listener?.onSetting(dialog)
    }

    /**
     * Empty text hides the title and non-empty text shows it. A textSize is read as dp, so 18
     * gives 18dp text, and null keeps the size from the XML.
     */
    fun setMainTitle(title: Spanned, textSize: Int? = null) {
        tvMainTitle?.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        tvMainTitle?.text = title

        if (textSize != null)
            tvMainTitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())

    }

    /**
     * The same rule as the title applies here: empty hides, and a non-null size is set in dp.
     */
    fun setRegularDescription(description: Spanned, textSize: Int? = null) {
        tvRegularDescription?.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
        tvRegularDescription?.text = description
        if (textSize != null) {
            tvRegularDescription?.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                textSize.toFloat()
            )
        }
    }

    /**
     * The bold description follows the same visibility and dp-size rule as the other text setters.
     */
    fun setBoldDescription(description: Spanned, textSize: Int? = null) {
        tvBoldDescription?.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
        tvBoldDescription?.text = description
        if (textSize != null) {
            tvBoldDescription?.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                textSize.toFloat()
            )
        }
    }

    /**
     * The whole text block is hidden only when none of the three text views is VISIBLE. For
     * example, a title alone keeps it shown. Views never passed to a setter keep the visibility
     * from their XML.
     */
    fun setDescriptionView() {
        llContent?.visibility =
            if (listOf(
                    tvMainTitle,
                    tvRegularDescription,
                    tvBoldDescription
                ).any { it?.visibility == View.VISIBLE }
            ) View.VISIBLE else View.GONE
    }

    /**
     * Arguments are dp, and null falls back to dimension resources that are already in pixels.
     * Each text view gets innerGap above and below it, so two neighbours are 2 × innerGap apart,
     * and the container's top and bottom are reduced by innerGap so the outer edge spacing matches
     * the requested value. For example, if dpToPx gives 24 for the gap, innerGap is 12. A top
     * value of 40 px then gives 28 px of container padding, plus the title's own 12, for 40 px
     * overall.
     */
    fun setPaddingDescriptionView(
        topPadding: Int? = null,
        bottomPadding: Int? = null,
        gapPadding: Int? = null
    ) {
        val defaultGapPadding =
            context.resources.getDimensionPixelSize(R.dimen.interlib_center_alret_gap_padding_default)
        val top =
            context.resources.getDimensionPixelSize(R.dimen.interlib_center_alret_vertical_padding_default)
        val bottom =
            context.resources.getDimensionPixelSize(R.dimen.interlib_center_alret_vertical_padding_default)
        val side =
            context.resources.getDimensionPixelSize(R.dimen.interlib_center_alret_horizontal_padding_default)

        // A given gap is halved because it is split between two neighbouring views. The default
        // dimension is used as innerGap unhalved.
        val innerGap = gapPadding?.let { (DeviceUtil.dpToPx(context, it) / 2.0f).toInt() } ?: defaultGapPadding

        val finalTopPadding = topPadding?.let { DeviceUtil.dpToPx(context, it) - innerGap } ?: (top - innerGap)
        val finalBottomPadding =
            bottomPadding?.let { DeviceUtil.dpToPx(context, it) - innerGap } ?: (bottom - innerGap)

        llContent?.setPadding(side, finalTopPadding, side, finalBottomPadding)

        tvMainTitle?.setPadding(0, innerGap, 0, innerGap)
        tvRegularDescription?.setPadding(0, innerGap, 0, innerGap)
        tvBoldDescription?.setPadding(0, innerGap, 0, innerGap)

    }

    /**
     * For custom layouts the button shows whenever the layout has it and the label is ignored.
     * Otherwise it shows only for a non-empty label. This setter alone sets the two-button
     * container both ways, so it must run before the negative and neutral setters. Without a
     * listener, a tap dismisses the dialog.
     */
    fun setPositiveButton(
        isCustomDialog: Boolean,
        label: String,
        @ColorRes positiveButtonColor: Int = R.color.interlib_black,
        listener: InterparkAlretButtonClickListener?
    ) {

        val clickable = if (isCustomDialog) positiveButton != null else label.isNotEmpty()
        twoButtonContainer?.visibility = if (clickable) View.VISIBLE else View.GONE
        positiveButton?.visibility = if (clickable) View.VISIBLE else View.GONE

        // Custom layouts keep their own label text and color. Only built-in layouts get the label
        // and color resource applied.
        if (!isCustomDialog && label.isNotEmpty()) positiveButton?.text = label
        if (!isCustomDialog)
            positiveButton?.setTextColor(ContextCompat.getColor(context, positiveButtonColor))
        // The click listener is attached to the TextView itself, so casting the clicked view back
        // to TextView matches the view it was set on.
        positiveButton?.setOnClickListener { view ->
            listener?.onClick(view as TextView, dialog) ?: dialog.dismiss()
        }
    }

    /**
     * Unlike the positive setter, this one can only turn the container on. For example, an empty
     * positive label with the negative label "Cancel" shows the container with only the negative
     * button.
     */
    fun setNegativeButton(
        isCustomDialog: Boolean,
        label: String,
        @ColorRes negativeButtonColor: Int = R.color.interlib_black,
        listener: InterparkAlretButtonClickListener?
    ) {

        val clickable = if (isCustomDialog) negativeButton != null else label.isNotEmpty()
        if (clickable) twoButtonContainer?.visibility = View.VISIBLE
        negativeButton?.visibility = if (clickable) View.VISIBLE else View.GONE

        if (!isCustomDialog && label.isNotEmpty()) negativeButton?.text = label
        if (!isCustomDialog)
            negativeButton?.setTextColor(ContextCompat.getColor(context, negativeButtonColor))
        negativeButton?.setOnClickListener { view ->
            listener?.onClick(view as TextView, dialog) ?: dialog.dismiss()
        }
    }

    /**
     * A shown neutral button hides the two-button container, so it replaces the pair. Since apply
     * calls it last, non-empty labels on all three buttons leave only the neutral button visible.
     */
    fun setNeutralButton(
        isCustomDialog: Boolean,
        label: String,
        @ColorRes neutralButtonColor: Int = R.color.interlib_black,
        listener: InterparkAlretButtonClickListener?
    ) {

        val clickable = if (isCustomDialog) neutralButton != null else label.isNotEmpty()
        neutralButton?.visibility = if (clickable) View.VISIBLE else View.GONE
        if (clickable) twoButtonContainer?.visibility = View.GONE

        if (!isCustomDialog && label.isNotEmpty()) neutralButton?.text = label
        if (!isCustomDialog)
            neutralButton?.setTextColor(ContextCompat.getColor(context, neutralButtonColor))
        neutralButton?.setOnClickListener { view ->
            listener?.onClick(view as TextView, dialog) ?: dialog.dismiss()
        }
    }

    /**
     * The views are looked up through dialog.findViewById, so the dialog's content must already be
     * a spinner layout. Rows are rebuilt from spinnerList on each call. The spinner is placed over
     * its anchor on the first layout pass, and tapping the header or the backdrop dismisses it.
     */
    fun setSpinnerLayout(
        anchorView: View?,
        headerView: View,
        width: Int,
        spinnerItemTextSize: Int = 15,
        defaultSelectedSpinnerItem: String? = "",
        defaultScrollToSpinnerItem: String? = null,
        spinnerList: List<String>,
        spinnerMaxHeight: Int? = null,
        spinnerMaxLines: Int? = null,
        showAlwaysScrollBar: Boolean = false,
        listener: InterparkSpinnerClickListener?
    ) {
        val flPopupParent = dialog.findViewById<FrameLayout>(R.id.flPopupParent)

        val sclSpinner = dialog.findViewById<ShadowConstraintLayout>(R.id.sclSpinner)
        val rlSpinner = dialog.findViewById<RelativeLayout>(R.id.rlSpinner)

        val llHeader = dialog.findViewById<LinearLayout>(R.id.llHeader)
        val sv = dialog.findViewById<MaxHeightScrollView>(R.id.sv)
        val llSpinner = dialog.findViewById<LinearLayout>(R.id.llSpinner)

        // The width is the requested dp plus 30dp. Together with the −15dp x shift below, this
        // gives 15dp of margin on each side of a region that starts at the anchor's left edge.
        sclSpinner?.let {
            it.layoutParams.width =
                DeviceUtil.dpToPx(it.context, width) + DeviceUtil.dpToPx(it.context, 30)
        }

        // The header is replaced rather than appended to, and tapping it closes the dialog.
        llHeader?.let { view ->
            view.removeAllViews()
            view.addView(headerView)
            view.setOnClickListener { dialog.dismiss() }
        }

        val inflater = LayoutInflater.from(context)

        val spinnerItemViews = arrayListOf<View>()
        val spinnerTextViews = arrayListOf<TextView>()

        llSpinner?.removeAllViews()

        // SPINNER_RADIUS_6 uses its own row layout, and every other type uses the radius-10 row.
        spinnerList.forEachIndexed { index, it ->
            val spinnerFile =
                if (alertType == "SPINNER_RADIUS_6") R.layout.interlib_alret_spinner_radius_6_item else R.layout.interlib_alret_spinner_radius_10_item
            val spinnerItem =
                inflater.inflate(spinnerFile, null, false)

            val tvContent = spinnerItem.findViewById<TextView>(R.id.tvSpinner)
            // Selection is an exact string match, so duplicate entries equal to the default are
            // all shown in bold.
            val isChecked = it == defaultSelectedSpinnerItem

            tvContent.text = it
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, spinnerItemTextSize.toFloat())
            tvContent.typeface =
                if (isChecked) InterparkFont.getBold(context) else InterparkFont.getRegular(context)
            // On a click, the fonts are recalculated by comparing row text. Rows with the same
            // text as the tapped one also turn bold. The dialog is not dismissed here, so closing
            // it is up to the listener.
            tvContent.setOnClickListener { view ->
                spinnerTextViews.forEach { tv ->
                    tv.typeface = if (tv.text == (view as TextView).text) InterparkFont.getBold(context) else InterparkFont.getRegular(context)
                }
                // The listener receives the inflated row rather than the inner TextView, along
                // with the row's index and string.
                listener?.onClick(dialog, spinnerItem, index, it)
            }

            // Truncation applies only when a line limit is given. Otherwise rows wrap freely.
            if (spinnerMaxLines != null) {
                tvContent.maxLines = spinnerMaxLines
                tvContent.ellipsize = TextUtils.TruncateAt.END
            }

            spinnerItemViews.add(spinnerItem)
            spinnerTextViews.add(tvContent)

            llSpinner?.addView(spinnerItem)
        }

        // This flag can only force the scrollbar on. False leaves whatever the XML sets.
        if (showAlwaysScrollBar) {
            sv?.isScrollbarFadingEnabled = false
            sv?.isVerticalScrollBarEnabled = true
        }

        // An explicit scroll target wins, then the selected item, then index 0. A string missing
        // from the list gives −1, and getOrNull(−1) is null, so no scroll happens. For example,
        // with [A, B, C], no scroll target and "C" selected, the index is 2.
        val spinnerScrollToIndex = if (defaultScrollToSpinnerItem.isNullOrEmpty()) {
            if (defaultSelectedSpinnerItem.isNullOrEmpty()) 0
            else spinnerList.indexOfFirst { it == defaultSelectedSpinnerItem }
        } else {
            spinnerList.indexOfFirst { it == defaultScrollToSpinnerItem }
        }

        // A row's top is relative to the spinner list and is set only by a layout pass, so the
        // scroll is posted with a delay rather than run inline.
        spinnerItemViews.getOrNull(spinnerScrollToIndex)?.let { targetView ->
            sv?.postDelayed({
                sv.smoothScrollTo(0, targetView.top)
            }, 20)
        }

        // Sizes and the anchor's on-screen rect are read once the popup has been laid out. The
        // listener removes itself at the end, so later layouts do not move the spinner.
        flPopupParent?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                // The usable height is the device height minus 20dp and the navigation bar.
                val loadingPopupMaxHeight =
                    DeviceUtil.getDeviceHeight(context) - DeviceUtil.dpToPx(context, 20) -
                            DeviceUtil.getNavigationBarHeight(context)

                // Half the usable height is the line an anchor must reach before the spinner may
                // open upward.
                val midHeightDistance = loadingPopupMaxHeight / 2
                val statusBarHeight = DeviceUtil.getStatusBarHeight(context)

                val rootViewBounds = Rect()
                // With a null anchor both rects stay all zero, so placement is computed as if the
                // anchor sat at the top-left corner.
                anchorView?.rootView?.getGlobalVisibleRect(rootViewBounds)

                val anchorRect = Rect()
                anchorView?.getGlobalVisibleRect(anchorRect)

                // make both rects relative to the top of the root view
                val rootTop = rootViewBounds.top
                // Once rootTop is subtracted, the root rect starts at 0.
                rootViewBounds.top -= rootTop
                rootViewBounds.bottom -= rootTop

                anchorRect.top -= rootTop
                val anchorViewTop = anchorRect.top
                anchorRect.bottom -= rootTop
                val anchorViewBottom = anchorRect.bottom
                val anchorViewHeight = anchorViewBottom - anchorViewTop

                // The space below the anchor within the usable height can be negative when the
                // anchor sits lower than that height.
                val spinnerOverlayHeight = loadingPopupMaxHeight - anchorViewBottom

                // The measured height is 0 when the spinner view is missing. Then the spinner
                // opens upward only if the space below is negative.
                var spinnerHeight = sclSpinner?.measuredHeight ?: 0

                // open above the anchor when it sits in the lower half and the spinner does not fit below
                val isPositionTopsvSpinner =
                    anchorViewBottom >= midHeightDistance &&
                            spinnerHeight > spinnerOverlayHeight

                // When opening upward the list may use half of the anchor's bottom position.
                // Otherwise it may use the anchor's height plus the space below, minus the status
                // bar. For example, with usable height 2000, an anchor at 1500–1600 and a spinner
                // 600 high: 1600 ≥ 1000 and 600 > 400, so it opens upward with a maximum of 800.
                var svMaxHeight = if (isPositionTopsvSpinner) {
                    anchorRect.bottom / 2
                } else {
                    anchorViewHeight + spinnerOverlayHeight - statusBarHeight
                }

                // A caller's maximum, given in dp, only lowers the computed limit and never raises
                // it.
                if (spinnerMaxHeight != null && svMaxHeight > DeviceUtil.dpToPx(context, spinnerMaxHeight)) {
                    svMaxHeight = DeviceUtil.dpToPx(context, spinnerMaxHeight)
                }

                // The gap to the anchor is 20dp when the spinner sits above it and 10dp when
                // below.
                val spinnerMargin =
                    DeviceUtil.dpToPx(context, if (isPositionTopsvSpinner) 20 else 10).toFloat()

                // Above, the spinner's bottom sits margin pixels above the anchor's bottom. Below,
                // its top starts margin plus the status bar height above the anchor's top, so it
                // covers the anchor. In the example above, y = 1600 − 600 − margin.
                val spinnerParentY = if (isPositionTopsvSpinner)
                    anchorRect.bottom - spinnerHeight - spinnerMargin
                else
                    anchorRect.top - spinnerMargin - statusBarHeight

                sclSpinner?.x = anchorRect.left.toFloat() - DeviceUtil.dpToPx(context, 15)
                sclSpinner?.y = spinnerParentY
                sv?.let {
                    it.setMaxHeight(svMaxHeight)
                    it.requestLayout()
                }

                // The new max height changes the spinner's size, so the upward position is
                // recomputed on the next message from the list's measured height, using a doubled
                // margin.
                if (isPositionTopsvSpinner) {
                    Handler().post {
                        spinnerHeight = rlSpinner?.measuredHeight ?: 0
                        sclSpinner?.y = anchorRect.bottom - spinnerHeight - spinnerMargin * 2
                    }
                }
                // Removing the listener here makes the positioning run exactly once.
                flPopupParent?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        // Tapping the backdrop outside the spinner closes the dialog.
        flPopupParent?.setOnClickListener { dialog.dismiss() }
    }

    /**
     * This overload passes fixed dp values to the full overload: left 15, top 5, right 15, bottom
     * 10 and item vertical 10. Any padding the caller wanted is not forwarded.
     */
    fun setActionSheetLayout(
        anchorView: View?,
        width: Int,
        actionList: List<Pair<String, Boolean>>,
        actionMenuGravity: Int = Gravity.CENTER,
        actionSheetItemTextSize: Int = 15,
        defaultSelectedActionSheetItem: String? = "",
        isShowActionSheetArrowIcon: Boolean? = null,
        topMargin: Int?,
        rightMargin: Int?,
        excludeBottomHeight: Int?,
        actionSheetNewBadge: Drawable?,
        listener: InterparkActionSheetClickListener?
    ) {

        // 좌우패딩기본값 (dp; the overload below converts them)
        val actionMenuPadding = 5
        val leftPadding = 10
        val rightPadding = 15
        val actionSheetPopArrow = DeviceUtil.dpToPx(context, 20)

        setActionSheetLayout(
            anchorView,
            width,
            actionList,
            actionMenuGravity,
            actionSheetItemTextSize,
            defaultSelectedActionSheetItem,
            isShowActionSheetArrowIcon,
            topMargin,
            rightMargin,
            rightPadding,
            actionMenuPadding,
            rightPadding,
            leftPadding,
            leftPadding,
            excludeBottomHeight,
            actionSheetNewBadge,
            listener
        )
    }

    /**
     * Paddings are given in dp, and null selects a default: left and right 15dp, top 5dp, bottom
     * and item vertical 10dp. A 0 is converted rather than replaced, so AlertParam's default of 0
     * gives zero padding. The content must be an action sheet layout, because all views are looked
     * up in the dialog.
     */
    fun setActionSheetLayout(
        anchorView: View?,
        width: Int,
        actionList: List<Pair<String, Boolean>>,
        actionMenuGravity: Int = Gravity.CENTER,
        actionSheetItemTextSize: Int = 15,
        defaultSelectedActionSheetItem: String? = "",
        isShowActionSheetArrowIcon: Boolean? = null,
        topMargin: Int?,
        rightMargin: Int?,
        leftPadding: Int?,
        topPadding: Int?,
        rightPadding: Int?,
        bottomPadding: Int?,
        actionSheetItemVerticalPadding: Int?,
        excludeBottomHeight: Int?,
        actionSheetNewBadge: Drawable?,
        listener: InterparkActionSheetClickListener?
    ) {

        // 좌우패딩기본값
        val actionMenuPadding = DeviceUtil.dpToPx(context, 5)
        val messagePaddingDefault = DeviceUtil.dpToPx(context, 10)
        val leftPaddingDefault = DeviceUtil.dpToPx(context, 15)
        val actionSheetPopArrow = DeviceUtil.dpToPx(context, 20)

        val leftPadding = leftPadding?.let { DeviceUtil.dpToPx(context, it) } ?: leftPaddingDefault
        val rightPadding = rightPadding?.let { DeviceUtil.dpToPx(context, it) } ?: leftPaddingDefault
        val topPadding = topPadding?.let { DeviceUtil.dpToPx(context, it) } ?: actionMenuPadding
        val bottomPadding = bottomPadding?.let { DeviceUtil.dpToPx(context, it) } ?: messagePaddingDefault
        val messagePadding = actionSheetItemVerticalPadding?.let { DeviceUtil.dpToPx(context, it) } ?: messagePaddingDefault

        val sclSheetParent = dialog.findViewById<ConstraintLayout>(R.id.clPopupParent)

        val sclSheet = dialog.findViewById<ShadowConstraintLayout>(R.id.sclSheet)
        val clSheet = dialog.findViewById<ConstraintLayout>(R.id.clSheet)

        val llSheet = dialog.findViewById<LinearLayout>(R.id.llSheet)
        val ivArrowUp = dialog.findViewById<ImageView>(R.id.ivArrowUp)

        //가장 긴 글짜수로 너비 픽스하기 위해 가장 긴 텍스트뷰 너비 세팅
        val maxRowText = actionList.map { it.first }
            .fold("") { longest, text -> if (longest.length < text.length) text else longest }
        // The longest label is the first one with the greatest character count, because ties keep
        // the earlier text. For example, ["Edit", "Delete"] picks "Delete", whose pixel width
        // fixes the sheet width.
        var maxTxWidth = Util.getTextWidth(
            context,
            maxRowText,
            actionSheetItemTextSize
        ).toInt()

        // Only the entry matching the longest label is checked for a badge. When it has one, the
        // width grows by the badge drawable's width, or by 8dp without a drawable.
        val newBadgeType = actionList.find { it.first == maxRowText }

        if (newBadgeType?.second == true) {
            maxTxWidth += actionSheetNewBadge?.intrinsicWidth ?: DeviceUtil.dpToPx(context, 8)
        }

        // A positive width in dp overrides the measured one. Otherwise the width is the text width
        // plus both paddings, for example 120 + 30 + 30 = 180 px.
        var finalWidth = if (width > 0) {
            DeviceUtil.dpToPx(context, width)
        } else {
            maxTxWidth + leftPadding + rightPadding
        }

        // The arrow adds its 20dp plus 5dp of spacing to the width and is made visible.
        if (isShowActionSheetArrowIcon == true) {
            finalWidth = actionSheetPopArrow + actionMenuPadding + finalWidth
            ivArrowUp.setVisible(true)
        }

        //padding
        clSheet?.let {
            it.layoutParams.width = finalWidth
            it.setPadding(leftPadding, 0, rightPadding, 0)
        }
        // A single-item sheet uses the top padding at the bottom too, so its one row is padded
        // evenly.
        llSheet?.setPadding(0, topPadding, 0, if (actionList.size == 1) topPadding else bottomPadding)

        llSheet?.removeAllViews()

        val inflater = LayoutInflater.from(context)
        // Each pair holds the label and whether that row shows a badge.
        actionList.forEachIndexed { index, (message, hasNewBadge) ->

            val isCheckedSpinnerItem = message == defaultSelectedActionSheetItem

            val itemSheet =
                inflater.inflate(R.layout.interlib_alret_action_sheet_item, null, false)

            val clAction = itemSheet.findViewById<ConstraintLayout>(R.id.clAction)
            val tvContent = itemSheet.findViewById<TextView>(R.id.tvAction)
            val ivBadge = itemSheet.findViewById<ImageView>(R.id.ivBadge)

            // Every row gets the same vertical padding, taken from actionSheetItemVerticalPadding
            // or 10dp.
            clAction.setPadding(0, messagePadding, 0, messagePadding)
            tvContent.apply {
                text = message
                gravity = actionMenuGravity
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, actionSheetItemTextSize.toFloat())
                typeface = if (isCheckedSpinnerItem) {
                    InterparkFont.getBold(context)
                } else {
                    InterparkFont.getRegular(context)
                }
            }

            // A caller's badge keeps its layout size. The fallback circle drawable is sized to a
            // 5dp square.
            if (actionSheetNewBadge != null) {
                ivBadge.setImageDrawable(actionSheetNewBadge)
            } else {
                ivBadge.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.interlib_circle_ef3e42
                    )
                )
                ivBadge.layoutParams.width = actionMenuPadding
                ivBadge.layoutParams.height = actionMenuPadding
            }

            // The badge's visibility follows the row's Boolean flag.
            ivBadge.setVisible(hasNewBadge)

            // The listener gets the row container, its index and its label. The sheet is not
            // dismissed here.
            clAction.setOnClickListener { view ->
                listener?.onClick(dialog, view, index, message)

            }

            llSheet?.addView(itemSheet)

            // Line counts exist only after the text is laid out, so the check is posted. If any
            // row wraps, the sheet is set to finalWidth plus 5dp. Because finalWidth never
            // changes, several wrapped rows set the same width instead of adding up.
            tvContent.post {
                val textLayout = tvContent.layout

                textLayout?.let {
                    val lineCount = it.lineCount

                    if (lineCount > 1) {
                        val layoutParams = clSheet?.layoutParams
                        layoutParams?.width = finalWidth + actionMenuPadding
                        clSheet?.layoutParams = layoutParams
                    }
                }
            }
        }

        // Positioning waits for the first layout so the sheet's measured height and the anchor's
        // rect are known. The listener then removes itself.
        sclSheetParent?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                // A status bar height under 1 px is treated as missing and replaced with 25dp.
                var statusBarHeight = DeviceUtil.getStatusBarHeight(context).toFloat()

                if (statusBarHeight < 1) {
                    statusBarHeight = DeviceUtil.dpToPx(context, 25).toFloat()
                }

                //sheet parent position
                val bottomMargin = DeviceUtil.dpToPx(context, 10).toFloat()
                val superiorMargin = DeviceUtil.dpToPx(context, 15).toFloat()

                // The signed dp margin keeps its sign, because a negative value is converted from
                // its absolute value and then negated. For example, −8 becomes minus the pixel
                // value of 8dp. Null gives 0.
                val value: Float = topMargin?.let {
                    if (it > 0) {
                        DeviceUtil.dpToPx(context, it).toFloat()
                    } else {
                        (DeviceUtil.dpToPx(context, it.absoluteValue) * -1.0f)
                    }
                } ?: 0.0f

                // The right margin is converted the same signed way. A positive value moves the
                // sheet further left in the formula below.
                val customRightMargin = rightMargin?.let { rightMargin ->
                    if (rightMargin > 0) {
                        DeviceUtil.dpToPx(context, rightMargin).toFloat()
                    } else {
                        (-1.0f * DeviceUtil.dpToPx(context, rightMargin.absoluteValue))
                    }
                } ?: 0.0f

                val rootViewBounds = Rect()
                anchorView?.rootView?.getGlobalVisibleRect(rootViewBounds)

                val anchorRect = Rect()
                anchorView?.getGlobalVisibleRect(anchorRect)
                val anchorViewBottom = anchorRect.bottom

                // The excluded bottom height is given in dp and is treated as a band at the screen
                // bottom the sheet must stay above.
                val bottomButtonHeight = excludeBottomHeight?.let { DeviceUtil.dpToPx(context, it) } ?: 0

                // 뷰 영역 높이
                var addHeightValue = anchorViewBottom -
                        statusBarHeight - bottomMargin + value

                // keep the sheet above the bottom of the screen and the excluded bottom area
                if (addHeightValue >= DeviceUtil.getDeviceHeight(context) -
                    (sclSheet?.measuredHeight ?: 0) - bottomButtonHeight
                ) {
                    // This rewrites addHeightValue to deviceHeight − sheetHeight − excluded
                    // height, so the sheet's bottom lands on the top of the excluded band. For
                    // example, with device 2000, sheet 400, excluded 100 and a start of 1600, 1600
                    // ≥ 1500, so y becomes 1500.
                    addHeightValue -= (sclSheet?.measuredHeight ?: 0) + addHeightValue +
                            bottomButtonHeight - DeviceUtil.getDeviceHeight(context)
                }

                // The sheet is aligned from the anchor's right edge using finalWidth, minus 15dp
                // and the custom right margin. For example, with right 1000, width 300, 15dp = 30
                // and margin 0, x is 670.
                val sheetLeftMargin: Float =
                    anchorRect.right - finalWidth - superiorMargin - customRightMargin

                sclSheet?.x = sheetLeftMargin
                sclSheet?.y = addHeightValue

                // The listener was only registered through a safe call on this parent, so the
                // parent is non-null here.
                sclSheetParent.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Tapping outside the sheet closes the dialog.
        sclSheetParent?.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * The info content replaces anything already in the info container, and placement waits for
     * the first layout. The value passed as topMargin fills the listener's rightMargin slot, where
     * it shifts the content horizontally.
     */
    fun setInfoViewLayout(
        anchorView: View?,
        layoutResId: Int,
        topMargin: Int?,
    ) {
        val flPopupParent = dialog.findViewById<FrameLayout?>(R.id.flPopupParent)
        val llInfo = dialog.findViewById<LinearLayout?>(R.id.llInfo)

        llInfo?.removeAllViews()

        val contentView = LayoutInflater.from(context).inflate(layoutResId, null, false)
        llInfo?.addView(contentView)

        flPopupParent?.viewTreeObserver?.addOnGlobalLayoutListener(
            InfoViewGlobalLayoutListener(topMargin, this, anchorView, llInfo, flPopupParent)
        )
        flPopupParent?.setOnClickListener {
            dialog.dismiss()
        }
    }

    // 하단 Bottom 처리시 custom layout, Title, touchClose Listener 설정
    fun setBottomViewLayout(
        layoutResId: Int,
        title: String,
        description: String,
        bottomViewBackgroundResId: Int? = null,
        bottomViewHeaderPaddingTop: Int? = null,
        bottomViewHeaderPaddingBottom: Int? = null,
        listener: InterparkBottomAlretCustomSettingListener? = null
    ) {

        // The header and its inner padding view are looked up in the dialog's current content, so
        // a bottom layout must already be set.
        val headerView = dialog.findViewById<BasePopUpHeaderView?>(R.id.popupHeader)
        val clHeaderLayout = headerView?.findViewById<ConstraintLayout?>(R.id.cl_header)
        val clPopupParent = dialog.findViewById<ConstraintLayout?>(R.id.clPopup)

        val llContainer = dialog.findViewById<LinearLayout?>(R.id.llBottomBody)

        bottomViewBackgroundResId?.let { clPopupParent?.setBackgroundResource(it) }
        // Each side is overridden only when given, and the other side keeps its current value.
        // These values are applied as raw pixels without dp conversion.
        if (bottomViewHeaderPaddingTop != null || bottomViewHeaderPaddingBottom != null) {
            clHeaderLayout?.setPadding(
                clHeaderLayout.paddingLeft,
                bottomViewHeaderPaddingTop ?: clHeaderLayout.paddingTop,
                clHeaderLayout.paddingRight,
                bottomViewHeaderPaddingBottom ?: clHeaderLayout.paddingBottom
            )
        }

        // The popup is capped at the device height so tall content cannot exceed the screen.
        clPopupParent?.maxHeight = DeviceUtil.getDeviceHeight(context)

        // An empty title hides the header, but the description is still passed to it.
        headerView?.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        headerView?.setPopHeaderTitle(title)
        headerView?.setPopHeaderDescription(description)
        // The close button first dismisses the dialog, then notifies the listener.
        headerView?.setOnClickPopUpHeaderCloseButtonListener {
            dialog.dismiss()
            listener?.closeAlert()
        }

        val contentView = LayoutInflater.from(context).inflate(layoutResId, null, false)
        contentView.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )

        llContainer?.removeAllViews()
        llContainer?.addView(contentView)

        // The header is passed only when the title is non-empty, because the listener makes
        // whatever header it gets visible. A hidden header therefore stays hidden and is not
        // subtracted from the height.
        llContainer?.viewTreeObserver?.addOnGlobalLayoutListener(
                BottomViewGlobalLayoutListener(headerView?.takeIf { title.isNotEmpty() }, this, llContainer))

        // The listener runs after the content is attached and gets the inflated content view for
        // further setup.
        listener?.onSetting(dialog, contentView)
    }

    /************************* 레이아웃 사이즈 변경 리스너  **********************************/
    private class InfoViewGlobalLayoutListener(
        private val rightMargin: Int? = null,
        private val interparkAlertDialog: InterparkAlertController,
        private val anchorView: View?,
        private val infoViewContent: LinearLayout?,
        private val infoParent: FrameLayout?
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * With an offset, x is the anchor's left edge plus that many dp. Without one, the
         * content's right edge sits 25dp right of the anchor's center. For example, with center
         * 200, width 120 and 25dp = 50, x is 130. y is 20dp below the anchor's bottom, less the
         * status bar height.
         */
        override fun onGlobalLayout() {

            // 기기 상단 여백
            val statusBarHeight = DeviceUtil.getStatusBarHeight(interparkAlertDialog.context)

            val anchorRect = Rect()
            anchorView?.getGlobalVisibleRect(anchorRect)

            // 뷰 영역 길이값 위치
            val anchorX: Int = rightMargin?.let { rightMargin ->
                anchorRect.left + DeviceUtil.dpToPx(interparkAlertDialog.context, rightMargin)
            } ?: (anchorRect.centerX() - (infoViewContent?.measuredWidth ?: 0) + DeviceUtil.dpToPx(interparkAlertDialog.context, 25))

            infoViewContent?.x = anchorX.toFloat()

            // 클릭한 뷰 바닥 위치
            val anchorY = anchorRect.bottom - statusBarHeight + DeviceUtil.dpToPx(interparkAlertDialog.context, 20)
            infoViewContent?.y = anchorY.toFloat()

            // The parent is made visible only after the content is placed, then the listener
            // detaches.
            infoParent?.visibility = View.VISIBLE
            infoParent?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * This caps the body so the header and body fit below the status bar. For example, with device
     * 2000, status bar 50 and header 150, the limit is 1800. A body measuring 1900 is then set to
     * 1800 plus 20dp.
     */
    private class BottomViewGlobalLayoutListener(
        private val headerView: BasePopUpHeaderView?,
        private val interparkAlertDialog: InterparkAlertController,
        private val llBottomContainer: LinearLayout?
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val statusBarSize = DeviceUtil.getStatusBarHeight(interparkAlertDialog.context)

            var maxHeightDistance = DeviceUtil.getDeviceHeight(interparkAlertDialog.context) - statusBarSize
            maxHeightDistance -= (headerView?.measuredHeight ?: 0)

            if ((llBottomContainer?.measuredHeight ?: 0) >= maxHeightDistance) {
                llBottomContainer?.layoutParams?.height =
                    maxHeightDistance + DeviceUtil.dpToPx(interparkAlertDialog.context, 20)
                llBottomContainer?.requestLayout()
            }

            // The header is shown only after measuring, and only when one was passed in, which
            // requires a non-empty title.
            headerView?.setVisible(true)

            llBottomContainer?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * This exposes the wrapped dialog as a plain Dialog.
     */
    val alert: Dialog
        get() = dialog

    /**
     * This maps the DialogInterface button constants to the cached buttons. Any other value, or a
     * call before setLayout, returns null.
     */
    fun getButton(buttonType: Int): TextView? {
        return when (buttonType) {
            DialogInterface.BUTTON_POSITIVE -> positiveButton
            DialogInterface.BUTTON_NEGATIVE -> negativeButton
            DialogInterface.BUTTON_NEUTRAL -> neutralButton
            else -> null
        }
    }

    /**
     * A mutable holder of alert settings that apply pushes into a controller. Each optional
     * section runs only when its trigger is set: a bottom view id above 0, a non-empty action
     * list, a spinner header view, or an info layout id above 0. Several triggers set at once all
     * run, in apply's order.
     */
    class AlertParam {
        var layoutResId: Int? = null
        var width: Int = 0
        var backPressCancelable: Boolean = false
        var outsideTouchCancelable: Boolean = false
        var cancelListener: InterparkAlretCancelListener? = null

        /**
         * Empty spans are skipped by apply, so the matching view keeps the visibility from its
         * layout.
         */
        var mainTitle: Spanned = SpannableStringBuilder("")
        var regularDescription: Spanned = SpannableStringBuilder("")

        @Deprecated("")
        var boldDescription: Spanned = SpannableStringBuilder("")

        var mainTitleSize: Int? = null
        var regularDescriptionSize: Int? = null

        @Deprecated("")
        var boldDescriptionSize: Int? = null

        @Deprecated("")
        var isBoldDescriptionTop: Boolean = false

        var customView: View? = null
        var customSettingListener: InterparkAlretCustomSettingListener? = null

        var positiveButtonLabel: String = ""

        @ColorRes
        var positiveButtonColor: Int = R.color.interlib_black
        var negativeButtonLabel: String = ""

        @ColorRes
        var negativeButtonColor: Int = R.color.interlib_black
        var neutralButtonLabel: String = ""

        @ColorRes
        var neutralButtonColor: Int = R.color.interlib_black
        var positiveButtonClickListener: InterparkAlretButtonClickListener? = null
        var negativeButtonClickListener: InterparkAlretButtonClickListener? = null
        var neutralButtonClickListener: InterparkAlretButtonClickListener? = null

        var bottomViewLayoutResId: Int? = null
        var headerTitle: String = ""
        var headerDescription: String = ""
        var bottomViewBackgroundResId: Int? = null
        var bottomViewHeaderPaddingTop: Int? = null
        var bottomViewHeaderPaddingBottom: Int? = null  //bottom 뷰 일 경우 헤더 패딩
        var bottomCustomSettingListener: InterparkBottomAlretCustomSettingListener? = null

        var infoViewLayoutResId: Int? = null
        var infoAnchorView: View? = null //Pointing view

        var topPadding: Int? = null
        var bottomPadding: Int? = null
        var descriptionGapPadding: Int? = null

        // actionSheet
        var actionList: List<Pair<String, Boolean>> = arrayListOf()
        var actionMenuAnchorView: View? = null
        var actionMenuGravity: Int = Gravity.CENTER
        var actionSheetItemTextSize: Int = 15
        var defaultSelectedActionSheetItem: String? = ""
        var actionSheetNewBadge: Drawable? = null

        /**
         * These defaults are 0 rather than null, so the full overload converts them to zero
         * padding and does not use its own defaults.
         */
        var actionSheetLeftPadding: Int? = 0
        var actionSheetRightPadding: Int? = 0
        var actionSheetTopPadding: Int? = 0
        var actionSheetBottomPadding: Int? = 0
        var actionSheetItemVerticalPadding: Int? = 0
        var isShowActionSheetArrowIcon: Boolean? = null

        /**
         * topMargin is used twice: as the action sheet's vertical offset and as the info view's
         * horizontal offset.
         */
        var topMargin: Int? = 0
        var rightMargin: Int? = 0
        var excludeBottomHeight: Int? = 0

        var actionSheetListener: InterparkActionSheetClickListener? = null

        // spinner
        var spinnerHeaderView: View? = null
        var spinnerMaxHeight: Int? = null

        var spinnerMaxLines: Int? = null
        var spinnerItemTextSize: Int = 15
        var defaultSelectedSpinnerItem: String? = null
        var defaultScrollToSpinnerItem: String? = null
        var spinnerList: List<String> = arrayListOf()
        var spinnerAnchorView: View? = null
        var showAlwaysScrollBar: Boolean = false
        var spinnerListener: InterparkSpinnerClickListener? = null

        /**
         * True only for a positive id other than the two built-in layouts checked here. For
         * example, null or interlib_alert_center gives false, while an explicit action sheet or
         * full layout id counts as custom.
         */
        private fun isCustomDialog() =
            if (layoutResId != null && layoutResId!! > 0)
                layoutResId != R.layout.interlib_alert_bottom_up && layoutResId != R.layout.interlib_alert_center
            else false

        fun apply(controller: InterparkAlertController) {

            // This is computed before setLayout so all three button setters see the same answer.
            val isCustomDialog = isCustomDialog()

            // setLayout runs first because every later call needs the inflated views.
            controller.setLayout(layoutResId)

            // Only non-empty text reaches the setter, so its hiding branch is never taken from
            // here.
            mainTitle.takeIf { it.isNotEmpty() }
                ?.run { controller.setMainTitle(this, mainTitleSize) }

            regularDescription.takeIf { it.isNotEmpty() }
                ?.run { controller.setRegularDescription(this, regularDescriptionSize) }

            boldDescription.takeIf { it.isNotEmpty() }
                ?.run { controller.setBoldDescription(this, boldDescriptionSize) }

            // This is always called, but it only changes constraints when the flag is true.
            controller.orderDescriptionView(isBoldDescriptionTop)
            controller.setPaddingDescriptionView(
                topPadding, bottomPadding, descriptionGapPadding)

            // The text block's visibility is recomputed only when a custom view is supplied.
            customView?.let {
                controller.setDescriptionView()
                controller.setCustomView(it)
            }

            customSettingListener?.run { controller.setCustomViewSetting(this) }

            // The button order matters. Positive sets the container both ways, negative can only
            // reveal it, and neutral hides it when shown.
            controller.setPositiveButton(
                isCustomDialog, positiveButtonLabel, positiveButtonColor, positiveButtonClickListener)
            controller.setNegativeButton(
                isCustomDialog, negativeButtonLabel, negativeButtonColor, negativeButtonClickListener)
            controller.setNeutralButton(
                isCustomDialog, neutralButtonLabel, neutralButtonColor, neutralButtonClickListener)

            // A bottom view id of 0 or below is ignored, like null.
            bottomViewLayoutResId?.takeIf { it > 0 }
                ?.let {
                    controller.setBottomViewLayout(
                        it,
                        headerTitle,
                        headerDescription,
                        bottomViewBackgroundResId,
                        bottomViewHeaderPaddingTop,
                        bottomViewHeaderPaddingBottom,
                        bottomCustomSettingListener
                    )
                }

            // The shared width field sizes the action sheet. A value of 0 falls back to the
            // measured text width.
            actionList.takeIf { it.isNotEmpty() }
                ?.run {
                    controller.setActionSheetLayout(
                        actionMenuAnchorView,
                        width,
                        this,
                        actionMenuGravity,
                        actionSheetItemTextSize,
                        defaultSelectedActionSheetItem,
                        isShowActionSheetArrowIcon,
                        topMargin,
                        rightMargin,
                        actionSheetLeftPadding,
                        actionSheetTopPadding,
                        actionSheetRightPadding,
                        actionSheetBottomPadding,
                        actionSheetItemVerticalPadding,
                        excludeBottomHeight,
                        actionSheetNewBadge,
                        actionSheetListener
                    )
                }

            // The spinner is built only when a header view is set. An empty list then gives a
            // header with no rows.
            spinnerHeaderView?.let { header ->
                controller.setSpinnerLayout(
                    spinnerAnchorView,
                    header,
                    width,
                    spinnerItemTextSize,
                    defaultSelectedSpinnerItem,
                    defaultScrollToSpinnerItem,
                    spinnerList,
                    spinnerMaxHeight,
                    spinnerMaxLines,
                    showAlwaysScrollBar,
                    spinnerListener
                )
            }

            // The info view is built only for a positive layout id, and topMargin is passed on to
            // it.
            infoViewLayoutResId?.takeIf { it > 0 }?.run {
                controller.setInfoViewLayout(infoAnchorView, this, topMargin)
            }
        }
    }
}
