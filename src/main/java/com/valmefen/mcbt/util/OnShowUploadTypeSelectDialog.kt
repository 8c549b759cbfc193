/*
 * Callback interface with one method, onShow, taking no arguments and returning nothing.
 */
package com.valmefen.mcbt.util

interface OnShowUploadTypeSelectDialog {
    abstract fun onShow()
}
