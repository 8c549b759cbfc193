/*
 * Gives typed access to the views of one interlib_alret_action_sheet_item row, whose root must be
 * a ConstraintLayout. The inflate methods pass the new view to bind. bind requires clAction,
 * ivBadge and tvAction by id and takes the root itself as clBottomPopupParent. A missing id ends
 * binding with a NullPointerException that names it.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;

public final class InterlibAlretActionSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAction;

  /**
   * The same object as rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clBottomPopupParent;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvAction;

  private InterlibAlretActionSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAction, @NonNull ConstraintLayout clBottomPopupParent,
      @NonNull ImageView ivBadge, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.clBottomPopupParent = clBottomPopupParent;
    this.ivBadge = ivBadge;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterlibAlretActionSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterlibAlretActionSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attaching happens only through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.interlib_alret_action_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterlibAlretActionSheetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clAction;
      ConstraintLayout clAction = rootView.findViewById(id);
      if (clAction == null) {
        break missingId;
      }

      // Assigned between lookups without an id check. A root of another type fails this cast only
      // after clAction has been found.
      ConstraintLayout clBottomPopupParent = (ConstraintLayout) rootView;

      // ivBadge is checked before tvAction, so if both are missing, only ivBadge is reported.
      id = R.id.ivBadge;
      ImageView ivBadge = rootView.findViewById(id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      return new InterlibAlretActionSheetItemBinding((ConstraintLayout) rootView, clAction,
          clBottomPopupParent, ivBadge, tvAction);
    }
    // Converts the id left by the failed lookup into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
