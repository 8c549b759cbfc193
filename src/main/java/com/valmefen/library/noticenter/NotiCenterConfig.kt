/*
 * Holds the settings NotiCenter starts with, either passed straight to the public constructor or
 * assembled through the nested Builder. The Builder starts every field at a default (empty
 * strings, an empty list, false flags, no interface). Callers change fields with chained setters
 * that return the same Builder, or with a receiver lambda. build() then copies the current values
 * into a new config through the private constructor.
 */
package com.valmefen.library.noticenter

/**
 * NotiCenter 초기 설정 config
 */
class NotiCenterConfig(
    val appId: String,
    val pushConfig: List<String>,
    val deviceId: String,
    val notificationChannelId: String,
    val smallIconResName: String,
    val largeIconResName: String,
    val colorResName: String,
    val placeHolderResName: String,
    val pushAgreeTitle: String,
    val pushAgreeMsg: String,
    val pushAgreeToast: Boolean,
    val isDebug: Boolean,
    val appTitle: String,
    val notiCenterInterface: NotiCenterInterface?
) {

    /**
     * Maps the Builder fields in parameter order; because most of them are Strings, swapping two
     * here would still compile but would mix up settings.
     */
    private constructor(builder: Builder) : this(
        builder.appId,
        builder.pushConfig,
        builder.deviceId,
        builder.notificationChannelId,
        builder.smallIconResName,
        builder.largeIconResName,
        builder.colorResName,
        builder.placeHolderResName,
        builder.pushAgreeTitle,
        builder.pushAgreeMsg,
        builder.pushAgreeToast,
        builder.isDebug,
        builder.appTitle,
        builder.notiCenterInterface
    )

    class Builder() {

        var isDebug = false
        var notiCenterInterface: NotiCenterInterface? = null
        var pushAgreeToast = false
        var appId: String = ""
        var pushConfig: List<String> = ArrayList()
        var deviceId: String = ""
        var notificationChannelId: String = ""
        var smallIconResName: String = ""
        var largeIconResName: String = ""
        var colorResName: String = ""
        var placeHolderResName: String = ""
        var pushAgreeTitle: String = ""
        var pushAgreeMsg: String = ""
        var appTitle: String = ""

        // Runs the lambda with this Builder as receiver after the property initializers have set
        // the defaults, so Builder { appId = "x" } leaves every other field at its default.
        constructor(init: Builder.() -> Unit) : this() {
            this.init()
        }


        fun appId(appId: String) = apply { this.appId = appId }
        fun pushConfig(pushConfig: List<String>) = apply { this.pushConfig = pushConfig }
        fun deviceId(deviceId: String) = apply { this.deviceId = deviceId }
        fun notificationChannelId(notificationChannelId: String) =
            apply { this.notificationChannelId = notificationChannelId }

        fun appTitle(appTitle: String) =
            apply { this.appTitle = appTitle }

        fun smallIconResName(smallIconResName: String) =
            apply { this.smallIconResName = smallIconResName }

        fun largeIconResName(largeIconResName: String) =
            apply { this.largeIconResName = largeIconResName }

        fun colorResName(colorResName: String) = apply { this.colorResName = colorResName }
        fun placeHolderResName(placeHolderResName: String) =
            apply { this.placeHolderResName = placeHolderResName }

        fun isDebug(isDebug: Boolean) =
            apply { this.isDebug = isDebug }

        // Sets all three consent-prompt values in one call; there are no separate setters for the
        // title, message or toast flag.
        fun pushAgreeForm(title: String, msg: String, isToast: Boolean) = apply {
            this.pushAgreeTitle = title
            this.pushAgreeMsg = msg
            this.pushAgreeToast = isToast
        }

        // Accepts only a non-null interface, so the field can go back to null only by assigning it
        // directly.
        fun notiCenterInterface(notiCenterInterface: NotiCenterInterface) =
            apply { this.notiCenterInterface = notiCenterInterface }

        fun build() = NotiCenterConfig(this)
    }
}
