/*
 * Wraps the main_ad_banner_one layout, a LinearLayout root holding one ImageView with id
 * main_banner_one_img. inflate hands the freshly built tree to bind, and bind can also be applied
 * alone to a tree created elsewhere. Either way, a binding is returned only after the ImageView
 * lookup has succeeded.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class MainAdBannerOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainBannerOneImg;

  private MainAdBannerOneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainBannerOneImg) {
    this.rootView = rootView;
    this.mainBannerOneImg = mainBannerOneImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach; the returned root is detached, and
   * the caller must add it to a container for it to be shown.
   */
  @NonNull
  public static MainAdBannerOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAdBannerOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_ad_banner_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAdBannerOneBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.main_banner_one_img;
      ImageView mainBannerOneImg = rootView.findViewById(id);
      if (mainBannerOneImg == null) {
        break missingId;
      }

      return new MainAdBannerOneBinding((LinearLayout) rootView, mainBannerOneImg);
    }
    // Reached only through the break; getResourceName turns the int id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
