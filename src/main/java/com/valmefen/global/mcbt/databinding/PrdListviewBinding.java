/*
 * Holds references to the prd_listview screen under a RelativeLayout root: six ImageViews, a
 * TextView, a RecyclerView, a SuperSwipeRefreshLayout, two plain Views, two LinearLayouts, a
 * nested RelativeLayout and a toolbar view exposed as a SubToolbarBinding. inflate creates the
 * layout and passes its root to bind. bind resolves fifteen ids in order and converts the toolbar
 * view into its own binding. It throws a NullPointerException naming the first id it cannot find,
 * so a returned instance has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.common.SuperSwipeRefreshLayout;

public final class PrdListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView prdGotopBtn;

  @NonNull
  public final View prdListBg;

  @NonNull
  public final ImageView prdListNavBack;

  @NonNull
  public final LinearLayout prdListNavBarLayout;

  @NonNull
  public final ImageView prdListNavHome;

  @NonNull
  public final RelativeLayout prdListNavLayout;

  @NonNull
  public final ImageView prdListNavList;

  @NonNull
  public final ImageView prdListNavRefresh;

  @NonNull
  public final ImageView prdListNavSns;

  @NonNull
  public final TextView prdListTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperSwipeRefreshLayout swipeRefresh;

  /**
   * Typed as SubToolbarBinding rather than a View; it is built in bind from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final SubToolbarBinding toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final View webviewNavTopLine;

  private PrdListviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView prdGotopBtn,
      @NonNull View prdListBg, @NonNull ImageView prdListNavBack,
      @NonNull LinearLayout prdListNavBarLayout, @NonNull ImageView prdListNavHome,
      @NonNull RelativeLayout prdListNavLayout, @NonNull ImageView prdListNavList,
      @NonNull ImageView prdListNavRefresh, @NonNull ImageView prdListNavSns,
      @NonNull TextView prdListTitle, @NonNull RecyclerView recyclerView,
      @NonNull SuperSwipeRefreshLayout swipeRefresh, @NonNull SubToolbarBinding toolbar,
      @NonNull LinearLayout toolbarContainer, @NonNull View webviewNavTopLine) {
    this.rootView = rootView;
    this.prdGotopBtn = prdGotopBtn;
    this.prdListBg = prdListBg;
    this.prdListNavBack = prdListNavBack;
    this.prdListNavBarLayout = prdListNavBarLayout;
    this.prdListNavHome = prdListNavHome;
    this.prdListNavLayout = prdListNavLayout;
    this.prdListNavList = prdListNavList;
    this.prdListNavRefresh = prdListNavRefresh;
    this.prdListNavSns = prdListNavSns;
    this.prdListTitle = prdListTitle;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.webviewNavTopLine = webviewNavTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrdListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrdListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is this layout's root rather than
    // parent; when attachToParent is true the root is added afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.prd_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrdListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each one first stores its id, so the throw at the end reports
    // exactly the first missing view. With a layout lacking swipe_refresh, the eleven earlier
    // checks pass and id becomes R.id.swipe_refresh. The toolbar, toolbarContainer and
    // webview_nav_top_line lookups never run.
    missingId: {
      id = R.id.prd_gotop_btn;
      ImageView prdGotopBtn = (ImageView) rootView.findViewById(id);
      if (prdGotopBtn == null) {
        break missingId;
      }

      id = R.id.prd_list_bg;
      // Looked up as a plain View with no cast, so any widget type carrying this id is accepted;
      // only its presence is checked.
      View prdListBg = rootView.findViewById(id);
      if (prdListBg == null) {
        break missingId;
      }

      id = R.id.prd_list_nav_back;
      ImageView prdListNavBack = (ImageView) rootView.findViewById(id);
      if (prdListNavBack == null) {
        break missingId;
      }

      id = R.id.prd_list_nav_bar_layout;
      LinearLayout prdListNavBarLayout = (LinearLayout) rootView.findViewById(id);
      if (prdListNavBarLayout == null) {
        break missingId;
      }

      id = R.id.prd_list_nav_home;
      ImageView prdListNavHome = (ImageView) rootView.findViewById(id);
      if (prdListNavHome == null) {
        break missingId;
      }

      id = R.id.prd_list_nav_layout;
      RelativeLayout prdListNavLayout = (RelativeLayout) rootView.findViewById(id);
      if (prdListNavLayout == null) {
        break missingId;
      }

      id = R.id.prd_list_nav_list;
      ImageView prdListNavList = (ImageView) rootView.findViewById(id);
      if (prdListNavList == null) {
        break missingId;
      }

      id = R.id.prd_list_nav_refresh;
      ImageView prdListNavRefresh = (ImageView) rootView.findViewById(id);
      if (prdListNavRefresh == null) {
        break missingId;
      }

      id = R.id.prd_list_nav_sns;
      ImageView prdListNavSns = (ImageView) rootView.findViewById(id);
      if (prdListNavSns == null) {
        break missingId;
      }

      id = R.id.prd_list_title;
      TextView prdListTitle = (TextView) rootView.findViewById(id);
      if (prdListTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SuperSwipeRefreshLayout swipeRefresh = (SuperSwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is only handed to SubToolbarBinding.bind and not stored
      // directly.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Called before toolbarContainer and webview_nav_top_line are checked, so any exception from
      // SubToolbarBinding.bind surfaces first even if those later ids are also missing.
      SubToolbarBinding binding_toolbar = SubToolbarBinding.bind(toolbar);

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = (LinearLayout) rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.webview_nav_top_line;
      View webviewNavTopLine = rootView.findViewById(id);
      if (webviewNavTopLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another type
      // yields ClassCastException instead of the missing-view message.
      return new PrdListviewBinding((RelativeLayout) rootView, prdGotopBtn, prdListBg,
          prdListNavBack, prdListNavBarLayout, prdListNavHome, prdListNavLayout, prdListNavList,
          prdListNavRefresh, prdListNavSns, prdListTitle, recyclerView, swipeRefresh,
          binding_toolbar, toolbarContainer, webviewNavTopLine);
    }
    // getResourceName gives the id's package:type/name string; if the id has no entry in these
    // resources it throws Resources.NotFoundException instead of this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
