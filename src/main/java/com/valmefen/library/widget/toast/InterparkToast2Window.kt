/*
 * Shows a toast view in its own window above an activity through the WindowManager, and fades it
 * in and out. initView stores the view and theme, and must run before addView, which attaches that
 * view. addView builds the layout params from the theme's attributes, detaches any earlier copy,
 * then attaches and shows the view. removeView fades it out before detaching it,
 * removeViewImmediate detaches it at once, and show re-attaches it with the params that addView
 * stored. Below API 23 no window manager is returned, so every window operation is skipped.
 */
package com.valmefen.library.widget.toast

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import com.valmefen.library.widget.R
import com.valmefen.library.widget.util.DeviceUtil

class InterparkToast2Window {

    companion object {
        @Volatile
        private var mInstance: InterparkToast2Window? = null
    }

    private var mView: InterparkToast2View? = null
    private var mLayoutParams: WindowManager.LayoutParams? = null
    private var mTheme: Int? = null

    @SuppressLint("ResourceType")
    fun addView(activity: Activity, playAlphaAnim: Boolean, running: () -> Unit, error: () -> Unit) {
        // Defaults: full width, content height, bottom gravity; the two flags keep the window from
        // taking key focus and let touches outside it reach the windows behind.
        mLayoutParams = WindowManager.LayoutParams().also {
            it.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW
            it.dimAmount = 0f
            it.format = PixelFormat.TRANSLUCENT
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.flags = it.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            it.gravity = Gravity.BOTTOM
        }

        // The attribute order fixes the indexes read below: 0 is gravity, 1 is the vertical ratio
        // and 2 is the width.
        val namespace = intArrayOf(
            R.attr.interlib_toastGravity,
            R.attr.interlib_toastVerticalRatio,
            R.attr.interlib_toastWidth
        )
        // A missing or non-positive theme falls back to the library's default toast style, and the
        // chosen style is also applied to the activity itself through setTheme.
        val styleId = (mTheme?.takeIf { it > 0 } ?: R.style.InterlibToast).also(activity::setTheme)
        val ta = activity.obtainStyledAttributes(styleId, namespace)

        // A code of -3 places the view at the top with an offset: a ratio of 0.25 on a 2000px-high
        // device gives y = 500. Codes -2 and -1 mean bottom and top, and any other value,
        // including the default 0, centres the view.
        when (ta.getInt(0, 0)) {
            // Positioned from the top at a ratio of the device height
            -3 -> {
                mLayoutParams?.gravity = Gravity.TOP
                mLayoutParams?.y = (ta.getFloat(1, 0.5f) * DeviceUtil.getDeviceHeight(activity)).toInt()
            }

            -2 -> {
                mLayoutParams?.gravity = Gravity.BOTTOM
            }

            -1 -> {
                mLayoutParams?.gravity = Gravity.TOP
            }

            else -> {
                mLayoutParams?.gravity = Gravity.CENTER
            }
        }

        // Negative width constants are kept, such as -1 for match parent; zero or any positive
        // value becomes -2, meaning wrap content.
        mLayoutParams?.width = ta.getInt(2, -2).takeIf { it < 0 } ?: -2
        ta.recycle()

        try {
            // Nothing happens while the activity is finishing. Otherwise running() is called after
            // either branch, including after error() when no window manager is available.
            activity.let { a ->
                if (!a.isFinishing) {
                    getWindowManager(activity)?.let { manager ->
                        removeViewImmediate(activity)
                        manager.addView(mView, mLayoutParams)

                        // setListener(null) drops the removal listener that removeView leaves on
                        // the animator, so an old fade-out cannot detach the newly shown view when
                        // it ends.
                        if (playAlphaAnim) {
                            mView?.animate()?.setListener(null)?.alpha(1f)?.duration = 150
                        } else {
                            mView?.animate()?.setListener(null)?.cancel()
                            mView?.alpha = 1f
                        }
                    } ?: error()

                    running()
                }
            }
        } catch (e: Exception) {
            // Any failure while adding the window is printed and reported through error().
            e.printStackTrace()
            error()
        }

    }

    /**
     * Returns null below API 23, so every caller skips its window work there.
     */
    private fun getWindowManager(activity: Activity): WindowManager? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        activity.getSystemService(WindowManager::class.java)
    } else {
        null
    }

    /***
     * Fades the view out over 150ms and then removes it.
     * To remove it immediately, run removeViewImmediate().
     */
    fun removeView(activity: Activity) {
        try {
            getWindowManager(activity)?.let { wm ->
                try {
                    // The view is detached only when the 150ms fade to alpha 0 ends; failures
                    // inside that callback are printed and ignored.
                    mView?.animate()?.alpha(0f)?.setDuration(150)?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            try {
                                mView?.alpha = 0f
                                wm.removeViewImmediate(mView)
                            } catch (ignored: Exception) {
                                ignored.printStackTrace()
                            }
                        }
                    })
                } catch (ignored: Exception) {
                    // If the animation cannot be set up, the view is hidden and detached without
                    // fading; errors thrown here are caught by the outer try.
                    mView?.alpha = 0f
                    wm.removeView(mView)
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    fun removeViewImmediate(activity: Activity) {
        try {
            mView?.alpha = 0f
            getWindowManager(activity)?.let { wm ->
                mLayoutParams?.let { wm.removeViewImmediate(mView) }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Creates the shared instance lazily, using double-checked locking on the class object
     * together with the volatile field.
     */
    fun getInstance(): InterparkToast2Window? = mInstance ?: synchronized(InterparkToast2Window::class.java) {
        mInstance ?: InterparkToast2Window().also { mInstance = it }
    }

    /**
     * The theme is kept for addView's style lookup and is also passed on to the view.
     */
    fun initView(view: InterparkToast2View?, theme: Int?) {
        mTheme = theme
        mView = view
        mView?.initView(theme)
    }

    /***
     * addView()가 실행된 상태에서만 작동한다
     */
    fun show(activity: Activity) {
        // Remove-then-add puts the view back using the params it already has; this is not inside a
        // try, so exceptions from the window manager reach the caller.
        getWindowManager(activity)?.let { wm ->
            mLayoutParams?.let {
                wm.removeViewImmediate(mView)
                wm.addView(mView, it)
            }
        }
    }
}
