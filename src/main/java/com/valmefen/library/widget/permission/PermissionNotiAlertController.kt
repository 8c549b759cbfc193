/*
 * Builds the content of a full-screen permission notice dialog that lists required and optional
 * permission items on a dimmed backdrop. The controller wraps an existing dialog and its window.
 * setLayout inflates the layout and caches its views in nullable fields. setPermissionView then
 * fills those views with text, sizes, backgrounds and item rows, and wires the confirm click.
 * AlertParam holds the settings with their defaults and runs both steps in that order, because
 * before setLayout every cached view is null and the safe calls in setPermissionView silently do
 * nothing.
 */
package com.valmefen.library.widget.permission

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmefen.library.widget.R
import com.valmefen.library.widget.popup.InterparkAlretButtonClickListener
import com.valmefen.library.widget.popup.InterparkAlretCancelListener
import com.valmefen.library.widget.util.DeviceUtil

/**
 * Controls how the supplied dialog looks and behaves; it does not create or show the dialog
 * itself.
 */
class PermissionNotiAlertController(
    private val context: Context,
    private val dialog: AppCompatDialog,
    window: Window?,
    private val dimPercent: Float
) {
    /**
     * The window passed to the constructor, copied here in init; when it is null, the no-title
     * feature, the full-screen size and the centring in setLayout are all skipped.
     */
    private var window: Window? = null

    /**
     * View references filled by setLayout and read by setPermissionView; they stay null until
     * setLayout has run.
     */
    private var clRoot: ConstraintLayout? = null
    private var clParent: ConstraintLayout? = null
    private var llBody: ConstraintLayout? = null
    private var tvTitle: TextView? = null
    private var llNecessaryPermissions: LinearLayout? = null
    private var tvEmptyNecessaryPermission: TextView? = null
    private var llUnNecessaryPermissions: LinearLayout? = null
    private var tvEmptyUnNecessaryPermission: TextView? = null
    private var changePermView: TextView? = null
    private var confirmButton: TextView? = null

    init {
        this.window = window
    }

    /**
     * Inflates one permission row with no parent, so the root's layout_ attributes are not applied
     * and the LinearLayout's default params are used when the row is added.
     */
    private fun getPermissionNotiItemView(permission: PermissionNotiConfig): View {
        val view = LayoutInflater.from(context).inflate(R.layout.interlib_item_permission, null, false)
        view.findViewById<TextView>(R.id.tv_perm_title).text = permission.title
        view.findViewById<TextView>(R.id.tv_perm_desc).text = permission.description
        view.findViewById<ImageView>(R.id.iv_perm_icon).setImageResource(permission.icon)
        return view
    }

    fun getAlert(): Dialog {
        return dialog
    }

    /**
     * Must run before setPermissionView, which relies on the view fields set here.
     */
    fun setLayout() {
        // Android accepts window features only before content is added, so this call has to come
        // before setContentView.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        val view = LayoutInflater.from(context).inflate(R.layout.interlib_alert_permission, null)
        view.setPadding(0, 0, 0, 0)

        clRoot = view.findViewById(R.id.cl_root)
        clParent = view.findViewById(R.id.cl_parent)
        llBody = view.findViewById(R.id.ll_body)
        tvTitle = view.findViewById(R.id.tv_title)
        llNecessaryPermissions = view.findViewById(R.id.ll_necessary_permissions)
        tvEmptyNecessaryPermission = view.findViewById(R.id.tv_empty_necessary_permission)
        llUnNecessaryPermissions = view.findViewById(R.id.ll_un_necessary_permissions)
        tvEmptyUnNecessaryPermission = view.findViewById(R.id.tv_empty_un_necessary_permission)
        changePermView = view.findViewById(R.id.tv_change_perm)
        confirmButton = view.findViewById(R.id.tv_ok)

        dialog.setContentView(view)
        // Makes the window fill the screen so that clRoot can act as a full-screen dim backdrop
        // behind the centred alert.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)

        // A dimPercent of 0 or less leaves the root background as the layout defines it.
        if (dimPercent > 0f) {
            try {
                // Builds an ARGB black whose alpha is dimPercent of 255; for example, 0.5 gives
                // 127, hex "7f", so the colour is "#7f000000". Above 1 the hex part grows past two
                // digits, parseColor rejects it, and the catch leaves the background unchanged.
                val colorInt: Int = Color.parseColor(
                    "#" + Integer.toHexString((255 * dimPercent).toInt()).padStart(2, '0') + "000000"
                )
                clRoot?.setBackgroundColor(colorInt)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Values given in dp are converted to pixels here. Width and height also accept the
     * WRAP_CONTENT and MATCH_PARENT constants. Any exception is printed, and the remaining steps
     * are skipped.
     */
    fun setPermissionView(
        appName: String,
        necessaryPermissions: ArrayList<PermissionNotiConfig>,
        unNecessaryPermissions: ArrayList<PermissionNotiConfig>,
        permissionSettingPathDescription: String,
        confirmButtonLabel: String,
        @ColorRes @DrawableRes confirmButtonBackgroundResId: Int,
        listener: InterparkAlretButtonClickListener?,
        width: Int,
        height: Int,
        verticalMarginDp: Int,
        horizontallMarginDp: Int,
        @ColorRes backgroundColorResId: Int,
        @ColorRes @DrawableRes alertBackgroundResId: Int,
        alertElevation: Int
    ) {
        try {
            val horizontallMarginPx = DeviceUtil.dpToPx(context, horizontallMarginDp)
            val verticalMarginPx = DeviceUtil.dpToPx(context, verticalMarginDp)

            // The vertical margin is not a real margin: it sets the heights of the top and bottom
            // spacer views inside clParent.
            clParent?.apply {
                this.setBackgroundResource(backgroundColorResId)
                this.findViewById<View>(R.id.v_top).apply {
                    run {
                        this.layoutParams.height = verticalMarginPx
                    }
                }
                this.findViewById<View>(R.id.v_bottom).apply {
                    run {
                        this.layoutParams.height = verticalMarginPx
                    }
                }
            }

            // The horizontal margin is applied only when the body's layout params support margins;
            // otherwise the as? cast yields null and nothing is set.
            llBody?.apply {
                try {
                    // -2 and -1 pass through unchanged; any other value counts as dp, so the
                    // default 335 becomes dpToPx(335) pixels.
                    this.layoutParams.width = when (width) {
                        ViewGroup.LayoutParams.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
                        ViewGroup.LayoutParams.MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
                        else -> DeviceUtil.dpToPx(this.context, width)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    this.layoutParams.height = when (height) {
                        ViewGroup.LayoutParams.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
                        // 0 lets the constraints decide the height
                        ViewGroup.LayoutParams.MATCH_PARENT -> 0
                        else -> DeviceUtil.dpToPx(this.context, height)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                (this.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(horizontallMarginPx, 0, horizontallMarginPx, 0)
                this.setBackgroundResource(alertBackgroundResId)

                // Elevation is given in dp and converted to a pixel float; the default 0 adds no
                // shadow.
                this.elevation = DeviceUtil.dpToPx(this.context, alertElevation).toFloat()
            }

            tvTitle?.apply {
                this.text = String.format(this@PermissionNotiAlertController.context.getString(R.string.permission_alert_title), appName)
            }

            changePermView?.apply {
                // An empty description falls back to the built-in string resource, formatted with
                // appName.
                var description: String? = if (permissionSettingPathDescription.isNotEmpty()) {
                    permissionSettingPathDescription
                } else {
                    null
                }

                if (description == null) {
                    description = String.format(this@PermissionNotiAlertController.context.getString(R.string.permission_alert_change_permission_desc), appName)
                }
                this.text = description
            }

            // Rows are appended to whatever the container already holds, so a second call adds the
            // same items again.
            if (necessaryPermissions.isEmpty()) {
                tvEmptyNecessaryPermission?.visibility = View.VISIBLE
                llNecessaryPermissions?.visibility = View.GONE
            } else {
                tvEmptyNecessaryPermission?.visibility = View.GONE
                llNecessaryPermissions?.apply {
                    this.visibility = View.VISIBLE
                    for (permission in necessaryPermissions) {
                        this.addView(getPermissionNotiItemView(permission))
                    }
                }
            }

            // An empty optional list also hides that section's divider and explanation text, which
            // the required section has no counterpart for.
            if (unNecessaryPermissions.isEmpty()) {
                tvEmptyUnNecessaryPermission?.visibility = View.VISIBLE
                llUnNecessaryPermissions?.visibility = View.GONE
                clParent?.findViewById<View>(R.id.v_un_necessary_permission_divider)?.visibility = View.GONE
                clParent?.findViewById<TextView>(R.id.tv_un_necessary_permission_description)?.visibility = View.GONE
            } else {
                tvEmptyUnNecessaryPermission?.visibility = View.GONE
                llUnNecessaryPermissions?.apply {
                    this.visibility = View.VISIBLE
                    for (permission in unNecessaryPermissions) {
                        this.addView(getPermissionNotiItemView(permission))
                    }
                }
            }

            confirmButton?.apply {
                this.text = confirmButtonLabel
            }

            confirmButton?.apply {
                this.setBackgroundResource(confirmButtonBackgroundResId)
            }

            confirmButton?.apply {
                // With a listener, the listener decides whether the dialog closes, because it gets
                // the dialog and nothing here dismisses it. Without a listener, a click just
                // closes the dialog.
                this.setOnClickListener {
                    if (listener != null) {
                        listener.onClick(it as TextView, dialog)
                    } else {
                        dialog.dismiss()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mutable settings with defaults, applied to a controller through apply.
     */
    class AlertParam {
        var appName: String = "예시앱"
        var necessaryPermissions: ArrayList<PermissionNotiConfig> = ArrayList()
        var unNecessaryPermissions: ArrayList<PermissionNotiConfig> = ArrayList()
        var permissionSettingPathDescription: String = ""
        var confirmButtonLabel: String = "확인"
        @ColorRes
        @DrawableRes
        var confirmButtonBackgroundResId: Int = R.drawable.interlib_ef3e43_bottom_radius_4
        var cancelListener: InterparkAlretCancelListener? = null
        var confirmClickListener: InterparkAlretButtonClickListener? = null
        /**
         * Taken as dp by setPermissionView, unlike -1 and -2, which are size constants.
         */
        var width: Int = 335
        /**
         * -1 equals MATCH_PARENT, which setPermissionView turns into a height of 0 so that the
         * constraints size the body.
         */
        var height: Int = -1
        /**
         * Becomes the height of each spacer view above and below the alert body.
         */
        var verticalMarginDp: Int = 42
        var horizontallMarginDp: Int = 0
        @ColorRes
        var backgroundColorResId: Int = R.color.interlib_transparent
        var alertBackgroundResId: Int = R.drawable.interlib_rect_ffffff_radius_4
        var alertElevation: Int = 0
        var outsideTouchCancelable: Boolean = false
        var backPressCancelable: Boolean = false

        /**
         * Runs setLayout first, then passes every setting except the cancel listener and the two
         * cancelable flags to setPermissionView.
         */
        fun apply(controller: PermissionNotiAlertController) {

            controller.setLayout()
            controller.setPermissionView(
                appName,
                necessaryPermissions,
                unNecessaryPermissions,
                permissionSettingPathDescription,
                confirmButtonLabel,
                confirmButtonBackgroundResId,
                confirmClickListener,
                width,
                height,
                verticalMarginDp,
                horizontallMarginDp,
                backgroundColorResId,
                alertBackgroundResId,
                alertElevation
            )
        }
    }
}
