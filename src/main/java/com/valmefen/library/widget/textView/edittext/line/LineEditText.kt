package com.valmefen.library.widget.textView.edittext.line

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valmefen.library.widget.R
import com.valmefen.library.widget.binding.setVisible
import com.valmefen.library.widget.databinding.InterlibViewLineTextInputBinding
import com.valmefen.library.widget.textView.edittext.OnInputChangeListener

/**
 * Single-line input on a line, with an optional label on the left, a search icon, a suffix and a
 * delete button (layout interlib_view_line_text_input).
 */
class LineEditText : BaseSingleLineEditText<InterlibViewLineTextInputBinding> {

    constructor(context: Context) : super(context, R.layout.interlib_view_line_text_input)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, R.layout.interlib_view_line_text_input, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, R.layout.interlib_view_line_text_input, attrs, defStyleAttr)

    override var TAG: String = "LineEditText"

    // Read by the debounced change listener; setOnInputChangeListener sets it.
    override var mIsEncode: Boolean = true

    private val binding: InterlibViewLineTextInputBinding
        get() = getBinding() as InterlibViewLineTextInputBinding

    override fun init(attrs: AttributeSet?, defStyleAttr: Int?) {
        setTypeArray(attrs)
    }

    override fun getEditTextView(): EditText? = binding.et

    override fun getTitleView(): TextView? = binding.tvTitle

    override fun initSetLabel(label: CharSequence) {
        binding.tvTitle.text = label
        binding.tvTitle.setVisible(true)
        updateGravity()
    }

    override fun getSuffixView(): TextView? = binding.tvSuffix

    override fun getSearchIconView(): View? = binding.ivSearch

    override fun getDeleteButton(): View? = binding.ivDelete

    override fun getRootContainerView(): View? = binding.clContainer

    override fun updateChildUiByFocus(hasFocus: Boolean) {
        // the label follows the field's focus state (selected colour of its text)
        binding.tvTitle.isSelected = hasFocus
    }

    /**
     * Reports the text, emoji-encoded when [isEncode] is true (null counts as true), 500 ms after
     * the user stops typing.
     */
    fun setOnInputChangeListener(isEncode: Boolean?, listener: (String?) -> Unit) {
        mIsEncode = isEncode ?: true
        setOnInputChangeListener(OnInputChangeListener { input -> listener(input) })
        bindTextChanges()
    }
}
