/*
 * Wraps the left_menu_promo_listview_row layout, a LinearLayout root containing a LinearLayout and
 * a TextView, so callers reach those two views through fields instead of repeated lookups. inflate
 * produces the view tree and passes it to bind, and bind may also be used alone on a tree inflated
 * elsewhere. In both paths the constructor is reached only after every lookup has succeeded.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class LeftMenuPromoListviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftFooterListviewRowLayout;

  @NonNull
  public final TextView leftFooterListviewText;

  private LeftMenuPromoListviewRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leftFooterListviewRowLayout,
      @NonNull TextView leftFooterListviewText) {
    this.rootView = rootView;
    this.leftFooterListviewRowLayout = leftFooterListviewRowLayout;
    this.leftFooterListviewText = leftFooterListviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuPromoListviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMenuPromoListviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.left_menu_promo_listview_row, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it;
    // attaching after inflation means bind still receives the row root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMenuPromoListviewRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // The row layout is looked up before the text; if both are absent, only the row layout's id
    // reaches the message.
    missingId: {
      id = R.id.left_footer_listview_row_layout;
      LinearLayout leftFooterListviewRowLayout = rootView.findViewById(id);
      if (leftFooterListviewRowLayout == null) {
        break missingId;
      }

      id = R.id.left_footer_listview_text;
      TextView leftFooterListviewText = rootView.findViewById(id);
      if (leftFooterListviewText == null) {
        break missingId;
      }

      return new LeftMenuPromoListviewRowBinding((LinearLayout) rootView,
          leftFooterListviewRowLayout, leftFooterListviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
