/*
 * Wraps the interlib_activity_base_overlay_status layout, whose ConstraintLayout root holds a body
 * area, a popup area, a header container, a popup body and a BasePopUpHeaderView. inflate builds
 * the view tree and delegates to bind. bind looks up each required child by ID in a fixed order
 * and fails on the first one it cannot find. The resulting object only holds references to views
 * it did not create, so the layout owns their lifetime.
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

public final class InterlibActivityBaseOverlayStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBody;

    @NonNull
    public final ConstraintLayout clPopup;

    @NonNull
    public final LinearLayout llPopupHeader;

    @NonNull
    public final LinearLayout popupBody;

    /**
     * Typed as the custom BasePopUpHeaderView, so the view under R.id.popupHeader in the layout
     * must be that class or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final BasePopUpHeaderView popupHeader;

    private InterlibActivityBaseOverlayStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clPopup,
            @NonNull LinearLayout llPopupHeader, @NonNull LinearLayout popupBody,
            @NonNull BasePopUpHeaderView popupHeader) {
        this.rootView = rootView;
        this.clBody = clBody;
        this.clPopup = clPopup;
        this.llPopupHeader = llPopupHeader;
        this.popupBody = popupBody;
        this.popupHeader = popupHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterlibActivityBaseOverlayStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating without attaching lets the parent's layout parameters apply while the add stays
     * under this method's control. A true flag requires a non-null parent, since parent.addView is
     * called directly.
     */
    @NonNull
    public static InterlibActivityBaseOverlayStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.interlib_activity_base_overlay_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterlibActivityBaseOverlayStatusBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break reports the first ID missing in lookup
        // order. For example, if both llPopupHeader and popupHeader are absent, the message names
        // llPopupHeader, the third lookup, and the fifth is never tried.
        missingId: {
            id = R.id.clBody;
            ConstraintLayout clBody = (ConstraintLayout) rootView.findViewById(id);
            if (clBody == null) {
                break missingId;
            }

            id = R.id.clPopup;
            ConstraintLayout clPopup = (ConstraintLayout) rootView.findViewById(id);
            if (clPopup == null) {
                break missingId;
            }

            id = R.id.llPopupHeader;
            LinearLayout llPopupHeader = (LinearLayout) rootView.findViewById(id);
            if (llPopupHeader == null) {
                break missingId;
            }

            id = R.id.popupBody;
            LinearLayout popupBody = (LinearLayout) rootView.findViewById(id);
            if (popupBody == null) {
                break missingId;
            }

            id = R.id.popupHeader;
            BasePopUpHeaderView popupHeader = (BasePopUpHeaderView) rootView.findViewById(id);
            if (popupHeader == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout here, so a root of any other type throws
            // ClassCastException even after every child was found.
            return new InterlibActivityBaseOverlayStatusBinding((ConstraintLayout) rootView, clBody,
                    clPopup, llPopupHeader, popupBody, popupHeader);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message reads
        // as the ID written in the layout rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
