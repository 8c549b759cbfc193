/*
 * Wraps the interlib_fragment_base_bottom_sheet layout and exposes its views as typed fields.
 * Either inflate overload builds the view tree and passes the new root to bind. bind looks up each
 * required child by id and stops at the first one that is missing, so a binding that is returned
 * always holds non-null views. The root and clContainer are the same ConstraintLayout object.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;
import com.valmefen.library.widget.header.BasePopUpHeaderView;

public final class InterlibFragmentBaseBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayout popupBody;

  @NonNull
  public final BasePopUpHeaderView popupHeader;

  private InterlibFragmentBaseBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayout popupBody,
      @NonNull BasePopUpHeaderView popupHeader) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.popupBody = popupBody;
    this.popupHeader = popupHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterlibFragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterlibFragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout parameters. The view
    // is then added by hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.interlib_fragment_base_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterlibFragmentBaseBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The root itself serves as clContainer, so no id lookup is made for it. The cast throws
      // ClassCastException if the given view is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.popupBody;
      LinearLayout popupBody = rootView.findViewById(id);
      if (popupBody == null) {
        break missingId;
      }

      id = R.id.popupHeader;
      BasePopUpHeaderView popupHeader = rootView.findViewById(id);
      if (popupHeader == null) {
        break missingId;
      }

      return new InterlibFragmentBaseBottomSheetBinding((ConstraintLayout) rootView, clContainer,
          popupBody, popupHeader);
    }
    // This is reached only through a break, so id holds the first id that was not found. For
    // example, it is popupHeader when popupBody was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
