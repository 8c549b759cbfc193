/*
 * Holds typed references to the views of the main_theme_third_row layout so callers skip their own
 * lookups. Both inflate overloads build the view tree from that layout and hand its root to bind.
 * bind finds twelve children by ID and passes them, with the root cast to LinearLayout, to the
 * private constructor. Each reference is final and assigned once, and bind throws instead of
 * returning a binding with any view absent.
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

/**
 * The children come in three sets, one, two and three, and each set has the same four views: an
 * ImageView, a LinearLayout and two TextViews.
 */
public final class MainThemeThirdRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets ViewBinding with the narrower
   * LinearLayout return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainThemeThirdOneImg;

  @NonNull
  public final LinearLayout mainThemeThirdOneLayout;

  @NonNull
  public final TextView mainThemeThirdOneSubTitle;

  @NonNull
  public final TextView mainThemeThirdOneTitle;

  @NonNull
  public final ImageView mainThemeThirdThreeImg;

  @NonNull
  public final LinearLayout mainThemeThirdThreeLayout;

  @NonNull
  public final TextView mainThemeThirdThreeSubTitle;

  @NonNull
  public final TextView mainThemeThirdThreeTitle;

  @NonNull
  public final ImageView mainThemeThirdTwoImg;

  @NonNull
  public final LinearLayout mainThemeThirdTwoLayout;

  @NonNull
  public final TextView mainThemeThirdTwoSubTitle;

  @NonNull
  public final TextView mainThemeThirdTwoTitle;

  /**
   * Private, so every instance comes from bind after each argument has been found non-null.
   */
  private MainThemeThirdRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainThemeThirdOneImg, @NonNull LinearLayout mainThemeThirdOneLayout,
      @NonNull TextView mainThemeThirdOneSubTitle, @NonNull TextView mainThemeThirdOneTitle,
      @NonNull ImageView mainThemeThirdThreeImg, @NonNull LinearLayout mainThemeThirdThreeLayout,
      @NonNull TextView mainThemeThirdThreeSubTitle, @NonNull TextView mainThemeThirdThreeTitle,
      @NonNull ImageView mainThemeThirdTwoImg, @NonNull LinearLayout mainThemeThirdTwoLayout,
      @NonNull TextView mainThemeThirdTwoSubTitle, @NonNull TextView mainThemeThirdTwoTitle) {
    this.rootView = rootView;
    this.mainThemeThirdOneImg = mainThemeThirdOneImg;
    this.mainThemeThirdOneLayout = mainThemeThirdOneLayout;
    this.mainThemeThirdOneSubTitle = mainThemeThirdOneSubTitle;
    this.mainThemeThirdOneTitle = mainThemeThirdOneTitle;
    this.mainThemeThirdThreeImg = mainThemeThirdThreeImg;
    this.mainThemeThirdThreeLayout = mainThemeThirdThreeLayout;
    this.mainThemeThirdThreeSubTitle = mainThemeThirdThreeSubTitle;
    this.mainThemeThirdThreeTitle = mainThemeThirdThreeTitle;
    this.mainThemeThirdTwoImg = mainThemeThirdTwoImg;
    this.mainThemeThirdTwoLayout = mainThemeThirdTwoLayout;
    this.mainThemeThirdTwoSubTitle = mainThemeThirdTwoSubTitle;
    this.mainThemeThirdTwoTitle = mainThemeThirdTwoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainThemeThirdRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached, so the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainThemeThirdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params that match its
    // type, and attaching happens below.
    View root = inflater.inflate(R.layout.main_theme_third_row, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; addView(View)
      // appends the root after the parent's existing children.
      parent.addView(root);
    }
    // Binding after attaching gives the same lookups either way, since they search only root and
    // the views under it.
    return bind(root);
  }

  @NonNull
  public static MainThemeThirdRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out past the return, and id still holds the ID that
    // failed, which the code after the block reports.
    missingId: {
      // Lookups run alphabetically by ID name, and that order decides the report: if both
      // main_theme_third_one_title and main_theme_third_two_img are missing, the message names
      // main_theme_third_one_title.
      id = R.id.main_theme_third_one_img;
      // findViewById checks rootView itself and then its descendants, so the layout may nest these
      // views at any depth.
      ImageView mainThemeThirdOneImg = rootView.findViewById(id);
      if (mainThemeThirdOneImg == null) {
        break missingId;
      }

      id = R.id.main_theme_third_one_layout;
      LinearLayout mainThemeThirdOneLayout = rootView.findViewById(id);
      if (mainThemeThirdOneLayout == null) {
        break missingId;
      }

      id = R.id.main_theme_third_one_sub_title;
      TextView mainThemeThirdOneSubTitle = rootView.findViewById(id);
      if (mainThemeThirdOneSubTitle == null) {
        break missingId;
      }

      id = R.id.main_theme_third_one_title;
      TextView mainThemeThirdOneTitle = rootView.findViewById(id);
      if (mainThemeThirdOneTitle == null) {
        break missingId;
      }

      id = R.id.main_theme_third_three_img;
      ImageView mainThemeThirdThreeImg = rootView.findViewById(id);
      if (mainThemeThirdThreeImg == null) {
        break missingId;
      }

      id = R.id.main_theme_third_three_layout;
      LinearLayout mainThemeThirdThreeLayout = rootView.findViewById(id);
      if (mainThemeThirdThreeLayout == null) {
        break missingId;
      }

      id = R.id.main_theme_third_three_sub_title;
      TextView mainThemeThirdThreeSubTitle = rootView.findViewById(id);
      if (mainThemeThirdThreeSubTitle == null) {
        break missingId;
      }

      id = R.id.main_theme_third_three_title;
      TextView mainThemeThirdThreeTitle = rootView.findViewById(id);
      if (mainThemeThirdThreeTitle == null) {
        break missingId;
      }

      id = R.id.main_theme_third_two_img;
      ImageView mainThemeThirdTwoImg = rootView.findViewById(id);
      if (mainThemeThirdTwoImg == null) {
        break missingId;
      }

      id = R.id.main_theme_third_two_layout;
      LinearLayout mainThemeThirdTwoLayout = rootView.findViewById(id);
      if (mainThemeThirdTwoLayout == null) {
        break missingId;
      }

      id = R.id.main_theme_third_two_sub_title;
      TextView mainThemeThirdTwoSubTitle = rootView.findViewById(id);
      if (mainThemeThirdTwoSubTitle == null) {
        break missingId;
      }

      id = R.id.main_theme_third_two_title;
      TextView mainThemeThirdTwoTitle = rootView.findViewById(id);
      if (mainThemeThirdTwoTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails here with
      // ClassCastException, and only after all twelve lookups succeed.
      return new MainThemeThirdRowBinding((LinearLayout) rootView, mainThemeThirdOneImg,
          mainThemeThirdOneLayout, mainThemeThirdOneSubTitle, mainThemeThirdOneTitle,
          mainThemeThirdThreeImg, mainThemeThirdThreeLayout, mainThemeThirdThreeSubTitle,
          mainThemeThirdThreeTitle, mainThemeThirdTwoImg, mainThemeThirdTwoLayout,
          mainThemeThirdTwoSubTitle, mainThemeThirdTwoTitle);
    }
    // Reached only through a break; getResourceName returns the full package:type/entry form of
    // the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
