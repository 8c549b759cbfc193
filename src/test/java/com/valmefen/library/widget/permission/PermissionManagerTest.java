package com.valmefen.library.widget.permission;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import com.valmefen.library.widget.R;
import com.valmefen.library.widget.WidgetHostActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

  private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

  private static WidgetHostActivity host() {
    WidgetHostActivity activity = Robolectric.buildActivity(WidgetHostActivity.class).setup().get();
    // as WebViewDetailActivity's file-chooser permission callback
    activity.onPermissionResult = map -> {
      if (map != null && !PermissionManager.isAllGranted(map)) {
        PermissionManager.showMoveToSettingDialog(activity, "Allow storage in Settings");
      }
    };
    return activity;
  }

  private static void answer(WidgetHostActivity activity, int result) {
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    int[] results = new int[request.requestedPermissions.length];
    java.util.Arrays.fill(results, result);
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    shadowOf(getMainLooper()).idle();
  }

  private static AlertDialog latestAlert() {
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  private static String message(AlertDialog dialog) {
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  private static void click(AlertDialog dialog, int which) {
    dialog.getButton(which).performClick();
    shadowOf(getMainLooper()).idle();
  }

  @Test
  public void fileChooserStoragePermissionDeniedLeadsToSettings() {
    WidgetHostActivity activity = host();
    String[] group = PermissionManager.getExternalStoragePremissionGroup();
    assertArrayEquals(STORAGE, group);

    assertFalse(PermissionManager.checkPermission(activity, group, activity.permissionLauncher));
    assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    answer(activity, PackageManager.PERMISSION_DENIED);

    AlertDialog settings = latestAlert();
    assertTrue(settings.isShowing());
    assertEquals("Allow storage in Settings", message(settings));
    click(settings, DialogInterface.BUTTON_POSITIVE);
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        shadowOf(activity).getNextStartedActivity().getAction());

    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    assertTrue(PermissionManager.checkPermission(activity, group, activity.permissionLauncher));
  }

  @Test
  public void deniedBeforeShowsRationaleWhoseOkAsksAgain() {
    WidgetHostActivity activity = host();
    shadowOf(activity.getPackageManager())
        .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
    String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};

    assertFalse(PermissionManager.checkPermission(activity, asked, activity.permissionLauncher));
    AlertDialog rationale = latestAlert();
    assertEquals("This feature needs the camera permission.\nPlease allow the camera permission.",
        message(rationale));
    click(rationale, DialogInterface.BUTTON_POSITIVE);
    assertArrayEquals(new String[] {Manifest.permission.CAMERA},
        shadowOf(activity).getLastRequestedPermission().requestedPermissions);
  }

  @Test
  public void settingDialogClosedWithBackIsBuiltAgainForTheNextActivity() {
    ActivityController<WidgetHostActivity> first = Robolectric.buildActivity(WidgetHostActivity.class).setup();
    PermissionManager.showMoveToSettingDialog(first.get(), STORAGE);
    AlertDialog old = latestAlert();
    assertEquals("The storage permission is not allowed.\nPlease allow the storage permission in Settings.",
        message(old));
    old.onBackPressed();
    shadowOf(getMainLooper()).idle();
    first.pause().stop().destroy();

    WidgetHostActivity second = host();
    PermissionManager.showMoveToSettingDialog(second, STORAGE);
    AlertDialog fresh = latestAlert();
    assertNotSame(old, fresh);
    assertTrue(fresh.isShowing());
    click(fresh, DialogInterface.BUTTON_NEGATIVE);
    assertFalse(fresh.isShowing());

    // the API 31+ location group and the API 33+ gallery permissions are named as their groups
    PermissionManager.showMoveToSettingDialog(second, PermissionManager.getLocationPremissionGroup());
    assertEquals("The location permission is not allowed.\nPlease allow the location permission in Settings.",
        message(latestAlert()));
    click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
    PermissionManager.showMoveToSettingDialog(second,
        new String[] {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO});
    assertEquals("The storage permission is not allowed.\nPlease allow the storage permission in Settings.",
        message(latestAlert()));
    click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
    assertTrue(PermissionManager.getRequestedPermissionType(java.util.Collections.singletonMap(
        Manifest.permission.ACCESS_COARSE_LOCATION, false)) instanceof RequestedLocation);
    assertTrue(PermissionManager.getRequestedPermissionType(java.util.Collections.singletonMap(
        Manifest.permission.READ_MEDIA_IMAGES, false)) instanceof RequestedExternalStorage);
  }

  @Test
  public void permissionNoticeListsRowsAndConfirmDismisses() {
    WidgetHostActivity activity = host();
    List<DialogInterface> cancelled = new ArrayList<>();
    AppCompatDialog alert = new PermissionNotiAlert.Builder(activity, 0.5f)
        .setAppName("Mcbt")
        .addNecessaryPermssion(new PermissionNotiConfig("Storage", "Attach photos", R.drawable.interlib_status))
        .confirmButton("OK", null, null)
        .setBackPressCancelAble(true)
        .show(cancelled::add);
    shadowOf(getMainLooper()).idle();

    assertTrue(alert.isShowing());
    assertEquals("Mcbt 앱 이용을 위해\n아래 접근 권한이 필요합니다.",
        ((TextView) alert.findViewById(R.id.tv_title)).getText().toString());
    LinearLayout rows = alert.findViewById(R.id.ll_necessary_permissions);
    assertEquals(1, rows.getChildCount());
    assertEquals("Attach photos",
        ((TextView) rows.getChildAt(0).findViewById(R.id.tv_perm_desc)).getText().toString());
    assertEquals(View.VISIBLE, alert.findViewById(R.id.tv_empty_un_necessary_permission).getVisibility());

    alert.onBackPressed();
    shadowOf(getMainLooper()).idle();
    assertSame(alert, cancelled.get(0));

    AppCompatDialog second = new PermissionNotiAlert.Builder(activity, 0f).show();
    second.findViewById(R.id.tv_ok).performClick();
    assertFalse(second.isShowing());
  }
}
