/*
 * Binds the views of the main_toolbar layout, whose root is itself an AndroidX Toolbar. bind uses
 * that root directly as the toolbar field without any lookup, then looks up the seven child ids
 * and builds the binding. Both inflate overloads inflate the layout and delegate to bind.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class MainToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Refers to the same object as rootView, because bind passes the one cast root for both
   * arguments.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCartCnt;

  /**
   * Declared as ImageView, so the view under this id must be an ImageView, or bind throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final ImageView toolbarCartLayout;

  @NonNull
  public final ImageView toolbarLeftBtn;

  @NonNull
  public final ImageView toolbarRightBtn;

  @NonNull
  public final ImageView toolbarSearchQrBtn;

  @NonNull
  public final RelativeLayout toolbarSearchTextLayout;

  @NonNull
  public final ImageView toolbarTitle;

  /**
   * Stores references only. bind reaches this call after every child lookup has returned a view.
   */
  private MainToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarCartCnt, @NonNull ImageView toolbarCartLayout,
      @NonNull ImageView toolbarLeftBtn, @NonNull ImageView toolbarRightBtn,
      @NonNull ImageView toolbarSearchQrBtn, @NonNull RelativeLayout toolbarSearchTextLayout,
      @NonNull ImageView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarCartCnt = toolbarCartCnt;
    this.toolbarCartLayout = toolbarCartLayout;
    this.toolbarLeftBtn = toolbarLeftBtn;
    this.toolbarRightBtn = toolbarRightBtn;
    this.toolbarSearchQrBtn = toolbarSearchQrBtn;
    this.toolbarSearchTextLayout = toolbarSearchTextLayout;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Narrows ViewBinding.getRoot to Toolbar, so callers can use toolbar methods on the root
   * directly.
   */
  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent true throws a NullPointerException at addView.
   */
  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the Toolbar root is returned and attaching, if requested, happens
    // through addView.
    View root = inflater.inflate(R.layout.main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The Toolbar cast of rootView comes before any lookup. A root of another class therefore fails
   * at once with ClassCastException, before any id is checked.
   */
  @NonNull
  public static MainToolbarBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the id of the first missing one is reported.
    Toolbar toolbar = (Toolbar) rootView;

    int id;
    // A failed check breaks out with id holding the id just tried. Reaching the code after the
    // block always means a child was missing.
    missingId: {
      id = R.id.toolbar_cart_cnt;
      TextView toolbarCartCnt = rootView.findViewById(id);
      if (toolbarCartCnt == null) {
        break missingId;
      }

      id = R.id.toolbar_cart_layout;
      ImageView toolbarCartLayout = rootView.findViewById(id);
      if (toolbarCartLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_left_btn;
      ImageView toolbarLeftBtn = rootView.findViewById(id);
      if (toolbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_right_btn;
      ImageView toolbarRightBtn = rootView.findViewById(id);
      if (toolbarRightBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_search_qr_btn;
      ImageView toolbarSearchQrBtn = rootView.findViewById(id);
      if (toolbarSearchQrBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_search_text_layout;
      RelativeLayout toolbarSearchTextLayout = rootView.findViewById(id);
      if (toolbarSearchTextLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      ImageView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root argument; both casts refer to the same
      // Toolbar.
      return new MainToolbarBinding((Toolbar) rootView, toolbar, toolbarCartCnt, toolbarCartLayout,
          toolbarLeftBtn, toolbarRightBtn, toolbarSearchQrBtn, toolbarSearchTextLayout,
          toolbarTitle);
    }
    // Builds the exception message from the resource name of the missing id. getResourceName
    // throws Resources.NotFoundException for an id that is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
