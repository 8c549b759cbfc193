/*
 * Wraps the interlib_alert_center layout: a ConstraintLayout root with title and two description
 * TextViews, three TextView buttons, a divider, a custom-content LinearLayout, a content container
 * and a two-button LinearLayout. inflate builds the tree and hands it to bind. bind requires all
 * ten children, searching them in the order the fields are declared, and throws on the first one
 * absent. Callers reach every view through these final fields instead of their own findViewById
 * calls.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;

public final class InterlibAlertCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three buttons are plain TextViews, so they are configured and clicked through TextView
     * methods rather than Button.
     */
    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnNeutral;

    @NonNull
    public final TextView btnPositive;

    /**
     * Kept as a bare View, so the layout may use any view class for the divider without breaking
     * bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout layoutCustom;

    /**
     * Typed as ConstraintLayout; the layout must declare the view under R.id.llContent with that
     * class, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final TextView tvBoldDesc;

    @NonNull
    public final TextView tvMainTitle;

    @NonNull
    public final TextView tvRegularDesc;

    @NonNull
    public final LinearLayout twoButtonContainer;

    private InterlibAlertCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnNegative, @NonNull TextView btnNeutral,
            @NonNull TextView btnPositive, @NonNull View divider,
            @NonNull LinearLayout layoutCustom, @NonNull ConstraintLayout llContent,
            @NonNull TextView tvBoldDesc, @NonNull TextView tvMainTitle,
            @NonNull TextView tvRegularDesc, @NonNull LinearLayout twoButtonContainer) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnNeutral = btnNeutral;
        this.btnPositive = btnPositive;
        this.divider = divider;
        this.layoutCustom = layoutCustom;
        this.llContent = llContent;
        this.tvBoldDesc = tvBoldDesc;
        this.tvMainTitle = tvMainTitle;
        this.tvRegularDesc = tvRegularDesc;
        this.twoButtonContainer = twoButtonContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterlibAlertCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws NullPointerException at parent.addView. false
     * returns the view detached, for the caller to add.
     */
    @NonNull
    public static InterlibAlertCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.interlib_alert_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterlibAlertCenterBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before searching, so a break leaves id naming the missing view.
        // With ten required views, a missing tvMainTitle, the eighth, is reported even if
        // tvRegularDesc and twoButtonContainer are also missing, because lookup stops at the first
        // failure.
        missingId: {
            id = R.id.btnNegative;
            TextView btnNegative = (TextView) rootView.findViewById(id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnNeutral;
            TextView btnNeutral = (TextView) rootView.findViewById(id);
            if (btnNeutral == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            TextView btnPositive = (TextView) rootView.findViewById(id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.divider;
            // No cast here, so this lookup can only fail by returning null, never with
            // ClassCastException.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.layoutCustom;
            LinearLayout layoutCustom = (LinearLayout) rootView.findViewById(id);
            if (layoutCustom == null) {
                break missingId;
            }

            id = R.id.llContent;
            ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tvBoldDesc;
            TextView tvBoldDesc = (TextView) rootView.findViewById(id);
            if (tvBoldDesc == null) {
                break missingId;
            }

            id = R.id.tvMainTitle;
            TextView tvMainTitle = (TextView) rootView.findViewById(id);
            if (tvMainTitle == null) {
                break missingId;
            }

            id = R.id.tvRegularDesc;
            TextView tvRegularDesc = (TextView) rootView.findViewById(id);
            if (tvRegularDesc == null) {
                break missingId;
            }

            id = R.id.twoButtonContainer;
            LinearLayout twoButtonContainer = (LinearLayout) rootView.findViewById(id);
            if (twoButtonContainer == null) {
                break missingId;
            }

            // Every argument has been checked non-null by now, which keeps the @NonNull fields
            // true. The only remaining failure is the cast of rootView if the root is not a
            // ConstraintLayout.
            return new InterlibAlertCenterBinding((ConstraintLayout) rootView, btnNegative,
                    btnNeutral, btnPositive, divider, layoutCustom, llContent, tvBoldDesc,
                    tvMainTitle, tvRegularDesc, twoButtonContainer);
        }
        // getResourceName resolves the integer ID to its resource name so the exception text is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
