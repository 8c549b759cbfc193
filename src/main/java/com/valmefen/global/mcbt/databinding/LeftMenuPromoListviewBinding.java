/*
 * Builds typed access to the left_menu_promo_listview layout, whose root must be a LinearLayout
 * holding a ListView with id left_footer_listview. Both inflate overloads end in bind, which looks
 * up the ListView and throws if it is absent. Only after that does bind call the private
 * constructor, so a returned binding always carries both views non-null.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class LeftMenuPromoListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView leftFooterListview;

  private LeftMenuPromoListviewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView leftFooterListview) {
    this.rootView = rootView;
    this.leftFooterListview = leftFooterListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so layout_ attributes on
   * the XML root are dropped.
   */
  @NonNull
  public static LeftMenuPromoListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMenuPromoListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose, so the inflater returns the layout root itself rather than the
    // parent, which is what bind expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.left_menu_promo_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMenuPromoListviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.left_footer_listview;
      ListView leftFooterListview = rootView.findViewById(id);
      if (leftFooterListview == null) {
        break missingId;
      }

      return new LeftMenuPromoListviewBinding((LinearLayout) rootView, leftFooterListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
