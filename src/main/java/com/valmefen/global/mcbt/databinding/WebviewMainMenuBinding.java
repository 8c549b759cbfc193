/*
 * Binds the webview_main_menu layout, whose children include a NestedWebView, a
 * SuperSwipeRefreshLayout and a container handed to DisconnectLayoutBinding for its own binding.
 * inflate creates the root and hands it to bind. bind looks up webpage, the disconnect container
 * and webview_refresh in that order, and throws naming the first absent ID. webviewLayout is the
 * root itself.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.common.SuperSwipeRefreshLayout;
import com.valmefen.mcbt.main.NestedWebView;

public final class WebviewMainMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedWebView webpage;

  /**
   * A nested binding rather than a view, built in bind from the view found under
   * webview_disconnect_layout.
   */
  @NonNull
  public final DisconnectLayoutBinding webviewDisconnectLayout;

  @NonNull
  public final RelativeLayout webviewLayout;

  @NonNull
  public final SuperSwipeRefreshLayout webviewRefresh;

  private WebviewMainMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedWebView webpage,
      @NonNull DisconnectLayoutBinding webviewDisconnectLayout,
      @NonNull RelativeLayout webviewLayout,
      @NonNull SuperSwipeRefreshLayout webviewRefresh) {
    this.rootView = rootView;
    this.webpage = webpage;
    this.webviewDisconnectLayout = webviewDisconnectLayout;
    this.webviewLayout = webviewLayout;
    this.webviewRefresh = webviewRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so bind gets the new root; attaching afterwards needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.webview_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewMainMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webpage;
      NestedWebView webpage = rootView.findViewById(id);
      if (webpage == null) {
        break missingId;
      }

      id = R.id.webview_disconnect_layout;
      // Found as a plain View because it is only handed to DisconnectLayoutBinding.bind below and
      // is not stored itself.
      View webviewDisconnectLayout = rootView.findViewById(id);
      if (webviewDisconnectLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so DisconnectLayoutBinding.bind never receives null;
      // anything it throws leaves this method directly rather than through the error path below.
      DisconnectLayoutBinding binding_webviewDisconnectLayout = DisconnectLayoutBinding.bind(webviewDisconnectLayout);

      // Needs no lookup because it is the root; the cast requires a RelativeLayout root.
      RelativeLayout webviewLayout = (RelativeLayout) rootView;

      // If this is missing, the disconnect binding already built is dropped, and the error names
      // webview_refresh.
      id = R.id.webview_refresh;
      SuperSwipeRefreshLayout webviewRefresh = rootView.findViewById(id);
      if (webviewRefresh == null) {
        break missingId;
      }

      return new WebviewMainMenuBinding((RelativeLayout) rootView, webpage,
          binding_webviewDisconnectLayout, webviewLayout, webviewRefresh);
    }
    // Resolves the ID left in id at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
