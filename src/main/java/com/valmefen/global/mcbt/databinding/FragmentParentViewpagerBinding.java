/*
 * Wraps the fragment_parent_viewpager layout, whose root is itself the HorizontalWebViewViewPager,
 * so no child lookups are made. The inflate overloads create the view and pass it to bind, which
 * only casts the root and builds the holder.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.home.viewpager.HorizontalWebViewViewPager;

public final class FragmentParentViewpagerBinding implements ViewBinding {
  @NonNull
  private final HorizontalWebViewViewPager rootView;

  /**
   * Same object as rootView, because bind takes it from the root itself.
   */
  @NonNull
  public final HorizontalWebViewViewPager mainViewPager;

  private FragmentParentViewpagerBinding(@NonNull HorizontalWebViewViewPager rootView,
      @NonNull HorizontalWebViewViewPager mainViewPager) {
    this.rootView = rootView;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public HorizontalWebViewViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_parent_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentViewpagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a
    // HorizontalWebViewViewPager.
    HorizontalWebViewViewPager mainViewPager = (HorizontalWebViewViewPager) rootView;

    return new FragmentParentViewpagerBinding((HorizontalWebViewViewPager) rootView, mainViewPager);
  }
}
