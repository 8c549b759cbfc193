/*
 * Groups sizing and text settings for a spinner popup; only isShowAlwaysScrollBar is non-nullable,
 * so it cannot be null.
 */
package com.valmefen.library.widget.popup.option

data class InterparkSpinnerOption(
    val containerWidth: Int? = null,
    val containerMaxHeight: Int? = null,
    val itemTextSize: Int? = 15,
    val isShowAlwaysScrollBar: Boolean = false,
    val itemMaxLines: Int? = 100
)
