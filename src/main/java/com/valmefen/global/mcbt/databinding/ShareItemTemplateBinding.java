/*
 * Binds the share_item_template layout, whose root must be a LinearLayout, to six typed view
 * fields. The inflate methods build the tree and pass its root to bind. bind looks up each ID in
 * turn and throws on the first one absent, naming it, so a returned object never holds a null
 * field.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class ShareItemTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton itemCheckedBtn;

  @NonNull
  public final TextView itemShareDescView;

  @NonNull
  public final TextView itemShareTitleView;

  @NonNull
  public final TextView itemShareUrlView;

  @NonNull
  public final ImageView itemThumbImageBtn;

  @NonNull
  public final TextView itemTitleView;

  private ShareItemTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton itemCheckedBtn, @NonNull TextView itemShareDescView,
      @NonNull TextView itemShareTitleView, @NonNull TextView itemShareUrlView,
      @NonNull ImageView itemThumbImageBtn, @NonNull TextView itemTitleView) {
    this.rootView = rootView;
    this.itemCheckedBtn = itemCheckedBtn;
    this.itemShareDescView = itemShareDescView;
    this.itemShareTitleView = itemShareTitleView;
    this.itemShareUrlView = itemShareUrlView;
    this.itemThumbImageBtn = itemThumbImageBtn;
    this.itemTitleView = itemTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_item_template, parent, false);
    // parent must be non-null when attachToParent is true. The inflater receives the parent only
    // for layout params, and the root is attached by addView afterwards.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the six IDs, so it can wrap an existing view tree as well
   * as one just inflated.
   */
  @NonNull
  public static ShareItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with item_share_url_view absent, the first three lookups pass and id is left at
      // R.id.item_share_url_view. The break then jumps to the error path, skipping the last two
      // checks.
      id = R.id.item_checked_btn;
      RadioButton itemCheckedBtn = rootView.findViewById(id);
      if (itemCheckedBtn == null) {
        break missingId;
      }

      id = R.id.item_share_desc_view;
      TextView itemShareDescView = rootView.findViewById(id);
      if (itemShareDescView == null) {
        break missingId;
      }

      id = R.id.item_share_title_view;
      TextView itemShareTitleView = rootView.findViewById(id);
      if (itemShareTitleView == null) {
        break missingId;
      }

      id = R.id.item_share_url_view;
      TextView itemShareUrlView = rootView.findViewById(id);
      if (itemShareUrlView == null) {
        break missingId;
      }

      id = R.id.item_thumb_image_btn;
      ImageView itemThumbImageBtn = rootView.findViewById(id);
      if (itemThumbImageBtn == null) {
        break missingId;
      }

      id = R.id.item_title_view;
      TextView itemTitleView = rootView.findViewById(id);
      if (itemTitleView == null) {
        break missingId;
      }

      return new ShareItemTemplateBinding((LinearLayout) rootView, itemCheckedBtn,
          itemShareDescView, itemShareTitleView, itemShareUrlView, itemThumbImageBtn, itemTitleView
          );
    }
    // Only reached by a break. id still holds the failed lookup's ID, which getResourceName turns
    // into a readable entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
