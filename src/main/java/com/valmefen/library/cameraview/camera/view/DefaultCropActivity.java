package com.valmefen.library.cameraview.camera.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valmefen.library.cameraview.R;
import com.valmefen.library.systemcheck.periodicinspection.SystemCheckerActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crop screen used where the device offers none: shows the picture (Intent data) cut to its centre
 * square; confirm writes it as JPEG to the OUTPUT_PATH extra and returns RESULT_OK, cancel or back
 * returns RESULT_CANCELED.
 */
public class DefaultCropActivity extends SystemCheckerActivity {
    public static final String OUTPUT_PATH = "output_path";
    private static final int MAX_SIDE = 2048;

    private Bitmap mCropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cameraview_activity_default_crop);

        mCropped = decodeCenterSquare(getIntent().getData());
        if (mCropped == null) {
            Toast.makeText(this, R.string.cameraview_crop_failed, Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop_preview)).setImageBitmap(mCropped);

        TextView ok = findViewById(R.id.tv_crop_ok);
        ok.setOnClickListener(v -> {
            String output = getIntent().getStringExtra(OUTPUT_PATH);
            try (FileOutputStream out = new FileOutputStream(output)) {
                mCropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(Activity.RESULT_OK);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                setResult(Activity.RESULT_CANCELED);
            }
            finish();
        });
        TextView cancel = findViewById(R.id.tv_crop_cancel);
        cancel.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }

    private Bitmap decodeCenterSquare(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap full;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                full = BitmapFactory.decodeStream(in, null, options);
            }
            if (full == null) {
                return null;
            }
            int side = Math.min(full.getWidth(), full.getHeight());
            return Bitmap.createBitmap(full, (full.getWidth() - side) / 2, (full.getHeight() - side) / 2, side, side);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
