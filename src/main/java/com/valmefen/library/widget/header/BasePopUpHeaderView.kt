/*
 * A LinearLayout that shows a popup header with a title, an optional description and a close
 * button, all from an inflated view binding. Each constructor inflates the binding first and then
 * calls init, which adds the binding root as a child and wires the close button. The public
 * setters write straight into the bound views and can be called in any order after construction.
 * The close callback is looked up when the button is clicked, so it can be set at any time.
 */
package com.valmefen.library.widget.header

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.valmefen.library.widget.R
import com.valmefen.library.widget.databinding.InterlibViewPopupHeaderBinding

class BasePopUpHeaderView : LinearLayout {
    interface OnClickPopUpHeaderCloseButtonListener {
        fun onClick()
    }

    /**
     * Inflated separately in each constructor, because init reads it and must run after it is
     * assigned.
     */
    private val binding: InterlibViewPopupHeaderBinding
    private var onClickPopUpHeaderCloseButtonListener: OnClickPopUpHeaderCloseButtonListener? = null

    // Text after the first "/" is drawn in grey
    private fun getPopHeaderDescription(description: String): SpannableString {
        // Only reached when the text contains "/", so index is at least 1. For example, "3/10"
        // gives index 2, and the span covers "10".
        val index = description.indexOf("/") + 1
        val ss = SpannableString(description)
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.interlib_grey_999)),
            index, description.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ss
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int?) {
        // The binding was inflated with attachToParent false, so adding it here makes its root the
        // only child of this layout.
        addView(binding.root)
        binding.btnHeaderClose.setOnClickListener {
            // The field is read at click time, so a listener set after construction still fires;
            // while it is null the click does nothing.
            onClickPopUpHeaderCloseButtonListener?.onClick()
        }
    }

    fun setOnClickPopUpHeaderCloseButtonListener(listener: () -> Unit) {
        // Wraps the lambda and replaces any earlier listener.
        this.onClickPopUpHeaderCloseButtonListener = object : OnClickPopUpHeaderCloseButtonListener {
            override fun onClick() {
                listener()
            }
        }
    }

    fun setPopHeaderDescription(description: String) {
        // An empty string hides the view, but its text is still overwritten below.
        binding.tvHeaderDescription.isVisible = description.isNotEmpty()
        if (description.contains("/")) {
            binding.tvHeaderDescription.text = getPopHeaderDescription(description)
        } else {
            binding.tvHeaderDescription.text = description
        }
    }

    /**
     * The resource text is shown as is, without the grey split applied to the String overload.
     */
    fun setPopHeaderDescription(@StringRes description: Int) {
        binding.tvHeaderDescription.isVisible = context.getString(description).isNotEmpty()
        binding.tvHeaderDescription.text = context.getString(description)
    }


    fun setPopHeaderTitle(title: String) {
        binding.tvHeaderTitle.text = title
    }

    fun setPopHeaderTitle(@StringRes title: Int) {
        binding.tvHeaderTitle.text = context.getString(title)
    }


    fun setPopHeaderVerticalPadding(topPadding: Int? = null, bottomPadding: Int? = null) {
        // A null argument keeps the current padding on that side, so
        // setPopHeaderVerticalPadding(topPadding = 8) changes only the top. Left and right padding
        // are always kept, and values are in pixels as setPadding expects.
        binding.clHeader.setPadding(
            binding.clHeader.paddingLeft,
            topPadding ?: binding.clHeader.paddingTop,
            binding.clHeader.paddingRight,
            bottomPadding ?: binding.clHeader.paddingBottom
        )

    }

    constructor(context: Context) : super(context) {
        binding = InterlibViewPopupHeaderBinding.inflate(LayoutInflater.from(context), this, false)
        init(null, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = InterlibViewPopupHeaderBinding.inflate(LayoutInflater.from(context), this, false)
        init(attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = InterlibViewPopupHeaderBinding.inflate(LayoutInflater.from(context), this, false)
        init(attrs, defStyleAttr)
    }


}
