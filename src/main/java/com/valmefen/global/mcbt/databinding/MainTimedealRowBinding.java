/*
 * Gives typed access to the views of the main_timedeal_row layout, whose root is a LinearLayout.
 * Both inflate overloads inflate the layout and delegate to bind. bind resolves the twelve child
 * ids in alphabetical order and passes the views to the private constructor. The first absent id
 * ends the lookups with a NullPointerException that names that id.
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
 * Instances come only from bind, so every public field refers to a view that existed under its id
 * when bind ran.
 */
public final class MainTimedealRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the next come first because their ids sort ahead of every id beginning
   * main_time_sale.
   */
  @NonNull
  public final TextView mainTimeSalDisPersent;

  @NonNull
  public final TextView mainTimeSalDisPersentMark;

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
  public final ImageView mainTimeSaleImg;

  @NonNull
  public final LinearLayout mainTimeSaleLayout;

  @NonNull
  public final TextView mainTimeSaleTimer;

  @NonNull
  public final LinearLayout mainTimeSaleTimerLayout;

  @NonNull
  public final TextView mainTimeSaleTitle;

  /**
   * Only stores references. Non-null inputs are ensured by bind, which calls this only after all
   * twelve lookups succeed.
   */
  private MainTimedealRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mainTimeSalDisPersent, @NonNull TextView mainTimeSalDisPersentMark,
      @NonNull TextView mainTimeSaleCurrencyPrice, @NonNull TextView mainTimeSaleDisCurrency,
      @NonNull LinearLayout mainTimeSaleDisCurrencyLayout,
      @NonNull TextView mainTimeSaleDisCurrencyPrice, @NonNull LinearLayout mainTimeSaleDisLayout,
      @NonNull ImageView mainTimeSaleImg, @NonNull LinearLayout mainTimeSaleLayout,
      @NonNull TextView mainTimeSaleTimer, @NonNull LinearLayout mainTimeSaleTimerLayout,
      @NonNull TextView mainTimeSaleTitle) {
    this.rootView = rootView;
    this.mainTimeSalDisPersent = mainTimeSalDisPersent;
    this.mainTimeSalDisPersentMark = mainTimeSalDisPersentMark;
    this.mainTimeSaleCurrencyPrice = mainTimeSaleCurrencyPrice;
    this.mainTimeSaleDisCurrency = mainTimeSaleDisCurrency;
    this.mainTimeSaleDisCurrencyLayout = mainTimeSaleDisCurrencyLayout;
    this.mainTimeSaleDisCurrencyPrice = mainTimeSaleDisCurrencyPrice;
    this.mainTimeSaleDisLayout = mainTimeSaleDisLayout;
    this.mainTimeSaleImg = mainTimeSaleImg;
    this.mainTimeSaleLayout = mainTimeSaleLayout;
    this.mainTimeSaleTimer = mainTimeSaleTimer;
    this.mainTimeSaleTimerLayout = mainTimeSaleTimerLayout;
    this.mainTimeSaleTitle = mainTimeSaleTitle;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static MainTimedealRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent true throws a NullPointerException at addView.
   */
  @NonNull
  public static MainTimedealRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, comes back. The parent,
    // when given, still shapes the layout params.
    View root = inflater.inflate(R.layout.main_timedeal_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTimedealRowBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the id of the first missing one is reported.
    int id;
    // A failed check breaks out here with id holding the id that was not found. Success returns
    // from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.main_time_sal_dis_persent;
      // findViewById searches the whole subtree of rootView. A matching id on a view of another
      // class throws ClassCastException instead of breaking to the error path.
      TextView mainTimeSalDisPersent = rootView.findViewById(id);
      if (mainTimeSalDisPersent == null) {
        break missingId;
      }

      id = R.id.main_time_sal_dis_persent_mark;
      TextView mainTimeSalDisPersentMark = rootView.findViewById(id);
      if (mainTimeSalDisPersentMark == null) {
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

      // Example: a layout missing only main_time_sale_title passes eleven checks, sets id here,
      // breaks, and the exception names main_time_sale_title.
      id = R.id.main_time_sale_title;
      TextView mainTimeSaleTitle = rootView.findViewById(id);
      if (mainTimeSaleTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout fails with
      // ClassCastException only after every id has been found.
      return new MainTimedealRowBinding((LinearLayout) rootView, mainTimeSalDisPersent,
          mainTimeSalDisPersentMark, mainTimeSaleCurrencyPrice, mainTimeSaleDisCurrency,
          mainTimeSaleDisCurrencyLayout, mainTimeSaleDisCurrencyPrice, mainTimeSaleDisLayout,
          mainTimeSaleImg, mainTimeSaleLayout, mainTimeSaleTimer, mainTimeSaleTimerLayout,
          mainTimeSaleTitle);
    }
    // Resolves the failed id to its resource name for the message. getResourceName throws
    // Resources.NotFoundException for an id that is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
