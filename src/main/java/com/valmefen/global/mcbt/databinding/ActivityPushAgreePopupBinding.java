package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

/**
 * Binding for activity_push_agree_popup: the close icon, the "enable" and "not now" choices and
 * the sub text of the push-consent popup.
 */
public final class ActivityPushAgreePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPushAgreeClose;

  @NonNull
  public final TextView tvPushAgreeEnable;

  @NonNull
  public final TextView tvPushAgreeNotNow;

  @NonNull
  public final TextView tvPushAgreeSub;

  private ActivityPushAgreePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPushAgreeClose, @NonNull TextView tvPushAgreeEnable,
      @NonNull TextView tvPushAgreeNotNow, @NonNull TextView tvPushAgreeSub) {
    this.rootView = rootView;
    this.ivPushAgreeClose = ivPushAgreeClose;
    this.tvPushAgreeEnable = tvPushAgreeEnable;
    this.tvPushAgreeNotNow = tvPushAgreeNotNow;
    this.tvPushAgreeSub = tvPushAgreeSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushAgreePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushAgreePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push_agree_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushAgreePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_push_agree_close;
      ImageView ivPushAgreeClose = rootView.findViewById(id);
      if (ivPushAgreeClose == null) {
        break missingId;
      }

      id = R.id.tv_push_agree_enable;
      TextView tvPushAgreeEnable = rootView.findViewById(id);
      if (tvPushAgreeEnable == null) {
        break missingId;
      }

      id = R.id.tv_push_agree_not_now;
      TextView tvPushAgreeNotNow = rootView.findViewById(id);
      if (tvPushAgreeNotNow == null) {
        break missingId;
      }

      id = R.id.tv_push_agree_sub;
      TextView tvPushAgreeSub = rootView.findViewById(id);
      if (tvPushAgreeSub == null) {
        break missingId;
      }

      return new ActivityPushAgreePopupBinding((LinearLayout) rootView, ivPushAgreeClose,
          tvPushAgreeEnable, tvPushAgreeNotNow, tvPushAgreeSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
