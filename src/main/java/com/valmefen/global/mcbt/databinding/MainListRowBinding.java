/*
 * Binds the main_list_row layout, a LinearLayout with one ImageView and one TextView, to a holder
 * with a final field for each. The inflate overloads build the layout and pass its root to bind.
 * bind can also wrap a row view that is already inflated. It looks up main_prd_row_img, then
 * main_prd_row_title, and throws for the first one missing.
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

public final class MainListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainPrdRowImg;

  @NonNull
  public final TextView mainPrdRowTitle;

  private MainListRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView mainPrdRowImg,
      @NonNull TextView mainPrdRowTitle) {
    this.rootView = rootView;
    this.mainPrdRowImg = mainPrdRowImg;
    this.mainPrdRowTitle = mainPrdRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row comes back detached, and the layout_*
    // attributes on its XML root are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListRowBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.main_prd_row_img;
      ImageView mainPrdRowImg = rootView.findViewById(id);
      if (mainPrdRowImg == null) {
        break missingId;
      }

      id = R.id.main_prd_row_title;
      TextView mainPrdRowTitle = rootView.findViewById(id);
      if (mainPrdRowTitle == null) {
        break missingId;
      }

      // Reached only if both lookups succeed; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new MainListRowBinding((LinearLayout) rootView, mainPrdRowImg, mainPrdRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name that belongs to id, not the raw int, so the missing
    // XML id can be read directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
