/*
 * Data Binding adapters for generic View attributes: visibility, selection, image sources,
 * backgrounds and a shadow toggle. Each is an independent top-level function with no shared state.
 * "visible" and "invisible" each have a Boolean and an Int overload, and Data Binding chooses one
 * by the type of the bound expression. Null input leaves the view unchanged in most adapters, but
 * android:visibility, isSelected and shadowShow treat null as false.
 */
package com.valmefen.library.widget.binding

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.valmefen.library.widget.R
import com.valmefen.library.widget.shadow.ShadowConstraintLayout

/**
 * Data Binding adapters for views.
 */

@BindingAdapter("android:visibility") fun View?.setVisibility(isShow: Boolean?) {
    // Null counts as hidden, so the view becomes GONE, not INVISIBLE.
    this?.setVisibility(if (isShow == true) View.VISIBLE else View.GONE)
}

@BindingAdapter("isSelected") fun View?.setSelected(isSelected: Boolean?){
    this?.setSelected(isSelected ?: false)
}

@BindingAdapter("android:src") fun ImageView?.setImageViewResource(resource: Int?) {
    // A null id keeps the current image. The safe call also skips a null view.
    resource ?: return
    resource.toInt().let { this?.setImageResource(it) }
}

@BindingAdapter("srcCompat") fun AppCompatImageView?.setImageViewVectorResource(resource: Int?) {
    resource ?: return
    resource.toInt().let { this?.setImageResource(it) }
}

@BindingAdapter("background") fun View.setBackground(resId: String?) {
    try {
        (    if(resId == null){
            0
        } else {
            resources.getIdentifier(resId, "drawable", context.packageName)
        }    ).let { if (it > 0) setBackgroundResource(it) }
    } catch (e: Exception) {
    }
}

@BindingAdapter("android:background") fun View.setBackground(background: Int? = R.drawable.interlib_transparent_white) {
    try {
        // A null bound value falls back to the interlib_transparent_white drawable.
        setBackground(ContextCompat.getDrawable(context, background ?: R.drawable.interlib_transparent_white))
    } catch (e: Exception) {
    }
}

@BindingAdapter("visible") fun View?.setVisible(visible: Boolean?) {
    this ?: return
    // True gives VISIBLE and false gives GONE. Null keeps the current visibility.
    val visibility = visible?.let { if (it) View.VISIBLE else View.GONE } ?: this.visibility
    setVisibility(visibility)
}

@BindingAdapter("invisible") fun View?.setInVisible(invisible: Boolean?) {
    this ?: return
    // This is the inverse mapping: true gives INVISIBLE and false gives VISIBLE. Null keeps the
    // current state.
    val visibility = invisible?.let { if (it) View.INVISIBLE else View.VISIBLE } ?: this.visibility
    setVisibility(visibility)
}

@BindingAdapter("visible") fun View?.setVisible(visible: Int?) {
    this ?: return
    // Only the three View constants are applied. Any other int, for example 5, or null keeps the
    // current visibility.
    val visibility = when(visible){
        View.VISIBLE -> {
            View.VISIBLE
        }
        View.INVISIBLE -> {
            View.INVISIBLE
        }
        View.GONE -> {
            View.GONE
        }
        else -> {
            this.visibility
        }
    }
    setVisibility(visibility)
}

@BindingAdapter("invisible") fun View?.setInVisible(invisible: Int?) {
    this ?: return
    // Same mapping as the Int "visible" overload: the constant passes through unchanged.
    val visibility = when(invisible){
        View.VISIBLE -> {
            View.VISIBLE
        }
        View.INVISIBLE -> {
            View.INVISIBLE
        }
        View.GONE -> {
            View.GONE
        }
        else -> {
            this.visibility
        }
    }
    setVisibility(visibility)
}

/**
 * Null hides the shadow.
 */
@BindingAdapter("shadowShow") fun setShowShadow(layout: ShadowConstraintLayout, isShow: Boolean?) = layout.setVisibilityShadow(isShow ?: false)
