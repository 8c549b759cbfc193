/*
 * Shows a push-notification consent dialog. Its close, enable and not-now buttons forward to
 * listeners supplied by the caller, and two character ranges of its subtitle are colored.
 */
package com.valmefen.mcbt.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.valmefen.global.mcbt.R
import com.valmefen.global.mcbt.databinding.ActivityPushAgreePopupBinding

class PushAgreePopupDialog(
    context: Context,
    style: Int,
    pushListener: View.OnClickListener,
    skipListener: View.OnClickListener,
    closeListener: View.OnClickListener
) : Dialog(context, style){

    /**
     * Inflated with the dialog's own layoutInflater, so the binding exists before init sets it as
     * the content view.
     */
    private val binding = ActivityPushAgreePopupBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)

        binding.ivPushAgreeClose.setOnClickListener(closeListener)
        binding.tvPushAgreeEnable.setOnClickListener(pushListener)
        binding.tvPushAgreeNotNow.setOnClickListener(skipListener)

        val sp = context.getString(R.string.push_agree_popup_sub)
        // Colors characters 27 to 45 and 50 to 63 of the resource string (the end index is
        // exclusive). The string must be at least 64 characters long, or setSpan throws.
        SpannableString(sp).also { spannable ->
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#6ddfd6")), 27, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#6ddfd6")), 50, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvPushAgreeSub.text = spannable
        }
    }
}
