/*
 * Holds typed references to the views of the popular_list_menu_select layout, whose root is a
 * RelativeLayout. Callers get an instance from either inflate overload, which inflates the layout
 * and passes its root to bind, or by calling bind on a view that is already inflated. bind looks
 * up each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class PopularListMenuSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popularSelectImg;

  @NonNull
  public final RelativeLayout popularSelectLayout;

  @NonNull
  public final TextView popularSelectText;

  private PopularListMenuSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popularSelectImg, @NonNull RelativeLayout popularSelectLayout,
      @NonNull TextView popularSelectText) {
    this.rootView = rootView;
    this.popularSelectImg = popularSelectImg;
    this.popularSelectLayout = popularSelectLayout;
    this.popularSelectText = popularSelectText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularListMenuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularListMenuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params and the
    // result is the layout's own root; attaching happens next, and a true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popular_list_menu_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularListMenuSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.popular_select_img;
      ImageView popularSelectImg = (ImageView) rootView.findViewById(id);
      if (popularSelectImg == null) {
        break missingId;
      }

      // There is no lookup here: the layout field is the root itself, so popularSelectLayout and
      // getRoot() return the same object. A root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-id error.
      RelativeLayout popularSelectLayout = (RelativeLayout) rootView;

      id = R.id.popular_select_text;
      TextView popularSelectText = (TextView) rootView.findViewById(id);
      if (popularSelectText == null) {
        break missingId;
      }

      return new PopularListMenuSelectBinding((RelativeLayout) rootView, popularSelectImg,
          popularSelectLayout, popularSelectText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
