/*
 * Turns the recently_prd_grid_row layout, a LinearLayout root with a single image view, into an
 * object with a typed reference to that image. inflate creates the row and can add it to a parent,
 * and bind looks up the image by id.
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

public final class RecentlyPrdGridRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recentlyPrdRowImg;

  private RecentlyPrdGridRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recentlyPrdRowImg) {
    this.rootView = rootView;
    this.recentlyPrdRowImg = recentlyPrdRowImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyPrdGridRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyPrdGridRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so its own root is returned. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recently_prd_grid_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyPrdGridRowBinding bind(@NonNull View rootView) {
    int id = R.id.recently_prd_row_img;
    ImageView recentlyPrdRowImg = rootView.findViewById(id);
    // With only one required view there is no labeled block. A miss throws at once and names the
    // id through getResourceName.
    if (recentlyPrdRowImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the lookup, so a root that is not a LinearLayout but does hold the image
    // throws ClassCastException.
    return new RecentlyPrdGridRowBinding((LinearLayout) rootView, recentlyPrdRowImg);
  }
}
