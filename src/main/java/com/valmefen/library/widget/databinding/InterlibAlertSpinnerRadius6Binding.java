/*
 * Gives typed access to the views of the interlib_alert_spinner_radius_6 layout, whose root must
 * be a FrameLayout. The inflate methods hand the inflated view to bind, which looks up the same
 * six ids as the radius 10 binding. It returns an instance only when all are present and otherwise
 * throws a NullPointerException that names the first absent id.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;
import com.valmefen.library.widget.scrollview.MaxHeightScrollView;
import com.valmefen.library.widget.shadow.ShadowConstraintLayout;

public final class InterlibAlertSpinnerRadius6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPopupParent;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final RelativeLayout rlSpinner;

  @NonNull
  public final ShadowConstraintLayout sclSpinner;

  @NonNull
  public final MaxHeightScrollView sv;

  /**
   * Held as a plain View, so v_shading may be any view type in this layout, unlike the ImageView
   * the radius 10 binding requires.
   */
  @NonNull
  public final View vShading;

  private InterlibAlertSpinnerRadius6Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPopupParent, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llSpinner, @NonNull RelativeLayout rlSpinner,
      @NonNull ShadowConstraintLayout sclSpinner, @NonNull MaxHeightScrollView sv,
      @NonNull View vShading) {
    this.rootView = rootView;
    this.flPopupParent = flPopupParent;
    this.llHeader = llHeader;
    this.llSpinner = llSpinner;
    this.rlSpinner = rlSpinner;
    this.sclSpinner = sclSpinner;
    this.sv = sv;
    this.vShading = vShading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterlibAlertSpinnerRadius6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterlibAlertSpinnerRadius6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and attaching happens only through the addView
    // below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.interlib_alert_spinner_radius_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A binding failure here comes after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static InterlibAlertSpinnerRadius6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as flPopupParent with no id lookup; a non-FrameLayout root throws
      // ClassCastException here.
      FrameLayout flPopupParent = (FrameLayout) rootView;

      // If several ids are absent, the first in this sequence is the one named in the exception.
      id = R.id.llHeader;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llSpinner;
      LinearLayout llSpinner = rootView.findViewById(id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.rlSpinner;
      RelativeLayout rlSpinner = rootView.findViewById(id);
      if (rlSpinner == null) {
        break missingId;
      }

      id = R.id.sclSpinner;
      ShadowConstraintLayout sclSpinner = rootView.findViewById(id);
      if (sclSpinner == null) {
        break missingId;
      }

      id = R.id.sv;
      MaxHeightScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.v_shading;
      View vShading = rootView.findViewById(id);
      if (vShading == null) {
        break missingId;
      }

      return new InterlibAlertSpinnerRadius6Binding((FrameLayout) rootView, flPopupParent, llHeader,
          llSpinner, rlSpinner, sclSpinner, sv, vShading);
    }
    // Only a break reaches here, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
