/*
 * Binds the main_event layout, a RelativeLayout root holding a RecyclerView, a
 * SuperSwipeRefreshLayout and an included container that is wrapped in its own
 * DisconnectLayoutBinding. bind finds each view by id and builds the nested binding as soon as its
 * container is found. If any lookup returns null, it throws with that view's resource name. The
 * inflate overloads inflate the layout, add it to a parent when asked, and hand the root to bind.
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

public final class MainEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a raw view, so the included layout's children are reached through
   * it.
   */
  @NonNull
  public final DisconnectLayoutBinding eventDisconnectLayout;

  @NonNull
  public final RecyclerView eventRecyclerView;

  @NonNull
  public final SuperSwipeRefreshLayout eventSwipeRefresh;

  private MainEventBinding(@NonNull RelativeLayout rootView,
      @NonNull DisconnectLayoutBinding eventDisconnectLayout,
      @NonNull RecyclerView eventRecyclerView,
      @NonNull SuperSwipeRefreshLayout eventSwipeRefresh) {
    this.rootView = rootView;
    this.eventDisconnectLayout = eventDisconnectLayout;
    this.eventRecyclerView = eventRecyclerView;
    this.eventSwipeRefresh = eventSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does, so bind sees the same root in
    // both cases.
    View root = inflater.inflate(R.layout.main_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.event_disconnect_layout;
      View eventDisconnectLayout = rootView.findViewById(id);
      if (eventDisconnectLayout == null) {
        break missingId;
      }
      // Runs before the recycler and refresh lookups, so anything it raises surfaces ahead of a
      // missing view further down.
      DisconnectLayoutBinding binding_eventDisconnectLayout = DisconnectLayoutBinding.bind(eventDisconnectLayout);

      id = R.id.event_recyclerView;
      RecyclerView eventRecyclerView = rootView.findViewById(id);
      if (eventRecyclerView == null) {
        break missingId;
      }

      id = R.id.event_swipe_refresh;
      SuperSwipeRefreshLayout eventSwipeRefresh = rootView.findViewById(id);
      if (eventSwipeRefresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new MainEventBinding((RelativeLayout) rootView, binding_eventDisconnectLayout,
          eventRecyclerView, eventSwipeRefresh);
    }
    // The id still holds whichever lookup broke out, and it is named in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
