package com.valmefen.library.widget.util.extension

/**
 * Converts a number, or the text of a number ("1234", " 1234.9 "), to a Long, dropping any
 * fraction. Anything else, null included, throws NumberFormatException, so callers can keep their
 * own fallback.
 */
fun Any?.toSafetyLong(): Long = when (this) {
    is Number -> this.toLong()
    else -> this.toString().trim().toBigDecimal().toLong()
}
