package com.valmefen.mcbt.common;

import android.app.Activity;
import android.widget.Toast;

import com.valmefen.global.mcbt.R;

/**
 * Back pressed twice to leave: the first press shows a hint toast, a second press within two
 * seconds finishes the activity.
 */
public class BackPressCloseHandler {
    private static final long INTERVAL_MS = 2000;

    private final Activity mActivity;
    private long mBackKeyPressedTime = 0;
    private Toast mToast;

    public BackPressCloseHandler(Activity activity) {
        mActivity = activity;
    }

    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now > mBackKeyPressedTime + INTERVAL_MS) {
            mBackKeyPressedTime = now;
            mToast = Toast.makeText(mActivity, mActivity.getString(R.string.back_press_close), Toast.LENGTH_SHORT);
            mToast.show();
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        mActivity.finish();
    }
}
