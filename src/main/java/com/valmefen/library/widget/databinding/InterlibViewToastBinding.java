/*
 * View binding for the interlib_view_toast layout, holding its LinearLayout root and the tvToast
 * TextView inside it. inflate always calls the inflater with attach set to false and adds the view
 * to the parent afterwards only when asked. It then passes the root to bind, which looks up the
 * child and either returns the binding or throws.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;

public final class InterlibViewToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final TextView tvToast;

  private InterlibViewToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llToast,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.llToast = llToast;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterlibViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterlibViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached, so attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.interlib_view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterlibViewToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llToast is the root itself, so both fields point at the same LinearLayout; a root of
      // another type throws ClassCastException here.
      LinearLayout llToast = (LinearLayout) rootView;

      id = R.id.tvToast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      return new InterlibViewToastBinding((LinearLayout) rootView, llToast, tvToast);
    }
    // Reached only when the lookup returned null; the id's resource name, in the form
    // package:id/tvToast, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
