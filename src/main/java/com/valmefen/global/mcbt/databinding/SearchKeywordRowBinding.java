/*
 * Wraps the keyword-row layout so callers reach its single text view through a typed field instead
 * of repeated lookups. Both inflate overloads build the layout and hand its root to bind. bind
 * looks up the one required child and either builds the instance or throws if the child is absent.
 * bind can also be called directly on a view that was inflated elsewhere.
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

public final class SearchKeywordRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchKeywordRowText;

  private SearchKeywordRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchKeywordRowText) {
    this.rootView = rootView;
    this.searchKeywordRowText = searchKeywordRowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKeywordRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchKeywordRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; adding the view is left
    // to the check below.
    View root = inflater.inflate(R.layout.search_keyword_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchKeywordRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView searchKeywordRowText = rootView.findViewById(R.id.search_keyword_row_text);
      if (searchKeywordRowText == null) {
        id = R.id.search_keyword_row_text;
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // the child was found.
      return new SearchKeywordRowBinding((LinearLayout) rootView, searchKeywordRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
