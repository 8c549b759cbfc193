/*
 * Wraps the setting_view layout so callers reach its views through typed final fields instead of
 * repeated lookups. Either inflate method builds the tree, optionally adds it to a parent, and
 * hands the root to bind. bind finds every required view by ID in a fixed order and fails on the
 * first one absent. The sub_toolbar view is wrapped by SubToolbarBinding.bind instead of being
 * stored as a view, so this binding also needs that view's own children to be present.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class SettingViewBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot(). It is the same object that was passed to
   * bind and cast to LinearLayout there, so the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingViewClearBtn;

  @NonNull
  public final RelativeLayout settingViewClearLayout;

  @NonNull
  public final TextView settingViewClearSize;

  @NonNull
  public final TextView settingViewClearText;

  @NonNull
  public final RelativeLayout settingViewCurVersionLayout;

  @NonNull
  public final TextView settingViewCurVersionText;

  @NonNull
  public final TextView settingViewCurVersionTitle;

  @NonNull
  public final ImageView settingViewCurrencyBtn;

  @NonNull
  public final ImageView settingViewCurrencyImg;

  @NonNull
  public final RelativeLayout settingViewCurrencyLayout;

  @NonNull
  public final TextView settingViewCurrencyNm;

  @NonNull
  public final TextView settingViewCurrencyText;

  @NonNull
  public final ImageView settingViewLoginBtn;

  @NonNull
  public final TextView settingViewLoginId;

  @NonNull
  public final ImageView settingViewLoginImg;

  @NonNull
  public final RelativeLayout settingViewLoginLayout;

  @NonNull
  public final TextView settingViewLoginText;

  @NonNull
  public final ToggleButton settingViewPushBtn;

  @NonNull
  public final ImageView settingViewPushImg;

  @NonNull
  public final RelativeLayout settingViewPushLayout;

  @NonNull
  public final TextView settingViewPushText;

  @NonNull
  public final RelativeLayout settingViewRecVersionLayout;

  @NonNull
  public final TextView settingViewRecVersionText;

  @NonNull
  public final TextView settingViewRecVersionTitle;

  @NonNull
  public final TextView settingViewRecVersionUpdateBtn;

  /**
   * This is a nested binding, not a view. The sub_toolbar view itself is reached through
   * subToolbar.getRoot(), and its children through that binding's fields.
   */
  @NonNull
  public final SubToolbarBinding subToolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  private SettingViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView settingViewClearBtn,
      @NonNull RelativeLayout settingViewClearLayout, @NonNull TextView settingViewClearSize,
      @NonNull TextView settingViewClearText, @NonNull RelativeLayout settingViewCurVersionLayout,
      @NonNull TextView settingViewCurVersionText, @NonNull TextView settingViewCurVersionTitle,
      @NonNull ImageView settingViewCurrencyBtn, @NonNull ImageView settingViewCurrencyImg,
      @NonNull RelativeLayout settingViewCurrencyLayout, @NonNull TextView settingViewCurrencyNm,
      @NonNull TextView settingViewCurrencyText, @NonNull ImageView settingViewLoginBtn,
      @NonNull TextView settingViewLoginId, @NonNull ImageView settingViewLoginImg,
      @NonNull RelativeLayout settingViewLoginLayout, @NonNull TextView settingViewLoginText,
      @NonNull ToggleButton settingViewPushBtn, @NonNull ImageView settingViewPushImg,
      @NonNull RelativeLayout settingViewPushLayout, @NonNull TextView settingViewPushText,
      @NonNull RelativeLayout settingViewRecVersionLayout,
      @NonNull TextView settingViewRecVersionText, @NonNull TextView settingViewRecVersionTitle,
      @NonNull TextView settingViewRecVersionUpdateBtn, @NonNull SubToolbarBinding subToolbar,
      @NonNull LinearLayout toolbarContainer) {
    this.rootView = rootView;
    this.settingViewClearBtn = settingViewClearBtn;
    this.settingViewClearLayout = settingViewClearLayout;
    this.settingViewClearSize = settingViewClearSize;
    this.settingViewClearText = settingViewClearText;
    this.settingViewCurVersionLayout = settingViewCurVersionLayout;
    this.settingViewCurVersionText = settingViewCurVersionText;
    this.settingViewCurVersionTitle = settingViewCurVersionTitle;
    this.settingViewCurrencyBtn = settingViewCurrencyBtn;
    this.settingViewCurrencyImg = settingViewCurrencyImg;
    this.settingViewCurrencyLayout = settingViewCurrencyLayout;
    this.settingViewCurrencyNm = settingViewCurrencyNm;
    this.settingViewCurrencyText = settingViewCurrencyText;
    this.settingViewLoginBtn = settingViewLoginBtn;
    this.settingViewLoginId = settingViewLoginId;
    this.settingViewLoginImg = settingViewLoginImg;
    this.settingViewLoginLayout = settingViewLoginLayout;
    this.settingViewLoginText = settingViewLoginText;
    this.settingViewPushBtn = settingViewPushBtn;
    this.settingViewPushImg = settingViewPushImg;
    this.settingViewPushLayout = settingViewPushLayout;
    this.settingViewPushText = settingViewPushText;
    this.settingViewRecVersionLayout = settingViewRecVersionLayout;
    this.settingViewRecVersionText = settingViewRecVersionText;
    this.settingViewRecVersionTitle = settingViewRecVersionTitle;
    this.settingViewRecVersionUpdateBtn = settingViewRecVersionUpdateBtn;
    this.subToolbar = subToolbar;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Returns the outermost view of the layout, narrowed from the interface's View return type to
   * LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater ignores the root
   * element's layout_ attributes, so the root needs layout params from whatever it is later added
   * to.
   */
  @NonNull
  public static SettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the parent only supplies layout
    // params built from the root's layout_ attributes. Attaching, if requested, happens explicitly
    // below.
    View root = inflater.inflate(R.layout.setting_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The new root is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all required IDs, not only one just inflated here. The
   * checks run in declaration order and stop at the first missing ID, so a layout missing several
   * IDs reports only the earliest of them.
   */
  @NonNull
  public static SettingViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed. The block itself ends in a return, so control reaches the code after it
    // only through a break.
    int id;
    missingId: {
      // Each id assignment must come before its lookup; otherwise the error message would name the
      // previous, successful ID. The declared local type acts as a cast, so a view with this ID of
      // another class throws ClassCastException instead of the missing-ID error.
      id = R.id.setting_view_clear_btn;
      ImageView settingViewClearBtn = rootView.findViewById(id);
      if (settingViewClearBtn == null) {
        break missingId;
      }

      id = R.id.setting_view_clear_layout;
      RelativeLayout settingViewClearLayout = rootView.findViewById(id);
      if (settingViewClearLayout == null) {
        break missingId;
      }

      id = R.id.setting_view_clear_size;
      TextView settingViewClearSize = rootView.findViewById(id);
      if (settingViewClearSize == null) {
        break missingId;
      }

      id = R.id.setting_view_clear_text;
      TextView settingViewClearText = rootView.findViewById(id);
      if (settingViewClearText == null) {
        break missingId;
      }

      id = R.id.setting_view_cur_version_layout;
      RelativeLayout settingViewCurVersionLayout = rootView.findViewById(id);
      if (settingViewCurVersionLayout == null) {
        break missingId;
      }

      id = R.id.setting_view_cur_version_text;
      TextView settingViewCurVersionText = rootView.findViewById(id);
      if (settingViewCurVersionText == null) {
        break missingId;
      }

      id = R.id.setting_view_cur_version_title;
      TextView settingViewCurVersionTitle = rootView.findViewById(id);
      if (settingViewCurVersionTitle == null) {
        break missingId;
      }

      id = R.id.setting_view_currency_btn;
      ImageView settingViewCurrencyBtn = rootView.findViewById(id);
      if (settingViewCurrencyBtn == null) {
        break missingId;
      }

      id = R.id.setting_view_currency_img;
      ImageView settingViewCurrencyImg = rootView.findViewById(id);
      if (settingViewCurrencyImg == null) {
        break missingId;
      }

      id = R.id.setting_view_currency_layout;
      RelativeLayout settingViewCurrencyLayout = rootView.findViewById(id);
      if (settingViewCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.setting_view_currency_nm;
      TextView settingViewCurrencyNm = rootView.findViewById(id);
      if (settingViewCurrencyNm == null) {
        break missingId;
      }

      id = R.id.setting_view_currency_text;
      TextView settingViewCurrencyText = rootView.findViewById(id);
      if (settingViewCurrencyText == null) {
        break missingId;
      }

      id = R.id.setting_view_login_btn;
      ImageView settingViewLoginBtn = rootView.findViewById(id);
      if (settingViewLoginBtn == null) {
        break missingId;
      }

      id = R.id.setting_view_login_id;
      TextView settingViewLoginId = rootView.findViewById(id);
      if (settingViewLoginId == null) {
        break missingId;
      }

      id = R.id.setting_view_login_img;
      ImageView settingViewLoginImg = rootView.findViewById(id);
      if (settingViewLoginImg == null) {
        break missingId;
      }

      id = R.id.setting_view_login_layout;
      RelativeLayout settingViewLoginLayout = rootView.findViewById(id);
      if (settingViewLoginLayout == null) {
        break missingId;
      }

      id = R.id.setting_view_login_text;
      TextView settingViewLoginText = rootView.findViewById(id);
      if (settingViewLoginText == null) {
        break missingId;
      }

      // Example: if the layout lacks setting_view_push_btn, the 17 lookups above succeed and id
      // now holds R.id.setting_view_push_btn. The break then skips every later check, so the
      // exception names this ID even if later views are missing too.
      id = R.id.setting_view_push_btn;
      ToggleButton settingViewPushBtn = rootView.findViewById(id);
      if (settingViewPushBtn == null) {
        break missingId;
      }

      id = R.id.setting_view_push_img;
      ImageView settingViewPushImg = rootView.findViewById(id);
      if (settingViewPushImg == null) {
        break missingId;
      }

      id = R.id.setting_view_push_layout;
      RelativeLayout settingViewPushLayout = rootView.findViewById(id);
      if (settingViewPushLayout == null) {
        break missingId;
      }

      id = R.id.setting_view_push_text;
      TextView settingViewPushText = rootView.findViewById(id);
      if (settingViewPushText == null) {
        break missingId;
      }

      id = R.id.setting_view_rec_version_layout;
      RelativeLayout settingViewRecVersionLayout = rootView.findViewById(id);
      if (settingViewRecVersionLayout == null) {
        break missingId;
      }

      id = R.id.setting_view_rec_version_text;
      TextView settingViewRecVersionText = rootView.findViewById(id);
      if (settingViewRecVersionText == null) {
        break missingId;
      }

      id = R.id.setting_view_rec_version_title;
      TextView settingViewRecVersionTitle = rootView.findViewById(id);
      if (settingViewRecVersionTitle == null) {
        break missingId;
      }

      id = R.id.setting_view_rec_version_update_btn;
      TextView settingViewRecVersionUpdateBtn = rootView.findViewById(id);
      if (settingViewRecVersionUpdateBtn == null) {
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here. Its own children are
      // resolved by SubToolbarBinding.bind in the next step.
      id = R.id.sub_toolbar;
      View subToolbar = rootView.findViewById(id);
      if (subToolbar == null) {
        break missingId;
      }
      // This call can throw on its own, reporting the first missing child of sub_toolbar by that
      // child's ID. It also casts the view to Toolbar, so sub_toolbar must be a Toolbar holding
      // all six of its required children.
      SubToolbarBinding binding_subToolbar = SubToolbarBinding.bind(subToolbar);

      // Checked only after the nested bind succeeds. If a sub-toolbar child and toolbarContainer
      // are both missing, the sub-toolbar child is the one reported.
      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root itself is not a LinearLayout.
      return new SettingViewBinding((LinearLayout) rootView, settingViewClearBtn,
          settingViewClearLayout, settingViewClearSize, settingViewClearText,
          settingViewCurVersionLayout, settingViewCurVersionText, settingViewCurVersionTitle,
          settingViewCurrencyBtn, settingViewCurrencyImg, settingViewCurrencyLayout,
          settingViewCurrencyNm, settingViewCurrencyText, settingViewLoginBtn, settingViewLoginId,
          settingViewLoginImg, settingViewLoginLayout, settingViewLoginText, settingViewPushBtn,
          settingViewPushImg, settingViewPushLayout, settingViewPushText,
          settingViewRecVersionLayout, settingViewRecVersionText, settingViewRecVersionTitle,
          settingViewRecVersionUpdateBtn, binding_subToolbar, toolbarContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:type/entry
    // name, so the message shows something like id/setting_view_clear_size rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing ID ends in this same NullPointerException. It is not caught here, so it
    // propagates out of bind and out of either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
