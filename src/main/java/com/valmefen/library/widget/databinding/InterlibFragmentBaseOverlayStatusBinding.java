/*
 * Binds the interlib_fragment_base_overlay_status layout, whose LinearLayout root doubles as
 * clContainer, and exposes five more views found by id. inflate builds the view tree and defers to
 * bind. bind checks llBody, llContainer, llPopupHeader, popupBody and popupHeader in that order
 * and throws NullPointerException naming the first one that is missing, so it never returns a
 * partly filled binding.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;
import com.valmefen.library.widget.header.BasePopUpHeaderView;

public final class InterlibFragmentBaseOverlayStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPopupHeader;

  @NonNull
  public final LinearLayout popupBody;

  @NonNull
  public final BasePopUpHeaderView popupHeader;

  private InterlibFragmentBaseOverlayStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContainer, @NonNull LinearLayout llBody,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llPopupHeader,
      @NonNull LinearLayout popupBody, @NonNull BasePopUpHeaderView popupHeader) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.llBody = llBody;
    this.llContainer = llContainer;
    this.llPopupHeader = llPopupHeader;
    this.popupBody = popupBody;
    this.popupHeader = popupHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterlibFragmentBaseOverlayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterlibFragmentBaseOverlayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters. A true
    // attachToParent adds the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.interlib_fragment_base_overlay_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterlibFragmentBaseOverlayStatusBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // clContainer is the root object itself, not a separate child. A root that is not a
      // LinearLayout fails here with ClassCastException before any lookup runs.
      LinearLayout clContainer = (LinearLayout) rootView;

      id = R.id.llBody;
      // findViewById searches the whole tree under rootView, so these views may sit at any depth
      // in the layout.
      LinearLayout llBody = rootView.findViewById(id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llPopupHeader;
      LinearLayout llPopupHeader = rootView.findViewById(id);
      if (llPopupHeader == null) {
        break missingId;
      }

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

      return new InterlibFragmentBaseOverlayStatusBinding((LinearLayout) rootView, clContainer,
          llBody, llContainer, llPopupHeader, popupBody, popupHeader);
    }
    // id still holds the value set just before the failed lookup. If llBody and llContainer were
    // found but llPopupHeader was not, the message names llPopupHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
