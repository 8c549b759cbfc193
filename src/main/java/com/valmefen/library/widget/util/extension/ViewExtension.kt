package com.valmefen.library.widget.util.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.Group

/**
 * hide keyboard.
 */
fun View?.hideKeyboard(): Boolean {
    if (this == null) return false
    return try {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // False when the service is absent or the input method reports nothing was hidden.
        inputMethodManager?.hideSoftInputFromWindow(windowToken, 0) ?: false
    } catch (ignored: RuntimeException) {
        false
    }
}

/**
 * Group안에 참조되는 id들에 온클릭 리스너를 일괄적으로 붙이기
 */
fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    // Ids are resolved from the root view; ids with no matching view are skipped, and a null
    // listener clears existing ones.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)?.setOnClickListener(listener)
    }
}

/**
 * Force the keyboard to be shown
 *
 * Example:
 * edittext.showForceKeyboard()
 *
 * @receiver View
 */
fun View?.showForceKeyboard() {
    if (this == null) return
    try {
        // An absent service throws into the catch below, so the call then does nothing.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.inputmethod.InputMethodManager")

        // The forced toggle runs only when the implicit request is refused, and focus is taken
        // first so the keyboard targets this view.
        if (!imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)) {
            requestFocus()
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    } catch (e: Exception) {
        // 여러가지 이유로 키보드 노출처리 실패 시
    }
}

/**
 * Show the keyboard explicitly.
 *
 * Example:
 * edittext.showKeyboard()
 *
 * @receiver View
 */
fun View?.showKeyboard() {
    if (this == null) return
    try {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE).let { it as? InputMethodManager }
        // Focus comes first because the input method shows only for the focused view.
        requestFocus()
        inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    } catch (e: Exception) {
        // 여러가지 이유로 키보드 노출처리 실패 시
    }
}

/**
 * Hide the keyboard only if it was shown implicitly.
 *
 * Example:
 * edittext.hideKeyboardImplicitly()
 *
 * @receiver View
 */
fun View?.hideKeyboardImplicitly() {
    if (this == null) return
    try {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE).let{ it as? InputMethodManager }
        inputMethodManager?.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
    } catch (e: Exception) {
        // 여러가지 이유로 키보드 처리 실패 시
    }
}

/**
 * Toggle the keyboard.
 *
 * Example:
 * edittext.toggleKeyboard()
 *
 * @receiver View
 */
fun View?.toggleKeyboard() {
    if (this == null) return
    try {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE).let{ it as? InputMethodManager }
        requestFocus()
        // A toggle also hides the keyboard when it is already showing.
        inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    } catch (e: Exception) {
        // 여러가지 이유로 키보드 노출처리 실패 시
    }
}
