/*
 * Gives typed access to the error web-view layout, a LinearLayout root with two TextViews. The
 * inflate overloads build the view tree and pass it to bind. bind looks up each required id in
 * turn. It either returns a complete binding or throws with the resource name of the first view it
 * could not find.
 */
package com.valmefen.library.systemcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.systemcheck.R;

/**
 * Typed references for sclib_activity_error_webview: the confirm button and the mobile-web button
 * (GONE in the layout).
 */
public final class SclibActivityErrorWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvErrorWebviewConfirm;

  @NonNull
  public final TextView tvErrorWebviewMobile;

  private SclibActivityErrorWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvErrorWebviewConfirm, @NonNull TextView tvErrorWebviewMobile) {
    this.rootView = rootView;
    this.tvErrorWebviewConfirm = tvErrorWebviewConfirm;
    this.tvErrorWebviewMobile = tvErrorWebviewMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SclibActivityErrorWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SclibActivityErrorWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params; attaching happens
    // below only when asked.
    View root = inflater.inflate(R.layout.sclib_activity_error_webview, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SclibActivityErrorWebviewBinding bind(@NonNull View rootView) {
    // id keeps the id being looked up, so the throw after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_error_webview_confirm;
      TextView tvErrorWebviewConfirm = (TextView) rootView.findViewById(id);
      if (tvErrorWebviewConfirm == null) {
        break missingId;
      }

      id = R.id.tv_error_webview_mobile;
      TextView tvErrorWebviewMobile = (TextView) rootView.findViewById(id);
      if (tvErrorWebviewMobile == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SclibActivityErrorWebviewBinding((LinearLayout) rootView, tvErrorWebviewConfirm,
          tvErrorWebviewMobile);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
