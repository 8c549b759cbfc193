/*
 * Holds typed references to the views of the brand_list_row layout: four image views and an inner
 * linear layout under a LinearLayout root. Both inflate overloads end in bind, which can also take
 * a row inflated elsewhere; bind resolves every child once, and afterwards the object only hands
 * out those references.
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

public final class BrandListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainBrandListImg1;

  @NonNull
  public final ImageView mainBrandListImg2;

  @NonNull
  public final ImageView mainBrandListImg3;

  @NonNull
  public final ImageView mainBrandListImg4;

  @NonNull
  public final LinearLayout mainBrandListLayout;

  /**
   * Private, so an instance only comes from bind after every child has been found; the fields are
   * final and set only here.
   */
  private BrandListRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView mainBrandListImg1,
      @NonNull ImageView mainBrandListImg2, @NonNull ImageView mainBrandListImg3,
      @NonNull ImageView mainBrandListImg4, @NonNull LinearLayout mainBrandListLayout) {
    this.rootView = rootView;
    this.mainBrandListImg1 = mainBrandListImg1;
    this.mainBrandListImg2 = mainBrandListImg2;
    this.mainBrandListImg3 = mainBrandListImg3;
    this.mainBrandListImg4 = mainBrandListImg4;
    this.mainBrandListLayout = mainBrandListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater give the root layout params
    // from parent while still returning the row itself; the optional addView then does the
    // attaching, and bind runs on the row either way.
    View root = inflater.inflate(R.layout.brand_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandListRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when a break leaves the block, it still holds
      // the view that was not found.
      id = R.id.main_brand_list_img_1;
      ImageView mainBrandListImg1 = rootView.findViewById(id);
      if (mainBrandListImg1 == null) {
        break missingId;
      }

      id = R.id.main_brand_list_img_2;
      ImageView mainBrandListImg2 = rootView.findViewById(id);
      if (mainBrandListImg2 == null) {
        break missingId;
      }

      id = R.id.main_brand_list_img_3;
      ImageView mainBrandListImg3 = rootView.findViewById(id);
      if (mainBrandListImg3 == null) {
        break missingId;
      }

      id = R.id.main_brand_list_img_4;
      ImageView mainBrandListImg4 = rootView.findViewById(id);
      if (mainBrandListImg4 == null) {
        break missingId;
      }

      id = R.id.main_brand_list_layout;
      LinearLayout mainBrandListLayout = rootView.findViewById(id);
      if (mainBrandListLayout == null) {
        break missingId;
      }

      return new BrandListRowBinding((LinearLayout) rootView, mainBrandListImg1, mainBrandListImg2,
          mainBrandListImg3, mainBrandListImg4, mainBrandListLayout);
    }
    // Reached only through a break. getResourceName turns the failing id into its package:id/name
    // form, so a row without main_brand_list_img_3 reports that entry, and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
