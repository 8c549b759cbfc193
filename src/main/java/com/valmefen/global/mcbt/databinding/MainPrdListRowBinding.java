/*
 * Binds the main_prd_list_row layout: a LinearLayout root holding two parallel sets of 16 child
 * views, one set prefixed One and the other Two, each mixing ImageViews, TextViews, layouts and
 * one plain View. inflate inflates the layout and passes its root to bind. bind looks up all 32
 * children by id in a fixed order, and only when every one is found does it call the private
 * constructor, which stores them in final public fields. A row therefore either exposes every
 * child or fails at bind, naming the first missing id.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class MainPrdListRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout so that getRoot can
   * return that type instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First field of the One set; the 16 One fields run through mainPrdListOneTitle and match the 16
   * Two fields after them name for name and type for type.
   */
  @NonNull
  public final ImageView mainPrdListOneCntImg;

  @NonNull
  public final LinearLayout mainPrdListOneCurrencyLayout;

  @NonNull
  public final TextView mainPrdListOneCurrencyPrice;

  @NonNull
  public final TextView mainPrdListOneDisCurrency;

  @NonNull
  public final LinearLayout mainPrdListOneDisCurrencyLayout;

  @NonNull
  public final TextView mainPrdListOneDisCurrencyPrice;

  @NonNull
  public final ImageView mainPrdListOneImg;

  @NonNull
  public final FrameLayout mainPrdListOneImgLayout;

  @NonNull
  public final RelativeLayout mainPrdListOneLayout;

  /**
   * Declared as a plain View, so bind accepts any view type under this id and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View mainPrdListOneLine;

  @NonNull
  public final RelativeLayout mainPrdListOnePriceLayout;

  @NonNull
  public final ImageView mainPrdListOneShareBtn;

  @NonNull
  public final ImageView mainPrdListOneShareFbBtn;

  @NonNull
  public final LinearLayout mainPrdListOneShareLayout;

  @NonNull
  public final ImageView mainPrdListOneSharePinBtn;

  @NonNull
  public final TextView mainPrdListOneTitle;

  /**
   * Start of the Two set, which matches the One set field by field; a changed id or view type in
   * one set has a counterpart here.
   */
  @NonNull
  public final ImageView mainPrdListTwoCntImg;

  @NonNull
  public final LinearLayout mainPrdListTwoCurrencyLayout;

  @NonNull
  public final TextView mainPrdListTwoCurrencyPrice;

  @NonNull
  public final TextView mainPrdListTwoDisCurrency;

  @NonNull
  public final LinearLayout mainPrdListTwoDisCurrencyLayout;

  @NonNull
  public final TextView mainPrdListTwoDisCurrencyPrice;

  @NonNull
  public final ImageView mainPrdListTwoImg;

  @NonNull
  public final FrameLayout mainPrdListTwoImgLayout;

  @NonNull
  public final RelativeLayout mainPrdListTwoLayout;

  /**
   * Plain View, like mainPrdListOneLine, for the same reason.
   */
  @NonNull
  public final View mainPrdListTwoLine;

  @NonNull
  public final RelativeLayout mainPrdListTwoPriceLayout;

  @NonNull
  public final ImageView mainPrdListTwoShareBtn;

  @NonNull
  public final ImageView mainPrdListTwoShareFbBtn;

  @NonNull
  public final LinearLayout mainPrdListTwoShareLayout;

  @NonNull
  public final ImageView mainPrdListTwoSharePinBtn;

  @NonNull
  public final TextView mainPrdListTwoTitle;

  /**
   * Parameters follow field order exactly and bind passes arguments by position in that order.
   * Many neighbours share a type, such as the price TextViews, so a swapped argument would still
   * compile but wire the wrong view to a field.
   */
  private MainPrdListRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainPrdListOneCntImg,
      @NonNull LinearLayout mainPrdListOneCurrencyLayout,
      @NonNull TextView mainPrdListOneCurrencyPrice,
      @NonNull TextView mainPrdListOneDisCurrency,
      @NonNull LinearLayout mainPrdListOneDisCurrencyLayout,
      @NonNull TextView mainPrdListOneDisCurrencyPrice, @NonNull ImageView mainPrdListOneImg,
      @NonNull FrameLayout mainPrdListOneImgLayout, @NonNull RelativeLayout mainPrdListOneLayout,
      @NonNull View mainPrdListOneLine, @NonNull RelativeLayout mainPrdListOnePriceLayout,
      @NonNull ImageView mainPrdListOneShareBtn, @NonNull ImageView mainPrdListOneShareFbBtn,
      @NonNull LinearLayout mainPrdListOneShareLayout,
      @NonNull ImageView mainPrdListOneSharePinBtn, @NonNull TextView mainPrdListOneTitle,
      @NonNull ImageView mainPrdListTwoCntImg,
      @NonNull LinearLayout mainPrdListTwoCurrencyLayout,
      @NonNull TextView mainPrdListTwoCurrencyPrice,
      @NonNull TextView mainPrdListTwoDisCurrency,
      @NonNull LinearLayout mainPrdListTwoDisCurrencyLayout,
      @NonNull TextView mainPrdListTwoDisCurrencyPrice, @NonNull ImageView mainPrdListTwoImg,
      @NonNull FrameLayout mainPrdListTwoImgLayout, @NonNull RelativeLayout mainPrdListTwoLayout,
      @NonNull View mainPrdListTwoLine, @NonNull RelativeLayout mainPrdListTwoPriceLayout,
      @NonNull ImageView mainPrdListTwoShareBtn, @NonNull ImageView mainPrdListTwoShareFbBtn,
      @NonNull LinearLayout mainPrdListTwoShareLayout,
      @NonNull ImageView mainPrdListTwoSharePinBtn, @NonNull TextView mainPrdListTwoTitle) {
    // Each assignment stores a reference; nothing is looked up or changed here, so construction
    // itself cannot fail.
    this.rootView = rootView;
    this.mainPrdListOneCntImg = mainPrdListOneCntImg;
    this.mainPrdListOneCurrencyLayout = mainPrdListOneCurrencyLayout;
    this.mainPrdListOneCurrencyPrice = mainPrdListOneCurrencyPrice;
    this.mainPrdListOneDisCurrency = mainPrdListOneDisCurrency;
    this.mainPrdListOneDisCurrencyLayout = mainPrdListOneDisCurrencyLayout;
    this.mainPrdListOneDisCurrencyPrice = mainPrdListOneDisCurrencyPrice;
    this.mainPrdListOneImg = mainPrdListOneImg;
    this.mainPrdListOneImgLayout = mainPrdListOneImgLayout;
    this.mainPrdListOneLayout = mainPrdListOneLayout;
    this.mainPrdListOneLine = mainPrdListOneLine;
    this.mainPrdListOnePriceLayout = mainPrdListOnePriceLayout;
    this.mainPrdListOneShareBtn = mainPrdListOneShareBtn;
    this.mainPrdListOneShareFbBtn = mainPrdListOneShareFbBtn;
    this.mainPrdListOneShareLayout = mainPrdListOneShareLayout;
    this.mainPrdListOneSharePinBtn = mainPrdListOneSharePinBtn;
    this.mainPrdListOneTitle = mainPrdListOneTitle;
    this.mainPrdListTwoCntImg = mainPrdListTwoCntImg;
    this.mainPrdListTwoCurrencyLayout = mainPrdListTwoCurrencyLayout;
    this.mainPrdListTwoCurrencyPrice = mainPrdListTwoCurrencyPrice;
    this.mainPrdListTwoDisCurrency = mainPrdListTwoDisCurrency;
    this.mainPrdListTwoDisCurrencyLayout = mainPrdListTwoDisCurrencyLayout;
    this.mainPrdListTwoDisCurrencyPrice = mainPrdListTwoDisCurrencyPrice;
    this.mainPrdListTwoImg = mainPrdListTwoImg;
    this.mainPrdListTwoImgLayout = mainPrdListTwoImgLayout;
    this.mainPrdListTwoLayout = mainPrdListTwoLayout;
    this.mainPrdListTwoLine = mainPrdListTwoLine;
    this.mainPrdListTwoPriceLayout = mainPrdListTwoPriceLayout;
    this.mainPrdListTwoShareBtn = mainPrdListTwoShareBtn;
    this.mainPrdListTwoShareFbBtn = mainPrdListTwoShareFbBtn;
    this.mainPrdListTwoShareLayout = mainPrdListTwoShareLayout;
    this.mainPrdListTwoSharePinBtn = mainPrdListTwoSharePinBtn;
    this.mainPrdListTwoTitle = mainPrdListTwoTitle;
  }

  /**
   * Returns the same LinearLayout given to the constructor, narrowing the ViewBinding return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's own layout
   * attributes are not applied until something adds it to a parent.
   */
  @NonNull
  public static MainPrdListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPrdListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches; the parent, when given, only supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.main_prd_list_row, parent, false);
    // Attaching happens before bind, so bind runs on a view already in the parent; a true flag
    // with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single path to a binding; inflate adds only the inflation and optional attach
    // steps.
    return bind(root);
  }

  @NonNull
  public static MainPrdListRowBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with the id of that view for the error below.
    int id;
    missingId: {
      // Lookups run through the One set, then the Two set, in field order, and stop at the first
      // miss. Example: if only main_prd_list_two_title and main_prd_list_one_img are missing, the
      // error names main_prd_list_one_img, checked seventh. If an id occurs twice in the row,
      // findViewById returns whichever match it meets first.
      id = R.id.main_prd_list_one_cnt_img;
      ImageView mainPrdListOneCntImg = rootView.findViewById(id);
      if (mainPrdListOneCntImg == null) {
        break missingId;
      }

      id = R.id.main_prd_list_one_currency_layout;
      // The generic findViewById result is cast to LinearLayout on assignment, so a view with this
      // id but another type throws ClassCastException instead of breaking out.
      LinearLayout mainPrdListOneCurrencyLayout = rootView.findViewById(id);
      if (mainPrdListOneCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.main_prd_list_one_currency_price;
      TextView mainPrdListOneCurrencyPrice = rootView.findViewById(id);
      if (mainPrdListOneCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.main_prd_list_one_dis_currency;
      TextView mainPrdListOneDisCurrency = rootView.findViewById(id);
      if (mainPrdListOneDisCurrency == null) {
        break missingId;
      }

      id = R.id.main_prd_list_one_dis_currency_layout;
      LinearLayout mainPrdListOneDisCurrencyLayout = rootView.findViewById(id);
      if (mainPrdListOneDisCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.main_prd_list_one_dis_currency_price;
      TextView mainPrdListOneDisCurrencyPrice = rootView.findViewById(id);
      if (mainPrdListOneDisCurrencyPrice == null) {
        break missingId;
      }

      // The image and its FrameLayout have separate ids and separate checks; the layout is not
      // taken from the image's parent.
      id = R.id.main_prd_list_one_img;
      ImageView mainPrdListOneImg = rootView.findViewById(id);
      if (mainPrdListOneImg == null) {
        break missingId;
      }

      id = R.id.main_prd_list_one_img_layout;
      FrameLayout mainPrdListOneImgLayout = rootView.findViewById(id);
      if (mainPrdListOneImgLayout == null) {
        break missingId;
      }

      id = R.id.main_prd_list_one_layout;
      RelativeLayout mainPrdListOneLayout = rootView.findViewById(id);
      if (mainPrdListOneLayout == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view carrying this id passes, unlike the typed lookups
      // above whose results are cast.
      id = R.id.main_prd_list_one_line;
      View mainPrdListOneLine = rootView.findViewById(id);
      if (mainPrdListOneLine == null) {
        break missingId;
      }

      id = R.id.main_prd_list_one_price_layout;
      RelativeLayout mainPrdListOnePriceLayout = rootView.findViewById(id);
      if (mainPrdListOnePriceLayout == null) {
        break missingId;
      }

      id = R.id.main_prd_list_one_share_btn;
      ImageView mainPrdListOneShareBtn = rootView.findViewById(id);
      if (mainPrdListOneShareBtn == null) {
        break missingId;
      }

      id = R.id.main_prd_list_one_share_fb_btn;
      ImageView mainPrdListOneShareFbBtn = rootView.findViewById(id);
      if (mainPrdListOneShareFbBtn == null) {
        break missingId;
      }

      id = R.id.main_prd_list_one_share_layout;
      LinearLayout mainPrdListOneShareLayout = rootView.findViewById(id);
      if (mainPrdListOneShareLayout == null) {
        break missingId;
      }

      id = R.id.main_prd_list_one_share_pin_btn;
      ImageView mainPrdListOneSharePinBtn = rootView.findViewById(id);
      if (mainPrdListOneSharePinBtn == null) {
        break missingId;
      }

      id = R.id.main_prd_list_one_title;
      TextView mainPrdListOneTitle = rootView.findViewById(id);
      if (mainPrdListOneTitle == null) {
        break missingId;
      }

      // The Two set begins; its 16 checks repeat the One set's order.
      id = R.id.main_prd_list_two_cnt_img;
      ImageView mainPrdListTwoCntImg = rootView.findViewById(id);
      if (mainPrdListTwoCntImg == null) {
        break missingId;
      }

      id = R.id.main_prd_list_two_currency_layout;
      LinearLayout mainPrdListTwoCurrencyLayout = rootView.findViewById(id);
      if (mainPrdListTwoCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.main_prd_list_two_currency_price;
      TextView mainPrdListTwoCurrencyPrice = rootView.findViewById(id);
      if (mainPrdListTwoCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.main_prd_list_two_dis_currency;
      TextView mainPrdListTwoDisCurrency = rootView.findViewById(id);
      if (mainPrdListTwoDisCurrency == null) {
        break missingId;
      }

      id = R.id.main_prd_list_two_dis_currency_layout;
      LinearLayout mainPrdListTwoDisCurrencyLayout = rootView.findViewById(id);
      if (mainPrdListTwoDisCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.main_prd_list_two_dis_currency_price;
      TextView mainPrdListTwoDisCurrencyPrice = rootView.findViewById(id);
      if (mainPrdListTwoDisCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.main_prd_list_two_img;
      ImageView mainPrdListTwoImg = rootView.findViewById(id);
      if (mainPrdListTwoImg == null) {
        break missingId;
      }

      id = R.id.main_prd_list_two_img_layout;
      FrameLayout mainPrdListTwoImgLayout = rootView.findViewById(id);
      if (mainPrdListTwoImgLayout == null) {
        break missingId;
      }

      id = R.id.main_prd_list_two_layout;
      RelativeLayout mainPrdListTwoLayout = rootView.findViewById(id);
      if (mainPrdListTwoLayout == null) {
        break missingId;
      }

      // Plain View lookup, as for main_prd_list_one_line.
      id = R.id.main_prd_list_two_line;
      View mainPrdListTwoLine = rootView.findViewById(id);
      if (mainPrdListTwoLine == null) {
        break missingId;
      }

      id = R.id.main_prd_list_two_price_layout;
      RelativeLayout mainPrdListTwoPriceLayout = rootView.findViewById(id);
      if (mainPrdListTwoPriceLayout == null) {
        break missingId;
      }

      id = R.id.main_prd_list_two_share_btn;
      ImageView mainPrdListTwoShareBtn = rootView.findViewById(id);
      if (mainPrdListTwoShareBtn == null) {
        break missingId;
      }

      id = R.id.main_prd_list_two_share_fb_btn;
      ImageView mainPrdListTwoShareFbBtn = rootView.findViewById(id);
      if (mainPrdListTwoShareFbBtn == null) {
        break missingId;
      }

      id = R.id.main_prd_list_two_share_layout;
      LinearLayout mainPrdListTwoShareLayout = rootView.findViewById(id);
      if (mainPrdListTwoShareLayout == null) {
        break missingId;
      }

      id = R.id.main_prd_list_two_share_pin_btn;
      ImageView mainPrdListTwoSharePinBtn = rootView.findViewById(id);
      if (mainPrdListTwoSharePinBtn == null) {
        break missingId;
      }

      // Last check; passing it means all 32 children exist.
      id = R.id.main_prd_list_two_title;
      TextView mainPrdListTwoTitle = rootView.findViewById(id);
      if (mainPrdListTwoTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every lookup succeeds, so a root of another type
      // fails with ClassCastException and not the missing-id error.
      return new MainPrdListRowBinding((LinearLayout) rootView, mainPrdListOneCntImg,
          mainPrdListOneCurrencyLayout, mainPrdListOneCurrencyPrice, mainPrdListOneDisCurrency,
          mainPrdListOneDisCurrencyLayout, mainPrdListOneDisCurrencyPrice, mainPrdListOneImg,
          mainPrdListOneImgLayout, mainPrdListOneLayout, mainPrdListOneLine,
          mainPrdListOnePriceLayout, mainPrdListOneShareBtn, mainPrdListOneShareFbBtn,
          mainPrdListOneShareLayout, mainPrdListOneSharePinBtn, mainPrdListOneTitle,
          mainPrdListTwoCntImg, mainPrdListTwoCurrencyLayout, mainPrdListTwoCurrencyPrice,
          mainPrdListTwoDisCurrency, mainPrdListTwoDisCurrencyLayout,
          mainPrdListTwoDisCurrencyPrice, mainPrdListTwoImg, mainPrdListTwoImgLayout,
          mainPrdListTwoLayout, mainPrdListTwoLine, mainPrdListTwoPriceLayout,
          mainPrdListTwoShareBtn, mainPrdListTwoShareFbBtn, mainPrdListTwoShareLayout,
          mainPrdListTwoSharePinBtn, mainPrdListTwoTitle);
    }
    // Reached only by a break, never by falling through, because the block ends in a return; id
    // holds the failed lookup's id, and getResourceName turns it into "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is built, so no partly bound row ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
