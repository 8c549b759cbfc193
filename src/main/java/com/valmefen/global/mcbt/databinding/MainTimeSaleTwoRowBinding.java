/*
 * Gives typed access to the views of the main_time_sale_two_row layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and hand the root to bind. bind looks
 * up every child id, stops at the first one that is absent, and otherwise passes all the views to
 * the private constructor, which only stores them. The views form two parallel sets, prefixed One
 * and Two, plus two timer text views. A binding holds fixed references to the views that existed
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
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every public field is therefore non-null once a binding exists.
 */
public final class MainTimeSaleTwoRowBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the view that bind found under the id of matching name. Fields and lookups
   * follow the alphabetical order of those ids, which is why the timer views sit between the One
   * and Two sets.
   */
  @NonNull
  public final ImageView mainTimeSaleOneCntImg;

  @NonNull
  public final LinearLayout mainTimeSaleOneCurrencyLayout;

  @NonNull
  public final TextView mainTimeSaleOneCurrencyPrice;

  @NonNull
  public final TextView mainTimeSaleOneDisCurrency;

  @NonNull
  public final LinearLayout mainTimeSaleOneDisCurrencyLayout;

  @NonNull
  public final TextView mainTimeSaleOneDisCurrencyPrice;

  @NonNull
  public final ImageView mainTimeSaleOneImg;

  @NonNull
  public final LinearLayout mainTimeSaleOneLayout;

  @NonNull
  public final ImageView mainTimeSaleOneShareBtn;

  @NonNull
  public final TextView mainTimeSaleOneTitle;

  /**
   * The two timer views are kept apart from both item sets. Each gets its own id check in bind, so
   * either one being absent stops the binding.
   */
  @NonNull
  public final TextView mainTimeSaleTimerOne;

  @NonNull
  public final TextView mainTimeSaleTimerTwo;

  @NonNull
  public final ImageView mainTimeSaleTwoCntImg;

  @NonNull
  public final LinearLayout mainTimeSaleTwoCurrencyLayout;

  @NonNull
  public final TextView mainTimeSaleTwoCurrencyPrice;

  @NonNull
  public final TextView mainTimeSaleTwoDisCurrency;

  @NonNull
  public final LinearLayout mainTimeSaleTwoDisCurrencyLayout;

  @NonNull
  public final TextView mainTimeSaleTwoDisCurrencyPrice;

  @NonNull
  public final ImageView mainTimeSaleTwoImg;

  @NonNull
  public final LinearLayout mainTimeSaleTwoLayout;

  @NonNull
  public final ImageView mainTimeSaleTwoShareBtn;

  @NonNull
  public final TextView mainTimeSaleTwoTitle;

  /**
   * Stores the references without checking them. The non-null guarantee comes from bind, which
   * reaches this call only after every lookup has returned a view.
   */
  private MainTimeSaleTwoRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainTimeSaleOneCntImg, @NonNull LinearLayout mainTimeSaleOneCurrencyLayout,
      @NonNull TextView mainTimeSaleOneCurrencyPrice, @NonNull TextView mainTimeSaleOneDisCurrency,
      @NonNull LinearLayout mainTimeSaleOneDisCurrencyLayout,
      @NonNull TextView mainTimeSaleOneDisCurrencyPrice, @NonNull ImageView mainTimeSaleOneImg,
      @NonNull LinearLayout mainTimeSaleOneLayout, @NonNull ImageView mainTimeSaleOneShareBtn,
      @NonNull TextView mainTimeSaleOneTitle, @NonNull TextView mainTimeSaleTimerOne,
      @NonNull TextView mainTimeSaleTimerTwo, @NonNull ImageView mainTimeSaleTwoCntImg,
      @NonNull LinearLayout mainTimeSaleTwoCurrencyLayout,
      @NonNull TextView mainTimeSaleTwoCurrencyPrice, @NonNull TextView mainTimeSaleTwoDisCurrency,
      @NonNull LinearLayout mainTimeSaleTwoDisCurrencyLayout,
      @NonNull TextView mainTimeSaleTwoDisCurrencyPrice, @NonNull ImageView mainTimeSaleTwoImg,
      @NonNull LinearLayout mainTimeSaleTwoLayout, @NonNull ImageView mainTimeSaleTwoShareBtn,
      @NonNull TextView mainTimeSaleTwoTitle) {
    this.rootView = rootView;
    this.mainTimeSaleOneCntImg = mainTimeSaleOneCntImg;
    this.mainTimeSaleOneCurrencyLayout = mainTimeSaleOneCurrencyLayout;
    this.mainTimeSaleOneCurrencyPrice = mainTimeSaleOneCurrencyPrice;
    this.mainTimeSaleOneDisCurrency = mainTimeSaleOneDisCurrency;
    this.mainTimeSaleOneDisCurrencyLayout = mainTimeSaleOneDisCurrencyLayout;
    this.mainTimeSaleOneDisCurrencyPrice = mainTimeSaleOneDisCurrencyPrice;
    this.mainTimeSaleOneImg = mainTimeSaleOneImg;
    this.mainTimeSaleOneLayout = mainTimeSaleOneLayout;
    this.mainTimeSaleOneShareBtn = mainTimeSaleOneShareBtn;
    this.mainTimeSaleOneTitle = mainTimeSaleOneTitle;
    this.mainTimeSaleTimerOne = mainTimeSaleTimerOne;
    this.mainTimeSaleTimerTwo = mainTimeSaleTimerTwo;
    this.mainTimeSaleTwoCntImg = mainTimeSaleTwoCntImg;
    this.mainTimeSaleTwoCurrencyLayout = mainTimeSaleTwoCurrencyLayout;
    this.mainTimeSaleTwoCurrencyPrice = mainTimeSaleTwoCurrencyPrice;
    this.mainTimeSaleTwoDisCurrency = mainTimeSaleTwoDisCurrency;
    this.mainTimeSaleTwoDisCurrencyLayout = mainTimeSaleTwoDisCurrencyLayout;
    this.mainTimeSaleTwoDisCurrencyPrice = mainTimeSaleTwoDisCurrencyPrice;
    this.mainTimeSaleTwoImg = mainTimeSaleTwoImg;
    this.mainTimeSaleTwoLayout = mainTimeSaleTwoLayout;
    this.mainTimeSaleTwoShareBtn = mainTimeSaleTwoShareBtn;
    this.mainTimeSaleTwoTitle = mainTimeSaleTwoTitle;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to LinearLayout, so callers can use layout
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout params in the XML are then not resolved against any
   * container, and the view stays detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static MainTimeSaleTwoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static MainTimeSaleTwoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is done separately
    // by addView.
    View root = inflater.inflate(R.layout.main_time_sale_two_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any expected id is absent. When attachToParent is true, the view has already
    // been added to parent before that happens.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. rootView must be a LinearLayout, but that
   * is checked only by the cast at construction, after all lookups succeed.
   */
  @NonNull
  public static MainTimeSaleTwoRowBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed check breaks out of this labeled block with id still set to the id just tried.
    // The code after the block therefore runs only on failure, because success returns from inside
    // the block.
    missingId: {
      id = R.id.main_time_sale_one_cnt_img;
      // A view found under this id but of another class makes the assignment throw
      // ClassCastException, so it never reaches the null check.
      ImageView mainTimeSaleOneCntImg = rootView.findViewById(id);
      if (mainTimeSaleOneCntImg == null) {
        break missingId;
      }

      id = R.id.main_time_sale_one_currency_layout;
      LinearLayout mainTimeSaleOneCurrencyLayout = rootView.findViewById(id);
      if (mainTimeSaleOneCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.main_time_sale_one_currency_price;
      TextView mainTimeSaleOneCurrencyPrice = rootView.findViewById(id);
      if (mainTimeSaleOneCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.main_time_sale_one_dis_currency;
      TextView mainTimeSaleOneDisCurrency = rootView.findViewById(id);
      if (mainTimeSaleOneDisCurrency == null) {
        break missingId;
      }

      id = R.id.main_time_sale_one_dis_currency_layout;
      LinearLayout mainTimeSaleOneDisCurrencyLayout = rootView.findViewById(id);
      if (mainTimeSaleOneDisCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.main_time_sale_one_dis_currency_price;
      TextView mainTimeSaleOneDisCurrencyPrice = rootView.findViewById(id);
      if (mainTimeSaleOneDisCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.main_time_sale_one_img;
      ImageView mainTimeSaleOneImg = rootView.findViewById(id);
      if (mainTimeSaleOneImg == null) {
        break missingId;
      }

      id = R.id.main_time_sale_one_layout;
      LinearLayout mainTimeSaleOneLayout = rootView.findViewById(id);
      if (mainTimeSaleOneLayout == null) {
        break missingId;
      }

      id = R.id.main_time_sale_one_share_btn;
      ImageView mainTimeSaleOneShareBtn = rootView.findViewById(id);
      if (mainTimeSaleOneShareBtn == null) {
        break missingId;
      }

      id = R.id.main_time_sale_one_title;
      TextView mainTimeSaleOneTitle = rootView.findViewById(id);
      if (mainTimeSaleOneTitle == null) {
        break missingId;
      }

      id = R.id.main_time_sale_timer_one;
      TextView mainTimeSaleTimerOne = rootView.findViewById(id);
      if (mainTimeSaleTimerOne == null) {
        break missingId;
      }

      // Example: if only main_time_sale_timer_two is absent, eleven lookups succeed, id is set
      // here, the lookup returns null, and the exception names this id.
      id = R.id.main_time_sale_timer_two;
      TextView mainTimeSaleTimerTwo = rootView.findViewById(id);
      if (mainTimeSaleTimerTwo == null) {
        break missingId;
      }

      id = R.id.main_time_sale_two_cnt_img;
      ImageView mainTimeSaleTwoCntImg = rootView.findViewById(id);
      if (mainTimeSaleTwoCntImg == null) {
        break missingId;
      }

      id = R.id.main_time_sale_two_currency_layout;
      LinearLayout mainTimeSaleTwoCurrencyLayout = rootView.findViewById(id);
      if (mainTimeSaleTwoCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.main_time_sale_two_currency_price;
      TextView mainTimeSaleTwoCurrencyPrice = rootView.findViewById(id);
      if (mainTimeSaleTwoCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.main_time_sale_two_dis_currency;
      TextView mainTimeSaleTwoDisCurrency = rootView.findViewById(id);
      if (mainTimeSaleTwoDisCurrency == null) {
        break missingId;
      }

      id = R.id.main_time_sale_two_dis_currency_layout;
      LinearLayout mainTimeSaleTwoDisCurrencyLayout = rootView.findViewById(id);
      if (mainTimeSaleTwoDisCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.main_time_sale_two_dis_currency_price;
      TextView mainTimeSaleTwoDisCurrencyPrice = rootView.findViewById(id);
      if (mainTimeSaleTwoDisCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.main_time_sale_two_img;
      ImageView mainTimeSaleTwoImg = rootView.findViewById(id);
      if (mainTimeSaleTwoImg == null) {
        break missingId;
      }

      id = R.id.main_time_sale_two_layout;
      LinearLayout mainTimeSaleTwoLayout = rootView.findViewById(id);
      if (mainTimeSaleTwoLayout == null) {
        break missingId;
      }

      id = R.id.main_time_sale_two_share_btn;
      ImageView mainTimeSaleTwoShareBtn = rootView.findViewById(id);
      if (mainTimeSaleTwoShareBtn == null) {
        break missingId;
      }

      id = R.id.main_time_sale_two_title;
      TextView mainTimeSaleTwoTitle = rootView.findViewById(id);
      if (mainTimeSaleTwoTitle == null) {
        break missingId;
      }

      // The cast of rootView runs only after all twenty-two lookups have passed. A root that is
      // not a LinearLayout is therefore reported as a ClassCastException, not as a missing id.
      return new MainTimeSaleTwoRowBinding((LinearLayout) rootView, mainTimeSaleOneCntImg,
          mainTimeSaleOneCurrencyLayout, mainTimeSaleOneCurrencyPrice, mainTimeSaleOneDisCurrency,
          mainTimeSaleOneDisCurrencyLayout, mainTimeSaleOneDisCurrencyPrice, mainTimeSaleOneImg,
          mainTimeSaleOneLayout, mainTimeSaleOneShareBtn, mainTimeSaleOneTitle,
          mainTimeSaleTimerOne, mainTimeSaleTimerTwo, mainTimeSaleTwoCntImg,
          mainTimeSaleTwoCurrencyLayout, mainTimeSaleTwoCurrencyPrice, mainTimeSaleTwoDisCurrency,
          mainTimeSaleTwoDisCurrencyLayout, mainTimeSaleTwoDisCurrencyPrice, mainTimeSaleTwoImg,
          mainTimeSaleTwoLayout, mainTimeSaleTwoShareBtn, mainTimeSaleTwoTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller receives either a fully populated binding
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
