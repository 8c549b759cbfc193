/*
 * Holds typed references for a row layout whose root is a LinearLayout with one required
 * ImageView. Both inflate overloads end in bind, which finds the image by ID and throws a
 * NullPointerException naming the missing ID, so a returned binding never holds a null view.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

/**
 * This class holds all view objects in the corresponding layout resource file, main_viewpager_row.xml.
 */
public final class MainViewpagerRowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mainViewpagerImg;


    private MainViewpagerRowBinding(@NonNull LinearLayout rootView,

                                 @NonNull ImageView mainViewpagerImg) {
        this.rootView = rootView;
        this.mainViewpagerImg = mainViewpagerImg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static MainViewpagerRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the row gets no layout params from a container and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static MainViewpagerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false makes inflate return the row's own root, which bind needs,
        // while a given parent still supplies layout params. If attachToParent is true, parent
        // must not be null, or addView throws.
        View root = inflater.inflate(R.layout.main_viewpager_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static MainViewpagerRowBinding bind(@NonNull View rootView) {
        ImageView mainViewpagerImg = (ImageView)rootView.findViewById(R.id.main_viewpager_img);
        if (mainViewpagerImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.main_viewpager_img)));
        }

        // If the view given to bind is not a LinearLayout, this cast throws ClassCastException
        // even after the image was found.
        return new MainViewpagerRowBinding((LinearLayout) rootView, mainViewpagerImg);
    }
}
