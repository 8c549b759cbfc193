/*
 * Gives typed access to the views of the main_event_banner layout and resolves them once into
 * final fields. Both inflate overloads end in bind. bind looks up an image, an inner LinearLayout,
 * two text views and a plain View under the root, and builds an instance only when all five exist.
 * Callers place the banner through getRoot and fill it through the public fields; the binding
 * holds no other state.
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

public final class MainEventBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainEventBannerImg;

  @NonNull
  public final LinearLayout mainEventBannerLayout;

  @NonNull
  public final TextView mainEventBannerSubTitle;

  @NonNull
  public final TextView mainEventBannerTitle;

  @NonNull
  public final View mainEventBannerTopLine;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private MainEventBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainEventBannerImg, @NonNull LinearLayout mainEventBannerLayout,
      @NonNull TextView mainEventBannerSubTitle, @NonNull TextView mainEventBannerTitle,
      @NonNull View mainEventBannerTopLine) {
    this.rootView = rootView;
    this.mainEventBannerImg = mainEventBannerImg;
    this.mainEventBannerLayout = mainEventBannerLayout;
    this.mainEventBannerSubTitle = mainEventBannerSubTitle;
    this.mainEventBannerTitle = mainEventBannerTitle;
    this.mainEventBannerTopLine = mainEventBannerTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainEventBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainEventBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below. The parent still
    // supplies layout params for the root, and bind receives the same root either way. A true flag
    // with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.main_event_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainEventBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the resource that was not found.
    // Checks run in field order: if both the image and the title are absent, the image's id is the
    // one reported.
    missingId: {
      id = R.id.main_event_banner_img;
      ImageView mainEventBannerImg = rootView.findViewById(id);
      if (mainEventBannerImg == null) {
        break missingId;
      }

      id = R.id.main_event_banner_layout;
      LinearLayout mainEventBannerLayout = rootView.findViewById(id);
      if (mainEventBannerLayout == null) {
        break missingId;
      }

      id = R.id.main_event_banner_sub_title;
      TextView mainEventBannerSubTitle = rootView.findViewById(id);
      if (mainEventBannerSubTitle == null) {
        break missingId;
      }

      id = R.id.main_event_banner_title;
      TextView mainEventBannerTitle = rootView.findViewById(id);
      if (mainEventBannerTitle == null) {
        break missingId;
      }

      id = R.id.main_event_banner_top_line;
      View mainEventBannerTopLine = rootView.findViewById(id);
      if (mainEventBannerTopLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new MainEventBannerBinding((LinearLayout) rootView, mainEventBannerImg,
          mainEventBannerLayout, mainEventBannerSubTitle, mainEventBannerTitle,
          mainEventBannerTopLine);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
