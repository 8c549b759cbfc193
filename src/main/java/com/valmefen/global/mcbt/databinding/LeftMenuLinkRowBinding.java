/*
 * Wraps the left_menu_link_row layout, exposing its root LinearLayout and one TextView found under
 * the left_menu_group_brand_title id. The inflate overloads create the tree and delegate to bind,
 * which finds that text view and builds the holder. bind also accepts a row view inflated
 * elsewhere.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class LeftMenuLinkRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftMenuGroupBrandTitle;

  private LeftMenuLinkRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftMenuGroupBrandTitle) {
    this.rootView = rootView;
    this.leftMenuGroupBrandTitle = leftMenuGroupBrandTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuLinkRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMenuLinkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.left_menu_link_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMenuLinkRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.left_menu_group_brand_title;
      TextView leftMenuGroupBrandTitle = rootView.findViewById(id);
      if (leftMenuGroupBrandTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LeftMenuLinkRowBinding((LinearLayout) rootView, leftMenuGroupBrandTitle);
    }
    // Only one lookup can fail, so the message always names left_menu_group_brand_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
