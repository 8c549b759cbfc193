/*
 * Binds the interlib_alert_full layout: a FrameLayout root, also exposed as flPopupParent, with
 * one required LinearLayout, llInfo. inflate creates the tree and passes it to bind, which checks
 * the child before building the holder.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;

public final class InterlibAlertFullBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Always the same object as rootView, since bind takes it from the root cast.
     */
    @NonNull
    public final FrameLayout flPopupParent;

    @NonNull
    public final LinearLayout llInfo;

    private InterlibAlertFullBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flPopupParent, @NonNull LinearLayout llInfo) {
        this.rootView = rootView;
        this.flPopupParent = flPopupParent;
        this.llInfo = llInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterlibAlertFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true requires a non-null parent, because parent.addView is called unconditionally in
     * that branch.
     */
    @NonNull
    public static InterlibAlertFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.interlib_alert_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterlibAlertFullBinding bind(@NonNull View rootView) {
        int id;
        // The root is used as flPopupParent without a lookup, so llInfo is the only ID that can be
        // reported missing. A non-FrameLayout root fails earlier, with ClassCastException.
        missingId: {
            FrameLayout flPopupParent = (FrameLayout) rootView;
            id = R.id.llInfo;
            LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
            if (llInfo == null) {
                break missingId;
            }

            return new InterlibAlertFullBinding((FrameLayout) rootView, flPopupParent, llInfo);
        }
        // Reached only when llInfo was not found, so the message always names R.id.llInfo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
