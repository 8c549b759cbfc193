/*
 * Binds the brand_main_image_row layout, a RelativeLayout root holding a main image and a top
 * title text, to typed fields. Both inflate overloads end in bind, which looks up the two children
 * in order and either builds the binding or throws, naming the first child it could not find.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class BrandMainImageRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView brandMainImg;

  @NonNull
  public final TextView brandTopTitleText;

  private BrandMainImageRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView brandMainImg, @NonNull TextView brandTopTitleText) {
    this.rootView = rootView;
    this.brandMainImg = brandMainImg;
    this.brandTopTitleText = brandTopTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandMainImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandMainImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below does the attaching, and only when
    // it is asked for.
    View root = inflater.inflate(R.layout.brand_main_image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandMainImageRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.brand_main_img;
      ImageView brandMainImg = rootView.findViewById(id);
      if (brandMainImg == null) {
        break missingId;
      }

      // If brand_main_img was found but this lookup fails, id now holds brand_top_title_text, and
      // the message below names that.
      id = R.id.brand_top_title_text;
      TextView brandTopTitleText = rootView.findViewById(id);
      if (brandTopTitleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type would fail
      // here with ClassCastException rather than with the missing-view message.
      return new BrandMainImageRowBinding((RelativeLayout) rootView, brandMainImg,
          brandTopTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
