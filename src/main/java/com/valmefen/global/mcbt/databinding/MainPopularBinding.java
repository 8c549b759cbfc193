/*
 * Wraps the main_popular layout so callers get its root RelativeLayout and three required children
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind finds each child by id, wraps the disconnect sub-layout in its own
 * DisconnectLayoutBinding, and throws a named error if any child is absent.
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

public final class MainPopularBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a plain view but a nested binding, built by DisconnectLayoutBinding.bind from the view
   * with id popular_disconnect_layout.
   */
  @NonNull
  public final DisconnectLayoutBinding popularDisconnectLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperSwipeRefreshLayout swipeRefresh;

  private MainPopularBinding(@NonNull RelativeLayout rootView,
      @NonNull DisconnectLayoutBinding popularDisconnectLayout,
      @NonNull RecyclerView recyclerView, @NonNull SuperSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.popularDisconnectLayout = popularDisconnectLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; attaching happens
    // below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopularBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with the id of that view for the error below.
    int id;
    missingId: {
      id = R.id.popular_disconnect_layout;
      View popularDisconnectLayout = rootView.findViewById(id);
      if (popularDisconnectLayout == null) {
        break missingId;
      }
      DisconnectLayoutBinding binding_popularDisconnectLayout = DisconnectLayoutBinding.bind(popularDisconnectLayout);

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

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // three children were found.
      return new MainPopularBinding((RelativeLayout) rootView, binding_popularDisconnectLayout,
          recyclerView, swipeRefresh);
    }
    // Reached only through a break, so id holds the first missing id in lookup order, turned into
    // its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
