/*
 * Binds main_gridview_row_item, a LinearLayout root with an inner LinearLayout, an ImageView and
 * two TextViews. It carries the same field names and ids as MainGridRowBinding but inflates its
 * own layout. Lookups stay inside the given root, so each binding gets the views of the layout it
 * was built from. Inflate hands the root to bind, which throws with the first missing id's name.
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

public final class MainGridviewRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainGridLayout;

  @NonNull
  public final ImageView mainPrdRowImg;

  @NonNull
  public final TextView mainPrdRowSellprice;

  @NonNull
  public final TextView mainPrdRowTitle;

  /**
   * Private; bind is the only caller, and it passes each view only after a successful lookup.
   */
  private MainGridviewRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainGridLayout, @NonNull ImageView mainPrdRowImg,
      @NonNull TextView mainPrdRowSellprice, @NonNull TextView mainPrdRowTitle) {
    this.rootView = rootView;
    this.mainGridLayout = mainGridLayout;
    this.mainPrdRowImg = mainPrdRowImg;
    this.mainPrdRowSellprice = mainPrdRowSellprice;
    this.mainPrdRowTitle = mainPrdRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGridviewRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGridviewRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag below adds the root to the parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.main_gridview_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGridviewRowItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so if the image is missing but the inner layout exists,
    // the second lookup breaks and R.id.main_prd_row_img is reported.
    missingId: {
      id = R.id.main_grid_layout;
      LinearLayout mainGridLayout = rootView.findViewById(id);
      if (mainGridLayout == null) {
        break missingId;
      }

      id = R.id.main_prd_row_img;
      ImageView mainPrdRowImg = rootView.findViewById(id);
      if (mainPrdRowImg == null) {
        break missingId;
      }

      id = R.id.main_prd_row_sellprice;
      TextView mainPrdRowSellprice = rootView.findViewById(id);
      if (mainPrdRowSellprice == null) {
        break missingId;
      }

      id = R.id.main_prd_row_title;
      TextView mainPrdRowTitle = rootView.findViewById(id);
      if (mainPrdRowTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new MainGridviewRowItemBinding((LinearLayout) rootView, mainGridLayout, mainPrdRowImg,
          mainPrdRowSellprice, mainPrdRowTitle);
    }
    // Turns the recorded int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
