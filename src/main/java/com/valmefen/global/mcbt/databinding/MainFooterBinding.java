/*
 * Binds the main_footer layout by resolving thirteen views under a LinearLayout root into public
 * final fields: nine TextViews, one ImageView, one inner LinearLayout and two plain Views. Both
 * inflate overloads end in bind, which checks every view in declaration order and throws a
 * NullPointerException naming the first one it cannot find. An instance exists only when all
 * thirteen were found, so callers can use every field without null checks.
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

public final class MainFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainFooterCurrency;

  @NonNull
  public final ImageView mainFooterCurrencyBtn;

  @NonNull
  public final LinearLayout mainFooterCurrencyLayout;

  @NonNull
  public final TextView mainFooterECommerce;

  @NonNull
  public final TextView mainFooterJoin;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mainFooterJoinLine;

  @NonNull
  public final TextView mainFooterLogin;

  /**
   * Also a plain View, like the join line.
   */
  @NonNull
  public final View mainFooterLoginLine;

  @NonNull
  public final TextView mainFooterLogout;

  @NonNull
  public final TextView mainFooterPrivacyPolicy;

  @NonNull
  public final TextView mainFooterUserAgreement;

  @NonNull
  public final TextView mainFooterYouth;

  @NonNull
  public final TextView tvMainFooterCompanyInfo;

  /**
   * Receives views already checked by bind, in the same order bind finds them. Adding a footer
   * view means a field, a parameter here, an assignment, a lookup in bind and a matching
   * constructor argument.
   */
  private MainFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView mainFooterCurrency,
      @NonNull ImageView mainFooterCurrencyBtn, @NonNull LinearLayout mainFooterCurrencyLayout,
      @NonNull TextView mainFooterECommerce, @NonNull TextView mainFooterJoin,
      @NonNull View mainFooterJoinLine, @NonNull TextView mainFooterLogin,
      @NonNull View mainFooterLoginLine, @NonNull TextView mainFooterLogout,
      @NonNull TextView mainFooterPrivacyPolicy, @NonNull TextView mainFooterUserAgreement,
      @NonNull TextView mainFooterYouth, @NonNull TextView tvMainFooterCompanyInfo) {
    this.rootView = rootView;
    this.mainFooterCurrency = mainFooterCurrency;
    this.mainFooterCurrencyBtn = mainFooterCurrencyBtn;
    this.mainFooterCurrencyLayout = mainFooterCurrencyLayout;
    this.mainFooterECommerce = mainFooterECommerce;
    this.mainFooterJoin = mainFooterJoin;
    this.mainFooterJoinLine = mainFooterJoinLine;
    this.mainFooterLogin = mainFooterLogin;
    this.mainFooterLoginLine = mainFooterLoginLine;
    this.mainFooterLogout = mainFooterLogout;
    this.mainFooterPrivacyPolicy = mainFooterPrivacyPolicy;
    this.mainFooterUserAgreement = mainFooterUserAgreement;
    this.mainFooterYouth = mainFooterYouth;
    this.tvMainFooterCompanyInfo = tvMainFooterCompanyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment happens only through the flag below, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Thirteen lookups in declaration order, with id reassigned before each. Example: if
    // main_footer_login_line is absent but every earlier view exists, the first seven lookups
    // succeed, the eighth breaks, and id holds R.id.main_footer_login_line for the message.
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

      id = R.id.main_footer_currency_layout;
      LinearLayout mainFooterCurrencyLayout = rootView.findViewById(id);
      if (mainFooterCurrencyLayout == null) {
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

      id = R.id.main_footer_join_line;
      View mainFooterJoinLine = rootView.findViewById(id);
      if (mainFooterJoinLine == null) {
        break missingId;
      }

      id = R.id.main_footer_login;
      TextView mainFooterLogin = rootView.findViewById(id);
      if (mainFooterLogin == null) {
        break missingId;
      }

      id = R.id.main_footer_login_line;
      View mainFooterLoginLine = rootView.findViewById(id);
      if (mainFooterLoginLine == null) {
        break missingId;
      }

      id = R.id.main_footer_logout;
      TextView mainFooterLogout = rootView.findViewById(id);
      if (mainFooterLogout == null) {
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

      id = R.id.tv_main_footer_company_info;
      TextView tvMainFooterCompanyInfo = rootView.findViewById(id);
      if (tvMainFooterCompanyInfo == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters. Because most of them are TextViews,
      // swapping two would still compile but would put the wrong views in the fields.
      return new MainFooterBinding((LinearLayout) rootView, mainFooterCurrency, mainFooterCurrencyBtn,
          mainFooterCurrencyLayout, mainFooterECommerce, mainFooterJoin, mainFooterJoinLine,
          mainFooterLogin, mainFooterLoginLine, mainFooterLogout, mainFooterPrivacyPolicy,
          mainFooterUserAgreement, mainFooterYouth, tvMainFooterCompanyInfo);
    }
    // Reached only through a break. The resource name makes the failing view identifiable in the
    // stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
