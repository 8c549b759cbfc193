/*
 * Turns the push footer layout into one object with typed references to its views: a LinearLayout
 * root holding eight text views and one image view. inflate builds the view tree, can add it to a
 * parent, and passes the root to bind. bind looks up each id in turn and, once every one is found,
 * casts the root and builds the holder. The first id that cannot be found ends binding with a
 * NullPointerException naming that resource, so no partly filled instance is ever produced.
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

public final class PushFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainFooterCurrency;

  @NonNull
  public final ImageView mainFooterCurrencyBtn;

  @NonNull
  public final TextView mainFooterCustomer;

  @NonNull
  public final TextView mainFooterECommerce;

  @NonNull
  public final TextView mainFooterJoin;

  @NonNull
  public final TextView mainFooterLogin;

  @NonNull
  public final TextView mainFooterPrivacyPolicy;

  @NonNull
  public final TextView mainFooterUserAgreement;

  @NonNull
  public final TextView mainFooterYouth;

  private PushFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView mainFooterCurrency,
      @NonNull ImageView mainFooterCurrencyBtn, @NonNull TextView mainFooterCustomer,
      @NonNull TextView mainFooterECommerce, @NonNull TextView mainFooterJoin,
      @NonNull TextView mainFooterLogin, @NonNull TextView mainFooterPrivacyPolicy,
      @NonNull TextView mainFooterUserAgreement, @NonNull TextView mainFooterYouth) {
    this.rootView = rootView;
    this.mainFooterCurrency = mainFooterCurrency;
    this.mainFooterCurrencyBtn = mainFooterCurrencyBtn;
    this.mainFooterCustomer = mainFooterCustomer;
    this.mainFooterECommerce = mainFooterECommerce;
    this.mainFooterJoin = mainFooterJoin;
    this.mainFooterLogin = mainFooterLogin;
    this.mainFooterPrivacyPolicy = mainFooterPrivacyPolicy;
    this.mainFooterUserAgreement = mainFooterUserAgreement;
    this.mainFooterYouth = mainFooterYouth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns this layout's root rather than the parent,
    // and the parent only provides layout parameters. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.push_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in declaration order. For example, if both the login and youth views are absent,
    // id holds the login id at the break and only that one is reported.
    missingId: {
      id = R.id.main_footer_currency;
      TextView mainFooterCurrency = rootView.findViewById(id);
      if (mainFooterCurrency == null) {
        break missingId;
      }

      id = R.id.main_footer_currency_btn;
      ImageView mainFooterCurrencyBtn = rootView.findViewById(id);
      if (mainFooterCurrencyBtn == null) {
        break missingId;
      }

      id = R.id.main_footer_customer;
      TextView mainFooterCustomer = rootView.findViewById(id);
      if (mainFooterCustomer == null) {
        break missingId;
      }

      id = R.id.main_footer_e_commerce;
      TextView mainFooterECommerce = rootView.findViewById(id);
      if (mainFooterECommerce == null) {
        break missingId;
      }

      id = R.id.main_footer_join;
      TextView mainFooterJoin = rootView.findViewById(id);
      if (mainFooterJoin == null) {
        break missingId;
      }

      id = R.id.main_footer_login;
      TextView mainFooterLogin = rootView.findViewById(id);
      if (mainFooterLogin == null) {
        break missingId;
      }

      id = R.id.main_footer_privacy_policy;
      TextView mainFooterPrivacyPolicy = rootView.findViewById(id);
      if (mainFooterPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.main_footer_user_agreement;
      TextView mainFooterUserAgreement = rootView.findViewById(id);
      if (mainFooterUserAgreement == null) {
        break missingId;
      }

      id = R.id.main_footer_youth;
      TextView mainFooterYouth = rootView.findViewById(id);
      if (mainFooterYouth == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. So a root that is not a LinearLayout
      // throws ClassCastException here rather than a missing-view error.
      return new PushFooterBinding((LinearLayout) rootView, mainFooterCurrency,
          mainFooterCurrencyBtn, mainFooterCustomer, mainFooterECommerce, mainFooterJoin,
          mainFooterLogin, mainFooterPrivacyPolicy, mainFooterUserAgreement, mainFooterYouth);
    }
    // Reachable only through a break, with id still holding the failed lookup. getResourceName
    // expands it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
