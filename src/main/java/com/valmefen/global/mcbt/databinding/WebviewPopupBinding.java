/*
 * Gives typed access to the webview_popup layout: its RelativeLayout root and the WebView with id
 * wvPop. inflate builds the layout and hands its root to bind, which can also take a view inflated
 * elsewhere. bind either returns a binding holding both references or throws a
 * NullPointerException naming the missing id.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class WebviewPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, since bind casts the root view itself rather than looking it up by
   * id.
   */
  @NonNull
  public final RelativeLayout webviewFrame;

  @NonNull
  public final WebView wvPop;

  private WebviewPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout webviewFrame, @NonNull WebView wvPop) {
    this.rootView = rootView;
    this.webviewFrame = webviewFrame;
    this.wvPop = wvPop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params while
    // attaching happens separately below; when attachToParent is true, parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.webview_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    RelativeLayout webviewFrame = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.wvPop;
      WebView wvPop = rootView.findViewById(id);
      if (wvPop == null) {
        break missingId;
      }

      return new WebviewPopupBinding((RelativeLayout) rootView, webviewFrame, wvPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
