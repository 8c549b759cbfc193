/*
 * Binds the webview_event layout, a RelativeLayout root that holds a TextView and a WebView. Both
 * inflate overloads create the root and pass it to bind. bind finds test_text and then
 * webview_event by ID, throwing with the name of the first one absent. webviewEventFrame is filled
 * with the root itself, so it is the same object getRoot returns.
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

public final class WebviewEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView testText;

  @NonNull
  public final WebView webviewEvent;

  @NonNull
  public final RelativeLayout webviewEventFrame;

  private WebviewEventBinding(@NonNull RelativeLayout rootView, @NonNull TextView testText,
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
  public static WebviewEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the new root for bind; attaching is done
    // separately and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.webview_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewEventBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leads to the exception, with id naming
    // the view that was absent.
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

      // Needs no null check because it is the root itself; the cast requires the layout's top
      // element to be a RelativeLayout.
      RelativeLayout webviewEventFrame = (RelativeLayout) rootView;
      return new WebviewEventBinding((RelativeLayout) rootView, testText, webviewEvent,
          webviewEventFrame);
    }
    // If test_text and webview_event are both absent, only test_text is named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
