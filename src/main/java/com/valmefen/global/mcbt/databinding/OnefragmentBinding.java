/*
 * Binds a layout with a RelativeLayout root, a Button and an ImageView. bind looks up the button
 * first and the image only if the button exists. On a miss it reports, through i, the ID of the
 * view where it stopped. Both inflate overloads end in bind.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class OnefragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btOk;

    @NonNull
    public final ImageView firstFloor;

    private OnefragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btOk, @NonNull ImageView firstFloor) {
        this.rootView = rootView;
        this.btOk = btOk;
        this.firstFloor = firstFloor;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnefragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnefragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own RelativeLayout, which bind
        // casts. The parent still supplies layout params, and attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.onefragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnefragmentBinding bind(@NonNull View rootView) {
        // i tracks the ID of the first view that could not be found
        int i = R.id.bt_ok;
        Button btOk = (Button) rootView.findViewById(R.id.bt_ok);
        if (btOk != null) {
            // Example: if bt_ok is present but first_floor is absent, i is already
            // R.id.first_floor, so the exception names that ID.
            i = R.id.first_floor;
            ImageView firstFloor = (ImageView) rootView.findViewById(R.id.first_floor);
            if (firstFloor != null) {
                return new OnefragmentBinding((RelativeLayout) rootView, btOk, firstFloor);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
