package com.valmefen.library.widget.textView.edittext.line

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valmefen.library.widget.R
import com.valmefen.library.widget.binding.setVisible
import com.valmefen.library.widget.databinding.InterlibViewLabeledTextInputBinding

/**
 * Single-line input whose label sits large in the empty field and moves small above it once the
 * field has focus or text (layout interlib_view_labeled_text_input).
 */
class LabeledEditText : BaseSingleLineEditText<InterlibViewLabeledTextInputBinding> {

    constructor(context: Context) : super(context, R.layout.interlib_view_labeled_text_input)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, R.layout.interlib_view_labeled_text_input, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, R.layout.interlib_view_labeled_text_input, attrs, defStyleAttr)

    override var TAG: String = "LabeledEditText"

    override var mIsEncode: Boolean = true

    private val binding: InterlibViewLabeledTextInputBinding
        get() = getBinding() as InterlibViewLabeledTextInputBinding

    override fun init(attrs: AttributeSet?, defStyleAttr: Int?) {
        setTypeArray(attrs)
    }

    override fun getEditTextView(): EditText? = binding.et

    override fun getLargeLabelView(): TextView? = binding.tvLargeLabel

    override fun getSmallLabelView(): TextView? = binding.tvSmallLabel

    override fun initSetLabel(label: CharSequence) {
        binding.tvLargeLabel.text = label
        binding.tvSmallLabel.text = label
        updateChildUiByFocus(false)
    }

    // The layout has no delete button.
    override fun getDeleteButton(): View? = null

    override fun getRootContainerView(): View? = binding.clContainer

    override fun updateChildUiByFocus(hasFocus: Boolean) {
        val small = hasFocus || !isEmptyText()
        binding.tvSmallLabel.setVisible(small)
        binding.tvLargeLabel.setVisible(!small)
    }

    override fun changedText() = updateChildUiByFocus(binding.et.isFocused)
}
