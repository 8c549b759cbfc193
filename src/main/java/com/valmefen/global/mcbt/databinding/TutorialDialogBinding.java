/*
 * Holds typed references to the views of the tutorial_dialog layout, so callers use fields instead
 * of repeated findViewById calls. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each of the nine child views by ID, stops at the first one absent, and
 * passes them all to the private constructor. The root must be a RelativeLayout, and getRoot
 * returns it unchanged.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class TutorialDialogBinding implements ViewBinding {
  /**
   * The root the bindings were found under; getRoot exposes it, and every public field below was
   * located by searching from it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mainTutorialClose;

  @NonNull
  public final ImageView mainTutorialContentImg;

  @NonNull
  public final TextView mainTutorialContents;

  @NonNull
  public final RelativeLayout mainTutorialLayout;

  @NonNull
  public final ImageView mainTutorialMoveImg;

  @NonNull
  public final LinearLayout mainTutorialMoveLayout;

  @NonNull
  public final TextView mainTutorialPush;

  @NonNull
  public final RelativeLayout mainTutorialPushLayout;

  @NonNull
  public final TextView mainTutorialSkip;

  private TutorialDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mainTutorialClose, @NonNull ImageView mainTutorialContentImg,
      @NonNull TextView mainTutorialContents, @NonNull RelativeLayout mainTutorialLayout,
      @NonNull ImageView mainTutorialMoveImg, @NonNull LinearLayout mainTutorialMoveLayout,
      @NonNull TextView mainTutorialPush, @NonNull RelativeLayout mainTutorialPushLayout,
      @NonNull TextView mainTutorialSkip) {
    this.rootView = rootView;
    this.mainTutorialClose = mainTutorialClose;
    this.mainTutorialContentImg = mainTutorialContentImg;
    this.mainTutorialContents = mainTutorialContents;
    this.mainTutorialLayout = mainTutorialLayout;
    this.mainTutorialMoveImg = mainTutorialMoveImg;
    this.mainTutorialMoveLayout = mainTutorialMoveLayout;
    this.mainTutorialPush = mainTutorialPush;
    this.mainTutorialPushLayout = mainTutorialPushLayout;
    this.mainTutorialSkip = mainTutorialSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params for the root; use
   * the three-argument form when the view will be placed in a known parent.
   */
  @NonNull
  public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: with true it returns the parent instead of
    // the new root, and bind would then search the wrong view. Passing parent still lets the root
    // get layout params.
    View root = inflater.inflate(R.layout.tutorial_dialog, parent, false);
    // A true flag needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path below, so the constructor call
    // at its end runs only when every lookup succeeded.
    missingId: {
      // id is overwritten before each lookup, so at a break it holds the ID not found; if
      // main_tutorial_close is found but main_tutorial_content_img is not, the message names
      // main_tutorial_content_img.
      id = R.id.main_tutorial_close;
      ImageView mainTutorialClose = rootView.findViewById(id);
      if (mainTutorialClose == null) {
        break missingId;
      }

      id = R.id.main_tutorial_content_img;
      ImageView mainTutorialContentImg = rootView.findViewById(id);
      if (mainTutorialContentImg == null) {
        break missingId;
      }

      id = R.id.main_tutorial_contents;
      TextView mainTutorialContents = rootView.findViewById(id);
      if (mainTutorialContents == null) {
        break missingId;
      }

      id = R.id.main_tutorial_layout;
      RelativeLayout mainTutorialLayout = rootView.findViewById(id);
      if (mainTutorialLayout == null) {
        break missingId;
      }

      id = R.id.main_tutorial_move_img;
      ImageView mainTutorialMoveImg = rootView.findViewById(id);
      if (mainTutorialMoveImg == null) {
        break missingId;
      }

      id = R.id.main_tutorial_move_layout;
      LinearLayout mainTutorialMoveLayout = rootView.findViewById(id);
      if (mainTutorialMoveLayout == null) {
        break missingId;
      }

      id = R.id.main_tutorial_push;
      TextView mainTutorialPush = rootView.findViewById(id);
      if (mainTutorialPush == null) {
        break missingId;
      }

      id = R.id.main_tutorial_push_layout;
      RelativeLayout mainTutorialPushLayout = rootView.findViewById(id);
      if (mainTutorialPushLayout == null) {
        break missingId;
      }

      id = R.id.main_tutorial_skip;
      TextView mainTutorialSkip = rootView.findViewById(id);
      if (mainTutorialSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a RelativeLayout.
      return new TutorialDialogBinding((RelativeLayout) rootView, mainTutorialClose,
          mainTutorialContentImg, mainTutorialContents, mainTutorialLayout, mainTutorialMoveImg,
          mainTutorialMoveLayout, mainTutorialPush, mainTutorialPushLayout, mainTutorialSkip);
    }
    // Turns the numeric ID into its resource name for the message; only the first missing view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
