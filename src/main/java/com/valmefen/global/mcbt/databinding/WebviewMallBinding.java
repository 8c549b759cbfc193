/*
 * Binds the webview_mall layout: a WebView, seven webview_nav_* views (five ImageViews, a
 * LinearLayout and a TextView), and four recently_* views (a GridView, a RelativeLayout and two
 * TextViews). inflate creates the root and passes it to bind. bind looks up these twelve children
 * by ID in a fixed order and throws, naming the first one missing. webviewFrame is the root
 * RelativeLayout itself, not a child.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class WebviewMallBinding implements ViewBinding {
  /**
   * Root of the inflated or supplied layout; getRoot returns it, and all twelve looked-up fields
   * were found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView recentlyGridview;

  @NonNull
  public final RelativeLayout recentlyLayout;

  @NonNull
  public final TextView recentlyMore;

  @NonNull
  public final TextView recentlyTitle;

  @NonNull
  public final WebView webpage;

  /**
   * Same object as rootView, assigned from the root in bind rather than found by ID.
   */
  @NonNull
  public final RelativeLayout webviewFrame;

  @NonNull
  public final ImageView webviewNavBack;

  @NonNull
  public final ImageView webviewNavForward;

  @NonNull
  public final ImageView webviewNavHome;

  @NonNull
  public final LinearLayout webviewNavLayout;

  @NonNull
  public final ImageView webviewNavRecent;

  @NonNull
  public final ImageView webviewNavRefresh;

  @NonNull
  public final TextView webviewNavUrl;

  /**
   * Private, so an instance exists only after bind has found every child, which keeps all fields
   * non-null.
   */
  private WebviewMallBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView recentlyGridview, @NonNull RelativeLayout recentlyLayout,
      @NonNull TextView recentlyMore, @NonNull TextView recentlyTitle, @NonNull WebView webpage,
      @NonNull RelativeLayout webviewFrame, @NonNull ImageView webviewNavBack,
      @NonNull ImageView webviewNavForward, @NonNull ImageView webviewNavHome,
      @NonNull LinearLayout webviewNavLayout, @NonNull ImageView webviewNavRecent,
      @NonNull ImageView webviewNavRefresh, @NonNull TextView webviewNavUrl) {
    this.rootView = rootView;
    this.recentlyGridview = recentlyGridview;
    this.recentlyLayout = recentlyLayout;
    this.recentlyMore = recentlyMore;
    this.recentlyTitle = recentlyTitle;
    this.webpage = webpage;
    this.webviewFrame = webviewFrame;
    this.webviewNavBack = webviewNavBack;
    this.webviewNavForward = webviewNavForward;
    this.webviewNavHome = webviewNavHome;
    this.webviewNavLayout = webviewNavLayout;
    this.webviewNavRecent = webviewNavRecent;
    this.webviewNavRefresh = webviewNavRefresh;
    this.webviewNavUrl = webviewNavUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below instead of here, because an attaching inflate returns the
    // parent and bind would search from it instead of the new root.
    View root = inflater.inflate(R.layout.webview_mall, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewMallBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks here to the error path; the constructor call at the
    // block's end is reached only when all twelve succeed.
    missingId: {
      id = R.id.recently_gridview;
      GridView recentlyGridview = rootView.findViewById(id);
      if (recentlyGridview == null) {
        break missingId;
      }

      id = R.id.recently_layout;
      RelativeLayout recentlyLayout = rootView.findViewById(id);
      if (recentlyLayout == null) {
        break missingId;
      }

      id = R.id.recently_more;
      TextView recentlyMore = rootView.findViewById(id);
      if (recentlyMore == null) {
        break missingId;
      }

      id = R.id.recently_title;
      TextView recentlyTitle = rootView.findViewById(id);
      if (recentlyTitle == null) {
        break missingId;
      }

      // Typed as WebView, unlike the NestedWebView that uses the same ID name in the
      // webview_main_menu layout; each binding searches only its own layout.
      id = R.id.webpage;
      WebView webpage = rootView.findViewById(id);
      if (webpage == null) {
        break missingId;
      }

      // No check is needed because it is the root; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout webviewFrame = (RelativeLayout) rootView;

      id = R.id.webview_nav_back;
      ImageView webviewNavBack = rootView.findViewById(id);
      if (webviewNavBack == null) {
        break missingId;
      }

      id = R.id.webview_nav_forward;
      ImageView webviewNavForward = rootView.findViewById(id);
      if (webviewNavForward == null) {
        break missingId;
      }

      id = R.id.webview_nav_home;
      ImageView webviewNavHome = rootView.findViewById(id);
      if (webviewNavHome == null) {
        break missingId;
      }

      // The nav container is checked after three of its images; the order only decides which ID is
      // reported when several are missing.
      id = R.id.webview_nav_layout;
      LinearLayout webviewNavLayout = rootView.findViewById(id);
      if (webviewNavLayout == null) {
        break missingId;
      }

      id = R.id.webview_nav_recent;
      ImageView webviewNavRecent = rootView.findViewById(id);
      if (webviewNavRecent == null) {
        break missingId;
      }

      id = R.id.webview_nav_refresh;
      ImageView webviewNavRefresh = rootView.findViewById(id);
      if (webviewNavRefresh == null) {
        break missingId;
      }

      id = R.id.webview_nav_url;
      TextView webviewNavUrl = rootView.findViewById(id);
      if (webviewNavUrl == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly, since several of them
      // share a type and a swap would still compile.
      return new WebviewMallBinding((RelativeLayout) rootView, recentlyGridview, recentlyLayout,
          recentlyMore, recentlyTitle, webpage, webviewFrame, webviewNavBack, webviewNavForward,
          webviewNavHome, webviewNavLayout, webviewNavRecent, webviewNavRefresh, webviewNavUrl);
    }
    // Reports one ID only; for example, if both recently_more and webview_nav_url are missing,
    // recently_more is named because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
