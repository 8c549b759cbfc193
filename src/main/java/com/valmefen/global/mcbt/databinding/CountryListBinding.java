/*
 * Binds the country_list layout, a LinearLayout root holding a ListView and a side index linear
 * layout. The inflate overloads produce the tree and pass it to bind, which finds country_list and
 * then sideIndex and throws with the name of whichever is missing first.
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

public final class CountryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView countryList;

  @NonNull
  public final LinearLayout sideIndex;

  private CountryListBinding(@NonNull LinearLayout rootView, @NonNull ListView countryList,
      @NonNull LinearLayout sideIndex) {
    this.rootView = rootView;
    this.countryList = countryList;
    this.sideIndex = sideIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.country_list;
      ListView countryList = rootView.findViewById(id);
      if (countryList == null) {
        break missingId;
      }

      // This is reached only after country_list was found, so a failure from here on always names
      // sideIndex; unlike country_list, this id is camelCase and is used exactly as written.
      id = R.id.sideIndex;
      LinearLayout sideIndex = rootView.findViewById(id);
      if (sideIndex == null) {
        break missingId;
      }

      return new CountryListBinding((LinearLayout) rootView, countryList, sideIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
