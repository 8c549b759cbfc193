/*
 * Binds the interlib_alert_bottom_up layout, whose ConstraintLayout root doubles as the popup
 * parent and contains a popup container, a body LinearLayout and a BasePopUpHeaderView header.
 * inflate creates the tree and forwards it to bind. bind requires the three children, checked in
 * that order, and throws naming the first one absent.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;
import com.valmefen.library.widget.header.BasePopUpHeaderView;

public final class InterlibAlertBottomUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same instance as rootView: bind assigns it from the root itself, not from an ID lookup.
     */
    @NonNull
    public final ConstraintLayout clBottomPopupParent;

    @NonNull
    public final ConstraintLayout clPopup;

    @NonNull
    public final LinearLayout llBottomBody;

    @NonNull
    public final BasePopUpHeaderView popupHeader;

    private InterlibAlertBottomUpBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBottomPopupParent, @NonNull ConstraintLayout clPopup,
            @NonNull LinearLayout llBottomBody, @NonNull BasePopUpHeaderView popupHeader) {
        this.rootView = rootView;
        this.clBottomPopupParent = clBottomPopupParent;
        this.clPopup = clPopup;
        this.llBottomBody = llBottomBody;
        this.popupHeader = popupHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterlibAlertBottomUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and added afterwards only when asked. Passing true with a
     * null parent throws NullPointerException at parent.addView.
     */
    @NonNull
    public static InterlibAlertBottomUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.interlib_alert_bottom_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterlibAlertBottomUpBinding bind(@NonNull View rootView) {
        int id;
        // Only the three lookups below can break out of this block. If clPopup and llBottomBody
        // are both missing, id still holds R.id.clPopup when the break happens, so the message
        // names that one.
        missingId: {
            ConstraintLayout clBottomPopupParent = (ConstraintLayout) rootView;
            id = R.id.clPopup;
            ConstraintLayout clPopup = (ConstraintLayout) rootView.findViewById(id);
            if (clPopup == null) {
                break missingId;
            }

            id = R.id.llBottomBody;
            LinearLayout llBottomBody = (LinearLayout) rootView.findViewById(id);
            if (llBottomBody == null) {
                break missingId;
            }

            id = R.id.popupHeader;
            BasePopUpHeaderView popupHeader = (BasePopUpHeaderView) rootView.findViewById(id);
            if (popupHeader == null) {
                break missingId;
            }

            // The root is cast twice to feed both rootView and clBottomPopupParent, so both fields
            // point at one view.
            return new InterlibAlertBottomUpBinding((ConstraintLayout) rootView,
                    clBottomPopupParent, clPopup, llBottomBody, popupHeader);
        }
        // getResourceName expands the integer id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
