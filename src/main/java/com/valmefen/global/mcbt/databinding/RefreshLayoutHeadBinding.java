/*
 * Wraps the refresh header layout in a binding object. inflate builds the tree from
 * R.layout.refresh_layout_head and hands the root to bind, which finds the image view, progress
 * bar and text view beneath it and stores them, with the root, in final fields. A binding is
 * either complete or not made at all, because bind throws on the first view it cannot find.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class RefreshLayoutHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child, so the root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout headContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar pbView;

  @NonNull
  public final TextView textView;

  private RefreshLayoutHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headContainer, @NonNull ImageView imageView,
      @NonNull ProgressBar pbView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.headContainer = headContainer;
    this.imageView = imageView;
    this.pbView = pbView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshLayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshLayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can size the root from the parent's layout params, and
    // attaching is left to addView below. A true attachToParent with a null parent therefore fails
    // there.
    View root = inflater.inflate(R.layout.refresh_layout_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshLayoutHeadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails with ClassCastException before any lookup runs.
      RelativeLayout headContainer = (RelativeLayout) rootView;

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pb_view;
      ProgressBar pbView = rootView.findViewById(id);
      if (pbView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new RefreshLayoutHeadBinding((RelativeLayout) rootView, headContainer, imageView,
          pbView, textView);
    }
    // Turns the numeric ID into its full name for the message, such as
    // "com.valmefen.global.mcbt:id/pb_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
