/*
 * Binds the main_horizontal_listview_row_item layout, a LinearLayout holding one ImageView and one
 * TextView, to an object with a direct field for each. The inflate overloads create the layout and
 * pass its root to bind. bind looks up the image id, then the text id, and either returns an
 * instance or throws a NullPointerException naming the id it could not find.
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

public final class MainHorizontalListviewRowItemBinding implements ViewBinding {
  /**
   * Callers reach this LinearLayout only through getRoot, so they attach the root, not a child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainHorizontalListBrandImg;

  @NonNull
  public final TextView mainHorizontalListBrandTv;

  private MainHorizontalListviewRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainHorizontalListBrandImg, @NonNull TextView mainHorizontalListBrandTv) {
    this.rootView = rootView;
    this.mainHorizontalListBrandImg = mainHorizontalListBrandImg;
    this.mainHorizontalListBrandTv = mainHorizontalListBrandTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHorizontalListviewRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHorizontalListviewRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_horizontal_listview_row_item, parent, false);
    if (attachToParent) {
      // The inflate call above never attaches the view, so this is the only place it is added. A
      // caller that adds getRoot() itself must pass false, because adding a view that already has
      // a parent throws IllegalStateException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHorizontalListviewRowItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.main_horizontal_list_brand_img;
      ImageView mainHorizontalListBrandImg = rootView.findViewById(id);
      if (mainHorizontalListBrandImg == null) {
        break missingId;
      }

      id = R.id.main_horizontal_list_brand_tv;
      TextView mainHorizontalListBrandTv = rootView.findViewById(id);
      if (mainHorizontalListBrandTv == null) {
        break missingId;
      }

      // The found views are kept only once both lookups succeed, so a partly filled binding is
      // never returned.
      return new MainHorizontalListviewRowItemBinding((LinearLayout) rootView,
          mainHorizontalListBrandImg, mainHorizontalListBrandTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
