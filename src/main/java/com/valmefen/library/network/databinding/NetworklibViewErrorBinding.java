package com.valmefen.library.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.network.R;

/**
 * Typed references for networklib_view_error: title, description, retry and mobile-web buttons.
 */
public final class NetworklibViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvErrorRetry;

  @NonNull
  public final TextView tvErrorSub;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvErrorWebviewMobile;

  private NetworklibViewErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvErrorRetry,
      @NonNull TextView tvErrorSub, @NonNull TextView tvErrorTitle,
      @NonNull TextView tvErrorWebviewMobile) {
    this.rootView = rootView;
    this.tvErrorRetry = tvErrorRetry;
    this.tvErrorSub = tvErrorSub;
    this.tvErrorTitle = tvErrorTitle;
    this.tvErrorWebviewMobile = tvErrorWebviewMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworklibViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworklibViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.networklib_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworklibViewErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_error_retry;
      TextView tvErrorRetry = (TextView) rootView.findViewById(id);
      if (tvErrorRetry == null) {
        break missingId;
      }

      id = R.id.tv_error_sub;
      TextView tvErrorSub = (TextView) rootView.findViewById(id);
      if (tvErrorSub == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = (TextView) rootView.findViewById(id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_webview_mobile;
      TextView tvErrorWebviewMobile = (TextView) rootView.findViewById(id);
      if (tvErrorWebviewMobile == null) {
        break missingId;
      }

      return new NetworklibViewErrorBinding((LinearLayout) rootView, tvErrorRetry, tvErrorSub,
          tvErrorTitle, tvErrorWebviewMobile);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
