/*
 * Carries one nullable top margin setting as an immutable value, defaulting to 0.
 */
package com.valmefen.library.widget.popup.option

data class InterparkInfoOption(
    val topMargin: Int? = 0
)
