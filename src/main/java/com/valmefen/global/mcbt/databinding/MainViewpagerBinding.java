/*
 * Binds four views of the main_viewpager layout under a LinearLayout root, two of them typed with
 * custom classes from the common and home.viewpager packages. inflate inflates the layout and
 * passes the tree to bind. bind can also be called on a tree made elsewhere; it looks up each id
 * in order and builds the holder only when every one is found.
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
import com.valmefen.mcbt.common.CustomViewpagerImageView;
import com.valmefen.mcbt.home.viewpager.AutoScrollViewPager;

public final class MainViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewpagerImageView mainViewpagearImg;

  @NonNull
  public final TextView mainViewpagerCnt;

  /**
   * Declared with the custom pager type, so a view of any other class at this id in the layout
   * fails the cast inside bind.
   */
  @NonNull
  public final AutoScrollViewPager mainViewpagerListPager;

  @NonNull
  public final TextView mainViewpagerTotalcnt;

  private MainViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewpagerImageView mainViewpagearImg, @NonNull TextView mainViewpagerCnt,
      @NonNull AutoScrollViewPager mainViewpagerListPager, @NonNull TextView mainViewpagerTotalcnt) {
    this.rootView = rootView;
    this.mainViewpagearImg = mainViewpagearImg;
    this.mainViewpagerCnt = mainViewpagerCnt;
    this.mainViewpagerListPager = mainViewpagerListPager;
    this.mainViewpagerTotalcnt = mainViewpagerTotalcnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's LayoutParams; the root is attached below only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first absent id ends the lookups, so the error names just that one even if later ids are
    // also missing.
    missingId: {
      id = R.id.main_viewpagear_img;
      CustomViewpagerImageView mainViewpagearImg = rootView.findViewById(id);
      if (mainViewpagearImg == null) {
        break missingId;
      }

      id = R.id.main_viewpager_cnt;
      TextView mainViewpagerCnt = rootView.findViewById(id);
      if (mainViewpagerCnt == null) {
        break missingId;
      }

      id = R.id.main_viewpager_list_pager;
      AutoScrollViewPager mainViewpagerListPager = rootView.findViewById(id);
      if (mainViewpagerListPager == null) {
        break missingId;
      }

      id = R.id.main_viewpager_totalcnt;
      TextView mainViewpagerTotalcnt = rootView.findViewById(id);
      if (mainViewpagerTotalcnt == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast then requires the layout's root to be a
      // LinearLayout.
      return new MainViewpagerBinding((LinearLayout) rootView, mainViewpagearImg, mainViewpagerCnt,
          mainViewpagerListPager, mainViewpagerTotalcnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view surfaces as this NullPointerException naming the id, never as a null field
    // on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
