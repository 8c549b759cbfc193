/*
 * Binds main_grid_row, a LinearLayout root with an inner LinearLayout, an ImageView and two
 * TextViews. It has the same field names and ids as MainGridviewRowItemBinding but inflates a
 * different layout. findViewById searches only under the root it is given, so the shared ids
 * resolve to this layout's own views. bind checks all four and throws with the first missing name.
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

public final class MainGridRowBinding implements ViewBinding {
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

  private MainGridRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainGridLayout,
      @NonNull ImageView mainPrdRowImg, @NonNull TextView mainPrdRowSellprice,
      @NonNull TextView mainPrdRowTitle) {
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
  public static MainGridRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGridRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view to it depends on attachToParent,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.main_grid_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGridRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Every id is set before its lookup, so a break reports the exact view that failed; checks
      // follow field order.
      id =R.id.main_grid_layout;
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

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new MainGridRowBinding((LinearLayout) rootView, mainGridLayout, mainPrdRowImg,
          mainPrdRowSellprice, mainPrdRowTitle);
    }
    // Converts the recorded id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
