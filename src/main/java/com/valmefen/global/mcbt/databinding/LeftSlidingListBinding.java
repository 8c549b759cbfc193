/*
 * Binds the left_sliding_list layout, whose root must be a RelativeLayout, to five named children:
 * an ExpandableListView, three LinearLayouts and a TextView. Callers get one object per inflated
 * tree and reach each child through its final field. inflate builds the tree with the inflater and
 * then defers to bind, which checks each child in a fixed order. bind either constructs the
 * binding or throws, so no partly filled binding can exist.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class LeftSlidingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandableView;

  @NonNull
  public final LinearLayout leftMenuTopLayout;

  @NonNull
  public final LinearLayout leftMenuTopLoginLayout;

  @NonNull
  public final LinearLayout leftMenuTopLogoutLayout;

  @NonNull
  public final TextView leftMenuTopMemNm;

  private LeftSlidingListBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableView, @NonNull LinearLayout leftMenuTopLayout,
      @NonNull LinearLayout leftMenuTopLoginLayout, @NonNull LinearLayout leftMenuTopLogoutLayout,
      @NonNull TextView leftMenuTopMemNm) {
    this.rootView = rootView;
    this.expandableView = expandableView;
    this.leftMenuTopLayout = leftMenuTopLayout;
    this.leftMenuTopLoginLayout = leftMenuTopLoginLayout;
    this.leftMenuTopLogoutLayout = leftMenuTopLogoutLayout;
    this.leftMenuTopMemNm = leftMenuTopMemNm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftSlidingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftSlidingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attach fixed to false the inflater returns
    // the RelativeLayout root itself, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.left_sliding_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftSlidingListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Checks run in this order: expandableView, the top layout, the login layout, the logout
    // layout, then the TextView. If the tree has the first three but lacks
    // left_menu_top_logout_layout, the fourth check breaks out with id still set to that resource,
    // and the TextView is never searched.
    missingId: {
      id = R.id.expandableView;
      ExpandableListView expandableView = rootView.findViewById(id);
      if (expandableView == null) {
        break missingId;
      }

      id = R.id.left_menu_top_layout;
      LinearLayout leftMenuTopLayout = rootView.findViewById(id);
      if (leftMenuTopLayout == null) {
        break missingId;
      }

      id = R.id.left_menu_top_login_layout;
      LinearLayout leftMenuTopLoginLayout = rootView.findViewById(id);
      if (leftMenuTopLoginLayout == null) {
        break missingId;
      }

      id = R.id.left_menu_top_logout_layout;
      LinearLayout leftMenuTopLogoutLayout = rootView.findViewById(id);
      if (leftMenuTopLogoutLayout == null) {
        break missingId;
      }

      id = R.id.left_menu_top_mem_nm;
      TextView leftMenuTopMemNm = rootView.findViewById(id);
      if (leftMenuTopMemNm == null) {
        break missingId;
      }

      // findViewById searches the whole tree, so the children may be nested at any depth; only the
      // root itself must be a RelativeLayout for this cast.
      return new LeftSlidingListBinding((RelativeLayout) rootView, expandableView, leftMenuTopLayout,
          leftMenuTopLoginLayout, leftMenuTopLogoutLayout, leftMenuTopMemNm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
