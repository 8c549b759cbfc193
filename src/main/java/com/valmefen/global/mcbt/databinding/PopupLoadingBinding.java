/*
 * Binds the popup_loading layout, a RelativeLayout root containing a ProgressBar. bind looks up
 * only the progress_loading id; the second field is the root itself, so a missing ProgressBar is
 * the only case that reaches the throw.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class PopupLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RelativeLayout relativelayoutLoading;

  private PopupLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressLoading, @NonNull RelativeLayout relativelayoutLoading) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.relativelayoutLoading = relativelayoutLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to parent afterwards only when asked, so bind always
    // receives the RelativeLayout root; attachToParent true needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.popup_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progress_loading;
      ProgressBar progressLoading = (ProgressBar) rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      // Not looked up: relativelayoutLoading is the same object as rootView and getRoot(), so
      // hiding or styling either one affects the whole layout.
      RelativeLayout relativelayoutLoading = (RelativeLayout) rootView;

      return new PopupLoadingBinding((RelativeLayout) rootView, progressLoading,
          relativelayoutLoading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
