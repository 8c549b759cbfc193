/*
 * Builds the whole dialog in its constructor, showing either the image view or the web view and
 * hiding the other, then wiring the close button. Nothing is kept in fields: the click handlers
 * capture the activity and notice. The only lasting effect is the date written to preferences when
 * the close button is pressed.
 */
package com.valmefen.mcbt.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.valmefen.global.mcbt.R;
import com.valmefen.global.mcbt.databinding.NoticeDialogBinding;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.api.model.NoticeDataSet;
import com.valmefen.mcbt.util.PreferenceUtil;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The notice popup of the main screen: the notice's image (a tap opens its link in the in-app
 * browser) or, without an image, its HTML content. The close button hides notices for the rest of
 * the day by storing today's yyyyMMdd, which MainActivity compares before showing one.
 */
public class NoticeDialog extends Dialog {

    public NoticeDialog(final Activity activity, final NoticeDataSet notice) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        NoticeDialogBinding binding = NoticeDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // TextUtils.isEmpty treats null and "" alike, so any notice without an image URL takes the
        // HTML branch, even one with no content.
        if (!TextUtils.isEmpty(notice.getImageUrl())) {
            binding.wvNoticeDialog.setVisibility(View.GONE);
            binding.ivNoticeDialog.setVisibility(View.VISIBLE);
            Glide.with(activity).load(notice.getImageUrl()).into(binding.ivNoticeDialog);
            binding.ivNoticeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a link, tapping the image does nothing and the dialog stays open.
                    if (TextUtils.isEmpty(notice.getLinkUrl())) return;
                    Intent intent = new Intent(activity, WebViewDetailActivity.class);
                    intent.putExtra("linkUrl", notice.getLinkUrl());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                    // The dialog is dismissed after the browser starts, so it is gone when the
                    // user comes back.
                    dismiss();
                }
            });
        } else {
            binding.ivNoticeDialog.setVisibility(View.GONE);
            binding.wvNoticeDialog.setVisibility(View.VISIBLE);
            // A null content becomes an empty string, so the web view simply loads blank; base URL
            // and history URL are left null.
            binding.wvNoticeDialog.loadDataWithBaseURL(null,
                    notice.getContent() == null ? "" : notice.getContent(), "text/html", "UTF-8", null);
        }

        binding.btnNoticeDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Eight digits in the device's default time zone, so "the rest of the day" ends at
                // local midnight.
                String today = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
                // Only this button stores the date; closing the dialog with Back (dialogs are
                // cancelable by default) stores nothing, so the notice can appear again.
                PreferenceUtil.instance(activity).putNoticePopupClosed(today);
                dismiss();
            }
        });
    }
}
