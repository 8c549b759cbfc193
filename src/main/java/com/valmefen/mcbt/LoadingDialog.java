/*
 * Dialog that shows the popup_loading layout, by default with the Transparent style. On back
 * press, an owning context that implements FinishWithDialogIF decides what happens, instead of the
 * dialog simply dismissing.
 */
package com.valmefen.mcbt;

import android.app.Dialog;
import android.content.Context;

import com.valmefen.global.mcbt.R;

public class LoadingDialog extends Dialog {
    Context ownerContext;

    public LoadingDialog(Context context) {
        this(context, R.style.Transparent);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        ownerContext = context;
        setContentView(R.layout.popup_loading);
        System.gc();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when the owner does not implement the interface.
        if (ownerContext instanceof FinishWithDialogIF)
            ((FinishWithDialogIF)ownerContext).finishWithDialog();
        else
            super.onBackPressed();
    }

    public interface FinishWithDialogIF {
        void finishWithDialog();
    }
}
