/*
 * Binds the main_category_row layout, a LinearLayout root with six ImageViews and one
 * RelativeLayout addressed by id. inflate creates the tree and then calls bind. bind looks up all
 * seven children, stops at the first one that is missing, and passes only a complete set to the
 * private constructor. The binding holds the views and no other state.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

/**
 * Every public field is final and set once by the constructor, so callers can read them directly
 * without null checks after bind returns.
 */
public final class MainCategoryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainCategoryBeautyImg;

  @NonNull
  public final ImageView mainCategoryBestImg;

  @NonNull
  public final ImageView mainCategoryChildImg;

  @NonNull
  public final ImageView mainCategoryKpopImg;

  @NonNull
  public final ImageView mainCategorySkinImg;

  @NonNull
  public final RelativeLayout mainCategoryTotalLayout;

  @NonNull
  public final ImageView mainCategoryToyImg;

  private MainCategoryRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainCategoryBeautyImg, @NonNull ImageView mainCategoryBestImg,
      @NonNull ImageView mainCategoryChildImg, @NonNull ImageView mainCategoryKpopImg,
      @NonNull ImageView mainCategorySkinImg, @NonNull RelativeLayout mainCategoryTotalLayout,
      @NonNull ImageView mainCategoryToyImg) {
    this.rootView = rootView;
    this.mainCategoryBeautyImg = mainCategoryBeautyImg;
    this.mainCategoryBestImg = mainCategoryBestImg;
    this.mainCategoryChildImg = mainCategoryChildImg;
    this.mainCategoryKpopImg = mainCategoryKpopImg;
    this.mainCategorySkinImg = mainCategorySkinImg;
    this.mainCategoryTotalLayout = mainCategoryTotalLayout;
    this.mainCategoryToyImg = mainCategoryToyImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_category_row, parent, false);
    if (attachToParent) {
      // parent must not be null here; the row is attached only after inflation, so the returned
      // binding still wraps the row root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCategoryRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run in a fixed order: beauty, best, child, kpop, skin, total layout, toy. id always
    // holds the id of the lookup in progress. If the fourth lookup returns null, the break leaves
    // id equal to R.id.main_category_kpop_img, the message names that view, and the later views
    // are not searched.
    missingId: {
      id = R.id.main_category_beauty_img;
      ImageView mainCategoryBeautyImg = rootView.findViewById(id);
      if (mainCategoryBeautyImg == null) {
        break missingId;
      }

      id = R.id.main_category_best_img;
      ImageView mainCategoryBestImg = rootView.findViewById(id);
      if (mainCategoryBestImg == null) {
        break missingId;
      }

      id = R.id.main_category_child_img;
      ImageView mainCategoryChildImg = rootView.findViewById(id);
      if (mainCategoryChildImg == null) {
        break missingId;
      }

      id = R.id.main_category_kpop_img;
      ImageView mainCategoryKpopImg = rootView.findViewById(id);
      if (mainCategoryKpopImg == null) {
        break missingId;
      }

      id = R.id.main_category_skin_img;
      ImageView mainCategorySkinImg = rootView.findViewById(id);
      if (mainCategorySkinImg == null) {
        break missingId;
      }

      // This child is a RelativeLayout, unlike the six ImageViews; if the layout declares another
      // view type under this id, the assignment fails with ClassCastException instead of reaching
      // the NullPointerException below.
      id = R.id.main_category_total_layout;
      RelativeLayout mainCategoryTotalLayout = rootView.findViewById(id);
      if (mainCategoryTotalLayout == null) {
        break missingId;
      }

      id = R.id.main_category_toy_img;
      ImageView mainCategoryToyImg = rootView.findViewById(id);
      if (mainCategoryToyImg == null) {
        break missingId;
      }

      return new MainCategoryRowBinding((LinearLayout) rootView, mainCategoryBeautyImg,
          mainCategoryBestImg, mainCategoryChildImg, mainCategoryKpopImg, mainCategorySkinImg,
          mainCategoryTotalLayout, mainCategoryToyImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
