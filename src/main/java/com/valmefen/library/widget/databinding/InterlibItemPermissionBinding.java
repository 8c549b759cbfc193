/*
 * Binds one permission row from interlib_item_permission: an icon, a title text and a description
 * text. bind looks up the icon, then the description, then the title, and throws
 * NullPointerException with the resource name of the first one missing. The row's root is reached
 * only through getRoot, not through a named field.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;

public final class InterlibItemPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPermIcon;

  @NonNull
  public final TextView tvPermDesc;

  @NonNull
  public final TextView tvPermTitle;

  private InterlibItemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPermIcon, @NonNull TextView tvPermDesc, @NonNull TextView tvPermTitle) {
    this.rootView = rootView;
    this.ivPermIcon = ivPermIcon;
    this.tvPermDesc = tvPermDesc;
    this.tvPermTitle = tvPermTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterlibItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterlibItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but the row is attached only when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.interlib_item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterlibItemPermissionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_perm_icon;
      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // an ImageView raises ClassCastException instead of the missing-view error.
      ImageView ivPermIcon = rootView.findViewById(id);
      if (ivPermIcon == null) {
        break missingId;
      }

      id = R.id.tv_perm_desc;
      TextView tvPermDesc = rootView.findViewById(id);
      if (tvPermDesc == null) {
        break missingId;
      }

      id = R.id.tv_perm_title;
      TextView tvPermTitle = rootView.findViewById(id);
      if (tvPermTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a root of the wrong type could be.
      return new InterlibItemPermissionBinding((LinearLayout) rootView, ivPermIcon, tvPermDesc,
          tvPermTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
