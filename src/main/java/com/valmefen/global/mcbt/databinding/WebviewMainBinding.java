/*
 * Gives typed access to the webview_main layout: a WebView, a ProgressBar, a TextView, four
 * ImageViews, a LinearLayout and a plain View, all under a RelativeLayout root. inflate builds the
 * layout and passes the root to bind. bind finds the children by ID in a fixed order and throws,
 * naming the first ID not found. webviewFrame is the root itself rather than a looked-up child.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class WebviewMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView memNo;

  /**
   * Typed as plain View, so callers get only View methods on it, whatever class the layout uses.
   */
  @NonNull
  public final View menuLine;

  @NonNull
  public final ImageView orderBtn;

  @NonNull
  public final ImageView scanBtn;

  @NonNull
  public final ImageView setBtn;

  @NonNull
  public final WebView webview;

  /**
   * Same object as rootView; it is assigned from the root in bind, not found by ID.
   */
  @NonNull
  public final RelativeLayout webviewFrame;

  @NonNull
  public final ProgressBar webviewPro;

  /**
   * Private, so instances exist only through bind, after all nine ID lookups have succeeded.
   */
  private WebviewMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView homeBtn,
      @NonNull LinearLayout linearLayout, @NonNull TextView memNo, @NonNull View menuLine,
      @NonNull ImageView orderBtn, @NonNull ImageView scanBtn, @NonNull ImageView setBtn,
      @NonNull WebView webview, @NonNull RelativeLayout webviewFrame,
      @NonNull ProgressBar webviewPro) {
    this.rootView = rootView;
    this.homeBtn = homeBtn;
    this.linearLayout = linearLayout;
    this.memNo = memNo;
    this.menuLine = menuLine;
    this.orderBtn = orderBtn;
    this.scanBtn = scanBtn;
    this.setBtn = setBtn;
    this.webview = webview;
    this.webviewFrame = webviewFrame;
    this.webviewPro = webviewPro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater so it returns the new root, not the parent, which
    // is what bind must search.
    View root = inflater.inflate(R.layout.webview_main, parent, false);
    // Requires a non-null parent when true; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewMainBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here to the error path, and id still holds the ID that failed.
    missingId: {
      id = R.id.home_btn;
      ImageView homeBtn = rootView.findViewById(id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.memNo;
      TextView memNo = rootView.findViewById(id);
      if (memNo == null) {
        break missingId;
      }

      id = R.id.menu_line;
      // Looked up as View, so any view class with the menu_line ID passes this check.
      View menuLine = rootView.findViewById(id);
      if (menuLine == null) {
        break missingId;
      }

      id = R.id.order_btn;
      ImageView orderBtn = rootView.findViewById(id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      ImageView scanBtn = rootView.findViewById(id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.set_btn;
      ImageView setBtn = rootView.findViewById(id);
      if (setBtn == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Sits between the webview and webview_pro lookups and needs no check because it is the
      // root; the cast throws ClassCastException for a non-RelativeLayout root.
      RelativeLayout webviewFrame = (RelativeLayout) rootView;

      id = R.id.webview_pro;
      ProgressBar webviewPro = rootView.findViewById(id);
      if (webviewPro == null) {
        break missingId;
      }

      return new WebviewMainBinding((RelativeLayout) rootView, homeBtn, linearLayout, memNo,
          menuLine, orderBtn, scanBtn, setBtn, webview, webviewFrame, webviewPro);
    }
    // Names only the first missing ID in lookup order; for example, missing set_btn and
    // webview_pro reports set_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
