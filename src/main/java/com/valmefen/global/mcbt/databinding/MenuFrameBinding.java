/*
 * Wraps a layout whose only bound view is its root FrameLayout, so rootView and menuFrame end up
 * as the same object. No child lookup happens: bind only rejects a null view and casts it, and
 * both inflate overloads finish in bind.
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

/**
 * This class holds all view objects in the corresponding layout resource file, menu_frame.xml.
 */
public final class MenuFrameBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /** The root view itself. */
    @NonNull
    public final FrameLayout menuFrame;

    private MenuFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout menuFrame) {
        this.rootView = rootView;
        this.menuFrame = menuFrame;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static MenuFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static MenuFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static MenuFrameBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null view would pass the casts and
        // yield a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view that is not a FrameLayout makes this cast throw ClassCastException.
        FrameLayout menuFrame = (FrameLayout) rootView;

        return new MenuFrameBinding((FrameLayout) rootView, menuFrame);
    }
}
