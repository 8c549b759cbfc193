/*
 * Wraps the main_dummy layout, whose RelativeLayout root holds a LinearLayout, a ProgressBar and a
 * TextView. Both inflate overloads create the tree and call bind, which locates the three children
 * in order. bind returns a binding only when all three are present, so the public fields are never
 * null on a returned object.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class MainDummyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mainDummy;

  @NonNull
  public final ProgressBar pbView;

  @NonNull
  public final TextView textView;

  private MainDummyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout mainDummy,
      @NonNull ProgressBar pbView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.mainDummy = mainDummy;
    this.pbView = pbView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the RelativeLayout root, and passing the real parent
    // still lets the root's layout_ attributes be applied.
    View root = inflater.inflate(R.layout.main_dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDummyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Search order is main_dummy, pb_view, text_view. A tree with main_dummy and text_view but no
    // pb_view breaks at the second lookup, the message names pb_view, and text_view is not
    // searched.
    missingId: {
      id = R.id.main_dummy;
      LinearLayout mainDummy = rootView.findViewById(id);
      if (mainDummy == null) {
        break missingId;
      }

      id = R.id.pb_view;
      ProgressBar pbView = rootView.findViewById(id);
      if (pbView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new MainDummyBinding((RelativeLayout) rootView, mainDummy, pbView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
