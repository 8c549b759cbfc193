/*
 * Binds the capture layout, a RelativeLayout root with ten named children: image views, two linear
 * layouts, a toggle button, a SurfaceView and a ViewfinderView from com.valmefen.mcbt.zxing. bind
 * resolves the children in alphabetical id order and builds the binding only when all ten are
 * found; otherwise it throws, naming the first one that is absent. Both inflate overloads create
 * the tree and hand its root to bind, so the same checks apply whether the layout is inflated here
 * or elsewhere.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.zxing.ViewfinderView;

public final class CaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView album;

  @NonNull
  public final ImageView barcodeImageView;

  @NonNull
  public final ImageView barcodeImg;

  @NonNull
  public final ImageView cameraClose;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final ToggleButton flash;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final LinearLayout resultView;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Takes the root and the ten children in the same order bind finds them, and stores each once in
   * a final field.
   */
  private CaptureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView album,
      @NonNull ImageView barcodeImageView, @NonNull ImageView barcodeImg,
      @NonNull ImageView cameraClose, @NonNull LinearLayout codeLayout,
      @NonNull ToggleButton flash, @NonNull SurfaceView previewView, @NonNull ImageView qrcodeImg,
      @NonNull LinearLayout resultView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.album = album;
    this.barcodeImageView = barcodeImageView;
    this.barcodeImg = barcodeImg;
    this.cameraClose = cameraClose;
    this.codeLayout = codeLayout;
    this.flash = flash;
    this.previewView = previewView;
    this.qrcodeImg = qrcodeImg;
    this.resultView = resultView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.album;
      ImageView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.barcode_image_view;
      ImageView barcodeImageView = rootView.findViewById(id);
      if (barcodeImageView == null) {
        break missingId;
      }

      id = R.id.barcode_img;
      ImageView barcodeImg = rootView.findViewById(id);
      if (barcodeImg == null) {
        break missingId;
      }

      id = R.id.camera_close;
      ImageView cameraClose = rootView.findViewById(id);
      if (cameraClose == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.flash;
      // flash is typed ToggleButton here; a view of another type under this id would throw
      // ClassCastException at the assignment instead of taking the missing-view branch.
      ToggleButton flash = rootView.findViewById(id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.qrcode_img;
      ImageView qrcodeImg = rootView.findViewById(id);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.result_view;
      LinearLayout resultView = rootView.findViewById(id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      // This is the last of the ten lookups: reaching it means every earlier id was found, so this
      // one alone decides between building the binding and throwing.
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new CaptureBinding((RelativeLayout) rootView, album, barcodeImageView, barcodeImg,
          cameraClose, codeLayout, flash, previewView, qrcodeImg, resultView, viewfinderView);
    }
    // Example: if qrcode_img is absent, id holds it at the break, the message ends with its
    // package:id/name form, and result_view and viewfinder_view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
