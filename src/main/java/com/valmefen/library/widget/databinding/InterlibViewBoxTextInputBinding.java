/*
 * Binds the interlib_view_box_text_input layout: a container, an EditText, a length label and two
 * plain views. Unlike the bottom-sheet binding, this one looks up clContainer by id instead of
 * taking the root, so it is a separate field that may or may not be the root. bind checks
 * cl_container, et, tv_length, v_dummy and v_shawding in that order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;

public final class InterlibViewBoxTextInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final View vDummy;

  @NonNull
  public final View vShawding;

  private InterlibViewBoxTextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull EditText et, @NonNull TextView tvLength,
      @NonNull View vDummy, @NonNull View vShawding) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.et = et;
    this.tvLength = tvLength;
    this.vDummy = vDummy;
    this.vShawding = vShawding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterlibViewBoxTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterlibViewBoxTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually and only on request, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.interlib_view_box_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterlibViewBoxTextInputBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.cl_container;
      // findViewById also matches the view it is called on. clContainer is therefore the root
      // itself only when the root carries the cl_container id, and otherwise it is a descendant.
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.v_dummy;
      // vDummy and vShawding are typed as plain View, so a view of any class with these ids
      // satisfies the lookup.
      View vDummy = rootView.findViewById(id);
      if (vDummy == null) {
        break missingId;
      }

      id = R.id.v_shawding;
      View vShawding = rootView.findViewById(id);
      if (vShawding == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found.
      return new InterlibViewBoxTextInputBinding((ConstraintLayout) rootView, clContainer, et,
          tvLength, vDummy, vShawding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
