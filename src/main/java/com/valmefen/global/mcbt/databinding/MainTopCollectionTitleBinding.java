/*
 * Binds the three views of the main_top_collection_title layout under its RelativeLayout root. The
 * tree is built either by inflate, which inflates the layout and calls bind, or by calling bind
 * directly on an existing tree. bind finds each id in turn and builds the immutable holder only
 * when all three are present.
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

/**
 * Has no mutable state; the three public fields and the root are fixed at construction.
 */
public final class MainTopCollectionTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mainBestPrdText;

  @NonNull
  public final LinearLayout mainTopMoreLayout;

  @NonNull
  public final ImageView mainTopTotalImg;

  private MainTopCollectionTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mainBestPrdText, @NonNull LinearLayout mainTopMoreLayout,
      @NonNull ImageView mainTopTotalImg) {
    this.rootView = rootView;
    this.mainBestPrdText = mainBestPrdText;
    this.mainTopMoreLayout = mainTopMoreLayout;
    this.mainTopTotalImg = mainTopTotalImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTopCollectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTopCollectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root here; attaching happens below, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.main_top_collection_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTopCollectionTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in fixed order and the first missing id ends the block, so a tree lacking both
    // main_top_more_layout and main_top_total_img is reported as lacking main_top_more_layout.
    missingId: {
      id = R.id.main_best_prd_text;
      TextView mainBestPrdText = rootView.findViewById(id);
      if (mainBestPrdText == null) {
        break missingId;
      }

      id = R.id.main_top_more_layout;
      LinearLayout mainTopMoreLayout = rootView.findViewById(id);
      if (mainTopMoreLayout == null) {
        break missingId;
      }

      id = R.id.main_top_total_img;
      ImageView mainTopTotalImg = rootView.findViewById(id);
      if (mainTopTotalImg == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the three lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new MainTopCollectionTitleBinding((RelativeLayout) rootView, mainBestPrdText,
          mainTopMoreLayout, mainTopTotalImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
