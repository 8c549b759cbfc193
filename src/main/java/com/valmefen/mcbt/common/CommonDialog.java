package com.valmefen.mcbt.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's plain alerts: a message with one button, or with a positive and a negative button.
 * The dialog is built on the context passed to each call and is not cancelable, so the user has to
 * pick a button.
 */
public class CommonDialog {
    private final Context mContext;

    public CommonDialog(Context context) {
        mContext = context;
    }

    private static boolean canShow(Context context) {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    public void showSingleAlert(Context context, String message, String buttonText,
                                DialogInterface.OnClickListener listener) {
        if (!canShow(context)) return;
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, listener)
                .show();
    }

    public void showDoubleAlert(Context context, String message, String positiveText,
                                DialogInterface.OnClickListener positive, String negativeText,
                                DialogInterface.OnClickListener negative) {
        if (!canShow(context)) return;
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .show();
    }

    /**
     * The two-button alert for callers that hold only a Context (the Retrofit controllers): it
     * falls back to the context this dialog was made with when the given one is null.
     */
    public void showDoubleAlert1(Context context, String message, String positiveText,
                                 DialogInterface.OnClickListener positive, String negativeText,
                                 DialogInterface.OnClickListener negative) {
        showDoubleAlert(context != null ? context : mContext, message, positiveText, positive, negativeText, negative);
    }
}
