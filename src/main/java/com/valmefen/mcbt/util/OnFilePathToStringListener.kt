/*
 * Callbacks for a background file-to-string conversion: loading state, result and failure.
 */
package com.valmefen.mcbt.util

interface OnFilePathToStringListener {

    fun onLoading(isLoading: Boolean)

    fun onSuccess(convertString: String?)

    fun onFailure(e: Throwable)

    fun onFailure(e: Exception)
}
