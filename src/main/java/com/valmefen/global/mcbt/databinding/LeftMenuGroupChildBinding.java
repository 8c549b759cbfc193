/*
 * Wraps the left_menu_group_child layout, giving typed access to its root LinearLayout and three
 * children: a RelativeLayout, a line view and a title TextView. The inflate overloads build the
 * tree and delegate to bind, which finds each child by id in a fixed order. bind builds the holder
 * only when all three exist, and it also accepts a view inflated elsewhere.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class LeftMenuGroupChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout leftMenuGroupChildLayout;

  /**
   * Declared as plain View, so any widget with the left_menu_group_child_line id is accepted.
   */
  @NonNull
  public final View leftMenuGroupChildLine;

  @NonNull
  public final TextView leftMenuGroupChildTitle;

  private LeftMenuGroupChildBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout leftMenuGroupChildLayout, @NonNull View leftMenuGroupChildLine,
      @NonNull TextView leftMenuGroupChildTitle) {
    this.rootView = rootView;
    this.leftMenuGroupChildLayout = leftMenuGroupChildLayout;
    this.leftMenuGroupChildLine = leftMenuGroupChildLine;
    this.leftMenuGroupChildTitle = leftMenuGroupChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMenuGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.left_menu_group_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMenuGroupChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run layout, line, title, and the exception names the first absent one; for example,
    // a row lacking both line and title reports left_menu_group_child_line.
    missingId: {
      id = R.id.left_menu_group_child_layout;
      RelativeLayout leftMenuGroupChildLayout = rootView.findViewById(id);
      if (leftMenuGroupChildLayout == null) {
        break missingId;
      }

      id = R.id.left_menu_group_child_line;
      View leftMenuGroupChildLine = rootView.findViewById(id);
      if (leftMenuGroupChildLine == null) {
        break missingId;
      }

      id = R.id.left_menu_group_child_title;
      TextView leftMenuGroupChildTitle = rootView.findViewById(id);
      if (leftMenuGroupChildTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LeftMenuGroupChildBinding((LinearLayout) rootView, leftMenuGroupChildLayout,
          leftMenuGroupChildLine, leftMenuGroupChildTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
