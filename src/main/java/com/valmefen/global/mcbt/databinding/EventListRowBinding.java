/*
 * Wraps the event_list_row layout, giving typed access to its root LinearLayout and five children:
 * an image, an inner layout, a title, a subtitle and a top line view. The inflate overloads create
 * the tree and delegate to bind. bind looks up each child by id in a fixed order and builds the
 * holder only if all five are found. bind can also be called on a row view inflated elsewhere.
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

public final class EventListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainEventListImg;

  @NonNull
  public final LinearLayout mainEventListLayout;

  @NonNull
  public final TextView mainEventListSubTitle;

  @NonNull
  public final TextView mainEventListTitle;

  /**
   * Typed only as View, so any widget type carrying the main_event_top_line id is accepted.
   */
  @NonNull
  public final View mainEventTopLine;

  private EventListRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView mainEventListImg,
      @NonNull LinearLayout mainEventListLayout, @NonNull TextView mainEventListSubTitle,
      @NonNull TextView mainEventListTitle, @NonNull View mainEventTopLine) {
    this.rootView = rootView;
    this.mainEventListImg = mainEventListImg;
    this.mainEventListLayout = mainEventListLayout;
    this.mainEventListSubTitle = mainEventListSubTitle;
    this.mainEventListTitle = mainEventListTitle;
    this.mainEventTopLine = mainEventTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent's layout parameters apply without adding
    // the view. It is added just below when the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.event_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run image, layout, sub title, title, top line, and the exception names the first
    // absent id in that order; for example, a row missing both text views reports
    // main_event_list_sub_title.
    missingId: {
      id = R.id.main_event_list_img;
      ImageView mainEventListImg = rootView.findViewById(id);
      if (mainEventListImg == null) {
        break missingId;
      }

      id = R.id.main_event_list_layout;
      LinearLayout mainEventListLayout = rootView.findViewById(id);
      if (mainEventListLayout == null) {
        break missingId;
      }

      id = R.id.main_event_list_sub_title;
      TextView mainEventListSubTitle = rootView.findViewById(id);
      if (mainEventListSubTitle == null) {
        break missingId;
      }

      id = R.id.main_event_list_title;
      TextView mainEventListTitle = rootView.findViewById(id);
      if (mainEventListTitle == null) {
        break missingId;
      }

      id = R.id.main_event_top_line;
      View mainEventTopLine = rootView.findViewById(id);
      if (mainEventTopLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a LinearLayout.
      return new EventListRowBinding((LinearLayout) rootView, mainEventListImg,
          mainEventListLayout, mainEventListSubTitle, mainEventListTitle, mainEventTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
