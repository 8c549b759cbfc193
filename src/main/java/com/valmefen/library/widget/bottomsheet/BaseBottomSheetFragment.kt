/*
 * A Material bottom-sheet dialog fragment that places a caller-supplied body view inside a shared
 * layout made of a header and a body container. The body is captured at construction, from a
 * layout resource, a ready view or a binding root, and is given match-parent width and
 * wrap-content height. onCreateView inflates the shared layout, moves the body into the container
 * and makes the header's close button dismiss the sheet. Once the view exists, a one-shot layout
 * listener caps the body height to fit the screen. The layout binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.valmefen.library.widget.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmefen.library.widget.R
import com.valmefen.library.widget.databinding.InterlibFragmentBaseBottomSheetBinding
import com.valmefen.library.widget.header.BasePopUpHeaderView
import com.valmefen.library.widget.util.DeviceUtil

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: InterlibFragmentBaseBottomSheetBinding? = null
    private val binding get() = _binding!!
    private var rootView: View? = null
    private var popupHeader: BasePopUpHeaderView? = null
    private var popupBody: LinearLayout? = null
    private var bodyView: View? = null

    /**
     * Used by the system to recreate a shown sheet; the sheet then has no body view.
     */
    constructor()

    constructor(context: Context, @LayoutRes contentLayoutId: Int) {
        // Inflated with no parent, so the layout's own root layout params are dropped and the
        // explicit params below decide its size.
        bodyView =
            LayoutInflater.from(context).inflate(contentLayoutId, null, false).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }
    }

    constructor(view: View) {
        bodyView = view.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    constructor(binding: ViewDataBinding) {
        bodyView = binding.root.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the theme to apply to it.
        setStyle(STYLE_NORMAL, R.style.InterLibBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = InterlibFragmentBaseBottomSheetBinding.inflate(inflater, container, false)
        rootView = binding?.root
        popupHeader = rootView?.findViewById(R.id.popupHeader)
        popupBody = rootView?.findViewById(R.id.popupBody)

        // Empties the container so the body view is its only child.
        popupBody?.removeAllViews()
        if (bodyView != null) {
            (bodyView?.parent as? ViewGroup)?.removeView(bodyView)
            popupBody?.addView(bodyView)
        }

        popupHeader?.setOnClickPopUpHeaderCloseButtonListener {
            dismiss()
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBodyViewHeight()
    }

    // Limits the body height to the screen height minus twice the status bar and the header
    private fun setBodyViewHeight() {
        // Measured heights are known only after a layout pass, so the cap is computed in a global
        // layout listener rather than here.
        popupBody?.viewTreeObserver?.apply {
            this.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    var popupBodyHeight: Int
                    var deviceHeight: Int
                    val statusBarHeight = DeviceUtil.getStatusBarHeight(context)
                    val poupHeaderHeight = popupHeader?.measuredHeight ?: 0
                    // For a 2000 px screen, a 50 px status bar and a 150 px header, the limit is
                    // 2000 - 100 - 150 = 1750 px.
                    deviceHeight = DeviceUtil.getDeviceHeight(context) - (statusBarHeight * 2) - poupHeaderHeight
                    popupBodyHeight = popupBody?.measuredHeight ?: 0
                    // Only shrinks the body; a shorter body keeps its wrap-content height.
                    if (popupBodyHeight > deviceHeight) {
                        val params = popupBody?.layoutParams
                        params?.height = deviceHeight
                        popupBody?.layoutParams = params
                    }
                    // Removed after the first call so the layout pass caused by the new height
                    // does not run the check again.
                    popupBody?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }
}
