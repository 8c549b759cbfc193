/*
 * Binds the views of the setting_sub layout to typed, final fields so callers can use them without
 * their own findViewById calls or casts. Both inflate methods produce the root view and pass it to
 * bind; callers that already have the inflated view can call bind directly. bind looks up
 * twenty-nine child views in a fixed order and builds an instance only if all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing ID. The root is cast to
 * RelativeLayout, so the layout's top-level view must be of that type.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class SettingSubBinding implements ViewBinding {
    /**
     * Returned by getRoot with its concrete RelativeLayout type; it is the same object that was
     * passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public field here, this is assigned once in the constructor and never null in a
     * constructed instance, because bind refuses to build one when any lookup fails.
     */
    @NonNull
    public final TextView accountEmail;

    @NonNull
    public final TextView accountEmailInfo;

    /**
     * Container views are bound as well as the text and button views, so a caller can work on the
     * container directly without looking it up again.
     */
    @NonNull
    public final LinearLayout accountEmailLayout;

    @NonNull
    public final LinearLayout accountInfoLayout;

    @NonNull
    public final TextView accountName;

    @NonNull
    public final TextView accountNameInfo;

    @NonNull
    public final LinearLayout accountNameLayout;

    @NonNull
    public final TextView accountTitleTop;

    @NonNull
    public final LinearLayout alarmLayout;

    @NonNull
    public final TextView alarmSetting;

    /**
     * Typed as ToggleButton, so its checked state can be read or set through the CompoundButton
     * methods without a cast.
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
    public final TextView delvAddress;

    /**
     * Declared as Button; the view with this ID must be a Button or a subclass of it, because the
     * assignment from findViewById in bind is an unchecked generic cast that fails with
     * ClassCastException otherwise.
     */
    @NonNull
    public final Button delvAddressBtn;

    @NonNull
    public final TextView delvAddressInfo;

    @NonNull
    public final LinearLayout delvAddressLayout;

    @NonNull
    public final LinearLayout delvInfoLayout;

    @NonNull
    public final TextView delvNumber;

    @NonNull
    public final Button delvNumberBtn;

    @NonNull
    public final TextView delvNumberInfo;

    @NonNull
    public final LinearLayout delvNumberLayout;

    @NonNull
    public final TextView delvTitleTop;

    /**
     * Typed as ImageView rather than Button, so click handling goes through the plain View
     * listener methods.
     */
    @NonNull
    public final ImageView settingBackBtn;

    @NonNull
    public final TextView settingTop;

    @NonNull
    public final RelativeLayout settingTopLayout;

    /**
     * Private and free of checks: every argument has already been confirmed non-null by bind, the
     * only caller, and each one is only stored.
     */
    private SettingSubBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountEmail,
            @NonNull TextView accountEmailInfo, @NonNull LinearLayout accountEmailLayout,
            @NonNull LinearLayout accountInfoLayout, @NonNull TextView accountName,
            @NonNull TextView accountNameInfo, @NonNull LinearLayout accountNameLayout,
            @NonNull TextView accountTitleTop, @NonNull LinearLayout alarmLayout,
            @NonNull TextView alarmSetting, @NonNull ToggleButton alarmSettingBtn,
            @NonNull RelativeLayout alarmSettingLayout, @NonNull TextView alarmTop,
            @NonNull TextView beaconSetting, @NonNull ToggleButton beaconSettingBtn,
            @NonNull RelativeLayout beaconSettingLayout, @NonNull TextView delvAddress,
            @NonNull Button delvAddressBtn, @NonNull TextView delvAddressInfo,
            @NonNull LinearLayout delvAddressLayout, @NonNull LinearLayout delvInfoLayout,
            @NonNull TextView delvNumber, @NonNull Button delvNumberBtn,
            @NonNull TextView delvNumberInfo, @NonNull LinearLayout delvNumberLayout,
            @NonNull TextView delvTitleTop, @NonNull ImageView settingBackBtn,
            @NonNull TextView settingTop, @NonNull RelativeLayout settingTopLayout) {
        this.rootView = rootView;
        this.accountEmail = accountEmail;
        this.accountEmailInfo = accountEmailInfo;
        this.accountEmailLayout = accountEmailLayout;
        this.accountInfoLayout = accountInfoLayout;
        this.accountName = accountName;
        this.accountNameInfo = accountNameInfo;
        this.accountNameLayout = accountNameLayout;
        this.accountTitleTop = accountTitleTop;
        this.alarmLayout = alarmLayout;
        this.alarmSetting = alarmSetting;
        this.alarmSettingBtn = alarmSettingBtn;
        this.alarmSettingLayout = alarmSettingLayout;
        this.alarmTop = alarmTop;
        this.beaconSetting = beaconSetting;
        this.beaconSettingBtn = beaconSettingBtn;
        this.beaconSettingLayout = beaconSettingLayout;
        this.delvAddress = delvAddress;
        this.delvAddressBtn = delvAddressBtn;
        this.delvAddressInfo = delvAddressInfo;
        this.delvAddressLayout = delvAddressLayout;
        this.delvInfoLayout = delvInfoLayout;
        this.delvNumber = delvNumber;
        this.delvNumberBtn = delvNumberBtn;
        this.delvNumberInfo = delvNumberInfo;
        this.delvNumberLayout = delvNumberLayout;
        this.delvTitleTop = delvTitleTop;
        this.settingBackBtn = settingBackBtn;
        this.settingTop = settingTop;
        this.settingTopLayout = settingTopLayout;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout, so callers need no cast to
     * use layout-specific methods.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with a null parent and no attaching; without a parent
     * the inflater has nothing to build layout parameters from, so the root's own layout
     * attributes may not take effect until the view is added somewhere.
     */
    @NonNull
    public static SettingSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout root rather than the
        // parent; the parent is still passed so layout parameters for the root can be built from
        // it.
        View root = inflater.inflate(R.layout.setting_sub, parent, false);
        // Attaching is done here instead of by the inflater; parent must be non-null whenever
        // attachToParent is true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups in bind start from the layout root, so a view with one of these IDs
        // elsewhere in the parent cannot be picked up by mistake.
        return bind(root);
    }

    @NonNull
    public static SettingSubBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break anywhere in this block skips the constructor call and falls through to the
        // exception code below; the block is otherwise left only through its return statement.
        missingId: {
            // id is updated before each lookup so that the value left in it after a break is
            // exactly the ID that was not found; lookups run in this order and stop at the first
            // failure.
            id = R.id.account_email;
            TextView accountEmail = rootView.findViewById(id);
            if (accountEmail == null) {
                break missingId;
            }

            id = R.id.account_email_info;
            TextView accountEmailInfo = rootView.findViewById(id);
            if (accountEmailInfo == null) {
                break missingId;
            }

            id = R.id.account_email_layout;
            LinearLayout accountEmailLayout = rootView.findViewById(id);
            if (accountEmailLayout == null) {
                break missingId;
            }

            id = R.id.account_info_layout;
            LinearLayout accountInfoLayout = rootView.findViewById(id);
            if (accountInfoLayout == null) {
                break missingId;
            }

            id = R.id.account_name;
            TextView accountName = rootView.findViewById(id);
            if (accountName == null) {
                break missingId;
            }

            id = R.id.account_name_info;
            TextView accountNameInfo = rootView.findViewById(id);
            if (accountNameInfo == null) {
                break missingId;
            }

            id = R.id.account_name_layout;
            LinearLayout accountNameLayout = rootView.findViewById(id);
            if (accountNameLayout == null) {
                break missingId;
            }

            id = R.id.account_title_top;
            TextView accountTitleTop = rootView.findViewById(id);
            if (accountTitleTop == null) {
                break missingId;
            }

            id = R.id.alarm_layout;
            LinearLayout alarmLayout = rootView.findViewById(id);
            if (alarmLayout == null) {
                break missingId;
            }

            id = R.id.alarm_setting;
            TextView alarmSetting = rootView.findViewById(id);
            if (alarmSetting == null) {
                break missingId;
            }

            // As an example of the stop-at-first-failure order: if alarm_setting_btn is absent,
            // the ten views found before it are dropped, id holds alarm_setting_btn, and the
            // lookups after it are never attempted.
            id = R.id.alarm_setting_btn;
            ToggleButton alarmSettingBtn = rootView.findViewById(id);
            if (alarmSettingBtn == null) {
                break missingId;
            }

            id = R.id.alarm_setting_layout;
            RelativeLayout alarmSettingLayout = rootView.findViewById(id);
            if (alarmSettingLayout == null) {
                break missingId;
            }

            id = R.id.alarm_top;
            TextView alarmTop = rootView.findViewById(id);
            if (alarmTop == null) {
                break missingId;
            }

            id = R.id.beacon_setting;
            TextView beaconSetting = rootView.findViewById(id);
            if (beaconSetting == null) {
                break missingId;
            }

            id = R.id.beacon_setting_btn;
            ToggleButton beaconSettingBtn = rootView.findViewById(id);
            if (beaconSettingBtn == null) {
                break missingId;
            }

            id = R.id.beacon_setting_layout;
            RelativeLayout beaconSettingLayout = rootView.findViewById(id);
            if (beaconSettingLayout == null) {
                break missingId;
            }

            id = R.id.delv_address;
            TextView delvAddress = rootView.findViewById(id);
            if (delvAddress == null) {
                break missingId;
            }

            id = R.id.delv_address_btn;
            Button delvAddressBtn = rootView.findViewById(id);
            if (delvAddressBtn == null) {
                break missingId;
            }

            id = R.id.delv_address_info;
            TextView delvAddressInfo = rootView.findViewById(id);
            if (delvAddressInfo == null) {
                break missingId;
            }

            id = R.id.delv_address_layout;
            LinearLayout delvAddressLayout = rootView.findViewById(id);
            if (delvAddressLayout == null) {
                break missingId;
            }

            id = R.id.delv_info_layout;
            LinearLayout delvInfoLayout = rootView.findViewById(id);
            if (delvInfoLayout == null) {
                break missingId;
            }

            id = R.id.delv_number;
            TextView delvNumber = rootView.findViewById(id);
            if (delvNumber == null) {
                break missingId;
            }

            id = R.id.delv_number_btn;
            Button delvNumberBtn = rootView.findViewById(id);
            if (delvNumberBtn == null) {
                break missingId;
            }

            id = R.id.delv_number_info;
            TextView delvNumberInfo = rootView.findViewById(id);
            if (delvNumberInfo == null) {
                break missingId;
            }

            id = R.id.delv_number_layout;
            LinearLayout delvNumberLayout = rootView.findViewById(id);
            if (delvNumberLayout == null) {
                break missingId;
            }

            id = R.id.delv_title_top;
            TextView delvTitleTop = rootView.findViewById(id);
            if (delvTitleTop == null) {
                break missingId;
            }

            id = R.id.setting_back_btn;
            ImageView settingBackBtn = rootView.findViewById(id);
            if (settingBackBtn == null) {
                break missingId;
            }

            id = R.id.setting_top;
            TextView settingTop = rootView.findViewById(id);
            if (settingTop == null) {
                break missingId;
            }

            id = R.id.setting_top_layout;
            RelativeLayout settingTopLayout = rootView.findViewById(id);
            if (settingTopLayout == null) {
                break missingId;
            }

            // The cast requires the passed view to be a RelativeLayout. Any other root throws
            // ClassCastException at this point, after all twenty-nine child lookups have already
            // succeeded.
            return new SettingSubBinding((RelativeLayout) rootView, accountEmail, accountEmailInfo,
                    accountEmailLayout, accountInfoLayout, accountName, accountNameInfo,
                    accountNameLayout, accountTitleTop, alarmLayout, alarmSetting, alarmSettingBtn,
                    alarmSettingLayout, alarmTop, beaconSetting, beaconSettingBtn,
                    beaconSettingLayout, delvAddress, delvAddressBtn, delvAddressInfo,
                    delvAddressLayout, delvInfoLayout, delvNumber, delvNumberBtn, delvNumberInfo,
                    delvNumberLayout, delvTitleTop, settingBackBtn, settingTop, settingTopLayout);
        }
        // The numeric ID is turned into its resource name so the message identifies the view. The
        // exception type is NullPointerException, so callers catching ClassCastException or
        // resource errors will not catch this failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
