/*
 * Shows a portrait camera preview with album, flash and close buttons, and lets the user pick a
 * gallery image instead. onCreate opens the camera and, when one opens, attaches a CameraPreview
 * before the buttons are wired. The lifecycle methods then pause, resume and release the single
 * Camera held in mCamera. Autofocus runs as a loop: each finished focus posts another attempt one
 * second later, which fires only while previewing is true. A gallery pick is decoded at reduced
 * size, shrunk further when it is still large, and read into a pixel array.
 */
package com.valmefen.mcbt.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.valmefen.global.mcbt.R;

@SuppressLint("DefaultLocale")
public class CameraActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Returns null rather than throwing when Camera.open fails, for example when another app holds
     * the camera or there is no back-facing camera, so callers must check for null.
     */
    public static Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
        }
        return c;
    }

    static {
        // Runs once when the class is loaded; if the native iconv library is missing, loading the
        // class fails with an UnsatisfiedLinkError.
        System.loadLibrary("iconv");
    }

    private CameraPreview mPreview;
    private Handler autoFocusHandler;

    private Context mContext;
    private Button album;      // 앨범
    private Button flash;      // 플래쉬
    private Button cameraCloseBtn;      // 닫기
    private ImageView image;   // 방향가이드
    private FrameLayout preview;// 프레임레이아웃

    private Camera mCamera;
    private Camera.Parameters mCameraParameter;
    /**
     * Set by pauseCamera and cleared by startCamera, so it marks a preview that was paused and
     * must be restarted on the next resume.
     */
    private boolean barcodeScanned = false; // 바코드 스캔인식 판별
    private boolean previewing = true;
    /**
     * True means the next flash press turns the torch on; each press flips it.
     */
    private boolean isCameraFlash = true;   // 카메라 플래쉬 사용 유무

    private ActivityResultLauncher<Intent> cameraResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @SuppressLint("Range")
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Uri uri = result.getData().getData();

                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                        cursor.moveToFirst();
                        final int columnIndex = cursor.getColumnIndex(proj[0]);
                        String imgPath = cursor.getString(columnIndex);
                        cursor.close();

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A sample size of 4 keeps every fourth pixel per side, so a 4000x3000
                        // photo loads as 1000x750, one sixteenth of the pixels.
                        options.inSampleSize = 4;
                        Bitmap bm = BitmapFactory.decodeFile(imgPath,options);
                        if (bm == null) {
                            return;
                        }

                        int width = bm.getWidth();
                        int height = bm.getHeight();
                        int size = width * height;

                        // Images of 4,000,000 pixels or more after sampling are scaled so the
                        // longer side is 1000; for example, 2500x2000 becomes 1000x800.
                        if(size >= 4000000) {
                            bm = resizeBitmapImage(bm, 1000);
                            width = bm.getWidth();
                            height = bm.getHeight();
                            size = width * height;
                        }

                        if(size < 4000000) {
                            int[] pix = new int[width * height];
                            // Copies the bitmap into pix row by row in ARGB form, with a stride
                            // equal to the width.
                            bm.getPixels(pix, 0, width, 0, 0, width, height);
                        } else {
                            finish();
                        }
                    }
                }
            }
    );

    /**
     * Restarts autofocus only while previewing is true, so pauseCamera and releaseCamera end the
     * focus loop at its next step.
     */
    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing) {
                mCamera.autoFocus(autoFocusCallback);
            }
        }
    };
    Camera.PreviewCallback previewCallback = (data, camera) -> {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
    };
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // Posts the next focus attempt one second after each attempt finishes, whether or not
            // focus succeeded.
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    // 초기화
    private void init() {
        mContext = this;

        // 화면을 세로모드로 고정
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Created during onCreate on the main thread, so the delayed autofocus also runs on the
        // main thread.
        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();
        // Without a camera the screen stays for the album pick.
        if (mCamera == null) {
            return;
        }

        // get camera parameters
        mCameraParameter = mCamera.getParameters();

        // Create our Preview view and set it as the content of our activity.
        mPreview = new CameraPreview(this, mCamera, previewCallback, autoFocusCallback);
        preview = (FrameLayout) findViewById(R.id.cameraPreview);
        preview.addView(mPreview);
    }

    // 뷰 생성
    private void initView() {
        image = (ImageView) findViewById(R.id.camera_image);
        album = (Button) findViewById(R.id.album);
        album.setOnClickListener(this);
        flash = (Button) findViewById(R.id.flash);
        flash.setOnClickListener(this);
        cameraCloseBtn = (Button) findViewById(R.id.camera_close);
        cameraCloseBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.album:
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                cameraResultLauncher.launch(galleryIntent);
                break;

            case R.id.flash:
                if (mCamera == null) {
                    break;
                }

                // Turning the torch on also restarts the preview after the parameters are applied;
                // turning it off only applies them.
                if(isCameraFlash) {
                    mCameraParameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(mCameraParameter);
                    mCamera.startPreview();
                    isCameraFlash = false;
                } else {
                    mCameraParameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    mCamera.setParameters(mCameraParameter);
                    isCameraFlash = true;
                }

                break;

            case R.id.camera_close:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_main);
        init();
        initView();
        // Must follow initView, which assigns image; an alpha of 70 out of 255 leaves the guide
        // mostly transparent.
        image.getBackground().setAlpha(70);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Release the camera for other applications
        releaseCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop the camera preview while paused
        pauseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCamera();
    }

    //카메라 사용을 해제 메서드
    private void releaseCamera() {
        if (mCamera != null) {
            previewing = false;
            mCamera.setPreviewCallback(null);
            mCamera.release();
            // Nulling the field makes the flash button and later pause calls skip the camera.
            mCamera = null;
        }
    }

    //카메라 사용을 잠시 정지 메서드
    private void pauseCamera() {
        if (mCamera != null) {
            previewing = false;
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            barcodeScanned = true;
        }
    }

    //카메라 재시작 메서드
    private void startCamera() {
        // Does nothing on the first resume after onCreate, because barcodeScanned starts false;
        // only a resume that follows pauseCamera restarts the preview, the frame callback and the
        // focus loop.
        if (barcodeScanned) {
            barcodeScanned = false;
            mCamera.setPreviewCallback(previewCallback);
            mCamera.startPreview();
            previewing = true;
            mCamera.autoFocus(autoFocusCallback);
        }
    }

    /**
     * Keeps the aspect ratio and caps the longer side at maxResolution; a square image is measured
     * by its height. If neither side exceeds the limit, createScaledBitmap gets the original size.
     * For example, 4000x3000 with a limit of 1000 gives rate 0.25 and 1000x750.
     */
    public Bitmap resizeBitmapImage(Bitmap source, int maxResolution) {
        int width = source.getWidth();
        int height = source.getHeight();
        int newWidth = width;
        int newHeight = height;
        float rate = 0.0f;

        if(width > height) {
            if(maxResolution < width) {
                rate = maxResolution / (float) width;
                // The cast truncates, so 3001 * 0.25 = 750.25 becomes 750.
                newHeight = (int) (height * rate);
                newWidth = maxResolution;
            }
        } else {
            if(maxResolution < height) {
                rate = maxResolution / (float) height;
                newWidth = (int) (width * rate);
                newHeight = maxResolution;
            }
        }
        return Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
    }
}
