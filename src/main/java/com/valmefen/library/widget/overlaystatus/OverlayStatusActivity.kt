/*
 * Base screen that shows a subclass's data-binding layout as the body of a popup, drawn over a
 * transparent, edge-to-edge window and under a shared header with a close button. onCreate sets
 * the window flags before super.onCreate and inflates the subclass layout from contentLayoutId. It
 * then hosts that layout in popupBody and registers a one-shot layout listener that reports the
 * measured header and body heights. Open flags decide the gradient background, FLAG_SECURE, and
 * forced full brightness between onResume and onPause. The enter and exit slide animations are
 * both skipped when the intent carries KEY_NO_ANIMATION as true.
 */
package com.valmefen.library.widget.overlaystatus

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valmefen.library.systemcheck.periodicinspection.SystemCheckerActivity
import com.valmefen.library.widget.R
import com.valmefen.library.widget.binding.setVisible
import com.valmefen.library.widget.databinding.InterlibActivityBaseOverlayStatusBinding

abstract class OverlayStatusActivity<T : ViewDataBinding>: SystemCheckerActivity() {
    companion object {
        /**
         * Intent extra key read in onCreate; true replaces both the slide-up enter and the
         * slide-down exit with the no-op animation.
         */
        @JvmField val KEY_NO_ANIMATION = "KEY_NO_ANIMATION"
    }

    /**
     * Assigned in onCreate; addCustomHeader and the background and padding setters read it, so
     * calling them before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var parentBinding: InterlibActivityBaseOverlayStatusBinding

    private var noAnimation: Boolean = false

    open var isHideBackgroundGradient: Boolean = false
    /**
     * Read on every pause and resume, so changing it between them affects only the next call.
     */
    open var isControlScreenBrightness: Boolean = false
    /**
     * Read only in setTranslucentStatus, which runs before super.onCreate, so a subclass must set
     * it by override or initializer.
     */
    open var isSecure: Boolean = false

    abstract val contentLayoutId: Int
    open fun onClickCloseButton() {

    }

    interface OnGlobalLayoutListener {
        /**
         *
         * @param popupHeaderHeight Popup Header 측정 높이
         * @param popupBodyHeight Popup Body 측정 높이
         */
        fun onGlobalLayout(popupHeaderHeight: Int?, popupBodyHeight: Int?)
    }
    /**
     * Read when the layout callback fires, not when it is registered, so a listener set right
     * after onCreate still receives the first report.
     */
    private var onGlobalLayoutListener: OnGlobalLayoutListener? = null
    fun setOnGlobalLayoutListener(listener: OnGlobalLayoutListener) {
        this.onGlobalLayoutListener = listener
    }

    /**
     * A null view does nothing; otherwise the default header is hidden, every other child of
     * llPopupHeader is removed so repeated calls keep a single custom header, the view is appended
     * and a fresh height report is queued.
     */
    @JvmOverloads
    fun addCustomHeader(view: View? = null) {
        view?.apply {
            setVisible(parentBinding.popupHeader, false)

            try {
                if (parentBinding.llPopupHeader.childCount > 0) {
                    // Walks from the highest index downward so removals don't shift indices still
                    // to visit; getChildAt returns null for the out-of-range first index, which
                    // the null check skips.
                    for (i in parentBinding.llPopupHeader.childCount downTo 0) {
                        val child = parentBinding.llPopupHeader.getChildAt(i)
                        if (child != null && child.id != R.id.popupHeader) {
                            parentBinding.llPopupHeader.removeViewAt(i)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            parentBinding.llPopupHeader.addView(this)

            getGlobalLayout()
        }
    }

    /**
     * The listener removes itself in its first callback, so each call yields one height report,
     * taken from the measured heights of the next layout pass.
     */
    private fun getGlobalLayout() {
        parentBinding.popupBody.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                onGlobalLayoutListener?.onGlobalLayout(
                        parentBinding.popupHeader.measuredHeight,
                        parentBinding.popupBody.measuredHeight
                )
                parentBinding.popupBody.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * -1f is the window default, meaning no brightness override; holds the value saved on resume
     * and restored on pause.
     */
    private var originScreenBrightness = -1f

    /**
     * The current brightness is saved even when control is off, but applying 1f then returns
     * early, so the window is left untouched.
     */
    private fun setScreenBrightness(){
        originScreenBrightness = window.attributes?.screenBrightness ?: -1f

        setScreenBrightness(1f)
    }

    private fun resetScreenBrightness() {
        setScreenBrightness(originScreenBrightness)
    }

    private fun setScreenBrightness(brightness: Float) {
        // Screen Brightness Control Option.
        if (isControlScreenBrightness.not()) {
            return
        }
        val attributes = window.attributes
        attributes?.screenBrightness = brightness

        // Window attributes must be assigned back for the new brightness to take effect.
        window.attributes = attributes
    }

    /**
     * 이미지 있는 Popup Header 배경과 Header 제외된 Popup Body 배경 설정
     * @param isHide : Popup Header Hide 여부
     */
    @JvmOverloads
    fun setBackgroundGradientVisibility(isHide: Boolean? = false) {
        // A null argument is treated as false, which shows the gradient background.
        isHideBackgroundGradient = isHide ?: false

        val id = if (isHideBackgroundGradient) {
            R.drawable.interlib_status_overlay_bg_shadow_hide
        } else {
            R.drawable.interlib_status_overlay_bg
        }
        parentBinding.clBody.setBackgroundResource(id)
    }

    /**
     * Popup Header 세로 영역 패딩으로 밀어내는 Drawable 경우 Header height 확인하기 위해 Padding 추가하기 위함
     * @param paddingTop : Popup Header Top padding
     * @param paddingBottom : Popup Header Bottom padding
     */
    @JvmOverloads
    open fun setPopHeaderVerticalPadding(paddingTop: Int? = null, paddingBottom: Int? = null) {
        parentBinding.popupHeader.setPopHeaderVerticalPadding(paddingTop, paddingBottom)
    }

    /**
     * StatusOverlay 외곽 Shadow 및 Body Bg 설정
     */
    fun setBackgroundGradientDrawable(@DrawableRes backgroundResId: Int) {
        // Clears the hide flag, gives clPopup the caller's drawable and gives clBody a fixed
        // rounded white background, replacing any earlier gradient choice.
        isHideBackgroundGradient = false

        parentBinding.clPopup.setBackgroundResource(backgroundResId)
        parentBinding.clBody.setBackgroundResource(R.drawable.interlib_rect_white_top_round_13)
    }

    /**
     * Runs before setContentView: FLAG_SECURE keeps the window out of screenshots, the layout
     * flags let content draw under a transparent status bar, and from API 23 dark status-bar icons
     * are requested.
     */
    private fun setTranslucentStatus() {
        if (isSecure) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        val sdkVersion = Build.VERSION.SDK_INT

        setWindowFlag()

        window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        setWindowFlag()

        window.statusBarColor = Color.TRANSPARENT

        if (sdkVersion >= 23) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setWindowFlag()

            window.statusBarColor = Color.TRANSPARENT
        }

    }

    /**
     * Clears FLAG_TRANSLUCENT_STATUS so the transparent statusBarColor set by the caller is used
     * instead of the system's translucent scrim.
     */
    private fun setWindowFlag() {
        val layoutParams = window.attributes
        layoutParams.flags =
                layoutParams.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()

        window.attributes = layoutParams
    }

    /**
     * The transition is overridden after super.finish() so it applies to this exit.
     */
    override fun finish() {
        super.finish()
        if (noAnimation) {
            overridePendingTransition(R.anim.interlib_slide_inout_none, R.anim.interlib_slide_inout_none)
        } else {
            overridePendingTransition(R.anim.interlib_slide_inout_none, R.anim.interlib_slide_out_down)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTranslucentStatus()

        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the root gets no layout params from its XML; MATCH_PARENT
        // params are set below before it is added to popupBody.
        DataBindingUtil.inflate<T>(LayoutInflater.from(this), contentLayoutId, null, false).apply {
            val view: View = this.root

            try {
                // Any exception from the orientation request is swallowed; on API 26 the override
                // below drops the request.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } catch (e: Exception) {
            }

            noAnimation = intent.getBooleanExtra(KEY_NO_ANIMATION, false)
            if (noAnimation) {
                overridePendingTransition(R.anim.interlib_slide_inout_none, R.anim.interlib_slide_inout_none)
            } else {
                overridePendingTransition(R.anim.interlib_slide_in_up, R.anim.interlib_slide_inout_none)
            }

            parentBinding = InterlibActivityBaseOverlayStatusBinding.inflate(layoutInflater)
            setContentView(parentBinding.root)
            // Reapplies the current flag, which a subclass may override, now that parentBinding
            // exists.
            setBackgroundGradientVisibility(isHideBackgroundGradient)

            window.setBackgroundDrawableResource(R.drawable.interlib_overlay_status_activity_window_bg)

            view.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // Clears popupBody so that only the subclass content is hosted in it.
            parentBinding.popupBody.removeAllViews()
            parentBinding.popupBody.addView(view)

            getGlobalLayout()

            parentBinding.popupHeader.setOnClickPopUpHeaderCloseButtonListener {
                onClickCloseButton()
            }
        }
    }

    /**
     * Orientation requests are dropped only on API 26; every other version passes them to the
     * superclass.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        // Restores the saved brightness before pausing, pairing with setScreenBrightness in
        // onResume.
        resetScreenBrightness()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        setScreenBrightness()
    }
}
