/*
 * Binds the settings layout, rooted in a RelativeLayout, to eleven typed fields: two
 * ToggleButtons, four TextViews, three RelativeLayouts, one LinearLayout and one ImageView. The
 * inflate overloads create R.layout.setting and pass the root to bind. bind resolves each id in
 * field order and throws on the first one missing, naming it. A returned binding therefore holds
 * every child as non-null. It reads no toggle state and sets no listeners, leaving both to the
 * code that uses it.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class SettingBinding implements ViewBinding {
  /**
   * This is the object passed to bind, cast to RelativeLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alarmLayout;

  @NonNull
  public final TextView alarmSetting;

  /**
   * ToggleButton extends CompoundButton, so callers read and set its on/off state through
   * isChecked and setChecked on this field.
   */
  @NonNull
  public final ToggleButton alarmSettingBtn;

  @NonNull
  public final RelativeLayout alarmSettingLayout;

  @NonNull
  public final TextView alarmTop;

  @NonNull
  public final TextView beaconSetting;

  @NonNull
  public final ToggleButton beaconSettingBtn;

  @NonNull
  public final RelativeLayout beaconSettingLayout;

  @NonNull
  public final ImageView settingBackBtn;

  @NonNull
  public final TextView settingTop;

  @NonNull
  public final RelativeLayout settingTopLayout;

  /**
   * Private; bind is the only way in, and it passes the arguments in the same order the fields are
   * declared.
   */
  private SettingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout alarmLayout,
      @NonNull TextView alarmSetting, @NonNull ToggleButton alarmSettingBtn,
      @NonNull RelativeLayout alarmSettingLayout, @NonNull TextView alarmTop,
      @NonNull TextView beaconSetting, @NonNull ToggleButton beaconSettingBtn,
      @NonNull RelativeLayout beaconSettingLayout, @NonNull ImageView settingBackBtn,
      @NonNull TextView settingTop, @NonNull RelativeLayout settingTopLayout) {
    this.rootView = rootView;
    this.alarmLayout = alarmLayout;
    this.alarmSetting = alarmSetting;
    this.alarmSettingBtn = alarmSettingBtn;
    this.alarmSettingLayout = alarmSettingLayout;
    this.alarmTop = alarmTop;
    this.beaconSetting = beaconSetting;
    this.beaconSettingBtn = beaconSettingBtn;
    this.beaconSettingLayout = beaconSettingLayout;
    this.settingBackBtn = settingBackBtn;
    this.settingTop = settingTop;
    this.settingTopLayout = settingTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the branch below does any adding, and with
    // attachToParent true it needs parent to be non-null.
    View root = inflater.inflate(R.layout.setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the first check; if alarm_layout is absent, the method throws naming it without
      // looking at the other ten ids.
      LinearLayout alarmLayout = rootView.findViewById(R.id.alarm_layout);
      if (alarmLayout == null) {
        id = R.id.alarm_layout;
        break missingId;
      }

      TextView alarmSetting = rootView.findViewById(R.id.alarm_setting);
      if (alarmSetting == null) {
        id = R.id.alarm_setting;
        break missingId;
      }

      // Assigning the generic result to ToggleButton casts it. A view of another class with this
      // id raises ClassCastException instead of the missing-view exception.
      ToggleButton alarmSettingBtn = rootView.findViewById(R.id.alarm_setting_btn);
      if (alarmSettingBtn == null) {
        id = R.id.alarm_setting_btn;
        break missingId;
      }

      RelativeLayout alarmSettingLayout = rootView.findViewById(R.id.alarm_setting_layout);
      if (alarmSettingLayout == null) {
        id = R.id.alarm_setting_layout;
        break missingId;
      }

      TextView alarmTop = rootView.findViewById(R.id.alarm_top);
      if (alarmTop == null) {
        id = R.id.alarm_top;
        break missingId;
      }

      TextView beaconSetting = rootView.findViewById(R.id.beacon_setting);
      if (beaconSetting == null) {
        id = R.id.beacon_setting;
        break missingId;
      }

      ToggleButton beaconSettingBtn = rootView.findViewById(R.id.beacon_setting_btn);
      if (beaconSettingBtn == null) {
        id = R.id.beacon_setting_btn;
        break missingId;
      }

      RelativeLayout beaconSettingLayout = rootView.findViewById(R.id.beacon_setting_layout);
      if (beaconSettingLayout == null) {
        id = R.id.beacon_setting_layout;
        break missingId;
      }

      // Example: with both setting_back_btn and setting_top absent, this check fires first and the
      // message ends in id/setting_back_btn.
      ImageView settingBackBtn = rootView.findViewById(R.id.setting_back_btn);
      if (settingBackBtn == null) {
        id = R.id.setting_back_btn;
        break missingId;
      }

      TextView settingTop = rootView.findViewById(R.id.setting_top);
      if (settingTop == null) {
        id = R.id.setting_top;
        break missingId;
      }

      RelativeLayout settingTopLayout = rootView.findViewById(R.id.setting_top_layout);
      if (settingTopLayout == null) {
        id = R.id.setting_top_layout;
        break missingId;
      }

      // This is reached only after all eleven lookups succeed. The root cast assumes the layout's
      // top element is a RelativeLayout.
      return new SettingBinding((RelativeLayout) rootView, alarmLayout, alarmSetting, alarmSettingBtn,
          alarmSettingLayout, alarmTop, beaconSetting, beaconSettingBtn, beaconSettingLayout,
          settingBackBtn, settingTop, settingTopLayout);
    }
    // getResourceName turns the int id into its package:type/name form so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
