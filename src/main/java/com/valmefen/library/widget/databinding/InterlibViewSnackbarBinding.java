/*
 * Binds the snackbar layout's views for plain view binding: inflate builds the tree and bind finds
 * tvSnackbar by id, using the root LinearLayout itself as llSnackbar. When tvSnackbar is absent,
 * bind throws with the resource name of its id. getRoot returns the same LinearLayout as
 * llSnackbar.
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

public final class InterlibViewSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSnackbar;

  @NonNull
  public final TextView tvSnackbar;

  private InterlibViewSnackbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSnackbar, @NonNull TextView tvSnackbar) {
    this.rootView = rootView;
    this.llSnackbar = llSnackbar;
    this.tvSnackbar = tvSnackbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterlibViewSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterlibViewSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.interlib_view_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterlibViewSnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so no lookup is needed; a root of another type fails
      // this cast before the id check.
      LinearLayout llSnackbar = (LinearLayout) rootView;

      id = R.id.tvSnackbar;
      TextView tvSnackbar = rootView.findViewById(id);
      if (tvSnackbar == null) {
        break missingId;
      }

      return new InterlibViewSnackbarBinding((LinearLayout) rootView, llSnackbar, tvSnackbar);
    }
    // Reached only through break missingId, so id still holds the tvSnackbar id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
