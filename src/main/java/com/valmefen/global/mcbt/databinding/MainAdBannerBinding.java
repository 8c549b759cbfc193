/*
 * Gives typed access to the main_ad_banner layout, a LinearLayout root with one ImageView under
 * main_band_img. Inflating a new tree and binding an existing one both go through bind, which
 * either returns a binding with that ImageView set or throws NullPointerException naming the
 * missing id.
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

public final class MainAdBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainBandImg;

  private MainAdBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView mainBandImg) {
    this.rootView = rootView;
    this.mainBandImg = mainBandImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding to parent afterwards keeps the returned view
    // equal to the banner root, not the container.
    View root = inflater.inflate(R.layout.main_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAdBannerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.main_band_img;
      ImageView mainBandImg = rootView.findViewById(id);
      if (mainBandImg == null) {
        break missingId;
      }

      // Reached only when the ImageView was found; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new MainAdBannerBinding((LinearLayout) rootView, mainBandImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
