/*
 * Holds typed references to every required view of the webview_view layout, whose root is a
 * RelativeLayout, plus a nested binding for its included sub_toolbar. inflate inflates the layout
 * and passes the root to bind, and bind can also be called directly on a view inflated elsewhere.
 * bind searches the root's subtree for each required id in turn and either builds the binding with
 * all references or throws a NullPointerException naming the first id it could not find. Because
 * the constructor is private and only bind calls it, no caller receives a binding with a null
 * field, and all fields are final, set once.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.valmefen.global.mcbt.R;

public final class WebviewViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mainHomeGotopBtn;

  /**
   * Both web views are typed as ObservableWebView from the observablescrollview library rather
   * than plain WebView, so callers get that subclass's API without casting.
   */
  @NonNull
  public final ObservableWebView mainPopupWebview;

  @NonNull
  public final ObservableWebView mainWebview;

  @NonNull
  public final TextView recentlyMore;

  /**
   * A binding for the included sub_toolbar layout rather than a view; the views inside that layout
   * are reached through it, and it is built by SubToolbarBinding.bind from within this class's
   * bind.
   */
  @NonNull
  public final SubToolbarBinding subToolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * Refers to the same RelativeLayout as rootView, because bind casts the root itself instead of
   * searching for a child id.
   */
  @NonNull
  public final RelativeLayout webviewFrame;

  @NonNull
  public final ImageView webviewNavBack;

  @NonNull
  public final LinearLayout webviewNavBarLayout;

  @NonNull
  public final ImageView webviewNavHome;

  @NonNull
  public final RelativeLayout webviewNavLayout;

  @NonNull
  public final ImageView webviewNavList;

  @NonNull
  public final ImageView webviewNavRecent;

  @NonNull
  public final ImageView webviewNavRecentBg;

  @NonNull
  public final ImageView webviewNavRefresh;

  @NonNull
  public final ImageView webviewNavSns;

  /**
   * Held as a plain View, as are webviewViewSubLine and webviewViewTopLine, so only the View API
   * is available on it without a cast.
   */
  @NonNull
  public final View webviewNavTopLine;

  @NonNull
  public final RelativeLayout webviewRecentlyBgLayout;

  @NonNull
  public final RelativeLayout webviewRecentlyBtnLayout;

  @NonNull
  public final GridView webviewRecentlyGridview;

  @NonNull
  public final LinearLayout webviewRecentlyLayout;

  @NonNull
  public final ImageView webviewRecentlyMoreBtn;

  @NonNull
  public final TextView webviewRecentlyNoTxt;

  @NonNull
  public final RelativeLayout webviewSnsBgLayout;

  @NonNull
  public final ImageView webviewSnsFacebook;

  @NonNull
  public final LinearLayout webviewSnsLayout;

  @NonNull
  public final ImageView webviewSnsUrl;

  @NonNull
  public final ImageView webviewSnsWeibo;

  @NonNull
  public final Button webviewViewAddressGo;

  @NonNull
  public final RelativeLayout webviewViewAddressLayout;

  @NonNull
  public final EditText webviewViewAddressTxt;

  @NonNull
  public final ProgressBar webviewViewPro;

  @NonNull
  public final View webviewViewSubLine;

  @NonNull
  public final TextView webviewViewSubtitle;

  @NonNull
  public final View webviewViewTopLine;

  /**
   * Takes every reference already checked for null by bind; parameter order matches the field
   * order and must stay in step with the single call in bind.
   */
  private WebviewViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mainHomeGotopBtn, @NonNull ObservableWebView mainPopupWebview,
      @NonNull ObservableWebView mainWebview, @NonNull TextView recentlyMore,
      @NonNull SubToolbarBinding subToolbar, @NonNull LinearLayout toolbarContainer,
      @NonNull RelativeLayout webviewFrame, @NonNull ImageView webviewNavBack,
      @NonNull LinearLayout webviewNavBarLayout, @NonNull ImageView webviewNavHome,
      @NonNull RelativeLayout webviewNavLayout, @NonNull ImageView webviewNavList,
      @NonNull ImageView webviewNavRecent, @NonNull ImageView webviewNavRecentBg,
      @NonNull ImageView webviewNavRefresh, @NonNull ImageView webviewNavSns,
      @NonNull View webviewNavTopLine, @NonNull RelativeLayout webviewRecentlyBgLayout,
      @NonNull RelativeLayout webviewRecentlyBtnLayout, @NonNull GridView webviewRecentlyGridview,
      @NonNull LinearLayout webviewRecentlyLayout, @NonNull ImageView webviewRecentlyMoreBtn,
      @NonNull TextView webviewRecentlyNoTxt, @NonNull RelativeLayout webviewSnsBgLayout,
      @NonNull ImageView webviewSnsFacebook, @NonNull LinearLayout webviewSnsLayout,
      @NonNull ImageView webviewSnsUrl, @NonNull ImageView webviewSnsWeibo,
      @NonNull Button webviewViewAddressGo, @NonNull RelativeLayout webviewViewAddressLayout,
      @NonNull EditText webviewViewAddressTxt, @NonNull ProgressBar webviewViewPro,
      @NonNull View webviewViewSubLine, @NonNull TextView webviewViewSubtitle,
      @NonNull View webviewViewTopLine) {
    this.rootView = rootView;
    this.mainHomeGotopBtn = mainHomeGotopBtn;
    this.mainPopupWebview = mainPopupWebview;
    this.mainWebview = mainWebview;
    this.recentlyMore = recentlyMore;
    this.subToolbar = subToolbar;
    this.toolbarContainer = toolbarContainer;
    this.webviewFrame = webviewFrame;
    this.webviewNavBack = webviewNavBack;
    this.webviewNavBarLayout = webviewNavBarLayout;
    this.webviewNavHome = webviewNavHome;
    this.webviewNavLayout = webviewNavLayout;
    this.webviewNavList = webviewNavList;
    this.webviewNavRecent = webviewNavRecent;
    this.webviewNavRecentBg = webviewNavRecentBg;
    this.webviewNavRefresh = webviewNavRefresh;
    this.webviewNavSns = webviewNavSns;
    this.webviewNavTopLine = webviewNavTopLine;
    this.webviewRecentlyBgLayout = webviewRecentlyBgLayout;
    this.webviewRecentlyBtnLayout = webviewRecentlyBtnLayout;
    this.webviewRecentlyGridview = webviewRecentlyGridview;
    this.webviewRecentlyLayout = webviewRecentlyLayout;
    this.webviewRecentlyMoreBtn = webviewRecentlyMoreBtn;
    this.webviewRecentlyNoTxt = webviewRecentlyNoTxt;
    this.webviewSnsBgLayout = webviewSnsBgLayout;
    this.webviewSnsFacebook = webviewSnsFacebook;
    this.webviewSnsLayout = webviewSnsLayout;
    this.webviewSnsUrl = webviewSnsUrl;
    this.webviewSnsWeibo = webviewSnsWeibo;
    this.webviewViewAddressGo = webviewViewAddressGo;
    this.webviewViewAddressLayout = webviewViewAddressLayout;
    this.webviewViewAddressTxt = webviewViewAddressTxt;
    this.webviewViewPro = webviewViewPro;
    this.webviewViewSubLine = webviewViewSubLine;
    this.webviewViewSubtitle = webviewViewSubtitle;
    this.webviewViewTopLine = webviewViewTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, the same object as webviewFrame.
    return rootView;
  }

  @NonNull
  public static WebviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so bind receives the layout's own root rather than
    // the parent that an attaching inflate would return; parent still supplies layout params. With
    // attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.webview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in the fixed order below, storing its id in id before each lookup,
   * so the exception at the end names the first id in that order that is missing even when several
   * are. For example, if both webview_nav_home and webview_sns_url are absent, the block exits at
   * webview_nav_home and the later lookups never run. Each findViewById result is implicitly cast
   * to its declared type, so a view of the wrong class under a required id throws
   * ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public static WebviewViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.main_home_gotop_btn;
      ImageView mainHomeGotopBtn = rootView.findViewById(id);
      if (mainHomeGotopBtn == null) {
        break missingId;
      }

      id = R.id.main_popup_webview;
      ObservableWebView mainPopupWebview = rootView.findViewById(id);
      if (mainPopupWebview == null) {
        break missingId;
      }

      id = R.id.main_webview;
      ObservableWebView mainWebview = rootView.findViewById(id);
      if (mainWebview == null) {
        break missingId;
      }

      id = R.id.recently_more;
      TextView recentlyMore = rootView.findViewById(id);
      if (recentlyMore == null) {
        break missingId;
      }

      // Only the presence of the sub_toolbar view is checked here; any failure inside
      // SubToolbarBinding.bind surfaces from the next call, before the ids after it are checked.
      id = R.id.sub_toolbar;
      View subToolbar = rootView.findViewById(id);
      if (subToolbar == null) {
        break missingId;
      }
      SubToolbarBinding binding_subToolbar = SubToolbarBinding.bind(subToolbar);

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root is cast directly rather than found by id, so this reference needs no null check;
      // a root that is not a RelativeLayout throws ClassCastException here, after all earlier
      // lookups have already succeeded.
      RelativeLayout webviewFrame = (RelativeLayout) rootView;

      id = R.id.webview_nav_back;
      ImageView webviewNavBack = rootView.findViewById(id);
      if (webviewNavBack == null) {
        break missingId;
      }

      id = R.id.webview_nav_bar_layout;
      LinearLayout webviewNavBarLayout = rootView.findViewById(id);
      if (webviewNavBarLayout == null) {
        break missingId;
      }

      id = R.id.webview_nav_home;
      ImageView webviewNavHome = rootView.findViewById(id);
      if (webviewNavHome == null) {
        break missingId;
      }

      id = R.id.webview_nav_layout;
      RelativeLayout webviewNavLayout = rootView.findViewById(id);
      if (webviewNavLayout == null) {
        break missingId;
      }

      id = R.id.webview_nav_list;
      ImageView webviewNavList = rootView.findViewById(id);
      if (webviewNavList == null) {
        break missingId;
      }

      id = R.id.webview_nav_recent;
      ImageView webviewNavRecent = rootView.findViewById(id);
      if (webviewNavRecent == null) {
        break missingId;
      }

      id = R.id.webview_nav_recent_bg;
      ImageView webviewNavRecentBg = rootView.findViewById(id);
      if (webviewNavRecentBg == null) {
        break missingId;
      }

      id = R.id.webview_nav_refresh;
      ImageView webviewNavRefresh = rootView.findViewById(id);
      if (webviewNavRefresh == null) {
        break missingId;
      }

      id = R.id.webview_nav_sns;
      ImageView webviewNavSns = rootView.findViewById(id);
      if (webviewNavSns == null) {
        break missingId;
      }

      id = R.id.webview_nav_top_line;
      View webviewNavTopLine = rootView.findViewById(id);
      if (webviewNavTopLine == null) {
        break missingId;
      }

      id = R.id.webview_recently_bg_layout;
      RelativeLayout webviewRecentlyBgLayout = rootView.findViewById(id);
      if (webviewRecentlyBgLayout == null) {
        break missingId;
      }

      id = R.id.webview_recently_btn_layout;
      RelativeLayout webviewRecentlyBtnLayout = rootView.findViewById(id);
      if (webviewRecentlyBtnLayout == null) {
        break missingId;
      }

      // The grid view is only located here; bind sets no adapter or listener on it, so any content
      // must be supplied by the caller after binding.
      id = R.id.webview_recently_gridview;
      GridView webviewRecentlyGridview = rootView.findViewById(id);
      if (webviewRecentlyGridview == null) {
        break missingId;
      }

      id = R.id.webview_recently_layout;
      LinearLayout webviewRecentlyLayout = rootView.findViewById(id);
      if (webviewRecentlyLayout == null) {
        break missingId;
      }

      id = R.id.webview_recently_more_btn;
      ImageView webviewRecentlyMoreBtn = rootView.findViewById(id);
      if (webviewRecentlyMoreBtn == null) {
        break missingId;
      }

      id = R.id.webview_recently_no_txt;
      TextView webviewRecentlyNoTxt = rootView.findViewById(id);
      if (webviewRecentlyNoTxt == null) {
        break missingId;
      }

      id = R.id.webview_sns_bg_layout;
      RelativeLayout webviewSnsBgLayout = rootView.findViewById(id);
      if (webviewSnsBgLayout == null) {
        break missingId;
      }

      id = R.id.webview_sns_facebook;
      ImageView webviewSnsFacebook = rootView.findViewById(id);
      if (webviewSnsFacebook == null) {
        break missingId;
      }

      id = R.id.webview_sns_layout;
      LinearLayout webviewSnsLayout = rootView.findViewById(id);
      if (webviewSnsLayout == null) {
        break missingId;
      }

      id = R.id.webview_sns_url;
      ImageView webviewSnsUrl = rootView.findViewById(id);
      if (webviewSnsUrl == null) {
        break missingId;
      }

      id = R.id.webview_sns_weibo;
      ImageView webviewSnsWeibo = rootView.findViewById(id);
      if (webviewSnsWeibo == null) {
        break missingId;
      }

      id = R.id.webview_view_address_go;
      Button webviewViewAddressGo = rootView.findViewById(id);
      if (webviewViewAddressGo == null) {
        break missingId;
      }

      id = R.id.webview_view_address_layout;
      RelativeLayout webviewViewAddressLayout = rootView.findViewById(id);
      if (webviewViewAddressLayout == null) {
        break missingId;
      }

      // Like every lookup in this method, this only stores a reference; bind sets no text,
      // listener or visibility on the views it finds.
      id = R.id.webview_view_address_txt;
      EditText webviewViewAddressTxt = rootView.findViewById(id);
      if (webviewViewAddressTxt == null) {
        break missingId;
      }

      id = R.id.webview_view_pro;
      ProgressBar webviewViewPro = rootView.findViewById(id);
      if (webviewViewPro == null) {
        break missingId;
      }

      id = R.id.webview_view_sub_line;
      View webviewViewSubLine = rootView.findViewById(id);
      if (webviewViewSubLine == null) {
        break missingId;
      }

      id = R.id.webview_view_subtitle;
      TextView webviewViewSubtitle = rootView.findViewById(id);
      if (webviewViewSubtitle == null) {
        break missingId;
      }

      id = R.id.webview_view_top_line;
      View webviewViewTopLine = rootView.findViewById(id);
      if (webviewViewTopLine == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; rootView is cast again for the root
      // field. The argument order must match the constructor's parameters exactly, because many
      // adjacent parameters share a type, such as the run of ImageViews, and a swap would still
      // compile.
      return new WebviewViewBinding((RelativeLayout) rootView, mainHomeGotopBtn, mainPopupWebview,
          mainWebview, recentlyMore, binding_subToolbar, toolbarContainer, webviewFrame,
          webviewNavBack, webviewNavBarLayout, webviewNavHome, webviewNavLayout, webviewNavList,
          webviewNavRecent, webviewNavRecentBg, webviewNavRefresh, webviewNavSns, webviewNavTopLine,
          webviewRecentlyBgLayout, webviewRecentlyBtnLayout, webviewRecentlyGridview,
          webviewRecentlyLayout, webviewRecentlyMoreBtn, webviewRecentlyNoTxt, webviewSnsBgLayout,
          webviewSnsFacebook, webviewSnsLayout, webviewSnsUrl, webviewSnsWeibo, webviewViewAddressGo,
          webviewViewAddressLayout, webviewViewAddressTxt, webviewViewPro, webviewViewSubLine,
          webviewViewSubtitle, webviewViewTopLine);
    }
    // Resources.getResourceName turns the numeric id into its full resource name, so the message
    // reads like "Missing required view with ID: <package>:id/webview_nav_home" rather than a bare
    // integer; the exception keeps a partial binding from ever being returned for fields marked
    // NonNull.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
