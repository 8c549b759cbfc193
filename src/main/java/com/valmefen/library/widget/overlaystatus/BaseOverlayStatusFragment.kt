/*
 * Hosts a subclass-supplied body view inside an overlay layout with a popup header, a background
 * drawable and optional screenshot blocking. setBodyView only stores the body, and onCreateView
 * inflates the themed overlay, finds its containers, moves the stored body into popupBody and
 * wires the header close button. After the first layout pass, a one-shot layout listener reports
 * the header and body heights. A FLAG_SECURE added to the host window in onCreateView is cleared
 * again in onDestroyView. Listeners must be set before the matching lifecycle step to receive its
 * callback.
 */
package com.valmefen.library.widget.overlaystatus

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.valmefen.library.systemcheck.periodicinspection.SystemCheckerFragment
import com.valmefen.library.widget.R
import com.valmefen.library.widget.binding.setVisible
import com.valmefen.library.widget.header.BasePopUpHeaderView
import com.valmefen.library.widget.util.extension.hideKeyboard

abstract class BaseOverlayStatusFragment : SystemCheckerFragment() {

    /**
     * Inflated overlay root. closeFragment also uses it as the anchor view for hiding the soft
     * keyboard.
     */
    private var rootView: View? = null

    private var llContainer: LinearLayout? = null
    private var llBody: LinearLayout? = null

    /**
     * Holds the default popupHeader. After addCustomHeader it holds that header plus the one view
     * that call added.
     */
    private var llPopupHeader: LinearLayout? = null
    private var popupHeader: BasePopUpHeaderView? = null
    private var popupBody: LinearLayout? = null

    /**
     * Only attached inside onCreateView, so setBodyView must run before the view is created.
     * Calling it later does not change a view already on screen.
     */
    private var bodyView: View? = null

    private var onCloseButtonClickListener: OnClickCloseButtonListener? = null
    private var overlayStatusFragmentListener: OverlayStatusFragmentListener? = null
    private var onGlobalLayoutListener: OnGlobalLayoutListener? = null

    // Hide Background Gradient
    open var isHideBackgroundGradient: Boolean = false

    /**
     * Subclasses override this with true to request FLAG_SECURE on the host window while this view
     * exists.
     */
    open val isSecure: Boolean = false
    /**
     * True only when this fragment added FLAG_SECURE itself. This keeps a flag the host already
     * had from being cleared on destroy.
     */
    private var addedSecureFlag = false

    // 상단바, 투명 상태, 시스템 UI 등 변경전 기본값을 기억.
    private var defaultFlag: Int = 0
    private var defaultSystemUiVisibility: Int = 0
    open var statusBarColor: Int = R.color.interlib_transparent
    /**
     * Colour resource that setTranslucentStatus paints on llContainer.
     */
    open var backgroundColorId: Int = R.color.interlib_white

    /**
     * Registers a listener that fires once: on the first layout pass it reports both measured
     * heights, either of which may be null, then removes itself. If popupBody is not yet found,
     * nothing is registered.
     */
    private fun getGlobalLayout() {
        val body: LinearLayout = popupBody ?: return

        body.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                onGlobalLayoutListener?.onGlobalLayout(popupHeader?.measuredHeight, popupBody?.measuredHeight)
                val view = popupBody ?: return
                view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Replaces the header area with a caller view. A null view leaves everything unchanged. This
     * only works after onCreateView, because llPopupHeader is null before that.
     */
    fun addCustomHeader(view: View? = null){
        if(view != null) {
            setVisible(popupHeader, false)
            try {
                llPopupHeader?.let { layout ->
                    if (layout.childCount > 0) {
                        // Walks children from last to first, so removing one does not shift the
                        // indices still to be visited. The default header, matched by id, is kept
                        // but hidden.
                        var i = layout.childCount - 1
                        while (i >= 0) {
                            val child = layout.getChildAt(i)
                            child?.let {
                                if (child.id != R.id.popupHeader)
                                    layout.removeViewAt(i)
                            }
                            i--
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            llPopupHeader?.addView(view)

            // Registers a fresh one-shot measurement, so the height listener hears the sizes with
            // the new header.
            getGlobalLayout()
        }
    }

    private fun resetStatus() {
        if (context == null) return

        llContainer?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.interlib_transparent))

        // 화면 고정 설정을 완전히 제거 (초기값)
        activity?.window?.attributes?.flags = defaultFlag
        // FLAG_LAYOUT_NO_LIMITS 제거
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, 0)
        // 시스템 UI 초기화 (Immersive Sticky 제거, 시스템 바 다시 표시)
        activity?.window?.decorView?.systemUiVisibility = defaultSystemUiVisibility
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS 설정
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 상단바 색상 되돌리기
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), statusBarColor)
        // 레이아웃 다시 요청하여 시스템 UI 변경사항 적용
        activity?.findViewById<View>(android.R.id.content)?.requestLayout()
    }

    fun setPopHeaderVerticalPadding(top: Int? = null, bottom: Int? = null) {
        popupHeader?.setPopHeaderVerticalPadding(top, bottom)
    }

    /**
     * Skipped when the fragment is detached. It only affects llContainer, which exists after
     * onCreateView has inflated the layout.
     */
    private fun setTranslucentStatus() {
        if (context == null) return

        // 컨테이너 배경색 적용
        llContainer?.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColorId))
    }

    /**
     * Sets or clears the given bits on the window flags. For example, flags 0b0101 with bits
     * 0b0100 and on false gives 0b0101 and 0b1011, which is 0b0001.
     */
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = activity?.window
        val winParams = win?.attributes
        if (on) {
            winParams?.flags = winParams?.flags?.or(bits) ?: 0
        } else {
            winParams?.flags = winParams?.flags?.and(bits.inv()) ?: 0
        }
        // Assigning the attributes back is what makes the window apply the changed flags.
        win?.attributes = winParams
    }

    open fun closeFragment() {
        rootView?.let {
            hideKeyboard(it) // 윈도우 소프트키보드 닫기
        }

        // Failures from popping the back stack are printed rather than propagated, so the close
        // action never crashes the caller.
        try {
            activity?.supportFragmentManager?.popBackStackImmediate() // 프레그먼트 닫기
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTranslucentStatus()
        super.onCreate(savedInstanceState)
        // Fires during onCreate, so a listener set after this point misses the open event.
        overlayStatusFragmentListener?.onFragmentOpen() // Fragment Open 리스너
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The overlay theme is applied only to this fragment's inflation, not to the host
        // activity.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.InterLib_AppTheme_OverlayStatus)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)

        rootView = localInflater.inflate(R.layout.interlib_fragment_base_overlay_status, container, false)

        // A clickable root consumes touches, so taps on empty overlay space do not reach views
        // underneath.
        rootView?.isClickable = true

        llContainer = rootView?.findViewById(R.id.llContainer)
        llBody = rootView?.findViewById(R.id.llBody)

        setTranslucentStatus()

        // Cleared at onDestroyView only when this fragment set it, not the host window.
        addedSecureFlag = isSecure && activity?.window?.attributes?.flags?.and(WindowManager.LayoutParams.FLAG_SECURE) == 0
        if (addedSecureFlag) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        setBackgroundGradientVisibility(isHideBackgroundGradient)

        llPopupHeader = rootView?.findViewById(R.id.llPopupHeader)
        popupHeader = rootView?.findViewById(R.id.popupHeader)

        popupBody = rootView?.findViewById(R.id.popupBody)
        // Clears any placeholder children from the layout before the stored body goes in.
        popupBody?.removeAllViews()

        if (bodyView != null) {
            (bodyView?.parent as? ViewGroup)?.removeView(bodyView)
            popupBody?.addView(bodyView)
        }

        // A custom close listener fully replaces the default closeFragment behaviour.
        popupHeader?.setOnClickPopUpHeaderCloseButtonListener {
            if (onCloseButtonClickListener != null) {
                onCloseButtonClickListener?.onClick()
            }
            else {
                closeFragment()
            }
        }

        getGlobalLayout()

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only removes the flag this fragment added, leaving a host-set FLAG_SECURE in place.
        if (addedSecureFlag) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        overlayStatusFragmentListener?.onFragmentClose() // Fragment Close 리스너
    }

    /**
     * Takes effect only after onCreateView. Before that llBody is null, and onCreateView resets
     * the background through setBackgroundGradientVisibility anyway.
     */
    fun setBackgroundGradientDrawable(@DrawableRes backgroundResId: Int) {
        isHideBackgroundGradient = false
        llBody?.setBackgroundResource(backgroundResId) // 백그라운드 이미지 적용
    }

    fun setBackgroundGradientVisibility(isHide: Boolean? = false) {
        // Null is treated as false, which shows the gradient.
        isHideBackgroundGradient = isHide == true

        val backgroundResId: Int = when {
            isHideBackgroundGradient -> {
                R.drawable.interlib_status_overlay_bg_shadow_hide
            }
            else -> {
                R.drawable.interlib_status_overlay_bg
            }
        }

        llBody?.setBackgroundResource(backgroundResId)
    }

    open fun setBodyView(@LayoutRes contentLayoutId: Int) {
        val inflater = LayoutInflater.from(context)
        // Inflating with a null root drops the layout root's own params, so MATCH_PARENT is set
        // explicitly. This needs an attached context.
        bodyView = inflater.inflate(contentLayoutId, null, false).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    open fun setBodyView(view: View) {
        bodyView = view.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    open fun setBodyView(binding: ViewDataBinding?) {
        binding?.root?.apply {
            bodyView = this.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            }
        } ?: run {
            // A null binding, or one without a root, clears the stored body, so popupBody stays
            // empty.
            bodyView = null
        }
    }

    fun setOnClickCloseButtonListener(listener: OnClickCloseButtonListener) {
        this.onCloseButtonClickListener = listener
    }

    fun setOnGlobalLayoutListener(listener: OnGlobalLayoutListener) {
        this.onGlobalLayoutListener = listener
    }

    fun setOverlayStatusFragmentListener(listener: OverlayStatusFragmentListener) {
        this.overlayStatusFragmentListener = listener
    }

    interface OnClickCloseButtonListener {
        fun onClick()
    }

    /**
     * Heights come from measuredHeight, and each is null when its view was not found.
     */
    interface OnGlobalLayoutListener {
        // onGlobalLayout 콜백으로 Activity에서 레이아웃이 생성되고 측정이 완료된 후의 크기를 받아옵니다.
        fun onGlobalLayout(popupHeaderHeight: Int?, popupBodyHeight: Int?)
    }

    interface OverlayStatusFragmentListener {
        fun onFragmentOpen()
        fun onFragmentClose()
    }
}
