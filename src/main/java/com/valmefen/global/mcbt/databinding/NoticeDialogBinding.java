/*
 * Binds a dialog layout with a LinearLayout root, a close Button, an ImageView and a WebView. bind
 * nests its three lookups so that each runs only when the one before it succeeded. Every failure
 * falls through to one throw that names the first missing view by ID. Both inflate overloads end
 * in bind, so any returned binding holds three non-null views.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class NoticeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNoticeDialogClose;

    @NonNull
    public final ImageView ivNoticeDialog;

    @NonNull
    public final WebView wvNoticeDialog;

    private NoticeDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNoticeDialogClose, @NonNull ImageView ivNoticeDialog, @NonNull WebView wvNoticeDialog) {
        this.rootView = rootView;
        this.btnNoticeDialogClose = btnNoticeDialogClose;
        this.ivNoticeDialog = ivNoticeDialog;
        this.wvNoticeDialog = wvNoticeDialog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notice_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeDialogBinding bind(@NonNull View rootView) {
        // i tracks the ID of the first view that could not be found
        int i = R.id.btn_notice_dialog_close;
        Button btnNoticeDialogClose = (Button) rootView.findViewById(R.id.btn_notice_dialog_close);
        if (btnNoticeDialogClose != null) {
            // i is updated before each lookup, so after a miss it still names that view. For
            // example, if the button is found but the image is not, i equals
            // R.id.iv_notice_dialog, and the WebView is never looked up.
            i = R.id.iv_notice_dialog;
            ImageView ivNoticeDialog = (ImageView) rootView.findViewById(R.id.iv_notice_dialog);
            if (ivNoticeDialog != null) {
                i = R.id.wv_notice_dialog;
                WebView wvNoticeDialog = (WebView) rootView.findViewById(R.id.wv_notice_dialog);
                if (wvNoticeDialog != null) {
                    return new NoticeDialogBinding((LinearLayout) rootView, btnNoticeDialogClose, ivNoticeDialog, wvNoticeDialog);
                }
            }
        }
        // Reaching this line means one lookup returned null. getResourceName turns that ID into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
