package com.valmefen.library.systemcheck

import android.content.Context

object SystemCheckManager {
    /** The app's Application class when it implements SystemCheckInterface, else null. */
    @JvmStatic
    fun getInterface(context: Context): SystemCheckInterface? =
        context.applicationContext as? SystemCheckInterface ?: context as? SystemCheckInterface
}
