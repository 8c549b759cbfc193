package com.valmefen.mcbt.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.valmefen.global.mcbt.databinding.CommonToastBinding;

/**
 * A toast drawn with the common_toast layout (app logo, icon and the message).
 */
public class CommonToast {
    private final Context mContext;

    public CommonToast(Context context) {
        mContext = context;
    }

    /**
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    public void showToast(String text, int duration) {
        CommonToastBinding binding = CommonToastBinding.inflate(LayoutInflater.from(mContext));
        binding.customToastContent.setText(text);
        Toast toast = new Toast(mContext.getApplicationContext());
        toast.setDuration(duration);
        toast.setView(binding.getRoot());
        toast.show();
    }
}
