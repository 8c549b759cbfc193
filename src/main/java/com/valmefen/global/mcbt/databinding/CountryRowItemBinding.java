/*
 * Binds the country_row_item layout: a LinearLayout root containing a country_row_layout linear
 * layout and a textView1 text view. bind looks the two up in that order and builds the binding
 * only if both exist; the inflate overloads just create the tree first.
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

public final class CountryRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countryRowLayout;

  @NonNull
  public final TextView textView1;

  private CountryRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countryRowLayout, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.countryRowLayout = countryRowLayout;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryRowItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.country_row_layout;
      LinearLayout countryRowLayout = rootView.findViewById(id);
      if (countryRowLayout == null) {
        break missingId;
      }

      // The section row binding also reads textView1, but each binding searches only within its
      // own root, so the two lookups never mix.
      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; a root that is not a LinearLayout would
      // still fail here with ClassCastException.
      return new CountryRowItemBinding((LinearLayout) rootView, countryRowLayout, textView1);
    }
    // Example: a row without textView1 breaks with id still set to it, so the message ends with
    // that entry's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
