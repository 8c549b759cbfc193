/*
 * Binds the prd_listview_empty layout, which exposes no child views and only its LinearLayout root
 * through getRoot().
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

import java.util.Objects;

public final class PrdListviewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PrdListviewEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrdListviewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrdListviewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prd_listview_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrdListviewEmptyBinding bind(@NonNull View rootView) {
    // bind has no ids to check, so its only guard is this null check, which throws
    // NullPointerException with the message rootView; a non-null root that is not a LinearLayout
    // fails the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new PrdListviewEmptyBinding((LinearLayout) rootView);
  }
}
