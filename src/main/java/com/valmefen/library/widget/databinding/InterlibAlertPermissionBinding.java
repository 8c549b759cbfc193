/*
 * Gives typed access to the views of the interlib_alert_permission layout. Both inflate methods
 * pass the inflated view to bind, and callers can also call bind on a view they already hold. bind
 * looks up each required child by id in a fixed order. It reaches the private constructor only
 * after every lookup has returned a view, so every field of a built instance is non-null. The
 * first id that finds no view ends binding with a NullPointerException that names it.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;

public final class InterlibAlertPermissionBinding implements ViewBinding {
  /**
   * This is the same object as clRoot. It stays private, and getRoot returns it typed as
   * ConstraintLayout, which narrows the View return type of the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the cl_parent id inside the tree, unlike clRoot, which is the root view itself.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout llBody;

  @NonNull
  public final LinearLayout llNecessaryPermissions;

  @NonNull
  public final LinearLayout llUnNecessaryPermissions;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvChangePerm;

  @NonNull
  public final TextView tvEmptyNecessaryPermission;

  @NonNull
  public final TextView tvEmptyUnNecessaryPermission;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnNecessaryPermissionDescription;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vTop;

  @NonNull
  public final View vUnNecessaryPermissionDivider;

  private InterlibAlertPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout llBody, @NonNull LinearLayout llNecessaryPermissions,
      @NonNull LinearLayout llUnNecessaryPermissions, @NonNull ScrollView sv,
      @NonNull TextView tvChangePerm, @NonNull TextView tvEmptyNecessaryPermission,
      @NonNull TextView tvEmptyUnNecessaryPermission, @NonNull TextView tvOk,
      @NonNull TextView tvTitle, @NonNull TextView tvUnNecessaryPermissionDescription,
      @NonNull View vBottom, @NonNull View vDivider, @NonNull View vTop,
      @NonNull View vUnNecessaryPermissionDivider) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.clRoot = clRoot;
    this.llBody = llBody;
    this.llNecessaryPermissions = llNecessaryPermissions;
    this.llUnNecessaryPermissions = llUnNecessaryPermissions;
    this.sv = sv;
    this.tvChangePerm = tvChangePerm;
    this.tvEmptyNecessaryPermission = tvEmptyNecessaryPermission;
    this.tvEmptyUnNecessaryPermission = tvEmptyUnNecessaryPermission;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.tvUnNecessaryPermissionDescription = tvUnNecessaryPermissionDescription;
    this.vBottom = vBottom;
    this.vDivider = vDivider;
    this.vTop = vTop;
    this.vUnNecessaryPermissionDivider = vUnNecessaryPermissionDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a parent and the
   * caller must add it to a container itself.
   */
  @NonNull
  public static InterlibAlertPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterlibAlertPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // is always left to the explicit addView below.
    View root = inflater.inflate(R.layout.interlib_alert_permission, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static InterlibAlertPermissionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first failing id is
      // reported.
      id = R.id.cl_parent;
      ConstraintLayout clParent = rootView.findViewById(id);
      if (clParent == null) {
        break missingId;
      }

      // The root itself serves as clRoot with no id lookup, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ll_body;
      ConstraintLayout llBody = rootView.findViewById(id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_necessary_permissions;
      // findViewById infers its result type, so a view that exists under this id but is not a
      // LinearLayout fails with ClassCastException at this assignment, before the null check.
      LinearLayout llNecessaryPermissions = rootView.findViewById(id);
      if (llNecessaryPermissions == null) {
        break missingId;
      }

      id = R.id.ll_un_necessary_permissions;
      LinearLayout llUnNecessaryPermissions = rootView.findViewById(id);
      if (llUnNecessaryPermissions == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_change_perm;
      TextView tvChangePerm = rootView.findViewById(id);
      if (tvChangePerm == null) {
        break missingId;
      }

      id = R.id.tv_empty_necessary_permission;
      TextView tvEmptyNecessaryPermission = rootView.findViewById(id);
      if (tvEmptyNecessaryPermission == null) {
        break missingId;
      }

      id = R.id.tv_empty_un_necessary_permission;
      TextView tvEmptyUnNecessaryPermission = rootView.findViewById(id);
      if (tvEmptyUnNecessaryPermission == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_necessary_permission_description;
      TextView tvUnNecessaryPermissionDescription = rootView.findViewById(id);
      if (tvUnNecessaryPermissionDescription == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.v_un_necessary_permission_divider;
      View vUnNecessaryPermissionDivider = rootView.findViewById(id);
      if (vUnNecessaryPermissionDivider == null) {
        break missingId;
      }

      return new InterlibAlertPermissionBinding((ConstraintLayout) rootView, clParent, clRoot,
          llBody, llNecessaryPermissions, llUnNecessaryPermissions, sv, tvChangePerm,
          tvEmptyNecessaryPermission, tvEmptyUnNecessaryPermission, tvOk, tvTitle,
          tvUnNecessaryPermissionDescription, vBottom, vDivider, vTop,
          vUnNecessaryPermissionDivider);
    }
    // Reached only through a break. The resource name has the form package:id/entry, so a missing
    // tv_ok gives a message ending in :id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
