/*
 * Builds and shows a permission notice dialog. Builder calls store permission entries, texts,
 * layout, style, button and cancel settings in one AlertParam. show() then creates a new dialog,
 * has the AlertParam configure that dialog's PermissionNotiAlertController, applies the cancel
 * rules and displays it. A positive dimPercent selects the dim theme and also paints the host
 * activity's root view white.
 */
package com.valmefen.library.widget.permission

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog

import com.valmefen.library.widget.R
import com.valmefen.library.widget.popup.InterparkAlretButtonClickListener
import com.valmefen.library.widget.popup.InterparkAlretCancelListener

/**
 * The theme depends only on the sign of dimPercent: 0.5F selects the dim style, while 0F or any
 * negative value selects the plain one.
 */
class PermissionNotiAlert(context: Context, dimPercent: Float) :
    AppCompatDialog(context, if (dimPercent > 0F) R.style.InterLibPermissionDimAlert else R.style.InterLibPermissionAlert), DialogInterface {

    private lateinit var dialogController : PermissionNotiAlertController

    init {
        // The title feature is requested during construction, before the controller is given this
        // dialog's window.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        // The controller receives this dialog as its DialogInterface, together with its window and
        // the same dimPercent that chose the theme.
        dialogController = PermissionNotiAlertController(context, this, window, dimPercent)
    }

    class Builder(
        private val context: Context?,
        private val dimPercent: Float
    ) {

        /**
         * Every setter writes into this one AlertParam, so setters may run in any order and later
         * calls overwrite earlier values; each create() reads whatever it holds at that moment.
         */
        private var alertParam: PermissionNotiAlertController.AlertParam = PermissionNotiAlertController.AlertParam()

        /**
         * Returns null, and builds nothing, when the context is null or is an Activity that is
         * finishing; otherwise setBackWhite runs before the dialog is built.
         */
        private fun create() : AppCompatDialog? {
            context ?: return null
            if (context is Activity && context.isFinishing) {
                return null
            }

            setBackWhite()

            val alert = PermissionNotiAlert(context, dimPercent)
            // This runs after construction, so the AlertParam values are applied on top of a
            // controller that already exists.
            alertParam.apply(alert.dialogController)

            alert.apply {
                setCancelable(alertParam.backPressCancelable)
                setCanceledOnTouchOutside(alertParam.outsideTouchCancelable)
                // The lambda reads cancelListener when the cancel happens, so it uses the listener
                // stored in alertParam at that moment.
                setOnCancelListener { alertParam.cancelListener?.onCancel(alert) }
            }
            return alert
        }

        // With a dimmed dialog, the activity's root view gets a white background
        private fun setBackWhite() {
            // With a dimPercent of zero or below, the root view keeps its own background.
            if (dimPercent <= 0f) return

            if (context is Activity) {
                // If the content view has no child, or its first child is not a ViewGroup, the
                // background is left untouched.
                val contentView = context.findViewById<View>(android.R.id.content) as? ViewGroup
                val rootView = contentView?.getChildAt(0) as? ViewGroup
                rootView?.setBackgroundColor(Color.WHITE)
            }
        }

        /**
         * A one-argument call resolves to this overload rather than the defaulted one below, so
         * the entry's title, description and icon are left as they are.
         */
        fun addNecessaryPermssion(permission: PermissionNotiConfig): Builder {
            alertParam.necessaryPermissions.add(permission)
            return this
        }

        fun addUnNecessaryPermssion(permission: PermissionNotiConfig): Builder {
            alertParam.unNecessaryPermissions.add(permission)
            return this
        }

        /**
         * The title, description and icon are passed to the entry even when null, before the entry
         * is added to the list.
         */
        fun addNecessaryPermssion(permission: PermissionNotiConfig, title: String? = null, description:String? = null, @DrawableRes icon : Int? = null): Builder {
            permission.setTitle_2(title).setDescription_2(description).setIcon(icon)
            alertParam.necessaryPermissions.add(permission)
            return this
        }

        fun addUnNecessaryPermssion(permission: PermissionNotiConfig, title: String? = null, description:String? = null, @DrawableRes icon : Int? = null): Builder {
            permission.setTitle_2(title).setDescription_2(description).setIcon(icon)
            alertParam.unNecessaryPermissions.add(permission)
            return this
        }

        fun permissionSettingPathDescription(pathDescription: String): Builder {
            alertParam.permissionSettingPathDescription = pathDescription
            return this
        }

        fun setAppName(appName: String): Builder {
            alertParam.appName = appName
            return this
        }

        /**
         * If the context is null, the app name stays unchanged.
         */
        fun setAppName(@StringRes appName: Int): Builder {
            context?.getString(appName)?.let{
                alertParam.appName = it
            }
            return this
        }

        @Deprecated("InterparkAlretCancelListener 파라미터 셋팅 show로 이관")
        fun setBackPressCancelAble(backPressCancelable: Boolean, listener: InterparkAlretCancelListener?): Builder {
            alertParam.backPressCancelable = backPressCancelable
            alertParam.cancelListener = listener
            return this
        }

        @Deprecated("InterparkAlretCancelListener 파라미터 셋팅 show로 이관")
        fun setOutsideTouchCancelable(outsideTouchCancelable: Boolean, listener: InterparkAlretCancelListener?): Builder {
            alertParam.outsideTouchCancelable = outsideTouchCancelable
            alertParam.cancelListener = listener
            return this
        }

        fun setBackPressCancelAble(backPressCancelable: Boolean): Builder {
            alertParam.backPressCancelable = backPressCancelable
            return this
        }

        fun setOutsideTouchCancelable(outsideTouchCancelable: Boolean): Builder {
            alertParam.outsideTouchCancelable = outsideTouchCancelable
            return this
        }

        /**
         * A null height falls back to MATCH_PARENT and a null color falls back to the transparent
         * color, so an explicit null acts like leaving the default.
         */
        fun backgroundLayout(width: Int, height: Int? = ViewGroup.LayoutParams.MATCH_PARENT, dpVerticalMargin: Int, dpHorizontallMargin: Int, @ColorRes backgroundColorResId: Int? = R.color.interlib_transparent): Builder {
            alertParam.width = width
            alertParam.height = height ?: ViewGroup.LayoutParams.MATCH_PARENT
            alertParam.verticalMarginDp = dpVerticalMargin
            alertParam.horizontallMarginDp = dpHorizontallMargin
            alertParam.backgroundColorResId = backgroundColorResId ?: R.color.interlib_transparent
            return this
        }

        fun alertStyle(@ColorRes @DrawableRes alertBackgroundResId: Int? = R.drawable.interlib_rect_ffffff_radius_4, alertElevation: Int? = 0): Builder {
            alertParam.alertBackgroundResId = alertBackgroundResId ?: R.drawable.interlib_rect_ffffff_radius_4
            alertParam.alertElevation = alertElevation ?: 0
            return this
        }

        fun confirmButton(buttonLabel: String, @ColorRes @DrawableRes buttonBackgroundResId : Int? = R.drawable.interlib_ef3e43_bottom_radius_4, listener: InterparkAlretButtonClickListener? = null): Builder {
            // An empty label keeps the label already held. The background and the listener are
            // always replaced, and passing null for the listener clears any earlier one.
            buttonLabel.takeIf { it.length > 0 }?.let { alertParam.confirmButtonLabel = it }
            alertParam.confirmButtonBackgroundResId = buttonBackgroundResId ?: R.drawable.interlib_ef3e43_bottom_radius_4
            alertParam.confirmClickListener = listener
            return this
        }

        fun confirmButton(@StringRes buttonLabel: Int?, @ColorRes @DrawableRes buttonBackgroundResId : Int? = R.drawable.interlib_ef3e43_bottom_radius_4, listener: InterparkAlretButtonClickListener? = null): Builder {
            // A null resource id or a null context keeps the current label, but the background and
            // the listener are still replaced.
            buttonLabel?.let { context?.getString(it)?.let { alertParam.confirmButtonLabel = it } }
            alertParam.confirmButtonBackgroundResId = buttonBackgroundResId ?: R.drawable.interlib_ef3e43_bottom_radius_4
            alertParam.confirmClickListener = listener
            return this
        }

        /**
         * Each call creates a new dialog from the current settings.
         */
        fun show(): AppCompatDialog? {
            return create()?.apply {
                if (!isShowing) {
                    show()
                }
            }
        }

        fun show(listener: InterparkAlretCancelListener?): AppCompatDialog? {
            // The stored cancel listener is replaced even when this argument is null, so a
            // listener set earlier through a deprecated setter is cleared.
            alertParam.cancelListener = listener
            return create()?.apply {
                if (!isShowing) {
                    show()
                }
            }
        }

    }

}
