/*
 * Wraps the custom_dialog layout so callers get its root RelativeLayout and two ImageViews as
 * typed fields instead of looking them up by id. Either inflate overload creates the view tree and
 * hands it to bind, which finds the popup_image and push_close children and builds the holder.
 * bind can also be called directly on a view that was inflated elsewhere.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popupImage;

  @NonNull
  public final ImageView pushClose;

  private CustomDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView popupImage,
      @NonNull ImageView pushClose) {
    this.rootView = rootView;
    this.popupImage = popupImage;
    this.pushClose = pushClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view. The view is added just below only when the flag is true, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.popup_image;
      ImageView popupImage = rootView.findViewById(id);
      if (popupImage == null) {
        break missingId;
      }

      id = R.id.push_close;
      ImageView pushClose = rootView.findViewById(id);
      if (pushClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed view is not a RelativeLayout.
      return new CustomDialogBinding((RelativeLayout) rootView, popupImage, pushClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
