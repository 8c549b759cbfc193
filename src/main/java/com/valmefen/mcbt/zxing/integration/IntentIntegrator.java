package com.valmefen.mcbt.zxing.integration;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.valmefen.mcbt.zxing.CaptureActivity;

/**
 * Starts the in-app barcode scanner and reads its answer.
 */
public final class IntentIntegrator {

    private IntentIntegrator() {
    }

    /** Opens the scanner; its result comes back to the launcher's callback. */
    public static void initiateScan(Activity activity, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(new Intent(activity, CaptureActivity.class));
    }

    /** The scan carried by a result intent; empty when the scan was cancelled. */
    public static IntentResult parseActivityResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new IntentResult(null, null);
        }
        return new IntentResult(intent.getStringExtra(CaptureActivity.SCAN_RESULT),
                intent.getStringExtra(CaptureActivity.SCAN_RESULT_FORMAT));
    }
}
