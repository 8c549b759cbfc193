/*
 * Gives typed access to one interlib_alret_spinner_radius_10_item row: the ConstraintLayout root
 * and its tvSpinner text view. Both inflate methods end in bind, which returns a binding only when
 * tvSpinner is found and otherwise throws a NullPointerException naming that id.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;

public final class InterlibAlretSpinnerRadius10ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root with no id lookup.
   */
  @NonNull
  public final ConstraintLayout clBottomPopupParent;

  @NonNull
  public final TextView tvSpinner;

  private InterlibAlretSpinnerRadius10ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomPopupParent, @NonNull TextView tvSpinner) {
    this.rootView = rootView;
    this.clBottomPopupParent = clBottomPopupParent;
    this.tvSpinner = tvSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterlibAlretSpinnerRadius10ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterlibAlretSpinnerRadius10ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent; the root is attached by the addView below, and only
    // when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.interlib_alret_spinner_radius_10_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterlibAlretSpinnerRadius10ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails with ClassCastException here, before tvSpinner
      // is looked up.
      ConstraintLayout clBottomPopupParent = (ConstraintLayout) rootView;

      id = R.id.tvSpinner;
      // A view under this id that is not a TextView fails the inferred cast instead of reaching
      // the null check.
      TextView tvSpinner = rootView.findViewById(id);
      if (tvSpinner == null) {
        break missingId;
      }

      return new InterlibAlretSpinnerRadius10ItemBinding((ConstraintLayout) rootView,
          clBottomPopupParent, tvSpinner);
    }
    // Only reachable when tvSpinner was absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
