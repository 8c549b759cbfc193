/*
 * Binds the content_frame layout, whose FrameLayout root is the only bound view; it is exposed
 * both by getRoot and as contentFrame.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class ContentFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    private ContentFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false this returns the inflated frame itself, not parent, and bind
        // needs that view.
        View root = inflater.inflate(R.layout.content_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentFrameBinding bind(@NonNull View rootView) {
        // bind does no id lookup here, so the only check is this explicit null test, which throws
        // with the message rootView before either cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both casts target the same object, so a root that is not a FrameLayout throws
        // ClassCastException.
        FrameLayout contentFrame = (FrameLayout) rootView;

        return new ContentFrameBinding((FrameLayout) rootView, contentFrame);
    }
}
