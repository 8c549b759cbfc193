/*
 * Holds the layout settings for an action sheet popup as an immutable value; every field is
 * nullable, and the padding fields and badge icon stay null unless set.
 */
package com.valmefen.library.widget.popup.option

import android.graphics.drawable.Drawable

/**
 * menuGravity has no default, so every constructor call must pass it, even if only as null.
 */
data class InterparkActionSheetOption(
    val isShowArrowIcon: Boolean? = false,
    val newBadgeIcon: Drawable? = null,
    val menuGravity: Int?,
    val menuTextSize: Int? = 15,
    val containerWidth: Int? = 0,
    val topMargin: Int? = 0,
    val rightMargin: Int? = 0,
    val containerLeftPadding: Int? = null,
    val containerTopPadding: Int? = null,
    val containerRightPadding: Int? = null,
    val containerBottomPadding: Int? = null,
    val menuVerticalPadding: Int? = null,
    val excludeBottomHeight: Int? = 0
)
