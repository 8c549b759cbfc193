/*
 * Binds the common_toast layout, a LinearLayout root with one content text view and two image
 * views. bind looks up the three children in order, throwing with the first missing id, and
 * exposes the root twice: through getRoot and as the toastLayoutRoot field.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class CommonToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customToastContent;

  @NonNull
  public final ImageView customToastIcon;

  @NonNull
  public final ImageView customToastLogo;

  /**
   * This is the same object as rootView, so changes made through either reference affect the same
   * view.
   */
  @NonNull
  public final LinearLayout toastLayoutRoot;

  private CommonToastBinding(@NonNull LinearLayout rootView, @NonNull TextView customToastContent,
      @NonNull ImageView customToastIcon, @NonNull ImageView customToastLogo,
      @NonNull LinearLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.customToastContent = customToastContent;
    this.customToastIcon = customToastIcon;
    this.customToastLogo = customToastLogo;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by addView only when attachToParent is true, so the
    // binding's root is the toast layout, not parent.
    View root = inflater.inflate(R.layout.common_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.custom_toast_content;
      TextView customToastContent = rootView.findViewById(id);
      if (customToastContent == null) {
        break missingId;
      }

      id = R.id.custom_toast_icon;
      ImageView customToastIcon = rootView.findViewById(id);
      if (customToastIcon == null) {
        break missingId;
      }

      id = R.id.custom_toast_logo;
      ImageView customToastLogo = rootView.findViewById(id);
      if (customToastLogo == null) {
        break missingId;
      }

      // toastLayoutRoot comes from the root by a cast, not by findViewById, so it has no
      // missing-id check; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;

      return new CommonToastBinding((LinearLayout) rootView, customToastContent, customToastIcon,
          customToastLogo, toastLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
