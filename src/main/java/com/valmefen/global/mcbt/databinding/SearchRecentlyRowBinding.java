/*
 * Binds the recent-search row layout, exposing its date TextView, a RelativeLayout named del and
 * the row TextView as fields. The inflate overloads build R.layout.search_recently_row and pass
 * the root to bind. bind checks date, del and text in that order and stops at the first one not
 * found. A missing child surfaces at bind time as a NullPointerException carrying the child's
 * resource name, rather than later as a null field at use.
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

public final class SearchRecentlyRowBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the incoming root to that class; getRoot returns it
   * with that type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchRecentlyRowDate;

  @NonNull
  public final RelativeLayout searchRecentlyRowDel;

  @NonNull
  public final TextView searchRecentlyRowText;

  private SearchRecentlyRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchRecentlyRowDate, @NonNull RelativeLayout searchRecentlyRowDel,
      @NonNull TextView searchRecentlyRowText) {
    this.rootView = rootView;
    this.searchRecentlyRowDate = searchRecentlyRowDate;
    this.searchRecentlyRowDel = searchRecentlyRowDel;
    this.searchRecentlyRowText = searchRecentlyRowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecentlyRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecentlyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_recently_row, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecentlyRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById matches the root itself as well as any descendant, so a deeply nested child
      // is found too.
      TextView searchRecentlyRowDate = rootView.findViewById(R.id.search_recently_row_date);
      if (searchRecentlyRowDate == null) {
        id = R.id.search_recently_row_date;
        break missingId;
      }

      RelativeLayout searchRecentlyRowDel = rootView.findViewById(R.id.search_recently_row_del);
      if (searchRecentlyRowDel == null) {
        id = R.id.search_recently_row_del;
        break missingId;
      }

      TextView searchRecentlyRowText = rootView.findViewById(R.id.search_recently_row_text);
      if (searchRecentlyRowText == null) {
        id = R.id.search_recently_row_text;
        break missingId;
      }

      // If the layout's root element is another class, this cast throws ClassCastException even
      // when all three children are present.
      return new SearchRecentlyRowBinding((LinearLayout) rootView, searchRecentlyRowDate,
          searchRecentlyRowDel, searchRecentlyRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
