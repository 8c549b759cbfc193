/*
 * Holds the views of the popup header layout for plain view binding, without data binding's rebind
 * cycle. inflate creates the view tree and hands it to bind, which finds each required child by id
 * and uses the root itself as clHeader. If a lookup fails, bind throws with the resource name of
 * that id. The constructor is private, so instances come only from these factories, and getRoot
 * returns the same ConstraintLayout that clHeader refers to.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.valmefen.library.widget.R;

public final class InterlibViewPopupHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnHeaderClose;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FlexboxLayout fblHeader;

  @NonNull
  public final TextView tvHeaderDescription;

  @NonNull
  public final TextView tvHeaderTitle;

  private InterlibViewPopupHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnHeaderClose, @NonNull ConstraintLayout clHeader,
      @NonNull FlexboxLayout fblHeader, @NonNull TextView tvHeaderDescription,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btnHeaderClose = btnHeaderClose;
    this.clHeader = clHeader;
    this.fblHeader = fblHeader;
    this.tvHeaderDescription = tvHeaderDescription;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterlibViewPopupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attachment, so the root gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterlibViewPopupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach while parent still supplies layout parameters;
    // attaching happens through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.interlib_view_popup_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups see the same tree whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static InterlibViewPopupHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name
    int id;
    // Lookups run in order close button, flexbox, description, title, and the first one that
    // returns null breaks out with id still holding its value.
    missingId: {
      id = R.id.btnHeaderClose;
      ImageButton btnHeaderClose = rootView.findViewById(id);
      if (btnHeaderClose == null) {
        break missingId;
      }

      // The root is used as clHeader directly; if the view passed in is not a ConstraintLayout
      // this cast throws ClassCastException before the remaining lookups.
      ConstraintLayout clHeader = (ConstraintLayout) rootView;

      id = R.id.fblHeader;
      FlexboxLayout fblHeader = rootView.findViewById(id);
      if (fblHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderDescription;
      TextView tvHeaderDescription = rootView.findViewById(id);
      if (tvHeaderDescription == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; rootView is passed twice, as the binding root
      // and as clHeader.
      return new InterlibViewPopupHeaderBinding((ConstraintLayout) rootView, btnHeaderClose,
          clHeader, fblHeader, tvHeaderDescription, tvHeaderTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
