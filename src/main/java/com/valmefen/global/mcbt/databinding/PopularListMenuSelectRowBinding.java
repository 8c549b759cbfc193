/*
 * Wraps the popular_list_menu_select_row layout in a binding with one final field per view: a
 * LinearLayout root holding one TextView and three plain Views. Both inflate overloads end in
 * bind, which checks the four ids in field order and throws as soon as one is absent, so a
 * returned instance never holds a null field.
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

public final class PopularListMenuSelectRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popularSelectRow;

  @NonNull
  public final View selectRowBottonLine;

  @NonNull
  public final View selectRowDividerLine;

  @NonNull
  public final View selectRowTopLine;

  private PopularListMenuSelectRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popularSelectRow, @NonNull View selectRowBottonLine,
      @NonNull View selectRowDividerLine, @NonNull View selectRowTopLine) {
    this.rootView = rootView;
    this.popularSelectRow = popularSelectRow;
    this.selectRowBottonLine = selectRowBottonLine;
    this.selectRowDividerLine = selectRowDividerLine;
    this.selectRowTopLine = selectRowTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularListMenuSelectRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularListMenuSelectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, then adds the view itself, so
    // the root keeps layout params built for parent and bind always receives the inflated root
    // rather than parent.
    View root = inflater.inflate(R.layout.popular_list_menu_select_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularListMenuSelectRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it still names the view that was
    // missing. For example, if select_row_divider_line is absent, the first two lookups succeed
    // and the message ends with the resource name of select_row_divider_line.
    missingId: {
      id = R.id.popular_select_row;
      TextView popularSelectRow = (TextView) rootView.findViewById(id);
      if (popularSelectRow == null) {
        break missingId;
      }

      id = R.id.select_row_botton_line;
      View selectRowBottonLine = rootView.findViewById(id);
      if (selectRowBottonLine == null) {
        break missingId;
      }

      id = R.id.select_row_divider_line;
      View selectRowDividerLine = rootView.findViewById(id);
      if (selectRowDividerLine == null) {
        break missingId;
      }

      id = R.id.select_row_top_line;
      View selectRowTopLine = rootView.findViewById(id);
      if (selectRowTopLine == null) {
        break missingId;
      }

      return new PopularListMenuSelectRowBinding((LinearLayout) rootView, popularSelectRow,
          selectRowBottonLine, selectRowDividerLine, selectRowTopLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
