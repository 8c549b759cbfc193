/*
 * Exercises InterparkGalleryActivity under Robolectric against TestMediaStore. setUp installs the
 * provider and adds three small JPEG files in two buckets. Each test grants or withholds the media
 * permission, opens the picker with the same Builder options and waits for the photo grid to fill.
 * It then taps cells and checks the started activities, toasts, title text and result intent.
 * Results from child screens such as crop and video send are delivered back by hand through the
 * activity's shadow, in this order: start, read the started intent, run the child, then call
 * receiveResult.
 */
package com.valmefen.library.cameraview.gallery.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.library.cameraview.R;
import com.valmefen.library.cameraview.camera.view.DefaultCropActivity;
import com.valmefen.library.cameraview.gallery.TestMediaStore;
import com.valmefen.mcbt.AppRun;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The gallery picker over pictures the test puts into the media store. */
@RunWith(RobolectricTestRunner.class)
public class InterparkGalleryActivityTest {
    /**
     * Both fields are set afresh in setUp for each test; media is the provider that the pictures
     * are added to.
     */
    private Application app;
    private TestMediaStore media;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        media = TestMediaStore.install();
        // newest first: d.jpg (Download), c.jpg, b.jpg (Camera)
        addImage("b.jpg", "Camera", 100);
        addImage("c.jpg", "Camera", 200);
        addImage("d.jpg", "Download", 300);
    }

    private File addImage(String name, String bucket, long date) throws Exception {
        // Each file sits in a folder named after its bucket under the app's files dir, so
        // different buckets never share a path.
        File file = new File(app.getFilesDir(), bucket + "/" + name);
        file.getParentFile().mkdirs();
        // A real, blank 40x30 JPEG gives decoding and copying image data to work on; its length
        // becomes the recorded size.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file, bucket, date, file.length());
        return file;
    }

    /** The options the app's web upload uses (UpDownloadManager.getImageFromGallery). */
    private InterparkGalleryActivity.Builder webUpload() {
        return new InterparkGalleryActivity.Builder(app).multiPic(false).setLimitPickCount(1)
                .setDefaultCrop(true).setPickData(null).setDefaultCamera(false).setShowItemCount(4)
                .setBuildConfigAppId("com.valmefen.global.mcbt").setPickCountColor(Color.parseColor("#FFFFFF"))
                .setExtraKey("key_single_pick_web_image_trigger");
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 times with 10 ms sleeps, about three seconds, so that work not running
        // on the main looper can finish between checks. The final idle and assert fail the test if
        // the condition never holds.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static RecyclerView grid(Activity a) {
        return a.findViewById(R.id.rv_photos);
    }

    private InterparkGalleryActivity open(InterparkGalleryActivity.Builder builder, int items) throws Exception {
        // The intent comes from the Builder, so the activity reads the same extras a real caller
        // sends.
        InterparkGalleryActivity a = Robolectric.buildActivity(InterparkGalleryActivity.class,
                builder.getIntent("key_single_pick_web_image_trigger")).setup().get();
        // Waiting for child views as well as the item count makes sure view holders exist before
        // tap() looks them up by position.
        idleUntil(() -> grid(a) != null && grid(a).getAdapter() != null && grid(a).getAdapter().getItemCount() == items
                && grid(a).getChildCount() > 0);
        return a;
    }

    private static void tap(Activity a, int position) {
        // Works only for positions the RecyclerView has laid out; an unbound position gives a null
        // view holder.
        grid(a).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_Title)).getText().toString();
    }

    @Test
    public void singlePickIsCroppedIntoAnInterparkshopFile() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The grid has three items: three images and no camera cell.
        InterparkGalleryActivity a = open(webUpload(), 3);
        assertEquals("전체(3)", title(a));
        AppRun.assertShown(a.findViewById(R.id.iv_back), a.findViewById(R.id.tv_Title), a.findViewById(R.id.img_arrow),
                a.findViewById(R.id.tv_Close));

        // Position 0 is the newest image, d.jpg. In single-pick crop mode the tap copies it into
        // the cache dir and starts DefaultCropActivity on the copy.
        tap(a, 0);
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(DefaultCropActivity.class.getName(), crop.getComponent().getClassName());
        File copy = new File(app.getCacheDir(), crop.getData().getLastPathSegment());
        assertTrue(copy.getName().startsWith("interparkshop") && copy.length() > 0);
        // The copy's Uri is made readable through the ContentResolver before the crop screen is
        // built from it.
        TestMediaStore.readable(crop.getData(), copy);
        DefaultCropActivity cropper = Robolectric.buildActivity(DefaultCropActivity.class, crop).setup().get();
        shadowOf(getMainLooper()).idle();
        AppRun.assertShown(cropper.findViewById(R.id.iv_crop_preview), cropper.findViewById(R.id.tv_crop_cancel),
                cropper.findViewById(R.id.tv_crop_ok));
        cropper.findViewById(R.id.tv_crop_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());

        // The crop screen's own result is not forwarded; a bare RESULT_OK is enough for the picker
        // to finish. The cropped file is returned under both SINGLE_PICK_DATA and the extra key
        // given to the Builder.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        ArrayList<String> paths = result.getStringArrayListExtra(InterparkGalleryActivity.SINGLE_PICK_DATA);
        assertEquals(paths, result.getStringArrayListExtra("key_single_pick_web_image_trigger"));
        File cropped = new File(paths.get(0));
        assertTrue(cropped.getName().startsWith("interparkshop"));
        assertTrue(cropped.length() > 0);
    }

    @Test
    public void bucketListSwitchesThePhotos() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        InterparkGalleryActivity a = open(webUpload(), 3);

        // Tapping the title opens the bucket list with three rows: the first counting all 3
        // images, then Download, then Camera.
        a.findViewById(R.id.tv_Title).performClick();
        idleUntil(() -> a.findViewById(R.id.lvBucket) != null
                && ((ListView) a.findViewById(R.id.lvBucket)).getCount() == 3);
        ListView buckets = a.findViewById(R.id.lvBucket);
        assertTrue(a.findViewById(R.id.img_arrow).isSelected());
        assertEquals("3", ((TextView) buckets.getAdapter().getView(0, null, buckets)
                .findViewById(R.id.tvBucketPhotoCount)).getText().toString());
        assertEquals("Download", ((TextView) buckets.getAdapter().getView(1, null, buckets)
                .findViewById(R.id.tvBucketDispName)).getText().toString());

        // Choosing a bucket closes the list without leaving a back stack entry and reloads the
        // grid with that bucket's two images.
        buckets.performItemClick(null, 2, 0); // Camera
        idleUntil(() -> grid(a).getAdapter().getItemCount() == 2);
        assertEquals("Camera(2)", title(a));
        assertFalse(a.findViewById(R.id.img_arrow).isSelected());
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());

        a.findViewById(R.id.tv_Title).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.img_arrow).isSelected());
        // Back with the list open closes the list, not the picker.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(a.isFinishing());
        assertFalse(a.findViewById(R.id.img_arrow).isSelected());
    }

    @Test
    public void okWithTheBucketListOpenReturnsThePick() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Multi-pick with a limit of two, so the first tap selects the image rather than cropping
        // it.
        InterparkGalleryActivity a = open(webUpload().multiPic(true).setLimitPickCount(2), 3);
        tap(a, 0);
        // The arrow also opens the bucket list, here as one back stack entry; OK still returns the
        // one pick made before the list opened.
        a.findViewById(R.id.img_arrow).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());

        a.findViewById(R.id.tv_Ok_lib).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(1, shadowOf(a).getResultIntent().getStringArrayListExtra(InterparkGalleryActivity.MULTI_PICK_DATA).size());
    }

    @Test // the copies' names read Robolectric's clock, which stands still while the picks are copied
    @org.robolectric.annotation.Config(instrumentedPackages = "com.valmefen.library.cameraview.util")
    public void multiPickStopsAtItsLimitAndReturnsThePicks() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        InterparkGalleryActivity a = open(webUpload().multiPic(true).setLimitPickCount(2), 3);

        tap(a, 0);
        tap(a, 1);
        // The third tap goes past the limit of two, so it is refused with a toast and the title
        // keeps its two-pick text.
        tap(a, 2);
        assertEquals("최대 2장까지 추가 가능합니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("2장의 사진 선택됨", title(a));
        tap(a, 1); // unpick
        assertEquals("1장의 사진 선택됨", title(a));
        // Picking position 2 again leaves positions 0 and 2 picked.
        tap(a, 2);

        View ok = a.findViewById(R.id.tv_Ok_lib);
        shadowOf(getMainLooper()).idle();
        // The pick count badge of a picked cell and the OK button must both be visible.
        AppRun.assertShown(ok, grid(a).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_pick_count));
        ok.performClick();
        assertTrue(a.isFinishing());
        ArrayList<String> picks = shadowOf(a).getResultIntent()
                .getStringArrayListExtra(InterparkGalleryActivity.MULTI_PICK_DATA);
        assertEquals(2, picks.size());
        assertEquals(2, new java.util.HashSet<>(picks).size()); // each pick copied into a file of its own
        for (String p : picks) {
            assertTrue(new File(p).getName().startsWith("interparkshop") && new File(p).length() > 0);
        }
    }

    @Test
    public void videoPickGoesThroughTheSendScreenAndOversizeIsRefused() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File clip = new File(app.getFilesDir(), "Movies/clip.mp4");
        clip.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(clip, "rw")) {
            f.setLength(1000);
        }
        // Two rows share one 1000-byte file, and the recorded size, not the file's length, decides
        // oversize: 301 MB on the older row, the real length on the newer one.
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip, "Movies", 10, 301L * 1024 * 1024);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip, "Movies", 20, clip.length());
        // Video mode lists only the video collection, so the grid has these two items, newest
        // (date 20) first.
        InterparkGalleryActivity a = open(webUpload().isVideoGallery(true), 2);
        AppRun.assertShown(a.findViewById(R.id.tv_cancel));

        // Position 1 is the older 301 MB row; it is refused with a toast and no screen is started.
        tap(a, 1);
        assertEquals("300MB이하 파일만 업로드 할 수 있습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivityForResult());

        // Position 0 is the row with the real size; it goes to VideoSendActivity, whose OK result
        // is passed back unchanged.
        tap(a, 0);
        Intent send = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(VideoSendActivity.class.getName(), send.getComponent().getClassName());
        VideoSendActivity sender = Robolectric.buildActivity(VideoSendActivity.class, send).setup().get();
        shadowOf(getMainLooper()).idle();
        AppRun.assertShown(sender.findViewById(R.id.tv_video_send_cancel), sender.findViewById(R.id.tv_video_send_ok));
        sender.findViewById(R.id.tv_video_send_ok).performClick();
        shadowOf(a).receiveResult(send, shadowOf(sender).getResultCode(), shadowOf(sender).getResultIntent());

        assertTrue(a.isFinishing());
        String path = shadowOf(a).getResultIntent().getStringArrayListExtra(InterparkGalleryActivity.SINGLE_PICK_DATA).get(0);
        // The returned path names a file as long as the clip, with a name ending in .mp4.
        assertEquals(clip.length(), new File(path).length());
        assertTrue(path.endsWith(".mp4"));
    }

    @Test
    public void cameraCellReturnsItsResultCode() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // With the camera cell on there are four items, and the camera takes position 0.
        InterparkGalleryActivity a = open(webUpload().setDefaultCamera(true), 4);
        tap(a, 0);
        assertTrue(a.isFinishing());
        assertEquals(15501, shadowOf(a).getResultCode());
    }

    @Test
    public void deniedStoragePermissionClosesThePicker() throws Exception {
        // No permission is granted here, so the grid is not created and a READ_MEDIA_IMAGES
        // request is made instead.
        InterparkGalleryActivity a = Robolectric.buildActivity(InterparkGalleryActivity.class,
                webUpload().getIntent("k")).setup().get();
        assertEquals(null, grid(a));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, req.requestedPermissions[0]);
        // A result of -1 denies the request, after which the picker shows a dialog leading to the
        // settings screen.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1});
        shadowOf(getMainLooper()).idle();

        // the settings dialog: "move to settings", then back from there still without the permission
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The positive button starts the settings screen for a result, which the test answers with
        // RESULT_CANCELED.
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(a.isFinishing());
    }
}
