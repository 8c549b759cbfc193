/*
 * Binds the sub_toolbar layout, whose root is an androidx Toolbar, to six typed child fields. It
 * is used on its own through inflate, and also by SettingViewBinding.bind on a sub_toolbar view
 * already inside another tree. In both cases bind finds each child by ID in order and throws on
 * the first one missing.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class SubToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView subToolbarBackBtn;

  @NonNull
  public final TextView subToolbarCartCnt;

  @NonNull
  public final ImageView subToolbarCartLayout;

  @NonNull
  public final ImageView subToolbarRightBtn;

  @NonNull
  public final ImageView subToolbarSearchBtn;

  @NonNull
  public final ImageView subToolbarTitle;

  /**
   * Same object as rootView, exposed publicly so callers get the Toolbar without calling
   * getRoot().
   */
  @NonNull
  public final Toolbar toolbar;

  private SubToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView subToolbarBackBtn,
      @NonNull TextView subToolbarCartCnt, @NonNull ImageView subToolbarCartLayout,
      @NonNull ImageView subToolbarRightBtn, @NonNull ImageView subToolbarSearchBtn,
      @NonNull ImageView subToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.subToolbarBackBtn = subToolbarBackBtn;
    this.subToolbarCartCnt = subToolbarCartCnt;
    this.subToolbarCartLayout = subToolbarCartLayout;
    this.subToolbarRightBtn = subToolbarRightBtn;
    this.subToolbarSearchBtn = subToolbarSearchBtn;
    this.subToolbarTitle = subToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SubToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_toolbar, parent, false);
    // attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup so that, on a break, the error path names this ID. The
      // declared local type also acts as a cast, so a view of another class with this ID throws
      // ClassCastException instead.
      id = R.id.sub_toolbar_back_btn;
      ImageView subToolbarBackBtn = rootView.findViewById(id);
      if (subToolbarBackBtn == null) {
        break missingId;
      }

      id = R.id.sub_toolbar_cart_cnt;
      TextView subToolbarCartCnt = rootView.findViewById(id);
      if (subToolbarCartCnt == null) {
        break missingId;
      }

      id = R.id.sub_toolbar_cart_layout;
      ImageView subToolbarCartLayout = rootView.findViewById(id);
      if (subToolbarCartLayout == null) {
        break missingId;
      }

      id = R.id.sub_toolbar_right_btn;
      ImageView subToolbarRightBtn = rootView.findViewById(id);
      if (subToolbarRightBtn == null) {
        break missingId;
      }

      id = R.id.sub_toolbar_search_btn;
      ImageView subToolbarSearchBtn = rootView.findViewById(id);
      if (subToolbarSearchBtn == null) {
        break missingId;
      }

      id = R.id.sub_toolbar_title;
      ImageView subToolbarTitle = rootView.findViewById(id);
      if (subToolbarTitle == null) {
        break missingId;
      }

      // Unlike the children, the root is not looked up by ID; it is taken to be the Toolbar
      // itself. The cast throws ClassCastException for any other root type, including when this is
      // reached from SettingViewBinding.
      Toolbar toolbar = (Toolbar) rootView;

      return new SubToolbarBinding((Toolbar) rootView, subToolbarBackBtn, subToolbarCartCnt,
          subToolbarCartLayout, subToolbarRightBtn, subToolbarSearchBtn, subToolbarTitle, toolbar);
    }
    // Example: a layout lacking sub_toolbar_search_btn passes four lookups and leaves id at that
    // ID. The message then names it through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
