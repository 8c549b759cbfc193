/*
 * Data Binding adapters that push bound values onto text views: LineEditText, EditTextBox,
 * RoundSearchBar and plain TextView. Each adapter is an independent top-level function that the
 * generated binding code calls when its attribute's value changes, and no state is shared between
 * them. Listener adapters wrap an OnInputChangeListener in a lambda passed to the view's own
 * setOnInputChangeListener. Color adapters resolve resource ids through ContextCompat, and two of
 * them catch lookup failures and log them with Timber.
 */
package com.valmefen.library.widget.binding

import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.valmefen.library.widget.textView.edittext.OnInputChangeListener
import com.valmefen.library.widget.textView.edittext.box.EditTextBox
import com.valmefen.library.widget.textView.edittext.line.LineEditText
import com.valmefen.library.widget.textView.edittext.serach.RoundSearchBar
import timber.log.Timber

/**
 * A null bound string is sent as empty text, so the view is cleared rather than keeping its
 * previous content.
 */
@BindingAdapter("lineEditText_editText") fun setEditText(editText: LineEditText, text: String?) = editText.setText(text ?: "")

@BindingAdapter("lineEditText_inputType") fun setEditTextInputType(editText: LineEditText, inputType: Int) = editText.setInputType(inputType)

@BindingAdapter("lineEditText_hintText") fun setHintText(editText: LineEditText, text: Int?) {
    // A null resource id leaves the current hint unchanged. Otherwise the id is resolved to a
    // string through the view's context.
    text ?: return
    editText.setHintText(editText.context.getString(text))
}

@BindingAdapter("interlib_bet_editText") fun setEditText(editText: EditTextBox, text: String?) = editText.setText(text ?: "")

@BindingAdapter("interlib_bet_enable") fun setEditText(editText: EditTextBox, enable: Boolean) = editText.setEnable(enable)

/**
 * With requireAll = false, either attribute may be bound alone. A null listener still registers a
 * callback, which does nothing because of the safe call.
 */
@BindingAdapter(value = ["inputChangeListener","isEncode"], requireAll = false) fun setOnInputChangeListener(
    editText: LineEditText, listener: OnInputChangeListener?, isEncode: Boolean? = true) =     editText.setOnInputChangeListener(isEncode) { input: String? -> listener?.onChange(input) }

@BindingAdapter("inputChangeListener") fun setOnInputChangeListener(editText: RoundSearchBar, listener: OnInputChangeListener) = editText.setOnInputChangeListener { input: String? -> listener.onChange(input) }

@BindingAdapter("inputChangeListener") fun setOnInputChangeListener(editText: EditTextBox, listener: OnInputChangeListener) = editText.setOnInputChangeListener { input: String? -> listener.onChange(input) }

@BindingAdapter("htmlText") fun TextView.setHtmlText(htmlText: String?) {
    // Null and empty input both return early, so existing text stays when the bound value is
    // blank.
    val html = if (htmlText.isNullOrEmpty()) null else htmlText
    html ?: return
    // API 24 and later use the flags overload in legacy mode, and older versions use the
    // single-argument form.
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(html)
    }
}

@BindingAdapter("android:textColor") fun TextView?.setTextColor(colorResId: Int?){
    this ?: return
    colorResId ?: return
    // An unresolvable id makes getColor throw. The exception is logged, and the current color
    // stays.
    try {
        colorResId.toInt().let { setTextColor(ContextCompat.getColor(context, it)) }
    } catch (e: Exception) {
        Timber.e(e)
    }
}

@BindingAdapter("textColorId") fun TextView?.setTextColorId(colorResId: Int?){
    this ?: return
    colorResId ?: return
    try {
        colorResId.toInt().let { setTextColor(ContextCompat.getColor(context, it)) }
    } catch (e: Exception) {
        Timber.e(e)
    }
}

@BindingAdapter("textColorList") fun TextView.setTextColorList(colorStateResId: Int?){
    colorStateResId ?: return
    // There is no try block here, so an invalid colour-state-list id throws to the caller.
    colorStateResId.toInt().let { setTextColor(ContextCompat.getColorStateList(context, it)) }
}

@BindingAdapter("android:textSize") fun TextView?.setTextSize(size: Int?){
    this ?: return
    size ?: return
    // The unit is density-independent pixels, so a bound 14 becomes 14dp, and the size does not
    // follow the user's font scale as sp would.
    size.toFloat().let { setTextSize(TypedValue.COMPLEX_UNIT_DIP, it) }
}

@BindingAdapter("cancelLine") fun TextView.setCancelLine(text: String?) {
    setText(text ?: "")
    // The strike-through flag is OR-ed in, so other paint flags are kept. This adapter only sets
    // the flag and does not clear it.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
