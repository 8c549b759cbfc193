/*
 * Binds the popular-search row layout to typed fields for its ImageView and its TextView. The
 * inflate overloads create the layout and pass its root to bind. bind finds both children under
 * that root in a fixed order and either builds the instance or throws, naming the first child it
 * could not find. Instances hold only these view references and keep no other state.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class SearchPopularRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchPopularRowBtn;

  @NonNull
  public final TextView searchPopularRowText;

  private SearchPopularRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchPopularRowBtn, @NonNull TextView searchPopularRowText) {
    this.rootView = rootView;
    this.searchPopularRowBtn = searchPopularRowBtn;
    this.searchPopularRowText = searchPopularRowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPopularRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the caller decides where
    // getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPopularRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, the root is added at most once, by the branch below.
    View root = inflater.inflate(R.layout.search_popular_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPopularRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is checked before the text view, so if both are absent the exception names the button
      // id.
      ImageView searchPopularRowBtn = rootView.findViewById(R.id.search_popular_row_btn);
      if (searchPopularRowBtn == null) {
        id = R.id.search_popular_row_btn;
        break missingId;
      }

      TextView searchPopularRowText = rootView.findViewById(R.id.search_popular_row_text);
      if (searchPopularRowText == null) {
        id = R.id.search_popular_row_text;
        break missingId;
      }

      return new SearchPopularRowBinding((LinearLayout) rootView, searchPopularRowBtn,
          searchPopularRowText);
    }
    // getResourceName turns the int id into a readable name such as
    // com.valmefen.global.mcbt:id/search_popular_row_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
