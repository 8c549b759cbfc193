/*
 * Gives typed access to the five required children of the main_time_deal layout: three
 * CustomTimeDealView rows, a TextView and a plain View. An inflate overload builds the layout,
 * attaches it to a parent on request, and passes the root to bind. bind finds each child by ID and
 * hands them, with the root cast to LinearLayout, to the private constructor, or throws naming the
 * first one absent.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.CustomTimeDealView;

public final class MainTimeDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTimeDealView mainTimeDealRowOne;

  @NonNull
  public final CustomTimeDealView mainTimeDealRowThree;

  @NonNull
  public final CustomTimeDealView mainTimeDealRowTwo;

  @NonNull
  public final TextView mainTimeDealTitle;

  @NonNull
  public final View vLine;

  private MainTimeDealBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTimeDealView mainTimeDealRowOne,
      @NonNull CustomTimeDealView mainTimeDealRowThree,
      @NonNull CustomTimeDealView mainTimeDealRowTwo, @NonNull TextView mainTimeDealTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.mainTimeDealRowOne = mainTimeDealRowOne;
    this.mainTimeDealRowThree = mainTimeDealRowThree;
    this.mainTimeDealRowTwo = mainTimeDealRowTwo;
    this.mainTimeDealTitle = mainTimeDealTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTimeDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTimeDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the parent here only shapes the root's layout
    // params; with attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.main_time_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTimeDealBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run alphabetically by ID name, so main_time_deal_row_three is tried before
      // main_time_deal_row_two; if both are missing, the message names row_three.
      id = R.id.main_time_deal_row_one;
      CustomTimeDealView mainTimeDealRowOne = rootView.findViewById(id);
      if (mainTimeDealRowOne == null) {
        break missingId;
      }

      id = R.id.main_time_deal_row_three;
      CustomTimeDealView mainTimeDealRowThree = rootView.findViewById(id);
      if (mainTimeDealRowThree == null) {
        break missingId;
      }

      id = R.id.main_time_deal_row_two;
      CustomTimeDealView mainTimeDealRowTwo = rootView.findViewById(id);
      if (mainTimeDealRowTwo == null) {
        break missingId;
      }

      id = R.id.main_time_deal_title;
      TextView mainTimeDealTitle = rootView.findViewById(id);
      if (mainTimeDealTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as View, so a child of any view class with this ID passes.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another root type throws ClassCastException after all five
      // lookups pass.
      return new MainTimeDealBinding((LinearLayout) rootView, mainTimeDealRowOne,
          mainTimeDealRowThree, mainTimeDealRowTwo, mainTimeDealTitle, vLine);
    }
    // id still holds the ID whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
