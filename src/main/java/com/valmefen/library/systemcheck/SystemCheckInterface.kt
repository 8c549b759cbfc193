package com.valmefen.library.systemcheck

/**
 * Values the host app offers to the system-check screens. The app's Application class implements
 * it; SystemCheckManager.getInterface finds it there.
 */
interface SystemCheckInterface {
    /** Mobile web address the error screen offers instead of the app; null or "" hides the button. */
    fun mobileWebUrl(): String?
}
