/*
 * Binds the views of the setting_delv_input layout to typed, final fields so callers can reach
 * them without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated view to bind. Both paths end in bind, which looks
 * up thirteen child views by ID and hands them to the private constructor. If any lookup returns
 * null, no instance is created and a NullPointerException naming the missing ID is thrown, so
 * every field of a returned object is non-null. The root must be a LinearLayout, since bind casts
 * it to that type.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class SettingDelvInputBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
     * than as the plain View that the ViewBinding interface declares.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and set once by the constructor, so it keeps pointing at the view
     * found when bind ran; a freshly inflated layout needs a new binding object.
     */
    @NonNull
    public final EditText delvSelectAddress;

    @NonNull
    public final EditText delvSelectCity;

    @NonNull
    public final Button delvSelectCountyBtn;

    @NonNull
    public final EditText delvSelectName;

    @NonNull
    public final EditText delvSelectNationTel;

    @NonNull
    public final EditText delvSelectNote;

    @NonNull
    public final EditText delvSelectPostcode;

    @NonNull
    public final Button delvSelectSave;

    @NonNull
    public final EditText delvSelectState;

    @NonNull
    public final EditText delvSelectTel;

    @NonNull
    public final ImageView settingDelvBackBtn;

    @NonNull
    public final TextView settingDelvTop;

    @NonNull
    public final RelativeLayout settingDelvTopLayout;

    /**
     * Private so that instances come only from bind, which has already checked every view for
     * null; the constructor itself does no checks and only stores its arguments.
     */
    private SettingDelvInputBinding(@NonNull LinearLayout rootView,
            @NonNull EditText delvSelectAddress, @NonNull EditText delvSelectCity,
            @NonNull Button delvSelectCountyBtn, @NonNull EditText delvSelectName,
            @NonNull EditText delvSelectNationTel, @NonNull EditText delvSelectNote,
            @NonNull EditText delvSelectPostcode, @NonNull Button delvSelectSave,
            @NonNull EditText delvSelectState, @NonNull EditText delvSelectTel,
            @NonNull ImageView settingDelvBackBtn, @NonNull TextView settingDelvTop,
            @NonNull RelativeLayout settingDelvTopLayout) {
        this.rootView = rootView;
        this.delvSelectAddress = delvSelectAddress;
        this.delvSelectCity = delvSelectCity;
        this.delvSelectCountyBtn = delvSelectCountyBtn;
        this.delvSelectName = delvSelectName;
        this.delvSelectNationTel = delvSelectNationTel;
        this.delvSelectNote = delvSelectNote;
        this.delvSelectPostcode = delvSelectPostcode;
        this.delvSelectSave = delvSelectSave;
        this.delvSelectState = delvSelectState;
        this.delvSelectTel = delvSelectTel;
        this.settingDelvBackBtn = settingDelvBackBtn;
        this.settingDelvTop = settingDelvTop;
        this.settingDelvTopLayout = settingDelvTopLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * parent and the caller must add it to a view tree itself.
     */
    @NonNull
    public static SettingDelvInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingDelvInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // attachToRoot is always false here and attaching is done by the addView call below, so
        // the inflater returns the layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.setting_delv_input, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches from the layout root, not from the parent, so views elsewhere in the
        // parent that share these IDs are not picked up.
        return bind(root);
    }

    @NonNull
    public static SettingDelvInputBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // code after the block; the block can only be left normally through its return.
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the ID that
            // failed. For example, if delv_select_city is missing, the address lookup succeeds, id
            // is then set to delv_select_city, findViewById returns null, and the message names
            // that ID.
            id = R.id.delv_select_address;
            EditText delvSelectAddress = rootView.findViewById(id);
            if (delvSelectAddress == null) {
                break missingId;
            }

            id = R.id.delv_select_city;
            EditText delvSelectCity = rootView.findViewById(id);
            if (delvSelectCity == null) {
                break missingId;
            }

            id = R.id.delv_select_county_btn;
            Button delvSelectCountyBtn = rootView.findViewById(id);
            if (delvSelectCountyBtn == null) {
                break missingId;
            }

            id = R.id.delv_select_name;
            EditText delvSelectName = rootView.findViewById(id);
            if (delvSelectName == null) {
                break missingId;
            }

            id = R.id.delv_select_nation_tel;
            EditText delvSelectNationTel = rootView.findViewById(id);
            if (delvSelectNationTel == null) {
                break missingId;
            }

            id = R.id.delv_select_note;
            EditText delvSelectNote = rootView.findViewById(id);
            if (delvSelectNote == null) {
                break missingId;
            }

            id = R.id.delv_select_postcode;
            EditText delvSelectPostcode = rootView.findViewById(id);
            if (delvSelectPostcode == null) {
                break missingId;
            }

            id = R.id.delv_select_save;
            Button delvSelectSave = rootView.findViewById(id);
            if (delvSelectSave == null) {
                break missingId;
            }

            id = R.id.delv_select_state;
            EditText delvSelectState = rootView.findViewById(id);
            if (delvSelectState == null) {
                break missingId;
            }

            id = R.id.delv_select_tel;
            EditText delvSelectTel = rootView.findViewById(id);
            if (delvSelectTel == null) {
                break missingId;
            }

            id = R.id.setting_delv_back_btn;
            ImageView settingDelvBackBtn = rootView.findViewById(id);
            if (settingDelvBackBtn == null) {
                break missingId;
            }

            id = R.id.setting_delv_top;
            TextView settingDelvTop = rootView.findViewById(id);
            if (settingDelvTop == null) {
                break missingId;
            }

            id = R.id.setting_delv_top_layout;
            RelativeLayout settingDelvTopLayout = rootView.findViewById(id);
            if (settingDelvTopLayout == null) {
                break missingId;
            }

            // The cast requires the passed view to be a LinearLayout; any other root type throws
            // ClassCastException here, even when every child was found.
            return new SettingDelvInputBinding((LinearLayout) rootView, delvSelectAddress,
                    delvSelectCity, delvSelectCountyBtn, delvSelectName, delvSelectNationTel,
                    delvSelectNote, delvSelectPostcode, delvSelectSave, delvSelectState,
                    delvSelectTel, settingDelvBackBtn, settingDelvTop, settingDelvTopLayout);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the view rather than a bare number; only the first missing view in lookup order is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
