/*
 * Wraps the fragment_artist layout: a root RelativeLayout holding an included disconnect view, a
 * RecyclerView and a SuperSwipeRefreshLayout. The inflate overloads create the tree and delegate
 * to bind, which finds each child by id. For the included view, bind nests a
 * DisconnectLayoutBinding built from it, so callers reach the refresh_layout inside through
 * brandDisconnectLayout.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.common.SuperSwipeRefreshLayout;

public final class FragmentArtistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested holder for the brand_disconnect_layout view; its root is that view itself.
   */
  @NonNull
  public final DisconnectLayoutBinding brandDisconnectLayout;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final SuperSwipeRefreshLayout brandSwipeRefresh;

  private FragmentArtistBinding(@NonNull RelativeLayout rootView,
      @NonNull DisconnectLayoutBinding brandDisconnectLayout,
      @NonNull RecyclerView brandRecyclerView,
      @NonNull SuperSwipeRefreshLayout brandSwipeRefresh) {
    this.rootView = rootView;
    this.brandDisconnectLayout = brandDisconnectLayout;
    this.brandRecyclerView = brandRecyclerView;
    this.brandSwipeRefresh = brandSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.brand_disconnect_layout;
      View brandDisconnectLayout = rootView.findViewById(id);
      if (brandDisconnectLayout == null) {
        break missingId;
      }
      // The included view is bound here, before the recycler lookup. An include lacking
      // refresh_layout therefore throws from DisconnectLayoutBinding.bind naming refresh_layout,
      // and an include whose root is not a LinearLayout throws ClassCastException.
      DisconnectLayoutBinding binding_brandDisconnectLayout = DisconnectLayoutBinding.bind(brandDisconnectLayout);

      id = R.id.brand_recyclerView;
      RecyclerView brandRecyclerView = rootView.findViewById(id);
      if (brandRecyclerView == null) {
        break missingId;
      }

      id = R.id.brand_swipe_refresh;
      SuperSwipeRefreshLayout brandSwipeRefresh = rootView.findViewById(id);
      if (brandSwipeRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentArtistBinding((RelativeLayout) rootView, binding_brandDisconnectLayout,
          brandRecyclerView, brandSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
