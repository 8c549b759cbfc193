/*
 * Connects the rounded search layout to BaseSingleLineEditText by returning its EditText, search
 * icon, delete button and container through the getter overrides. The base class then works on
 * those views. Reporting starts only through setOnInputChangeListener, which registers the
 * listener and then calls bindTextChanges.
 */
package com.valmefen.library.widget.textView.edittext.serach

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import com.valmefen.library.widget.R
import com.valmefen.library.widget.databinding.InterlibViewRoundSearchBarBinding
import com.valmefen.library.widget.textView.edittext.OnInputChangeListener
import com.valmefen.library.widget.textView.edittext.line.BaseSingleLineEditText

/**
 * Rounded search field with a search icon and a delete button (layout
 * interlib_view_round_search_bar).
 */
class RoundSearchBar : BaseSingleLineEditText<InterlibViewRoundSearchBarBinding> {

    /**
     * Every constructor passes the same layout, which the binding cast below depends on.
     */
    constructor(context: Context) : super(context, R.layout.interlib_view_round_search_bar)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, R.layout.interlib_view_round_search_bar, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, R.layout.interlib_view_round_search_bar, attrs, defStyleAttr)

    override var TAG: String = "RoundSearchBar"

    // A search word is reported as typed, not emoji-encoded.
    override var mIsEncode: Boolean = false

    /**
     * Cast on each read, so getBinding must hold the binding of the layout given to super.
     */
    private val binding: InterlibViewRoundSearchBarBinding
        get() = getBinding() as InterlibViewRoundSearchBarBinding

    override fun init(attrs: AttributeSet?, defStyleAttr: Int?) {
        // Only the XML attributes are read here; defStyleAttr is not used.
        setTypeArray(attrs)
    }

    override fun getEditTextView(): EditText? = binding.et

    override fun getSearchIconView(): View? = binding.ivSearch

    override fun getDeleteButton(): View? = binding.ivDelete

    override fun getRootContainerView(): View? = binding.clContainer

    override fun updateChildUiByFocus(hasFocus: Boolean) {
        // Focus changes only the search icon's selected state.
        binding.ivSearch.isSelected = hasFocus
    }

    /** Reports the search word 500 ms after the user stops typing. */
    fun setOnInputChangeListener(listener: (String?) -> Unit) {
        // The listener is wrapped in the base's listener type and registered before
        // bindTextChanges runs.
        setOnInputChangeListener(OnInputChangeListener { input -> listener(input) })
        bindTextChanges()
    }
}
