/*
 * Wraps the left_menu_footer_bottom layout, exposing its root LinearLayout and one TextView as
 * typed fields. The inflate overloads create the tree and delegate to bind, which finds the text
 * view by id and builds the holder. bind can also take a view inflated elsewhere.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class LeftMenuFooterBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view with this id must be a TextView or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TextView leftMenuUnderSettingBtn;

  private LeftMenuFooterBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftMenuUnderSettingBtn) {
    this.rootView = rootView;
    this.leftMenuUnderSettingBtn = leftMenuUnderSettingBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuFooterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMenuFooterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.left_menu_footer_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMenuFooterBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.left_menu_under_setting_btn;
      TextView leftMenuUnderSettingBtn = rootView.findViewById(id);
      if (leftMenuUnderSettingBtn == null) {
        break missingId;
      }

      return new LeftMenuFooterBottomBinding((LinearLayout) rootView, leftMenuUnderSettingBtn);
    }
    // Only one lookup can fail, so the message always names left_menu_under_setting_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
