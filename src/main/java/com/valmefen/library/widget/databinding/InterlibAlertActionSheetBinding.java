/*
 * Binds the interlib_alert_action_sheet layout, exposing the sheet containers, two Guidelines, an
 * up-arrow image and a ShadowConstraintLayout. inflate creates the tree and passes it to bind.
 * bind treats the root itself as clPopupParent and then requires five descendants by ID. The
 * Guidelines are exposed so callers can move the anchor point the sheet and arrow are constrained
 * to.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;
import com.valmefen.library.widget.shadow.ShadowConstraintLayout;

public final class InterlibAlertActionSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind takes it from the root cast rather than
     * from a lookup.
     */
    @NonNull
    public final ConstraintLayout clPopupParent;

    @NonNull
    public final ConstraintLayout clSheet;

    /**
     * The Guideline found under R.id.gl_x; its partner glY comes from R.id.gl_y. The field names
     * drop the underscore used in the layout IDs.
     */
    @NonNull
    public final Guideline glX;

    @NonNull
    public final Guideline glY;

    @NonNull
    public final ImageView ivArrowUp;

    @NonNull
    public final LinearLayout llSheet;

    @NonNull
    public final ShadowConstraintLayout sclSheet;

    private InterlibAlertActionSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPopupParent, @NonNull ConstraintLayout clSheet,
            @NonNull Guideline glX, @NonNull Guideline glY, @NonNull ImageView ivArrowUp,
            @NonNull LinearLayout llSheet, @NonNull ShadowConstraintLayout sclSheet) {
        this.rootView = rootView;
        this.clPopupParent = clPopupParent;
        this.clSheet = clSheet;
        this.glX = glX;
        this.glY = glY;
        this.ivArrowUp = ivArrowUp;
        this.llSheet = llSheet;
        this.sclSheet = sclSheet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterlibAlertActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, since parent.addView is called on it
     * without a check. Inflation itself always passes false, so the view is added at most once.
     */
    @NonNull
    public static InterlibAlertActionSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.interlib_alert_action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterlibAlertActionSheetBinding bind(@NonNull View rootView) {
        int id;
        // The root needs no lookup, so it cannot trigger the missing-ID break. If the root is not
        // a ConstraintLayout, the cast on the next line throws ClassCastException before any child
        // is searched.
        missingId: {
            ConstraintLayout clPopupParent = (ConstraintLayout) rootView;
            id = R.id.clSheet;
            ConstraintLayout clSheet = (ConstraintLayout) rootView.findViewById(id);
            if (clSheet == null) {
                break missingId;
            }

            id = R.id.gl_x;
            Guideline glX = (Guideline) rootView.findViewById(id);
            if (glX == null) {
                break missingId;
            }

            id = R.id.gl_y;
            Guideline glY = (Guideline) rootView.findViewById(id);
            if (glY == null) {
                break missingId;
            }

            id = R.id.ivArrowUp;
            ImageView ivArrowUp = (ImageView) rootView.findViewById(id);
            if (ivArrowUp == null) {
                break missingId;
            }

            id = R.id.llSheet;
            LinearLayout llSheet = (LinearLayout) rootView.findViewById(id);
            if (llSheet == null) {
                break missingId;
            }

            id = R.id.sclSheet;
            // sclSheet is cast to the custom ShadowConstraintLayout, so the layout's view under
            // R.id.sclSheet must be of that type.
            ShadowConstraintLayout sclSheet = (ShadowConstraintLayout) rootView.findViewById(id);
            if (sclSheet == null) {
                break missingId;
            }

            // rootView and clPopupParent are passed the same instance, so getRoot() and
            // clPopupParent always return one view.
            return new InterlibAlertActionSheetBinding((ConstraintLayout) rootView, clPopupParent,
                    clSheet, glX, glY, ivArrowUp, llSheet, sclSheet);
        }
        // Reached only through a break, so id holds the first of the five child IDs, in lookup
        // order, that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
