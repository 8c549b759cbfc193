/*
 * Shows a short system toast with a message.
 */
package com.valmefen.library.widget.util

import android.content.Context
import android.widget.Toast

object ToastUtil {

    @JvmStatic
    fun showToast(context: Context, message: String) {
        // Shown at once for LENGTH_SHORT.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
