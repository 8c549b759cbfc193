/*
 * Gives typed access to the main_ent_banner layout, a LinearLayout root containing one ImageView
 * with id main_ent_banner_img. inflate builds the tree and delegates to bind. bind either finds
 * that ImageView and returns the binding or throws NullPointerException carrying the missing
 * view's resource name.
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

public final class MainEntBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainEntBannerImg;

  private MainEntBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainEntBannerImg) {
    this.rootView = rootView;
    this.mainEntBannerImg = mainEntBannerImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainEntBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainEntBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the banner root, not the parent, because attach is false; a true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.main_ent_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainEntBannerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.main_ent_banner_img;
      ImageView mainEntBannerImg = rootView.findViewById(id);
      if (mainEntBannerImg == null) {
        break missingId;
      }

      // The root itself is cast, so the layout must keep a LinearLayout at its top even if the
      // ImageView is moved deeper in the tree.
      return new MainEntBannerBinding((LinearLayout) rootView, mainEntBannerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
