/*
 * Binds a layout made of a single FrameLayout root; menuFrameTwo is that same root under a second
 * name, so getRoot() and the field return one object. Both inflate overloads end in bind, which
 * checks for null and casts, with no child lookups.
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
 * This class holds all view objects in the corresponding layout resource file, menu_frame_two.xml.
 */
public final class MenuFrameTwoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /** The root view itself. */
    @NonNull
    public final FrameLayout menuFrameTwo;

    private MenuFrameTwoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout menuFrameTwo) {
        this.rootView = rootView;
        this.menuFrameTwo = menuFrameTwo;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static MenuFrameTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static MenuFrameTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root instead of the parent.
        // addView then attaches it, and a true attachToParent with a null parent fails at that
        // call.
        View root = inflater.inflate(R.layout.menu_frame_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static MenuFrameTwoBinding bind(@NonNull View rootView) {
        // Because casting null does not throw, this explicit check is what stops a binding with
        // null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout menuFrameTwo = (FrameLayout) rootView;

        return new MenuFrameTwoBinding((FrameLayout) rootView, menuFrameTwo);
    }
}
