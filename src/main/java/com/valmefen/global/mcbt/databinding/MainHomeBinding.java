/*
 * Binds the main_home layout, a RelativeLayout root with a RecyclerView, a SuperSwipeRefreshLayout
 * and an included container wrapped in a DisconnectLayoutBinding. It follows the same steps as
 * MainEventBinding with different ids. bind wraps the container as soon as it is found, then
 * checks the remaining views, and throws with the first missing id's name. Inflate optionally adds
 * the root to a parent before binding it.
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

public final class MainHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, so the included layout's children are reached through its own fields.
   */
  @NonNull
  public final DisconnectLayoutBinding homeDisconnectLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperSwipeRefreshLayout swipeRefresh;

  private MainHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull DisconnectLayoutBinding homeDisconnectLayout, @NonNull RecyclerView recyclerView,
      @NonNull SuperSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.homeDisconnectLayout = homeDisconnectLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.home_disconnect_layout;
      View homeDisconnectLayout = rootView.findViewById(id);
      if (homeDisconnectLayout == null) {
        break missingId;
      }
      // Runs before the recycler and refresh lookups, so whatever it raises comes ahead of a
      // missing view later on.
      DisconnectLayoutBinding binding_homeDisconnectLayout = DisconnectLayoutBinding.bind(homeDisconnectLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SuperSwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type makes this cast throw
      // ClassCastException.
      return new MainHomeBinding((RelativeLayout) rootView, binding_homeDisconnectLayout, recyclerView,
          swipeRefresh);
    }
    // id names whichever lookup broke out, and it is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
