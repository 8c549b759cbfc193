/*
 * Wraps the main_last_banner layout, a LinearLayout root with two ImageViews, so callers reach
 * them as fields instead of through lookups. The inflate overloads create the layout and pass its
 * root to bind. bind resolves main_last_banner_img, then main_last_end_img, and throws a
 * NullPointerException naming the first one that is absent.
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

public final class MainLastBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both image fields are final and set once in the constructor, so a binding always points at the
   * views of the single root it was built from.
   */
  @NonNull
  public final ImageView mainLastBannerImg;

  @NonNull
  public final ImageView mainLastEndImg;

  private MainLastBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainLastBannerImg, @NonNull ImageView mainLastEndImg) {
    this.rootView = rootView;
    this.mainLastBannerImg = mainLastBannerImg;
    this.mainLastEndImg = mainLastEndImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLastBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLastBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If attaching is asked for, addView does it after
    // inflation, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.main_last_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLastBannerBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.main_last_banner_img;
      ImageView mainLastBannerImg = rootView.findViewById(id);
      if (mainLastBannerImg == null) {
        break missingId;
      }

      id = R.id.main_last_end_img;
      ImageView mainLastEndImg = rootView.findViewById(id);
      if (mainLastEndImg == null) {
        break missingId;
      }

      // Both lookups succeeded by this point; the root must be a LinearLayout for the cast to
      // pass.
      return new MainLastBannerBinding((LinearLayout) rootView, mainLastBannerImg, mainLastEndImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
