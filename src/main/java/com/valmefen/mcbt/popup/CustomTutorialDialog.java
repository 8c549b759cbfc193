package com.valmefen.mcbt.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.valmefen.global.mcbt.databinding.TutorialDialogBinding;

/**
 * The first-run tutorial (below Android 10): it explains the app and asks for push consent.
 * "Push" and "skip" go to the caller's consent handlers, the close icon to its close handler.
 * It cannot be cancelled by back or an outside touch.
 */
public class CustomTutorialDialog extends Dialog {

    public CustomTutorialDialog(Context context, View.OnClickListener pushListener,
                                View.OnClickListener skipListener, View.OnClickListener closeListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        TutorialDialogBinding binding = TutorialDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        binding.mainTutorialPush.setOnClickListener(pushListener);
        binding.mainTutorialSkip.setOnClickListener(skipListener);
        binding.mainTutorialClose.setOnClickListener(closeListener);
    }
}
