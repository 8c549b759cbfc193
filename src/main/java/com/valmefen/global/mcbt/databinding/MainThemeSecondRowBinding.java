/*
 * Binds the views of the main_theme_second_row layout into one object of typed fields: four item
 * slots, each with six views, plus one main image. Both inflate overloads create the row without
 * attaching it through the inflater and then hand the root to bind, which does all the lookups.
 * bind checks the 25 child ids one by one in alphabetical order and returns a new object only if
 * every one of them is present; on the first gap it throws with that id's resource name. The
 * resulting object has final fields only and holds no other state.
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

/**
 * Built only inside bind, so any instance holds non-null references, all found under one root
 * view.
 */
public final class MainThemeSecondRowBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; getRoot hands back this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Slots One to Four each bind a layout, an image, a title, a sub-title, a price and a Cur text
   * view. The declaration order follows the sorted id names, so Four comes first.
   */
  @NonNull
  public final TextView mainThemeSecondFourCur;

  @NonNull
  public final ImageView mainThemeSecondFourImg;

  @NonNull
  public final LinearLayout mainThemeSecondFourLayout;

  @NonNull
  public final TextView mainThemeSecondFourPrice;

  @NonNull
  public final TextView mainThemeSecondFourTitle;

  @NonNull
  public final TextView mainThemeSecondFourTitleSub;

  /**
   * The row's single main image, listed between the Four and One groups only because of the sorted
   * order.
   */
  @NonNull
  public final ImageView mainThemeSecondMainImg;

  @NonNull
  public final TextView mainThemeSecondOneCur;

  @NonNull
  public final ImageView mainThemeSecondOneImg;

  @NonNull
  public final LinearLayout mainThemeSecondOneLayout;

  @NonNull
  public final TextView mainThemeSecondOnePrice;

  @NonNull
  public final TextView mainThemeSecondOneTitle;

  @NonNull
  public final TextView mainThemeSecondOneTitleSub;

  @NonNull
  public final TextView mainThemeSecondThreeCur;

  @NonNull
  public final ImageView mainThemeSecondThreeImg;

  @NonNull
  public final LinearLayout mainThemeSecondThreeLayout;

  @NonNull
  public final TextView mainThemeSecondThreePrice;

  @NonNull
  public final TextView mainThemeSecondThreeTitle;

  @NonNull
  public final TextView mainThemeSecondThreeTitleSub;

  @NonNull
  public final TextView mainThemeSecondTwoCur;

  @NonNull
  public final ImageView mainThemeSecondTwoImg;

  @NonNull
  public final LinearLayout mainThemeSecondTwoLayout;

  @NonNull
  public final TextView mainThemeSecondTwoPrice;

  @NonNull
  public final TextView mainThemeSecondTwoTitle;

  @NonNull
  public final TextView mainThemeSecondTwoTitleSub;

  /**
   * Private so that the checks in bind can't be skipped. Many parameters share a type, so the
   * positional call in bind must keep this exact order, or views would be stored in the wrong
   * fields without a compile error.
   */
  private MainThemeSecondRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mainThemeSecondFourCur, @NonNull ImageView mainThemeSecondFourImg,
      @NonNull LinearLayout mainThemeSecondFourLayout, @NonNull TextView mainThemeSecondFourPrice,
      @NonNull TextView mainThemeSecondFourTitle, @NonNull TextView mainThemeSecondFourTitleSub,
      @NonNull ImageView mainThemeSecondMainImg, @NonNull TextView mainThemeSecondOneCur,
      @NonNull ImageView mainThemeSecondOneImg, @NonNull LinearLayout mainThemeSecondOneLayout,
      @NonNull TextView mainThemeSecondOnePrice, @NonNull TextView mainThemeSecondOneTitle,
      @NonNull TextView mainThemeSecondOneTitleSub, @NonNull TextView mainThemeSecondThreeCur,
      @NonNull ImageView mainThemeSecondThreeImg, @NonNull LinearLayout mainThemeSecondThreeLayout,
      @NonNull TextView mainThemeSecondThreePrice, @NonNull TextView mainThemeSecondThreeTitle,
      @NonNull TextView mainThemeSecondThreeTitleSub, @NonNull TextView mainThemeSecondTwoCur,
      @NonNull ImageView mainThemeSecondTwoImg, @NonNull LinearLayout mainThemeSecondTwoLayout,
      @NonNull TextView mainThemeSecondTwoPrice, @NonNull TextView mainThemeSecondTwoTitle,
      @NonNull TextView mainThemeSecondTwoTitleSub) {
    this.rootView = rootView;
    this.mainThemeSecondFourCur = mainThemeSecondFourCur;
    this.mainThemeSecondFourImg = mainThemeSecondFourImg;
    this.mainThemeSecondFourLayout = mainThemeSecondFourLayout;
    this.mainThemeSecondFourPrice = mainThemeSecondFourPrice;
    this.mainThemeSecondFourTitle = mainThemeSecondFourTitle;
    this.mainThemeSecondFourTitleSub = mainThemeSecondFourTitleSub;
    this.mainThemeSecondMainImg = mainThemeSecondMainImg;
    this.mainThemeSecondOneCur = mainThemeSecondOneCur;
    this.mainThemeSecondOneImg = mainThemeSecondOneImg;
    this.mainThemeSecondOneLayout = mainThemeSecondOneLayout;
    this.mainThemeSecondOnePrice = mainThemeSecondOnePrice;
    this.mainThemeSecondOneTitle = mainThemeSecondOneTitle;
    this.mainThemeSecondOneTitleSub = mainThemeSecondOneTitleSub;
    this.mainThemeSecondThreeCur = mainThemeSecondThreeCur;
    this.mainThemeSecondThreeImg = mainThemeSecondThreeImg;
    this.mainThemeSecondThreeLayout = mainThemeSecondThreeLayout;
    this.mainThemeSecondThreePrice = mainThemeSecondThreePrice;
    this.mainThemeSecondThreeTitle = mainThemeSecondThreeTitle;
    this.mainThemeSecondThreeTitleSub = mainThemeSecondThreeTitleSub;
    this.mainThemeSecondTwoCur = mainThemeSecondTwoCur;
    this.mainThemeSecondTwoImg = mainThemeSecondTwoImg;
    this.mainThemeSecondTwoLayout = mainThemeSecondTwoLayout;
    this.mainThemeSecondTwoPrice = mainThemeSecondTwoPrice;
    this.mainThemeSecondTwoTitle = mainThemeSecondTwoTitle;
    this.mainThemeSecondTwoTitleSub = mainThemeSecondTwoTitleSub;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use it as a layout
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes yield no layout params until a caller
   * supplies some when adding the view.
   */
  @NonNull
  public static MainThemeSecondRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build fitting layout params for the root whether or not
   * the view is attached.
   */
  @NonNull
  public static MainThemeSecondRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, and bind
    // would then search the parent instead of the new row.
    View root = inflater.inflate(R.layout.main_theme_second_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here when attachToParent is true but parent is null.
      parent.addView(root);
    }
    // If the inflated layout lacks any required id, bind throws even though the row may already be
    // inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree has all 25 ids, not only a newly inflated one, but that view
   * must itself be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static MainThemeSecondRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block acts as an early exit: a null lookup leaves it with id set to the missing
    // view's id, and success returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      // The order of checks fixes which id gets reported. For example, with
      // main_theme_second_one_title and main_theme_second_three_img both missing, the one_title id
      // is reported because it is checked first.
      id = R.id.main_theme_second_four_cur;
      TextView mainThemeSecondFourCur = rootView.findViewById(id);
      if (mainThemeSecondFourCur == null) {
        break missingId;
      }

      id = R.id.main_theme_second_four_img;
      // findViewById is generic, and the cast happens at this assignment, so if this id belongs to
      // a view that is not an ImageView, a ClassCastException is thrown rather than the
      // missing-view error.
      ImageView mainThemeSecondFourImg = rootView.findViewById(id);
      if (mainThemeSecondFourImg == null) {
        break missingId;
      }

      id = R.id.main_theme_second_four_layout;
      LinearLayout mainThemeSecondFourLayout = rootView.findViewById(id);
      if (mainThemeSecondFourLayout == null) {
        break missingId;
      }

      id = R.id.main_theme_second_four_price;
      TextView mainThemeSecondFourPrice = rootView.findViewById(id);
      if (mainThemeSecondFourPrice == null) {
        break missingId;
      }

      id = R.id.main_theme_second_four_title;
      TextView mainThemeSecondFourTitle = rootView.findViewById(id);
      if (mainThemeSecondFourTitle == null) {
        break missingId;
      }

      id = R.id.main_theme_second_four_title_sub;
      TextView mainThemeSecondFourTitleSub = rootView.findViewById(id);
      if (mainThemeSecondFourTitleSub == null) {
        break missingId;
      }

      id = R.id.main_theme_second_main_img;
      ImageView mainThemeSecondMainImg = rootView.findViewById(id);
      if (mainThemeSecondMainImg == null) {
        break missingId;
      }

      id = R.id.main_theme_second_one_cur;
      TextView mainThemeSecondOneCur = rootView.findViewById(id);
      if (mainThemeSecondOneCur == null) {
        break missingId;
      }

      id = R.id.main_theme_second_one_img;
      ImageView mainThemeSecondOneImg = rootView.findViewById(id);
      if (mainThemeSecondOneImg == null) {
        break missingId;
      }

      id = R.id.main_theme_second_one_layout;
      LinearLayout mainThemeSecondOneLayout = rootView.findViewById(id);
      if (mainThemeSecondOneLayout == null) {
        break missingId;
      }

      id = R.id.main_theme_second_one_price;
      TextView mainThemeSecondOnePrice = rootView.findViewById(id);
      if (mainThemeSecondOnePrice == null) {
        break missingId;
      }

      id = R.id.main_theme_second_one_title;
      TextView mainThemeSecondOneTitle = rootView.findViewById(id);
      if (mainThemeSecondOneTitle == null) {
        break missingId;
      }

      id = R.id.main_theme_second_one_title_sub;
      TextView mainThemeSecondOneTitleSub = rootView.findViewById(id);
      if (mainThemeSecondOneTitleSub == null) {
        break missingId;
      }

      id = R.id.main_theme_second_three_cur;
      TextView mainThemeSecondThreeCur = rootView.findViewById(id);
      if (mainThemeSecondThreeCur == null) {
        break missingId;
      }

      id = R.id.main_theme_second_three_img;
      ImageView mainThemeSecondThreeImg = rootView.findViewById(id);
      if (mainThemeSecondThreeImg == null) {
        break missingId;
      }

      id = R.id.main_theme_second_three_layout;
      LinearLayout mainThemeSecondThreeLayout = rootView.findViewById(id);
      if (mainThemeSecondThreeLayout == null) {
        break missingId;
      }

      id = R.id.main_theme_second_three_price;
      TextView mainThemeSecondThreePrice = rootView.findViewById(id);
      if (mainThemeSecondThreePrice == null) {
        break missingId;
      }

      id = R.id.main_theme_second_three_title;
      TextView mainThemeSecondThreeTitle = rootView.findViewById(id);
      if (mainThemeSecondThreeTitle == null) {
        break missingId;
      }

      id = R.id.main_theme_second_three_title_sub;
      TextView mainThemeSecondThreeTitleSub = rootView.findViewById(id);
      if (mainThemeSecondThreeTitleSub == null) {
        break missingId;
      }

      id = R.id.main_theme_second_two_cur;
      TextView mainThemeSecondTwoCur = rootView.findViewById(id);
      if (mainThemeSecondTwoCur == null) {
        break missingId;
      }

      id = R.id.main_theme_second_two_img;
      ImageView mainThemeSecondTwoImg = rootView.findViewById(id);
      if (mainThemeSecondTwoImg == null) {
        break missingId;
      }

      id = R.id.main_theme_second_two_layout;
      LinearLayout mainThemeSecondTwoLayout = rootView.findViewById(id);
      if (mainThemeSecondTwoLayout == null) {
        break missingId;
      }

      id = R.id.main_theme_second_two_price;
      TextView mainThemeSecondTwoPrice = rootView.findViewById(id);
      if (mainThemeSecondTwoPrice == null) {
        break missingId;
      }

      id = R.id.main_theme_second_two_title;
      TextView mainThemeSecondTwoTitle = rootView.findViewById(id);
      if (mainThemeSecondTwoTitle == null) {
        break missingId;
      }

      id = R.id.main_theme_second_two_title_sub;
      TextView mainThemeSecondTwoTitleSub = rootView.findViewById(id);
      if (mainThemeSecondTwoTitleSub == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. If the root is not a LinearLayout, the cast
      // throws ClassCastException here, after every child was found.
      return new MainThemeSecondRowBinding((LinearLayout) rootView, mainThemeSecondFourCur,
          mainThemeSecondFourImg, mainThemeSecondFourLayout, mainThemeSecondFourPrice,
          mainThemeSecondFourTitle, mainThemeSecondFourTitleSub, mainThemeSecondMainImg,
          mainThemeSecondOneCur, mainThemeSecondOneImg, mainThemeSecondOneLayout,
          mainThemeSecondOnePrice, mainThemeSecondOneTitle, mainThemeSecondOneTitleSub,
          mainThemeSecondThreeCur, mainThemeSecondThreeImg, mainThemeSecondThreeLayout,
          mainThemeSecondThreePrice, mainThemeSecondThreeTitle, mainThemeSecondThreeTitleSub,
          mainThemeSecondTwoCur, mainThemeSecondTwoImg, mainThemeSecondTwoLayout,
          mainThemeSecondTwoPrice, mainThemeSecondTwoTitle, mainThemeSecondTwoTitleSub);
    }
    // getResourceName gives the id's full name in package:type/entry form, for example ending in
    // id/main_theme_second_two_price, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here keeps a partly bound object from ever reaching callers. Only the first
    // missing id is named, so fixing it may reveal the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
