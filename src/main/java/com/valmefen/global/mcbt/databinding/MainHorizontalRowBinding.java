/*
 * Binds the main_horizontal_row layout, whose LinearLayout root holds a left cell and a right
 * cell. Each cell has its own LinearLayout, ImageView, sellprice TextView and title TextView,
 * eight views in all. inflate creates the layout, and bind resolves the left side first in layout,
 * image, sellprice, title order, then the right side in the same order. bind returns only when all
 * eight are found; otherwise it throws naming the first absent id, so a layout edit that drops or
 * renames an id fails at bind rather than at later use.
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

public final class MainHorizontalRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the left cell's container. The image, sellprice and title fields below are looked up
   * on their own, and bind does not require them to be its children, because findViewById searches
   * the whole root.
   */
  @NonNull
  public final LinearLayout mainVerticalLeftLayout;

  @NonNull
  public final ImageView mainVerticalLeftPrdImg;

  @NonNull
  public final TextView mainVerticalLeftPrdSellprice;

  @NonNull
  public final TextView mainVerticalLeftPrdTitle;

  /**
   * This is the right cell's counterpart of mainVerticalLeftLayout, with its own id, so each
   * lookup returns a separate view.
   */
  @NonNull
  public final LinearLayout mainVerticalRightLayout;

  @NonNull
  public final ImageView mainVerticalRightPrdImg;

  @NonNull
  public final TextView mainVerticalRightPrdSellprice;

  @NonNull
  public final TextView mainVerticalRightPrdTitle;

  private MainHorizontalRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainVerticalLeftLayout, @NonNull ImageView mainVerticalLeftPrdImg,
      @NonNull TextView mainVerticalLeftPrdSellprice, @NonNull TextView mainVerticalLeftPrdTitle,
      @NonNull LinearLayout mainVerticalRightLayout, @NonNull ImageView mainVerticalRightPrdImg,
      @NonNull TextView mainVerticalRightPrdSellprice, @NonNull TextView mainVerticalRightPrdTitle) {
    this.rootView = rootView;
    this.mainVerticalLeftLayout = mainVerticalLeftLayout;
    this.mainVerticalLeftPrdImg = mainVerticalLeftPrdImg;
    this.mainVerticalLeftPrdSellprice = mainVerticalLeftPrdSellprice;
    this.mainVerticalLeftPrdTitle = mainVerticalLeftPrdTitle;
    this.mainVerticalRightLayout = mainVerticalRightLayout;
    this.mainVerticalRightPrdImg = mainVerticalRightPrdImg;
    this.mainVerticalRightPrdSellprice = mainVerticalRightPrdSellprice;
    this.mainVerticalRightPrdTitle = mainVerticalRightPrdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHorizontalRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are not resolved against any
    // container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHorizontalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_horizontal_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHorizontalRowBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      // The checks run in a fixed order, so when several views are missing only the first one is
      // reported, starting with main_vertical_left_layout.
      id = R.id.main_vertical_left_layout;
      LinearLayout mainVerticalLeftLayout = rootView.findViewById(id);
      if (mainVerticalLeftLayout == null) {
        break missingId;
      }

      id = R.id.main_vertical_left_prd_img;
      ImageView mainVerticalLeftPrdImg = rootView.findViewById(id);
      if (mainVerticalLeftPrdImg == null) {
        break missingId;
      }

      id = R.id.main_vertical_left_prd_sellprice;
      TextView mainVerticalLeftPrdSellprice = rootView.findViewById(id);
      if (mainVerticalLeftPrdSellprice == null) {
        break missingId;
      }

      id = R.id.main_vertical_left_prd_title;
      TextView mainVerticalLeftPrdTitle = rootView.findViewById(id);
      if (mainVerticalLeftPrdTitle == null) {
        break missingId;
      }

      // The right cell is checked only after all four left views are found. For example, with
      // main_vertical_right_prd_img missing, id ends as that value and the message names it.
      id = R.id.main_vertical_right_layout;
      LinearLayout mainVerticalRightLayout = rootView.findViewById(id);
      if (mainVerticalRightLayout == null) {
        break missingId;
      }

      id = R.id.main_vertical_right_prd_img;
      ImageView mainVerticalRightPrdImg = rootView.findViewById(id);
      if (mainVerticalRightPrdImg == null) {
        break missingId;
      }

      id = R.id.main_vertical_right_prd_sellprice;
      TextView mainVerticalRightPrdSellprice = rootView.findViewById(id);
      if (mainVerticalRightPrdSellprice == null) {
        break missingId;
      }

      id = R.id.main_vertical_right_prd_title;
      TextView mainVerticalRightPrdTitle = rootView.findViewById(id);
      if (mainVerticalRightPrdTitle == null) {
        break missingId;
      }

      // The cast requires the root of main_horizontal_row to be a LinearLayout, or it throws
      // ClassCastException.
      return new MainHorizontalRowBinding((LinearLayout) rootView, mainVerticalLeftLayout,
          mainVerticalLeftPrdImg, mainVerticalLeftPrdSellprice, mainVerticalLeftPrdTitle,
          mainVerticalRightLayout, mainVerticalRightPrdImg, mainVerticalRightPrdSellprice,
          mainVerticalRightPrdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
