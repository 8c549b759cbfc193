/*
 * Holds typed references to the views of the dot_layout resource: a RelativeLayout root with one
 * ImageView. Both inflate overloads build the tree and pass it to bind, which finds the child and
 * only then constructs the holder.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.library.widget.R;

public final class DotLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The ImageView with ID R.id.dot; bind throws before construction if it is absent, so this
     * field is never null.
     */
    @NonNull
    public final ImageView dot;

    private DotLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dot) {
        this.rootView = rootView;
        this.dot = dot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is inflated with attachToParent false, so parent only supplies layout parameters,
     * and is added afterwards by hand. Passing true with a null parent makes parent.addView throw
     * NullPointerException.
     */
    @NonNull
    public static DotLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dot_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DotLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block leaves id holding the ID that was not found, and the
        // code after the block turns it into the error message.
        missingId: {
            id = R.id.dot;
            ImageView dot = (ImageView) rootView.findViewById(id);
            if (dot == null) {
                break missingId;
            }

            return new DotLayoutBinding((RelativeLayout) rootView, dot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
