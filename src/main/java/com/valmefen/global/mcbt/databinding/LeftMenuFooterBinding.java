/*
 * Wraps the left_menu_footer layout, exposing its root LinearLayout and the
 * left_menu_footer_listview ListView as typed fields. Either inflate overload builds the tree and
 * hands it to bind, which looks up the list by id and constructs the holder. bind also works on a
 * view inflated elsewhere.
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

public final class LeftMenuFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView leftMenuFooterListview;

  private LeftMenuFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ListView leftMenuFooterListview) {
    this.rootView = rootView;
    this.leftMenuFooterListview = leftMenuFooterListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.left_menu_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMenuFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.left_menu_footer_listview;
      ListView leftMenuFooterListview = rootView.findViewById(id);
      if (leftMenuFooterListview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LeftMenuFooterBinding((LinearLayout) rootView, leftMenuFooterListview);
    }
    // Reached only when the list is absent, so the message always names left_menu_footer_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
