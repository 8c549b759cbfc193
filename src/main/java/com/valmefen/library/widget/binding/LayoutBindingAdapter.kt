/*
 * Data binding adapters let layout XML set guideline offsets, margins, padding, dimension ratio
 * and refresh state through binding expressions. Guideline and padding values pass through
 * DeviceUtil.dpToPx, while margins are written as given. The Int and Float margin adapters share
 * attribute names, so binding picks one by the expression's type. A null argument leaves the
 * existing value unchanged.
 */
package com.valmefen.library.widget.binding

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valmefen.library.widget.util.DeviceUtil

@BindingAdapter("layout_constraintGuide_begin")
fun setLayoutConstraintGuideBegin(gl: Guideline, beginSide: Int) {
    // The bound value goes through DeviceUtil.dpToPx before being set as the guideline's begin
    // offset.
    gl.setGuidelineBegin(DeviceUtil.dpToPx(gl.context, beginSide))
}

@BindingAdapter("layout_constraintGuide_end")
fun setLayoutConstraintGuideEnd(gl: Guideline, endSide: Int) {
    gl.setGuidelineEnd(DeviceUtil.dpToPx(gl.context, endSide))
}

/**
 * 예)
 * app:layout_marginLeft="@{`16`, default = `16`}"
 * */
@BindingAdapter("layout_marginLeft", "layout_marginTop", "layout_marginRight", "layout_marginBottom", requireAll = false)
fun View.setLayoutMargin(marginLeft: Int?, marginTop: Int?, marginRight: Int?, marginBottom: Int?) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
        marginLeft?.let { lp.leftMargin = it }
        // Each null side is skipped and keeps its current margin. Views whose params are not
        // MarginLayoutParams are left untouched.
        marginTop?.let { lp.topMargin = it }
        marginRight?.let { lp.rightMargin = it }
        marginBottom?.let { lp.bottomMargin = it }
        // Reassigning layoutParams makes the view apply the edited margins.
        layoutParams = lp
    }
}

/**
 * dp 단위를 pixel 단위로 변환해 padding 적용, 값이 없으면 기존 padding 유지
 * */
@BindingAdapter(value = ["android:paddingTop", "android:paddingBottom", "android:paddingStart", "android:paddingEnd"], requireAll = false)
fun View.setPaddingLR(top: Int? = 0, bottom: Int? = 0, left: Int? = 0, right: Int? = 0) {
    // setPadding takes left, top, right, bottom. A null side keeps its current pixel padding, so
    // binding only paddingTop = 8 changes the top alone.
    setPadding(
        left?.let { DeviceUtil.dpToPx(context, it) } ?: paddingLeft,
        top?.let { DeviceUtil.dpToPx(context, it) } ?: paddingTop,
        right?.let { DeviceUtil.dpToPx(context, it) } ?: paddingRight,
        bottom?.let { DeviceUtil.dpToPx(context, it) } ?: paddingBottom,
    )
}

/**
 * Registers the same four attributes as setPaddingLR. Start and end are written to left and right,
 * not mirrored for right-to-left layouts.
 */
@BindingAdapter(value = ["android:paddingTop", "android:paddingBottom", "android:paddingStart", "android:paddingEnd"], requireAll = false)
fun View.setPaddingSE(top: Int? = 0, bottom: Int? = 0, start: Int? = 0, end: Int? = 0) {
    setPadding(
        start?.let { DeviceUtil.dpToPx(context, it) } ?: paddingLeft,
        top?.let { DeviceUtil.dpToPx(context, it) } ?: paddingTop,
        end?.let { DeviceUtil.dpToPx(context, it) }  ?: paddingRight,
        bottom?.let { DeviceUtil.dpToPx(context, it) } ?: paddingBottom,
    )
}

@BindingAdapter("layout_constraintDimensionRatio")
fun ConstraintLayout.setRatio(ratio : String? = "1:1") {
    // The cast is unchecked, so this layout must sit inside a ConstraintLayout parent.
    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
    layoutParams.dimensionRatio = ratio
}

@BindingAdapter("layout_swipeRefresh_refresh")
fun SwipeRefreshLayout?.setRefresh(isRefresh : Boolean) {
    // A null receiver is ignored.
    if (this == null) return
    this.isRefreshing = isRefresh
}

@BindingAdapter("layout_marginLeft", "layout_marginTop", "layout_marginRight", "layout_marginBottom", requireAll = false)
fun View.setLayoutMargin(marginLeft: Float?, marginTop: Float?, marginRight: Float?, marginBottom: Float?) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
        marginLeft?.let { lp.leftMargin = it.toInt() }
        // Float margins are truncated by toInt, so 2.9f becomes 2 px.
        marginTop?.let { lp.topMargin = it.toInt() }
        marginRight?.let { lp.rightMargin = it.toInt() }
        marginBottom?.let { lp.bottomMargin = it.toInt() }
        layoutParams = lp
    }
}
