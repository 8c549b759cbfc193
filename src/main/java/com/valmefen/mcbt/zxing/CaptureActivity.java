/*
 * Scans a barcode from the live back-camera preview or from a picked gallery picture, and finishes
 * with the first result. Camera setup needs the surface (surfaceCreated), the decode thread
 * (onResume) and the camera permission, which can arrive in any order. Each of them calls
 * openCamera, and only the last one gets past its guard. Preview frames are requested one at a
 * time, decoded on a background HandlerThread and answered on the main thread, which either
 * delivers the result or asks for the next frame.
 */
package com.valmefen.mcbt.zxing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.valmefen.global.mcbt.R;
import com.valmefen.global.mcbt.databinding.CaptureBinding;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * The barcode scanner (layout capture). With a camera it decodes the live preview; the album
 * button decodes a picture picked from the gallery instead. The first code found is returned as
 * RESULT_OK with its text (SCAN_RESULT) and format name (SCAN_RESULT_FORMAT, e.g. "EAN_13").
 * Close returns RESULT_CANCELED. The flash toggle switches the camera's torch.
 */
public class CaptureActivity extends ComponentActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final String SCAN_RESULT = "SCAN_RESULT";
    public static final String SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT";

    /** Pictures are scaled down to at most this many pixels on their longer side before decoding. */
    private static final int MAX_PICTURE_SIDE = 1600;

    private CaptureBinding binding;
    private Camera camera;
    /**
     * True while the preview surface exists; openCamera needs it because the preview is drawn on
     * that surface.
     */
    private boolean surfaceReady;
    private HandlerThread decodeThread;
    /**
     * Lives from onResume to onPause; null means paused, and both openCamera and onPreviewFrame
     * check for that.
     */
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the decode thread reads it while deliver sets it on the main thread; once
     * set, no further frame is decoded or delivered.
     */
    private volatile boolean done;

    private final ActivityResultLauncher<String> cameraPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    openCamera();
                } else {
                    Toast.makeText(this, R.string.capture_no_camera, Toast.LENGTH_SHORT).show();
                }
            });

    private final ActivityResultLauncher<String> pickPicture = registerForActivityResult(
            new ActivityResultContracts.GetContent(), this::decodePicture);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.resultView.setVisibility(View.GONE);
        binding.previewView.getHolder().addCallback(this);
        binding.cameraClose.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        binding.album.setOnClickListener(v -> pickPicture.launch("image/*"));
        binding.flash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Turning the torch on fails when no camera is open or there is no torch mode, so
                // the switch is set back off. The listener then runs again with false, which
                // changes nothing further.
                if (!setTorch(isChecked) && isChecked) {
                    button.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        decodeThread = new HandlerThread("barcode-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            // On grant the callback calls openCamera, which still waits for the surface; on
            // refusal only a toast is shown and there is no preview.
            cameraPermission.launch(Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before the switch is unchecked, so the torch listener's setTorch
        // finds no camera and returns false. quitSafely still runs a decode already posted; if
        // that decode finds nothing, the re-arm check sees no camera.
        closeCamera();
        binding.flash.setChecked(false);
        decodeThread.quitSafely();
        decodeThread = null;
        decodeHandler = null;
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The preview cannot outlive its surface, so the camera is released here as well as in
        // onPause.
        closeCamera();
    }

    /** Opens the back camera and starts the preview, once the surface and the permission are there. */
    private void openCamera() {
        if (camera != null || !surfaceReady || decodeHandler == null
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new IllegalStateException("no back camera");
            }
            // Only the on-screen preview is turned a quarter for portrait; frames passed to
            // onPreviewFrame keep the camera's own orientation, which is why a turned copy is also
            // decoded.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(binding.previewView.getHolder());
            camera.startPreview();
            // One frame is delivered per setOneShotPreviewCallback, and onPreviewFrame re-arms it
            // after each failed decode, so at most one frame is being decoded at a time.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // Any setup failure releases a partly opened camera, so a later openCamera call can
            // try again from scratch.
            closeCamera();
            Toast.makeText(this, R.string.capture_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private boolean setTorch(boolean on) {
        if (camera == null) return false;
        try {
            Camera.Parameters parameters = camera.getParameters();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            // A device without a flash reports null or lacks the mode; the caller then treats the
            // toggle as failed.
            if (parameters.getSupportedFlashModes() == null || !parameters.getSupportedFlashModes().contains(mode)) {
                return false;
            }
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A preview frame (NV21): decoded on the decode thread; if nothing is found the next frame is asked for. */
    @Override
    public void onPreviewFrame(final byte[] data, final Camera cam) {
        // Copied into a local so the posted work keeps one handler; null means paused, and done
        // means a result was already delivered.
        final Handler handler = decodeHandler;
        if (handler == null || data == null || done) return;
        // The preview size gives the Y plane's dimensions; in NV21 the first width*height bytes
        // are that plane, and it is all PlanarYUVLuminanceSource reads here.
        final Camera.Size size = cam.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        handler.post(() -> {
            Result result = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
            if (result == null) {
                // the preview is turned a quarter for portrait: try the frame turned the same way
                result = decode(new PlanarYUVLuminanceSource(rotateLuminance(data, width, height),
                        height, width, 0, 0, height, width, false));
            }
            final Result found = result;
            // Back on the main thread, where the camera and the activity are used.
            mainHandler.post(() -> {
                if (found != null) {
                    deliver(found);
                } else if (camera == cam) {
                    cam.setOneShotPreviewCallback(CaptureActivity.this);
                }
            });
        });
    }

    /** Decodes the picked picture, as it is and turned a quarter. */
    private void decodePicture(Uri uri) {
        if (uri == null) return;
        Bitmap bitmap = loadPicture(uri);
        Result result = null;
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            result = decode(new RGBLuminanceSource(w, h, pixels));
            if (result == null) {
                int[] turned = new int[w * h];
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        // Quarter turn clockwise: pixel (x, y) moves to row x, column h-1-y of an
                        // image h wide. For w=3, h=2, pixel (0,0) lands at index 0*2+1=1, the top
                        // right.
                        turned[x * h + (h - 1 - y)] = pixels[y * w + x];
                    }
                }
                result = decode(new RGBLuminanceSource(h, w, turned));
            }
        }
        if (result != null) {
            deliver(result);
        } else {
            // A picture that could not be loaded ends the same way as a picture without a code.
            Toast.makeText(this, R.string.capture_no_barcode, Toast.LENGTH_SHORT).show();
        }
    }

    private Bitmap loadPicture(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // The first pass reads only the size, so no pixels are allocated; the stream is opened
            // again for the real decode.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles until the longer side fits: for a 4000x3000 picture, 4000 and 2000 both
            // exceed 1600, so inSampleSize ends at 4 and the bitmap comes out about 1000x750.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_PICTURE_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static Result decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time to find codes in harder images; a new reader per call means
        // the decode thread and the main thread never share one.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            return null;
        }
    }

    /** The luminance (Y) plane of an NV21 frame turned a quarter clockwise. */
    private static byte[] rotateLuminance(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The same clockwise quarter turn as for pictures: the result is height wide and
                // width tall, which is why the caller swaps the two.
                rotated[x * height + (height - 1 - y)] = data[y * width + x];
            }
        }
        return rotated;
    }

    private void deliver(Result result) {
        // Both the preview path and the picture path can reach here; only the first result is
        // returned.
        if (done) return;
        done = true;
        Intent data = new Intent();
        data.putExtra(SCAN_RESULT, result.getText());
        data.putExtra(SCAN_RESULT_FORMAT, result.getBarcodeFormat().toString());
        setResult(RESULT_OK, data);
        finish();
    }
}
