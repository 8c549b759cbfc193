/*
 * View binding for the v_info layout, which exposes no child views, only its LinearLayout root.
 * inflate routes through bind, which checks the view for null and casts it.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;

import java.util.Objects;

public final class VInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VInfoBinding bind(@NonNull View rootView) {
    // No child is looked up, so the only checks are this null test and the cast below, which
    // throws ClassCastException if the root is not a LinearLayout.
    Objects.requireNonNull(rootView, "rootView");
    return new VInfoBinding((LinearLayout) rootView);
  }
}
