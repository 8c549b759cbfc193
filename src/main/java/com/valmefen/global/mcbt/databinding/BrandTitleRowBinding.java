/*
 * Wraps the brand_title_row layout, whose RelativeLayout root holds one title text view, and
 * exposes that text view as a field. The inflate overloads build the view tree and pass it to
 * bind, which can also take a row inflated elsewhere.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class BrandTitleRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView brandTitleText;

  private BrandTitleRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView brandTitleText) {
    this.rootView = rootView;
    this.brandTitleText = brandTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandTitleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandTitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row itself rather than parent, and bind
    // needs the row as its root.
    View root = inflater.inflate(R.layout.brand_title_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandTitleRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // There is only one lookup, so the throw below can only be reached when this text view is
      // absent, and its message always names brand_title_text.
      id = R.id.brand_title_text;
      TextView brandTitleText = rootView.findViewById(id);
      if (brandTitleText == null) {
        break missingId;
      }

      return new BrandTitleRowBinding((RelativeLayout) rootView, brandTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
