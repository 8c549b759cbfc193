/*
 * Gives typed access to the eleven child views of the popular_list_row layout under a LinearLayout
 * root: three ImageViews, five TextViews and three nested LinearLayouts. inflate builds the
 * layout, optionally adds it to a parent and hands the root to bind. bind resolves every id under
 * the root in field order and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing id. Instances hold no other state; each field is
 * final and set once in the private constructor.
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

public final class PopularListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popularListCntImg;

  @NonNull
  public final TextView popularListCurrencyPrice;

  @NonNull
  public final TextView popularListDisCurrency;

  @NonNull
  public final TextView popularListDisCurrencyPrice;

  @NonNull
  public final LinearLayout popularListDisPriceLayout;

  @NonNull
  public final ImageView popularListImg;

  @NonNull
  public final TextView popularListLabel;

  @NonNull
  public final LinearLayout popularListLayout;

  @NonNull
  public final LinearLayout popularListPriceLayout;

  @NonNull
  public final ImageView popularListShareBtn;

  @NonNull
  public final TextView popularListTitle;

  /**
   * Private so instances come only from bind, which has already checked that none of the eleven
   * views is null.
   */
  private PopularListRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView popularListCntImg, @NonNull TextView popularListCurrencyPrice,
      @NonNull TextView popularListDisCurrency, @NonNull TextView popularListDisCurrencyPrice,
      @NonNull LinearLayout popularListDisPriceLayout, @NonNull ImageView popularListImg,
      @NonNull TextView popularListLabel, @NonNull LinearLayout popularListLayout,
      @NonNull LinearLayout popularListPriceLayout, @NonNull ImageView popularListShareBtn,
      @NonNull TextView popularListTitle) {
    this.rootView = rootView;
    this.popularListCntImg = popularListCntImg;
    this.popularListCurrencyPrice = popularListCurrencyPrice;
    this.popularListDisCurrency = popularListDisCurrency;
    this.popularListDisCurrencyPrice = popularListDisCurrencyPrice;
    this.popularListDisPriceLayout = popularListDisPriceLayout;
    this.popularListImg = popularListImg;
    this.popularListLabel = popularListLabel;
    this.popularListLayout = popularListLayout;
    this.popularListPriceLayout = popularListPriceLayout;
    this.popularListShareBtn = popularListShareBtn;
    this.popularListTitle = popularListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's own root layout_* attributes are not turned into
    // LayoutParams until a parent later assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so the returned binding always
    // wraps the row's LinearLayout; passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.popular_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularListRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup reassigns id before calling findViewById, so whichever check breaks out leaves
    // id holding that view's id for the message below. For example, a root lacking
    // popular_list_label passes the first six checks, sets id to R.id.popular_list_label and
    // breaks, and the exception reports that name.
    missingId: {
      id = R.id.popular_list_cnt_img;
      ImageView popularListCntImg = (ImageView) rootView.findViewById(id);
      if (popularListCntImg == null) {
        break missingId;
      }

      id = R.id.popular_list_currency_price;
      TextView popularListCurrencyPrice = (TextView) rootView.findViewById(id);
      if (popularListCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.popular_list_dis_currency;
      TextView popularListDisCurrency = (TextView) rootView.findViewById(id);
      if (popularListDisCurrency == null) {
        break missingId;
      }

      id = R.id.popular_list_dis_currency_price;
      TextView popularListDisCurrencyPrice = (TextView) rootView.findViewById(id);
      if (popularListDisCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.popular_list_dis_price_layout;
      LinearLayout popularListDisPriceLayout = (LinearLayout) rootView.findViewById(id);
      if (popularListDisPriceLayout == null) {
        break missingId;
      }

      id = R.id.popular_list_img;
      ImageView popularListImg = (ImageView) rootView.findViewById(id);
      if (popularListImg == null) {
        break missingId;
      }

      id = R.id.popular_list_label;
      TextView popularListLabel = (TextView) rootView.findViewById(id);
      if (popularListLabel == null) {
        break missingId;
      }

      id = R.id.popular_list_layout;
      LinearLayout popularListLayout = (LinearLayout) rootView.findViewById(id);
      if (popularListLayout == null) {
        break missingId;
      }

      id = R.id.popular_list_price_layout;
      LinearLayout popularListPriceLayout = (LinearLayout) rootView.findViewById(id);
      if (popularListPriceLayout == null) {
        break missingId;
      }

      id = R.id.popular_list_share_btn;
      ImageView popularListShareBtn = (ImageView) rootView.findViewById(id);
      if (popularListShareBtn == null) {
        break missingId;
      }

      id = R.id.popular_list_title;
      TextView popularListTitle = (TextView) rootView.findViewById(id);
      if (popularListTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has succeeded, so a root of another
      // type gets a ClassCastException, not the missing-view error.
      return new PopularListRowBinding((LinearLayout) rootView, popularListCntImg,
          popularListCurrencyPrice, popularListDisCurrency, popularListDisCurrencyPrice,
          popularListDisPriceLayout, popularListImg, popularListLabel, popularListLayout,
          popularListPriceLayout, popularListShareBtn, popularListTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, which keeps the
    // message readable; it throws Resources.NotFoundException if the id has no name in rootView's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
