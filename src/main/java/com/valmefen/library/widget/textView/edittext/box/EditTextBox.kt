/*
 * Inflates the boxed input layout into itself and keeps its counter in step with the text. A
 * TextWatcher on the EditText refreshes the length label after every edit and then hands the new
 * text to the listener.
 */
package com.valmefen.library.widget.textView.edittext.box

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valmefen.library.widget.databinding.InterlibViewBoxTextInputBinding

/**
 * Boxed text input with a character counter (layout interlib_view_box_text_input).
 */
class EditTextBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent true makes the inflated layout this FrameLayout's child.
     */
    private val binding = InterlibViewBoxTextInputBinding.inflate(LayoutInflater.from(context), this, true)

    private var onInputChange: ((String?) -> Unit)? = null

    init {
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateLength()
                onInputChange?.invoke(s?.toString())
            }
        })
        // Sets the counter for any text the layout starts with, since the watcher only reacts to
        // later changes.
        updateLength()
    }

    private fun updateLength() {
        // A null text counts as 0; "hello" shows 5.
        binding.tvLength.text = (binding.et.text?.length ?: 0).toString()
    }

    fun setText(text: String) {
        binding.et.setText(text)
        // Puts the cursor at the end; setText also fires afterTextChanged, so the listener hears
        // text set by code.
        binding.et.setSelection(binding.et.length())
    }

    fun setEnable(enable: Boolean) {
        binding.et.isEnabled = enable
        // The container's enabled state follows the field's.
        binding.clContainer.isEnabled = enable
    }

    /** Reports every change of the text. */
    fun setOnInputChangeListener(listener: (String?) -> Unit) {
        // Replaces any earlier listener; only one is kept.
        onInputChange = listener
    }
}
