/*
 * Binds the views of the main_theme_first_row layout into one object of typed fields, so callers
 * can fill a row of four item slots plus a main image without doing their own lookups. Callers
 * either inflate the layout through inflate, optionally adding it to a parent, or pass an already
 * inflated view to bind, and both paths end in bind. bind looks up all 25 child views by id in a
 * fixed order and builds the object only when every one of them is found; otherwise it throws with
 * the first missing id. Once built, the object holds only final references.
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
 * Instances come only from bind, so each field points at a view found under the same root and none
 * of them is null.
 */
public final class MainThemeFirstRowBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the given view to LinearLayout, so the layout's
   * root element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four slots (One, Two, Three, Four) has the same six views: a container layout, an
   * image, a title, a sub-title, a price and a Cur text. The fields are ordered alphabetically by
   * id, not by slot.
   */
  @NonNull
  public final TextView mainThemeFirstFourCur;

  @NonNull
  public final ImageView mainThemeFirstFourImg;

  @NonNull
  public final LinearLayout mainThemeFirstFourLayout;

  @NonNull
  public final TextView mainThemeFirstFourPrice;

  @NonNull
  public final TextView mainThemeFirstFourTitle;

  @NonNull
  public final TextView mainThemeFirstFourTitleSub;

  /**
   * The only view not tied to a slot; it sits between the Four and One fields because of the
   * alphabetical order.
   */
  @NonNull
  public final ImageView mainThemeFirstMainImg;

  @NonNull
  public final TextView mainThemeFirstOneCur;

  @NonNull
  public final ImageView mainThemeFirstOneImg;

  @NonNull
  public final LinearLayout mainThemeFirstOneLayout;

  @NonNull
  public final TextView mainThemeFirstOnePrice;

  @NonNull
  public final TextView mainThemeFirstOneTitle;

  @NonNull
  public final TextView mainThemeFirstOneTitleSub;

  @NonNull
  public final TextView mainThemeFirstThreeCur;

  @NonNull
  public final ImageView mainThemeFirstThreeImg;

  @NonNull
  public final LinearLayout mainThemeFirstThreeLayout;

  @NonNull
  public final TextView mainThemeFirstThreePrice;

  @NonNull
  public final TextView mainThemeFirstThreeTitle;

  @NonNull
  public final TextView mainThemeFirstThreeTitleSub;

  @NonNull
  public final TextView mainThemeFirstTwoCur;

  @NonNull
  public final ImageView mainThemeFirstTwoImg;

  @NonNull
  public final LinearLayout mainThemeFirstTwoLayout;

  @NonNull
  public final TextView mainThemeFirstTwoPrice;

  @NonNull
  public final TextView mainThemeFirstTwoTitle;

  @NonNull
  public final TextView mainThemeFirstTwoTitleSub;

  /**
   * Private so that no instance can hold unchecked references. The argument order must match the
   * call in bind exactly, because many parameters share a type and a swap would still compile.
   */
  private MainThemeFirstRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mainThemeFirstFourCur, @NonNull ImageView mainThemeFirstFourImg,
      @NonNull LinearLayout mainThemeFirstFourLayout, @NonNull TextView mainThemeFirstFourPrice,
      @NonNull TextView mainThemeFirstFourTitle, @NonNull TextView mainThemeFirstFourTitleSub,
      @NonNull ImageView mainThemeFirstMainImg, @NonNull TextView mainThemeFirstOneCur,
      @NonNull ImageView mainThemeFirstOneImg, @NonNull LinearLayout mainThemeFirstOneLayout,
      @NonNull TextView mainThemeFirstOnePrice, @NonNull TextView mainThemeFirstOneTitle,
      @NonNull TextView mainThemeFirstOneTitleSub, @NonNull TextView mainThemeFirstThreeCur,
      @NonNull ImageView mainThemeFirstThreeImg, @NonNull LinearLayout mainThemeFirstThreeLayout,
      @NonNull TextView mainThemeFirstThreePrice, @NonNull TextView mainThemeFirstThreeTitle,
      @NonNull TextView mainThemeFirstThreeTitleSub, @NonNull TextView mainThemeFirstTwoCur,
      @NonNull ImageView mainThemeFirstTwoImg, @NonNull LinearLayout mainThemeFirstTwoLayout,
      @NonNull TextView mainThemeFirstTwoPrice, @NonNull TextView mainThemeFirstTwoTitle,
      @NonNull TextView mainThemeFirstTwoTitleSub) {
    this.rootView = rootView;
    this.mainThemeFirstFourCur = mainThemeFirstFourCur;
    this.mainThemeFirstFourImg = mainThemeFirstFourImg;
    this.mainThemeFirstFourLayout = mainThemeFirstFourLayout;
    this.mainThemeFirstFourPrice = mainThemeFirstFourPrice;
    this.mainThemeFirstFourTitle = mainThemeFirstFourTitle;
    this.mainThemeFirstFourTitleSub = mainThemeFirstFourTitleSub;
    this.mainThemeFirstMainImg = mainThemeFirstMainImg;
    this.mainThemeFirstOneCur = mainThemeFirstOneCur;
    this.mainThemeFirstOneImg = mainThemeFirstOneImg;
    this.mainThemeFirstOneLayout = mainThemeFirstOneLayout;
    this.mainThemeFirstOnePrice = mainThemeFirstOnePrice;
    this.mainThemeFirstOneTitle = mainThemeFirstOneTitle;
    this.mainThemeFirstOneTitleSub = mainThemeFirstOneTitleSub;
    this.mainThemeFirstThreeCur = mainThemeFirstThreeCur;
    this.mainThemeFirstThreeImg = mainThemeFirstThreeImg;
    this.mainThemeFirstThreeLayout = mainThemeFirstThreeLayout;
    this.mainThemeFirstThreePrice = mainThemeFirstThreePrice;
    this.mainThemeFirstThreeTitle = mainThemeFirstThreeTitle;
    this.mainThemeFirstThreeTitleSub = mainThemeFirstThreeTitleSub;
    this.mainThemeFirstTwoCur = mainThemeFirstTwoCur;
    this.mainThemeFirstTwoImg = mainThemeFirstTwoImg;
    this.mainThemeFirstTwoLayout = mainThemeFirstTwoLayout;
    this.mainThemeFirstTwoPrice = mainThemeFirstTwoPrice;
    this.mainThemeFirstTwoTitle = mainThemeFirstTwoTitle;
    this.mainThemeFirstTwoTitleSub = mainThemeFirstTwoTitleSub;
  }

  /**
   * Returns the LinearLayout type rather than a plain View, which the ViewBinding interface allows
   * through a covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not build layout params for the root from its layout_
   * attributes, so a caller that adds this view later must give it params.
   */
  @NonNull
  public static MainThemeFirstRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets the inflater resolve the root's layout params even when attachToParent is
   * false.
   */
  @NonNull
  public static MainThemeFirstRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the row root and not the parent. Attaching,
    // when asked, is done by hand below.
    View root = inflater.inflate(R.layout.main_theme_first_row, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException here,
      // before any view is bound.
      parent.addView(root);
    }
    // A layout that lacks an id fails in bind even though the view may already have been added to
    // the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids, such as a row being reused in a list. The
   * view itself must also be a LinearLayout, or the cast at the end fails.
   */
  @NonNull
  public static MainThemeFirstRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block knows which view was missing. A full success returns from inside the
    // block and never reaches that code.
    missingId: {
      // Lookups run in alphabetical id order. For example, if main_theme_first_four_price and
      // main_theme_first_two_img were both absent, the error would name four_price, the earlier of
      // the two.
      id = R.id.main_theme_first_four_cur;
      TextView mainThemeFirstFourCur = rootView.findViewById(id);
      if (mainThemeFirstFourCur == null) {
        break missingId;
      }

      id = R.id.main_theme_first_four_img;
      // The generic findViewById result is cast on assignment, so an id placed on a view of
      // another type throws ClassCastException here instead of breaking out.
      ImageView mainThemeFirstFourImg = rootView.findViewById(id);
      if (mainThemeFirstFourImg == null) {
        break missingId;
      }

      id = R.id.main_theme_first_four_layout;
      LinearLayout mainThemeFirstFourLayout = rootView.findViewById(id);
      if (mainThemeFirstFourLayout == null) {
        break missingId;
      }

      id = R.id.main_theme_first_four_price;
      TextView mainThemeFirstFourPrice = rootView.findViewById(id);
      if (mainThemeFirstFourPrice == null) {
        break missingId;
      }

      id = R.id.main_theme_first_four_title;
      TextView mainThemeFirstFourTitle = rootView.findViewById(id);
      if (mainThemeFirstFourTitle == null) {
        break missingId;
      }

      id = R.id.main_theme_first_four_title_sub;
      TextView mainThemeFirstFourTitleSub = rootView.findViewById(id);
      if (mainThemeFirstFourTitleSub == null) {
        break missingId;
      }

      id = R.id.main_theme_first_main_img;
      ImageView mainThemeFirstMainImg = rootView.findViewById(id);
      if (mainThemeFirstMainImg == null) {
        break missingId;
      }

      id = R.id.main_theme_first_one_cur;
      TextView mainThemeFirstOneCur = rootView.findViewById(id);
      if (mainThemeFirstOneCur == null) {
        break missingId;
      }

      id = R.id.main_theme_first_one_img;
      ImageView mainThemeFirstOneImg = rootView.findViewById(id);
      if (mainThemeFirstOneImg == null) {
        break missingId;
      }

      id = R.id.main_theme_first_one_layout;
      LinearLayout mainThemeFirstOneLayout = rootView.findViewById(id);
      if (mainThemeFirstOneLayout == null) {
        break missingId;
      }

      id = R.id.main_theme_first_one_price;
      TextView mainThemeFirstOnePrice = rootView.findViewById(id);
      if (mainThemeFirstOnePrice == null) {
        break missingId;
      }

      id = R.id.main_theme_first_one_title;
      TextView mainThemeFirstOneTitle = rootView.findViewById(id);
      if (mainThemeFirstOneTitle == null) {
        break missingId;
      }

      id = R.id.main_theme_first_one_title_sub;
      TextView mainThemeFirstOneTitleSub = rootView.findViewById(id);
      if (mainThemeFirstOneTitleSub == null) {
        break missingId;
      }

      id = R.id.main_theme_first_three_cur;
      TextView mainThemeFirstThreeCur = rootView.findViewById(id);
      if (mainThemeFirstThreeCur == null) {
        break missingId;
      }

      id = R.id.main_theme_first_three_img;
      ImageView mainThemeFirstThreeImg = rootView.findViewById(id);
      if (mainThemeFirstThreeImg == null) {
        break missingId;
      }

      id = R.id.main_theme_first_three_layout;
      LinearLayout mainThemeFirstThreeLayout = rootView.findViewById(id);
      if (mainThemeFirstThreeLayout == null) {
        break missingId;
      }

      id = R.id.main_theme_first_three_price;
      TextView mainThemeFirstThreePrice = rootView.findViewById(id);
      if (mainThemeFirstThreePrice == null) {
        break missingId;
      }

      id = R.id.main_theme_first_three_title;
      TextView mainThemeFirstThreeTitle = rootView.findViewById(id);
      if (mainThemeFirstThreeTitle == null) {
        break missingId;
      }

      id = R.id.main_theme_first_three_title_sub;
      TextView mainThemeFirstThreeTitleSub = rootView.findViewById(id);
      if (mainThemeFirstThreeTitleSub == null) {
        break missingId;
      }

      id = R.id.main_theme_first_two_cur;
      TextView mainThemeFirstTwoCur = rootView.findViewById(id);
      if (mainThemeFirstTwoCur == null) {
        break missingId;
      }

      id = R.id.main_theme_first_two_img;
      ImageView mainThemeFirstTwoImg = rootView.findViewById(id);
      if (mainThemeFirstTwoImg == null) {
        break missingId;
      }

      id = R.id.main_theme_first_two_layout;
      LinearLayout mainThemeFirstTwoLayout = rootView.findViewById(id);
      if (mainThemeFirstTwoLayout == null) {
        break missingId;
      }

      id = R.id.main_theme_first_two_price;
      TextView mainThemeFirstTwoPrice = rootView.findViewById(id);
      if (mainThemeFirstTwoPrice == null) {
        break missingId;
      }

      id = R.id.main_theme_first_two_title;
      TextView mainThemeFirstTwoTitle = rootView.findViewById(id);
      if (mainThemeFirstTwoTitle == null) {
        break missingId;
      }

      id = R.id.main_theme_first_two_title_sub;
      TextView mainThemeFirstTwoTitleSub = rootView.findViewById(id);
      if (mainThemeFirstTwoTitleSub == null) {
        break missingId;
      }

      // Reached only when all 25 lookups have succeeded. The cast of rootView is the last check,
      // and it throws ClassCastException rather than the missing-view error if the root is another
      // type.
      return new MainThemeFirstRowBinding((LinearLayout) rootView, mainThemeFirstFourCur,
          mainThemeFirstFourImg, mainThemeFirstFourLayout, mainThemeFirstFourPrice,
          mainThemeFirstFourTitle, mainThemeFirstFourTitleSub, mainThemeFirstMainImg,
          mainThemeFirstOneCur, mainThemeFirstOneImg, mainThemeFirstOneLayout, mainThemeFirstOnePrice,
          mainThemeFirstOneTitle, mainThemeFirstOneTitleSub, mainThemeFirstThreeCur,
          mainThemeFirstThreeImg, mainThemeFirstThreeLayout, mainThemeFirstThreePrice,
          mainThemeFirstThreeTitle, mainThemeFirstThreeTitleSub, mainThemeFirstTwoCur,
          mainThemeFirstTwoImg, mainThemeFirstTwoLayout, mainThemeFirstTwoPrice,
          mainThemeFirstTwoTitle, mainThemeFirstTwoTitleSub);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example
    // ending in id/main_theme_first_two_title when the Two slot's title is missing, so the message
    // can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object. The
    // message names only the first missing id, even when more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
