/*
 * Wraps the left_menu_group_row layout, exposing its root LinearLayout plus a divider view, an
 * ImageView and a title TextView. The inflate overloads create the tree and pass it to bind, which
 * looks up the three children by id in order. bind constructs the holder only if none of them is
 * missing.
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

public final class LeftMenuGroupRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so the divider id may sit on any widget type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView leftMenuGroupRightImg;

  @NonNull
  public final TextView leftMenuGroupTitle;

  private LeftMenuGroupRowBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView leftMenuGroupRightImg, @NonNull TextView leftMenuGroupTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.leftMenuGroupRightImg = leftMenuGroupRightImg;
    this.leftMenuGroupTitle = leftMenuGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMenuGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.left_menu_group_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMenuGroupRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run divider, image, title, and the first absent one in that order is the id
    // reported; for example, a row missing only the title reports left_menu_group_title.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_menu_group_right_img;
      ImageView leftMenuGroupRightImg = rootView.findViewById(id);
      if (leftMenuGroupRightImg == null) {
        break missingId;
      }

      id = R.id.left_menu_group_title;
      TextView leftMenuGroupTitle = rootView.findViewById(id);
      if (leftMenuGroupTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LeftMenuGroupRowBinding((LinearLayout) rootView, divider, leftMenuGroupRightImg,
          leftMenuGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
