/*
 * Drives InterparkCameraActivity under Robolectric the way a caller does. A plain Activity starts
 * it through its Builder, the captured launch intent is replayed into a real
 * InterparkCameraActivity, and the test answers whatever that screen starts. One test covers the
 * device camera path, where the picture file lands in the cache dir and comes back as a path. The
 * other covers the library's own preview screen and its survival across recreation.
 */
package com.valmefen.library.cameraview.camera.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.valmefen.library.cameraview.R;
import com.valmefen.library.cameraview.gallery.TestMediaStore;
import com.valmefen.library.cameraview.gallery.view.InterparkGalleryActivity;

import com.valmefen.mcbt.AppRun;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InterparkCameraActivityTest {

    /** As UpDownloadManager.getImageFromCamera opens it: the device's camera app, no crop. */
    @Test
    public void devicesCameraPictureIsReturnedAsInterparkshopFile() throws Exception {
        // Clears FileProvider's cached roots so the capture Uri resolves against this test's cache
        // dir rather than an earlier test's.
        TestMediaStore.forgetFileProviderRoots();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new InterparkCameraActivity.Builder(caller).setBuildConfigAppId("com.valmefen.global.mcbt")
                .isDefaultCamera(true).isNoCrop(true).start(7);
        // Builder.start only starts the activity on the caller, so the intent is taken from the
        // caller's shadow and used to build the camera activity.
        Intent open = shadowOf(caller).getNextStartedActivityForResult().intent;

        InterparkCameraActivity camera = Robolectric.buildActivity(InterparkCameraActivity.class, open).setup().get();
        // Runs work posted to the main looper during setup before the started capture intent is
        // read.
        shadowOf(getMainLooper()).idle();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The last segment of the EXTRA_OUTPUT Uri names the file in the cache dir that the
        // returned path must point to.
        File picture = new File(camera.getCacheDir(), output.getLastPathSegment());
        Files.write(picture.toPath(), new byte[]{1, 2, 3}); // what the camera app saves

        // Feeding back RESULT_OK with no data intent is enough: the activity finishes with the
        // file path in SINGLE_PICK_DATA.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String path = shadowOf(camera).getResultIntent()
                .getStringArrayListExtra(InterparkGalleryActivity.SINGLE_PICK_DATA).get(0);
        assertEquals(picture.getAbsolutePath(), path);
        assertTrue(picture.getName().startsWith("interparkshop"));
    }

    /** The library's own camera screen (isDefaultCamera false): its preview opens and Close leaves. */
    @Test
    public void inAppCameraShowsItsButtonsAndCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new InterparkCameraActivity.Builder(caller).setBuildConfigAppId("com.valmefen.global.mcbt")
                .isDefaultCamera(false).isNoCrop(true).start(7);
        Intent open = shadowOf(caller).getNextStartedActivityForResult().intent;

        ActivityController<InterparkCameraActivity> controller = Robolectric.buildActivity(InterparkCameraActivity.class, open).setup();
        shadowOf(getMainLooper()).idle();
        InterparkCameraActivity camera = controller.get();
        AppRun.assertShown(camera.findViewById(R.id.camera_view), camera.findViewById(R.id.iv_camera_close),
                camera.findViewById(R.id.iv_camera_shutter));
        camera = controller.recreate().get(); // the device turned: the preview comes back
        AppRun.assertShown(camera.findViewById(R.id.camera_view), camera.findViewById(R.id.iv_camera_shutter));
        // Close is tapped on the recreated instance, so the test also checks that its listeners
        // were bound again.
        camera.findViewById(R.id.iv_camera_close).performClick();
        assertTrue(camera.isFinishing());
    }
}
