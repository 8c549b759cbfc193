/*
 * Binds the interlib_view_date_picker layout, which has three InterparkNumberPicker views for
 * date, hour and minute plus a background view. inflate creates the tree and calls bind. bind
 * finds np_date, np_hour, np_minute and v_bg in that order and throws NullPointerException naming
 * the first one that is missing. The root is kept only for getRoot.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;
import com.valmefen.library.widget.picker.InterparkNumberPicker;

public final class InterlibViewDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InterparkNumberPicker npDate;

  @NonNull
  public final InterparkNumberPicker npHour;

  @NonNull
  public final InterparkNumberPicker npMinute;

  @NonNull
  public final View vBg;

  private InterlibViewDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull InterparkNumberPicker npDate, @NonNull InterparkNumberPicker npHour,
      @NonNull InterparkNumberPicker npMinute, @NonNull View vBg) {
    this.rootView = rootView;
    this.npDate = npDate;
    this.npHour = npHour;
    this.npMinute = npMinute;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterlibViewDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterlibViewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while the view stays detached. It is added only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.interlib_view_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterlibViewDatePickerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.np_date;
      // The generic lookup is cast on assignment, so a view with this id that is not an
      // InterparkNumberPicker raises ClassCastException instead of the missing-view error.
      InterparkNumberPicker npDate = rootView.findViewById(id);
      if (npDate == null) {
        break missingId;
      }

      id = R.id.np_hour;
      InterparkNumberPicker npHour = rootView.findViewById(id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.np_minute;
      InterparkNumberPicker npMinute = rootView.findViewById(id);
      if (npMinute == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // vBg is typed as plain View, so any view class with the v_bg id is accepted.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new InterlibViewDatePickerBinding((ConstraintLayout) rootView, npDate, npHour,
          npMinute, vBg);
    }
    // Every break leaves id set to the lookup that failed. If only np_minute is absent, the
    // message names np_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
