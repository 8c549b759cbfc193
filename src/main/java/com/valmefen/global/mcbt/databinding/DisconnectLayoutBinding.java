/*
 * Wraps the disconnect_layout layout, exposing its root LinearLayout and a refresh_layout child as
 * typed fields. The inflate overloads build the view tree and pass it to bind, which resolves the
 * child and constructs the holder. bind also accepts a view inflated elsewhere, such as the
 * included view that FragmentArtistBinding binds.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class DisconnectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root view itself rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout disconnectLayout;

  @NonNull
  public final LinearLayout refreshLayout;

  private DisconnectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout disconnectLayout, @NonNull LinearLayout refreshLayout) {
    this.rootView = rootView;
    this.disconnectLayout = disconnectLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisconnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisconnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.disconnect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisconnectLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      LinearLayout disconnectLayout = (LinearLayout) rootView;

      id = R.id.refresh_layout;
      LinearLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new DisconnectLayoutBinding((LinearLayout) rootView, disconnectLayout, refreshLayout);
    }
    // Reached only when refresh_layout is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
