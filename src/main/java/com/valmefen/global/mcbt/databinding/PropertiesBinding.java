/*
 * Turns the properties layout into one object that holds typed references to its views. inflate
 * builds the view tree, can add it to a parent, and passes the root to bind. bind finds each
 * required view by id and wraps the toolbar subtree in its own MainToolbarBinding. The root must
 * be a CoordinatorLayout, and that same object is also stored as coordinatorLayout. If any id is
 * absent, binding stops with a NullPointerException that names the resource, so a caller gets
 * every reference or none.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.tab.SlidingTabLayout;

public final class PropertiesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is the same object that getRoot returns, because bind casts the root instead of looking
   * this view up by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout fragmentMainContainer;

  @NonNull
  public final LinearLayout mainDisconnectLayout;

  @NonNull
  public final ImageView mainGotopBtn;

  @NonNull
  public final SlidingTabLayout mainHeaderTabs;

  @NonNull
  public final View mainPopularMenuBg;

  @NonNull
  public final LinearLayout mainRefreshLayout;

  @NonNull
  public final View mainTopLine;

  /**
   * A nested binding for the toolbar subtree, built from the view found under the toolbar id.
   */
  @NonNull
  public final MainToolbarBinding mcbtToolbar;

  private PropertiesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout fragmentMainContainer, @NonNull LinearLayout mainDisconnectLayout,
      @NonNull ImageView mainGotopBtn, @NonNull SlidingTabLayout mainHeaderTabs,
      @NonNull View mainPopularMenuBg, @NonNull LinearLayout mainRefreshLayout,
      @NonNull View mainTopLine, @NonNull MainToolbarBinding mcbtToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentMainContainer = fragmentMainContainer;
    this.mainDisconnectLayout = mainDisconnectLayout;
    this.mainGotopBtn = mainGotopBtn;
    this.mainHeaderTabs = mainHeaderTabs;
    this.mainPopularMenuBg = mainPopularMenuBg;
    this.mainRefreshLayout = mainRefreshLayout;
    this.mainTopLine = mainTopLine;
    this.mcbtToolbar = mcbtToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns this layout's own root and the parent only
    // supplies layout parameters. The view is then attached by hand, so parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertiesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The checks run in a fixed order and stop at the first miss. For example, if both the tab
    // layout and the top line are gone, only the main_header_tabs id is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This view comes from the root by a cast, not a lookup. A root that is not a
      // CoordinatorLayout throws ClassCastException here, but only after the app bar is found, so
      // a layout missing the app bar reports that id first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fragment_mainContainer;
      LinearLayout fragmentMainContainer = rootView.findViewById(id);
      if (fragmentMainContainer == null) {
        break missingId;
      }

      id = R.id.main_disconnect_layout;
      LinearLayout mainDisconnectLayout = rootView.findViewById(id);
      if (mainDisconnectLayout == null) {
        break missingId;
      }

      id = R.id.main_gotop_btn;
      ImageView mainGotopBtn = rootView.findViewById(id);
      if (mainGotopBtn == null) {
        break missingId;
      }

      id = R.id.main_header_tabs;
      SlidingTabLayout mainHeaderTabs = rootView.findViewById(id);
      if (mainHeaderTabs == null) {
        break missingId;
      }

      id = R.id.main_popular_menu_bg;
      View mainPopularMenuBg = rootView.findViewById(id);
      if (mainPopularMenuBg == null) {
        break missingId;
      }

      id = R.id.main_refresh_layout;
      LinearLayout mainRefreshLayout = rootView.findViewById(id);
      if (mainRefreshLayout == null) {
        break missingId;
      }

      id = R.id.main_top_line;
      View mainTopLine = rootView.findViewById(id);
      if (mainTopLine == null) {
        break missingId;
      }

      id = R.id.mcbt_toolbar;
      View mcbtToolbar = rootView.findViewById(id);
      if (mcbtToolbar == null) {
        break missingId;
      }
      // The nested bind runs only once the toolbar view is found. Any exception it throws
      // propagates from here, and no PropertiesBinding is returned.
      MainToolbarBinding binding_mcbtToolbar = MainToolbarBinding.bind(mcbtToolbar);

      return new PropertiesBinding((CoordinatorLayout) rootView, appBarLayout, coordinatorLayout,
          fragmentMainContainer, mainDisconnectLayout, mainGotopBtn, mainHeaderTabs,
          mainPopularMenuBg, mainRefreshLayout, mainTopLine, binding_mcbtToolbar);
    }
    // Reached only by a break, with id still holding the lookup that failed. getResourceName turns
    // it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
