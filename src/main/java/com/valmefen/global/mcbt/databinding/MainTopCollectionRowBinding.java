/*
 * Holds typed references to every view in the main_top_collection_row layout under its
 * LinearLayout root. The views come in two matching groups, one and two, and each group has the
 * same sixteen suffixes. Control runs one way: either inflate builds the tree from the layout and
 * hands it to bind, or a caller passes an already built tree straight to bind. bind looks up all
 * thirty-two ids in a fixed order and stops at the first one that is absent. Only when all are
 * found does it call the private constructor, and the resulting object carries no state beyond its
 * final view references.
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
import com.valmefen.mcbt.common.SquareImageView;

/**
 * Only the static factories can create instances, since the constructor is private; implementing
 * ViewBinding lets generic code reach the root through getRoot without knowing this class.
 */
public final class MainTopCollectionRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object given to bind, narrowed
   * to LinearLayout by the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Start of the sixteen fields for the one group. Each is public and final, and none can be null
   * after construction because bind refuses to build an instance while any lookup returns null.
   */
  @NonNull
  public final ImageView mainTopCollectionOneCntImg;

  @NonNull
  public final LinearLayout mainTopCollectionOneCurrencyLayout;

  @NonNull
  public final TextView mainTopCollectionOneCurrencyPrice;

  @NonNull
  public final TextView mainTopCollectionOneDisCurrency;

  @NonNull
  public final LinearLayout mainTopCollectionOneDisCurrencyLayout;

  @NonNull
  public final TextView mainTopCollectionOneDisCurrencyPrice;

  /**
   * Typed as SquareImageView from the common package, so its own methods can be called without a
   * cast; the one and two image fields are the only two of this type.
   */
  @NonNull
  public final SquareImageView mainTopCollectionOneImg;

  @NonNull
  public final FrameLayout mainTopCollectionOneImgLayout;

  @NonNull
  public final RelativeLayout mainTopCollectionOneLayout;

  /**
   * Declared as plain View, so any view class placed at this id is accepted, but only View methods
   * are available without a cast.
   */
  @NonNull
  public final View mainTopCollectionOneLine;

  @NonNull
  public final RelativeLayout mainTopCollectionOnePriceLayout;

  @NonNull
  public final ImageView mainTopCollectionOneShareBtn;

  @NonNull
  public final ImageView mainTopCollectionOneShareFbBtn;

  @NonNull
  public final LinearLayout mainTopCollectionOneShareLayout;

  @NonNull
  public final ImageView mainTopCollectionOneSharePinBtn;

  @NonNull
  public final TextView mainTopCollectionOneTitle;

  /**
   * Start of the two group, which mirrors the one group suffix for suffix and type for type, so
   * code that fills both slots can apply the same steps to each set.
   */
  @NonNull
  public final ImageView mainTopCollectionTwoCntImg;

  @NonNull
  public final LinearLayout mainTopCollectionTwoCurrencyLayout;

  @NonNull
  public final TextView mainTopCollectionTwoCurrencyPrice;

  @NonNull
  public final TextView mainTopCollectionTwoDisCurrency;

  @NonNull
  public final LinearLayout mainTopCollectionTwoDisCurrencyLayout;

  @NonNull
  public final TextView mainTopCollectionTwoDisCurrencyPrice;

  @NonNull
  public final SquareImageView mainTopCollectionTwoImg;

  @NonNull
  public final FrameLayout mainTopCollectionTwoImgLayout;

  @NonNull
  public final RelativeLayout mainTopCollectionTwoLayout;

  @NonNull
  public final View mainTopCollectionTwoLine;

  @NonNull
  public final RelativeLayout mainTopCollectionTwoPriceLayout;

  @NonNull
  public final ImageView mainTopCollectionTwoShareBtn;

  @NonNull
  public final ImageView mainTopCollectionTwoShareFbBtn;

  @NonNull
  public final LinearLayout mainTopCollectionTwoShareLayout;

  @NonNull
  public final ImageView mainTopCollectionTwoSharePinBtn;

  @NonNull
  public final TextView mainTopCollectionTwoTitle;

  /**
   * Argument order must match the call at the end of bind exactly. Many parameters share a type,
   * such as the eight TextView ones, so swapped arguments would still compile and wire the wrong
   * view to a field.
   */
  private MainTopCollectionRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainTopCollectionOneCntImg,
      @NonNull LinearLayout mainTopCollectionOneCurrencyLayout,
      @NonNull TextView mainTopCollectionOneCurrencyPrice,
      @NonNull TextView mainTopCollectionOneDisCurrency,
      @NonNull LinearLayout mainTopCollectionOneDisCurrencyLayout,
      @NonNull TextView mainTopCollectionOneDisCurrencyPrice,
      @NonNull SquareImageView mainTopCollectionOneImg,
      @NonNull FrameLayout mainTopCollectionOneImgLayout,
      @NonNull RelativeLayout mainTopCollectionOneLayout, @NonNull View mainTopCollectionOneLine,
      @NonNull RelativeLayout mainTopCollectionOnePriceLayout,
      @NonNull ImageView mainTopCollectionOneShareBtn,
      @NonNull ImageView mainTopCollectionOneShareFbBtn,
      @NonNull LinearLayout mainTopCollectionOneShareLayout,
      @NonNull ImageView mainTopCollectionOneSharePinBtn,
      @NonNull TextView mainTopCollectionOneTitle, @NonNull ImageView mainTopCollectionTwoCntImg,
      @NonNull LinearLayout mainTopCollectionTwoCurrencyLayout,
      @NonNull TextView mainTopCollectionTwoCurrencyPrice,
      @NonNull TextView mainTopCollectionTwoDisCurrency,
      @NonNull LinearLayout mainTopCollectionTwoDisCurrencyLayout,
      @NonNull TextView mainTopCollectionTwoDisCurrencyPrice,
      @NonNull SquareImageView mainTopCollectionTwoImg,
      @NonNull FrameLayout mainTopCollectionTwoImgLayout,
      @NonNull RelativeLayout mainTopCollectionTwoLayout, @NonNull View mainTopCollectionTwoLine,
      @NonNull RelativeLayout mainTopCollectionTwoPriceLayout,
      @NonNull ImageView mainTopCollectionTwoShareBtn,
      @NonNull ImageView mainTopCollectionTwoShareFbBtn,
      @NonNull LinearLayout mainTopCollectionTwoShareLayout,
      @NonNull ImageView mainTopCollectionTwoSharePinBtn,
      @NonNull TextView mainTopCollectionTwoTitle) {
    // Assignments do no checking of their own; the non-null guarantee rests entirely on bind
    // having verified each argument first.
    this.rootView = rootView;
    this.mainTopCollectionOneCntImg = mainTopCollectionOneCntImg;
    this.mainTopCollectionOneCurrencyLayout = mainTopCollectionOneCurrencyLayout;
    this.mainTopCollectionOneCurrencyPrice = mainTopCollectionOneCurrencyPrice;
    this.mainTopCollectionOneDisCurrency = mainTopCollectionOneDisCurrency;
    this.mainTopCollectionOneDisCurrencyLayout = mainTopCollectionOneDisCurrencyLayout;
    this.mainTopCollectionOneDisCurrencyPrice = mainTopCollectionOneDisCurrencyPrice;
    this.mainTopCollectionOneImg = mainTopCollectionOneImg;
    this.mainTopCollectionOneImgLayout = mainTopCollectionOneImgLayout;
    this.mainTopCollectionOneLayout = mainTopCollectionOneLayout;
    this.mainTopCollectionOneLine = mainTopCollectionOneLine;
    this.mainTopCollectionOnePriceLayout = mainTopCollectionOnePriceLayout;
    this.mainTopCollectionOneShareBtn = mainTopCollectionOneShareBtn;
    this.mainTopCollectionOneShareFbBtn = mainTopCollectionOneShareFbBtn;
    this.mainTopCollectionOneShareLayout = mainTopCollectionOneShareLayout;
    this.mainTopCollectionOneSharePinBtn = mainTopCollectionOneSharePinBtn;
    this.mainTopCollectionOneTitle = mainTopCollectionOneTitle;
    this.mainTopCollectionTwoCntImg = mainTopCollectionTwoCntImg;
    this.mainTopCollectionTwoCurrencyLayout = mainTopCollectionTwoCurrencyLayout;
    this.mainTopCollectionTwoCurrencyPrice = mainTopCollectionTwoCurrencyPrice;
    this.mainTopCollectionTwoDisCurrency = mainTopCollectionTwoDisCurrency;
    this.mainTopCollectionTwoDisCurrencyLayout = mainTopCollectionTwoDisCurrencyLayout;
    this.mainTopCollectionTwoDisCurrencyPrice = mainTopCollectionTwoDisCurrencyPrice;
    this.mainTopCollectionTwoImg = mainTopCollectionTwoImg;
    this.mainTopCollectionTwoImgLayout = mainTopCollectionTwoImgLayout;
    this.mainTopCollectionTwoLayout = mainTopCollectionTwoLayout;
    this.mainTopCollectionTwoLine = mainTopCollectionTwoLine;
    this.mainTopCollectionTwoPriceLayout = mainTopCollectionTwoPriceLayout;
    this.mainTopCollectionTwoShareBtn = mainTopCollectionTwoShareBtn;
    this.mainTopCollectionTwoShareFbBtn = mainTopCollectionTwoShareFbBtn;
    this.mainTopCollectionTwoShareLayout = mainTopCollectionTwoShareLayout;
    this.mainTopCollectionTwoSharePinBtn = mainTopCollectionTwoSharePinBtn;
    this.mainTopCollectionTwoTitle = mainTopCollectionTwoTitle;
  }

  /**
   * Returns the root exactly as stored; the LinearLayout return type, narrower than View, means
   * callers need no cast to use LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so layout_
   * attributes on the root tag are not applied, and the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static MainTopCollectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTopCollectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but attachToRoot is false, so the inflater uses parent only to create the
    // root's LayoutParams. Attaching is done separately below, so the returned root is always the
    // inflated view itself and not parent.
    View root = inflater.inflate(R.layout.main_top_collection_row, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so a parent
    // is required whenever attaching is requested.
    if (attachToParent) {
      // addView with no index appends the root after the parent's existing children and keeps the
      // LayoutParams set during inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Usable on any tree built from this layout, not only one made by inflate, because findViewById
   * searches rootView and all its descendants. Fails with NullPointerException when an id is
   * absent, and with ClassCastException when a found view, or rootView itself, is not of the
   * declared type.
   */
  @NonNull
  public static MainTopCollectionRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null ends the block, so only one id is ever
    // reported. If both one_title and two_title are absent, the message names one_title and
    // two_title is never looked up.
    missingId: {
      id = R.id.main_top_collection_one_cnt_img;
      // The declared local type drives the generic findViewById return; a null result means no
      // view in the tree carries this id.
      ImageView mainTopCollectionOneCntImg = rootView.findViewById(id);
      if (mainTopCollectionOneCntImg == null) {
        break missingId;
      }

      id = R.id.main_top_collection_one_currency_layout;
      LinearLayout mainTopCollectionOneCurrencyLayout = rootView.findViewById(id);
      if (mainTopCollectionOneCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.main_top_collection_one_currency_price;
      TextView mainTopCollectionOneCurrencyPrice = rootView.findViewById(id);
      if (mainTopCollectionOneCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.main_top_collection_one_dis_currency;
      TextView mainTopCollectionOneDisCurrency = rootView.findViewById(id);
      if (mainTopCollectionOneDisCurrency == null) {
        break missingId;
      }

      id = R.id.main_top_collection_one_dis_currency_layout;
      LinearLayout mainTopCollectionOneDisCurrencyLayout = rootView.findViewById(id);
      if (mainTopCollectionOneDisCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.main_top_collection_one_dis_currency_price;
      TextView mainTopCollectionOneDisCurrencyPrice = rootView.findViewById(id);
      if (mainTopCollectionOneDisCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.main_top_collection_one_img;
      // Assigning the generic findViewById result to SquareImageView inserts a cast here, so a
      // view of another class at this id fails in bind rather than at later use.
      SquareImageView mainTopCollectionOneImg = rootView.findViewById(id);
      if (mainTopCollectionOneImg == null) {
        break missingId;
      }

      id = R.id.main_top_collection_one_img_layout;
      FrameLayout mainTopCollectionOneImgLayout = rootView.findViewById(id);
      if (mainTopCollectionOneImgLayout == null) {
        break missingId;
      }

      id = R.id.main_top_collection_one_layout;
      RelativeLayout mainTopCollectionOneLayout = rootView.findViewById(id);
      if (mainTopCollectionOneLayout == null) {
        break missingId;
      }

      id = R.id.main_top_collection_one_line;
      View mainTopCollectionOneLine = rootView.findViewById(id);
      if (mainTopCollectionOneLine == null) {
        break missingId;
      }

      id = R.id.main_top_collection_one_price_layout;
      RelativeLayout mainTopCollectionOnePriceLayout = rootView.findViewById(id);
      if (mainTopCollectionOnePriceLayout == null) {
        break missingId;
      }

      id = R.id.main_top_collection_one_share_btn;
      ImageView mainTopCollectionOneShareBtn = rootView.findViewById(id);
      if (mainTopCollectionOneShareBtn == null) {
        break missingId;
      }

      id = R.id.main_top_collection_one_share_fb_btn;
      ImageView mainTopCollectionOneShareFbBtn = rootView.findViewById(id);
      if (mainTopCollectionOneShareFbBtn == null) {
        break missingId;
      }

      id = R.id.main_top_collection_one_share_layout;
      LinearLayout mainTopCollectionOneShareLayout = rootView.findViewById(id);
      if (mainTopCollectionOneShareLayout == null) {
        break missingId;
      }

      id = R.id.main_top_collection_one_share_pin_btn;
      ImageView mainTopCollectionOneSharePinBtn = rootView.findViewById(id);
      if (mainTopCollectionOneSharePinBtn == null) {
        break missingId;
      }

      id = R.id.main_top_collection_one_title;
      TextView mainTopCollectionOneTitle = rootView.findViewById(id);
      if (mainTopCollectionOneTitle == null) {
        break missingId;
      }

      // The two group is looked up only after every one-group id succeeds, in the same suffix
      // order.
      id = R.id.main_top_collection_two_cnt_img;
      ImageView mainTopCollectionTwoCntImg = rootView.findViewById(id);
      if (mainTopCollectionTwoCntImg == null) {
        break missingId;
      }

      id = R.id.main_top_collection_two_currency_layout;
      LinearLayout mainTopCollectionTwoCurrencyLayout = rootView.findViewById(id);
      if (mainTopCollectionTwoCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.main_top_collection_two_currency_price;
      TextView mainTopCollectionTwoCurrencyPrice = rootView.findViewById(id);
      if (mainTopCollectionTwoCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.main_top_collection_two_dis_currency;
      TextView mainTopCollectionTwoDisCurrency = rootView.findViewById(id);
      if (mainTopCollectionTwoDisCurrency == null) {
        break missingId;
      }

      id = R.id.main_top_collection_two_dis_currency_layout;
      LinearLayout mainTopCollectionTwoDisCurrencyLayout = rootView.findViewById(id);
      if (mainTopCollectionTwoDisCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.main_top_collection_two_dis_currency_price;
      TextView mainTopCollectionTwoDisCurrencyPrice = rootView.findViewById(id);
      if (mainTopCollectionTwoDisCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.main_top_collection_two_img;
      SquareImageView mainTopCollectionTwoImg = rootView.findViewById(id);
      if (mainTopCollectionTwoImg == null) {
        break missingId;
      }

      id = R.id.main_top_collection_two_img_layout;
      FrameLayout mainTopCollectionTwoImgLayout = rootView.findViewById(id);
      if (mainTopCollectionTwoImgLayout == null) {
        break missingId;
      }

      id = R.id.main_top_collection_two_layout;
      RelativeLayout mainTopCollectionTwoLayout = rootView.findViewById(id);
      if (mainTopCollectionTwoLayout == null) {
        break missingId;
      }

      id = R.id.main_top_collection_two_line;
      View mainTopCollectionTwoLine = rootView.findViewById(id);
      if (mainTopCollectionTwoLine == null) {
        break missingId;
      }

      id = R.id.main_top_collection_two_price_layout;
      RelativeLayout mainTopCollectionTwoPriceLayout = rootView.findViewById(id);
      if (mainTopCollectionTwoPriceLayout == null) {
        break missingId;
      }

      id = R.id.main_top_collection_two_share_btn;
      ImageView mainTopCollectionTwoShareBtn = rootView.findViewById(id);
      if (mainTopCollectionTwoShareBtn == null) {
        break missingId;
      }

      id = R.id.main_top_collection_two_share_fb_btn;
      ImageView mainTopCollectionTwoShareFbBtn = rootView.findViewById(id);
      if (mainTopCollectionTwoShareFbBtn == null) {
        break missingId;
      }

      id = R.id.main_top_collection_two_share_layout;
      LinearLayout mainTopCollectionTwoShareLayout = rootView.findViewById(id);
      if (mainTopCollectionTwoShareLayout == null) {
        break missingId;
      }

      id = R.id.main_top_collection_two_share_pin_btn;
      ImageView mainTopCollectionTwoSharePinBtn = rootView.findViewById(id);
      if (mainTopCollectionTwoSharePinBtn == null) {
        break missingId;
      }

      id = R.id.main_top_collection_two_title;
      TextView mainTopCollectionTwoTitle = rootView.findViewById(id);
      // The last lookup; passing it is the only way past the block to the return below.
      if (mainTopCollectionTwoTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all thirty-two lookups succeed, so a layout
      // whose root is of another type passes every lookup and then fails here with
      // ClassCastException.
      return new MainTopCollectionRowBinding((LinearLayout) rootView, mainTopCollectionOneCntImg,
          mainTopCollectionOneCurrencyLayout, mainTopCollectionOneCurrencyPrice,
          mainTopCollectionOneDisCurrency, mainTopCollectionOneDisCurrencyLayout,
          mainTopCollectionOneDisCurrencyPrice, mainTopCollectionOneImg,
          mainTopCollectionOneImgLayout, mainTopCollectionOneLayout, mainTopCollectionOneLine,
          mainTopCollectionOnePriceLayout, mainTopCollectionOneShareBtn,
          mainTopCollectionOneShareFbBtn, mainTopCollectionOneShareLayout,
          mainTopCollectionOneSharePinBtn, mainTopCollectionOneTitle, mainTopCollectionTwoCntImg,
          mainTopCollectionTwoCurrencyLayout, mainTopCollectionTwoCurrencyPrice,
          mainTopCollectionTwoDisCurrency, mainTopCollectionTwoDisCurrencyLayout,
          mainTopCollectionTwoDisCurrencyPrice, mainTopCollectionTwoImg,
          mainTopCollectionTwoImgLayout, mainTopCollectionTwoLayout, mainTopCollectionTwoLine,
          mainTopCollectionTwoPriceLayout, mainTopCollectionTwoShareBtn,
          mainTopCollectionTwoShareFbBtn, mainTopCollectionTwoShareLayout,
          mainTopCollectionTwoSharePinBtn, mainTopCollectionTwoTitle);
    }
    // Reached only through a break, so id is the one whose view was not found. getResourceName
    // gives the full package:type/entry form, e.g.
    // com.valmefen.global.mcbt:id/main_top_collection_one_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException rather than a dedicated type, so callers
    // that want to recover from a mismatched layout must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
