package com.valmefen.library.widget.util.extension

/**
 * Switch read by [log]: with debug off, loggers marked onlyInDebugMode do not run.
 */
object LogExtension {
    @JvmStatic
    var debug: Boolean = false
}
