/*
 * Binds the main_md_recommend_row layout, a LinearLayout root holding four cells named one to
 * four. Each cell has its own LinearLayout, ImageView, txt TextView and txt_sub TextView, sixteen
 * child views in all. inflate builds the layout and hands its root to bind, which constructs the
 * holder only once all sixteen ids are found. Fields, constructor parameters and lookups all
 * follow alphabetical name order (four, one, three, two), with each cell's views in img, layout,
 * txt, txt_sub order, so any change must keep those three lists in the same sequence.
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

public final class MainMdRecommendRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because fields follow alphabetical name order, cell four comes before one, three and two.
   */
  @NonNull
  public final ImageView mainMdFourImg;

  @NonNull
  public final LinearLayout mainMdFourLayout;

  @NonNull
  public final TextView mainMdFourTxt;

  @NonNull
  public final TextView mainMdFourTxtSub;

  /**
   * For this cell and every other, bind checks only that each id exists somewhere under the root.
   * It does not check that the image and texts sit inside the matching layout.
   */
  @NonNull
  public final ImageView mainMdOneImg;

  @NonNull
  public final LinearLayout mainMdOneLayout;

  @NonNull
  public final TextView mainMdOneTxt;

  @NonNull
  public final TextView mainMdOneTxtSub;

  @NonNull
  public final ImageView mainMdThreeImg;

  @NonNull
  public final LinearLayout mainMdThreeLayout;

  @NonNull
  public final TextView mainMdThreeTxt;

  @NonNull
  public final TextView mainMdThreeTxtSub;

  @NonNull
  public final ImageView mainMdTwoImg;

  @NonNull
  public final LinearLayout mainMdTwoLayout;

  @NonNull
  public final TextView mainMdTwoTxt;

  @NonNull
  public final TextView mainMdTwoTxtSub;

  /**
   * Arguments of the same type from different cells can be swapped without a compile error, so the
   * call in bind must follow exactly this parameter order.
   */
  private MainMdRecommendRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainMdFourImg, @NonNull LinearLayout mainMdFourLayout,
      @NonNull TextView mainMdFourTxt, @NonNull TextView mainMdFourTxtSub,
      @NonNull ImageView mainMdOneImg, @NonNull LinearLayout mainMdOneLayout,
      @NonNull TextView mainMdOneTxt, @NonNull TextView mainMdOneTxtSub,
      @NonNull ImageView mainMdThreeImg, @NonNull LinearLayout mainMdThreeLayout,
      @NonNull TextView mainMdThreeTxt, @NonNull TextView mainMdThreeTxtSub,
      @NonNull ImageView mainMdTwoImg, @NonNull LinearLayout mainMdTwoLayout,
      @NonNull TextView mainMdTwoTxt, @NonNull TextView mainMdTwoTxtSub) {
    this.rootView = rootView;
    this.mainMdFourImg = mainMdFourImg;
    this.mainMdFourLayout = mainMdFourLayout;
    this.mainMdFourTxt = mainMdFourTxt;
    this.mainMdFourTxtSub = mainMdFourTxtSub;
    this.mainMdOneImg = mainMdOneImg;
    this.mainMdOneLayout = mainMdOneLayout;
    this.mainMdOneTxt = mainMdOneTxt;
    this.mainMdOneTxtSub = mainMdOneTxtSub;
    this.mainMdThreeImg = mainMdThreeImg;
    this.mainMdThreeLayout = mainMdThreeLayout;
    this.mainMdThreeTxt = mainMdThreeTxt;
    this.mainMdThreeTxtSub = mainMdThreeTxtSub;
    this.mainMdTwoImg = mainMdTwoImg;
    this.mainMdTwoLayout = mainMdTwoLayout;
    this.mainMdTwoTxt = mainMdTwoTxt;
    this.mainMdTwoTxtSub = mainMdTwoTxtSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMdRecommendRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMdRecommendRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_md_recommend_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMdRecommendRowBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      // This is the first lookup. If several views are missing, only the earliest one in four,
      // one, three, two order is named.
      id = R.id.main_md_four_img;
      ImageView mainMdFourImg = rootView.findViewById(id);
      if (mainMdFourImg == null) {
        break missingId;
      }

      id = R.id.main_md_four_layout;
      LinearLayout mainMdFourLayout = rootView.findViewById(id);
      if (mainMdFourLayout == null) {
        break missingId;
      }

      id = R.id.main_md_four_txt;
      TextView mainMdFourTxt = rootView.findViewById(id);
      if (mainMdFourTxt == null) {
        break missingId;
      }

      id = R.id.main_md_four_txt_sub;
      TextView mainMdFourTxtSub = rootView.findViewById(id);
      if (mainMdFourTxtSub == null) {
        break missingId;
      }

      // Cell one is looked up only after all four of cell four's views are found.
      id = R.id.main_md_one_img;
      ImageView mainMdOneImg = rootView.findViewById(id);
      if (mainMdOneImg == null) {
        break missingId;
      }

      id = R.id.main_md_one_layout;
      LinearLayout mainMdOneLayout = rootView.findViewById(id);
      if (mainMdOneLayout == null) {
        break missingId;
      }

      id = R.id.main_md_one_txt;
      TextView mainMdOneTxt = rootView.findViewById(id);
      if (mainMdOneTxt == null) {
        break missingId;
      }

      id = R.id.main_md_one_txt_sub;
      TextView mainMdOneTxtSub = rootView.findViewById(id);
      if (mainMdOneTxtSub == null) {
        break missingId;
      }

      // Cell three is checked before cell two, so a layout missing views in both reports the cell
      // three id.
      id = R.id.main_md_three_img;
      ImageView mainMdThreeImg = rootView.findViewById(id);
      if (mainMdThreeImg == null) {
        break missingId;
      }

      id = R.id.main_md_three_layout;
      LinearLayout mainMdThreeLayout = rootView.findViewById(id);
      if (mainMdThreeLayout == null) {
        break missingId;
      }

      id = R.id.main_md_three_txt;
      TextView mainMdThreeTxt = rootView.findViewById(id);
      if (mainMdThreeTxt == null) {
        break missingId;
      }

      id = R.id.main_md_three_txt_sub;
      TextView mainMdThreeTxtSub = rootView.findViewById(id);
      if (mainMdThreeTxtSub == null) {
        break missingId;
      }

      id = R.id.main_md_two_img;
      ImageView mainMdTwoImg = rootView.findViewById(id);
      if (mainMdTwoImg == null) {
        break missingId;
      }

      id = R.id.main_md_two_layout;
      LinearLayout mainMdTwoLayout = rootView.findViewById(id);
      if (mainMdTwoLayout == null) {
        break missingId;
      }

      id = R.id.main_md_two_txt;
      TextView mainMdTwoTxt = rootView.findViewById(id);
      if (mainMdTwoTxt == null) {
        break missingId;
      }

      // This is the last check. For example, if only main_md_two_txt_sub is missing, the fifteen
      // earlier lookups succeed and id still holds this value at the break.
      id = R.id.main_md_two_txt_sub;
      TextView mainMdTwoTxtSub = rootView.findViewById(id);
      if (mainMdTwoTxtSub == null) {
        break missingId;
      }

      // The positional arguments must line up with the constructor's order, and the root cast
      // requires a LinearLayout root.
      return new MainMdRecommendRowBinding((LinearLayout) rootView, mainMdFourImg,
          mainMdFourLayout, mainMdFourTxt, mainMdFourTxtSub, mainMdOneImg, mainMdOneLayout,
          mainMdOneTxt, mainMdOneTxtSub, mainMdThreeImg, mainMdThreeLayout, mainMdThreeTxt,
          mainMdThreeTxtSub, mainMdTwoImg, mainMdTwoLayout, mainMdTwoTxt, mainMdTwoTxtSub);
    }
    // getResourceName turns the int id back into a name of the form package:id/entry, so the
    // message shows the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
