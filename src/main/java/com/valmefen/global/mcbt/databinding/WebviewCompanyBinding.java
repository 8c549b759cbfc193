/*
 * Binds the webview_company layout: a RelativeLayout root holding a TextView and a WebView.
 * inflate builds the layout and hands the root to bind, which finds test_text and webview_event by
 * ID and throws on the first one missing. webviewEventFrame is never looked up; it is the root
 * itself, so it and getRoot refer to the same object.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class WebviewCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView testText;

  @NonNull
  public final WebView webviewEvent;

  @NonNull
  public final RelativeLayout webviewEventFrame;

  private WebviewCompanyBinding(@NonNull RelativeLayout rootView, @NonNull TextView testText,
      @NonNull WebView webviewEvent, @NonNull RelativeLayout webviewEventFrame) {
    this.rootView = rootView;
    this.testText = testText;
    this.webviewEvent = webviewEvent;
    this.webviewEventFrame = webviewEventFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the new root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.webview_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewCompanyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path with id still holding the ID that was not found.
    missingId: {
      id = R.id.test_text;
      TextView testText = rootView.findViewById(id);
      if (testText == null) {
        break missingId;
      }

      id = R.id.webview_event;
      WebView webviewEvent = rootView.findViewById(id);
      if (webviewEvent == null) {
        break missingId;
      }

      // No lookup is done for the frame: the root view fills this field, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout webviewEventFrame = (RelativeLayout) rootView;
      return new WebviewCompanyBinding((RelativeLayout) rootView, testText, webviewEvent,
          webviewEventFrame);
    }
    // Reports only the first missing ID, checked in the order test_text, then webview_event.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
