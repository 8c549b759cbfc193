/*
 * Gives typed access to fourteen required children of the main_time_sale_row layout: six
 * TextViews, five LinearLayouts and three ImageViews. An inflate overload builds the layout and
 * passes its root to bind. bind finds each child by ID and stops at the first one absent, throwing
 * with its resource name. Otherwise it builds the binding through the private constructor, with
 * the root cast to LinearLayout. Fields are final, so a binding always refers to the views found
 * when it was built.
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
 * Adding a view means adding a field, a constructor parameter and assignment, and a lookup in
 * bind, all kept in the same order.
 */
public final class MainTimeSaleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainTimeSalDisPersent;

  @NonNull
  public final LinearLayout mainTimeSaleCurrencyLayout;

  @NonNull
  public final TextView mainTimeSaleCurrencyPrice;

  @NonNull
  public final TextView mainTimeSaleDisCurrency;

  @NonNull
  public final LinearLayout mainTimeSaleDisCurrencyLayout;

  @NonNull
  public final TextView mainTimeSaleDisCurrencyPrice;

  @NonNull
  public final LinearLayout mainTimeSaleDisLayout;

  @NonNull
  public final ImageView mainTimeSaleEventImg;

  @NonNull
  public final ImageView mainTimeSaleImg;

  @NonNull
  public final LinearLayout mainTimeSaleLayout;

  @NonNull
  public final ImageView mainTimeSaleShareBtn;

  @NonNull
  public final TextView mainTimeSaleTimer;

  @NonNull
  public final LinearLayout mainTimeSaleTimerLayout;

  @NonNull
  public final TextView mainTimeSaleTitle;

  /**
   * Private; bind is the only caller and passes its arguments in the same order as the fields are
   * declared.
   */
  private MainTimeSaleRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mainTimeSalDisPersent, @NonNull LinearLayout mainTimeSaleCurrencyLayout,
      @NonNull TextView mainTimeSaleCurrencyPrice, @NonNull TextView mainTimeSaleDisCurrency,
      @NonNull LinearLayout mainTimeSaleDisCurrencyLayout,
      @NonNull TextView mainTimeSaleDisCurrencyPrice, @NonNull LinearLayout mainTimeSaleDisLayout,
      @NonNull ImageView mainTimeSaleEventImg, @NonNull ImageView mainTimeSaleImg,
      @NonNull LinearLayout mainTimeSaleLayout, @NonNull ImageView mainTimeSaleShareBtn,
      @NonNull TextView mainTimeSaleTimer, @NonNull LinearLayout mainTimeSaleTimerLayout,
      @NonNull TextView mainTimeSaleTitle) {
    this.rootView = rootView;
    this.mainTimeSalDisPersent = mainTimeSalDisPersent;
    this.mainTimeSaleCurrencyLayout = mainTimeSaleCurrencyLayout;
    this.mainTimeSaleCurrencyPrice = mainTimeSaleCurrencyPrice;
    this.mainTimeSaleDisCurrency = mainTimeSaleDisCurrency;
    this.mainTimeSaleDisCurrencyLayout = mainTimeSaleDisCurrencyLayout;
    this.mainTimeSaleDisCurrencyPrice = mainTimeSaleDisCurrencyPrice;
    this.mainTimeSaleDisLayout = mainTimeSaleDisLayout;
    this.mainTimeSaleEventImg = mainTimeSaleEventImg;
    this.mainTimeSaleImg = mainTimeSaleImg;
    this.mainTimeSaleLayout = mainTimeSaleLayout;
    this.mainTimeSaleShareBtn = mainTimeSaleShareBtn;
    this.mainTimeSaleTimer = mainTimeSaleTimer;
    this.mainTimeSaleTimerLayout = mainTimeSaleTimerLayout;
    this.mainTimeSaleTitle = mainTimeSaleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTimeSaleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTimeSaleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the inflater never attaches, so the
    // root is added at most once, below.
    View root = inflater.inflate(R.layout.main_time_sale_row, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind looks only at root and its descendants, so attaching first does not change what it
    // finds.
    return bind(root);
  }

  @NonNull
  public static MainTimeSaleRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup that returns null breaks out of this labeled block and skips the return; the
    // code after the block reads id to name the failure.
    missingId: {
      // main_time_sal_dis_persent comes first because the underscore after sal sorts before the e
      // of sale; if it and main_time_sale_title are both missing, the message names
      // main_time_sal_dis_persent.
      id = R.id.main_time_sal_dis_persent;
      TextView mainTimeSalDisPersent = rootView.findViewById(id);
      if (mainTimeSalDisPersent == null) {
        break missingId;
      }

      id = R.id.main_time_sale_currency_layout;
      LinearLayout mainTimeSaleCurrencyLayout = rootView.findViewById(id);
      if (mainTimeSaleCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.main_time_sale_currency_price;
      TextView mainTimeSaleCurrencyPrice = rootView.findViewById(id);
      if (mainTimeSaleCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.main_time_sale_dis_currency;
      TextView mainTimeSaleDisCurrency = rootView.findViewById(id);
      if (mainTimeSaleDisCurrency == null) {
        break missingId;
      }

      id = R.id.main_time_sale_dis_currency_layout;
      LinearLayout mainTimeSaleDisCurrencyLayout = rootView.findViewById(id);
      if (mainTimeSaleDisCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.main_time_sale_dis_currency_price;
      TextView mainTimeSaleDisCurrencyPrice = rootView.findViewById(id);
      if (mainTimeSaleDisCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.main_time_sale_dis_layout;
      LinearLayout mainTimeSaleDisLayout = rootView.findViewById(id);
      if (mainTimeSaleDisLayout == null) {
        break missingId;
      }

      id = R.id.main_time_sale_event_img;
      // findViewById's generic result is cast to ImageView on assignment, so a different view
      // class with this ID fails with ClassCastException rather than breaking out.
      ImageView mainTimeSaleEventImg = rootView.findViewById(id);
      if (mainTimeSaleEventImg == null) {
        break missingId;
      }

      id = R.id.main_time_sale_img;
      ImageView mainTimeSaleImg = rootView.findViewById(id);
      if (mainTimeSaleImg == null) {
        break missingId;
      }

      id = R.id.main_time_sale_layout;
      LinearLayout mainTimeSaleLayout = rootView.findViewById(id);
      if (mainTimeSaleLayout == null) {
        break missingId;
      }

      id = R.id.main_time_sale_share_btn;
      ImageView mainTimeSaleShareBtn = rootView.findViewById(id);
      if (mainTimeSaleShareBtn == null) {
        break missingId;
      }

      id = R.id.main_time_sale_timer;
      TextView mainTimeSaleTimer = rootView.findViewById(id);
      if (mainTimeSaleTimer == null) {
        break missingId;
      }

      id = R.id.main_time_sale_timer_layout;
      LinearLayout mainTimeSaleTimerLayout = rootView.findViewById(id);
      if (mainTimeSaleTimerLayout == null) {
        break missingId;
      }

      id = R.id.main_time_sale_title;
      TextView mainTimeSaleTitle = rootView.findViewById(id);
      if (mainTimeSaleTitle == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; otherwise the cast throws
      // ClassCastException after all fourteen lookups succeed.
      return new MainTimeSaleRowBinding((LinearLayout) rootView, mainTimeSalDisPersent,
          mainTimeSaleCurrencyLayout, mainTimeSaleCurrencyPrice, mainTimeSaleDisCurrency,
          mainTimeSaleDisCurrencyLayout, mainTimeSaleDisCurrencyPrice, mainTimeSaleDisLayout,
          mainTimeSaleEventImg, mainTimeSaleImg, mainTimeSaleLayout, mainTimeSaleShareBtn,
          mainTimeSaleTimer, mainTimeSaleTimerLayout, mainTimeSaleTitle);
    }
    // Reached only by a break; getResourceName gives the failed ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, matching the null returned by the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
