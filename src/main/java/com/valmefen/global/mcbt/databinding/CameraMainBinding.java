/*
 * Binds the camera_main layout under a LinearLayout root: three buttons, an image view and a frame
 * layout. The inflate overloads pass the tree to bind, which resolves the five children in a fixed
 * order and stops at the first absent one by throwing with its resource name. The ids album,
 * camera_close and flash are typed as Button here, while the capture binding reads the same ids as
 * image and toggle views, so each layout fixes the type for its own ids.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class CameraMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button album;

    @NonNull
    public final Button cameraClose;

    @NonNull
    public final ImageView cameraImage;

    @NonNull
    public final FrameLayout cameraPreview;

    @NonNull
    public final Button flash;

    /**
     * Only bind calls this, after all five lookups have succeeded, so no field holds null.
     */
    private CameraMainBinding(@NonNull LinearLayout rootView, @NonNull Button album,
                              @NonNull Button cameraClose, @NonNull ImageView cameraImage,
                              @NonNull FrameLayout cameraPreview, @NonNull Button flash) {
        this.rootView = rootView;
        this.album = album;
        this.cameraClose = cameraClose;
        this.cameraImage = cameraImage;
        this.cameraPreview = cameraPreview;
        this.flash = flash;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraMainBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.camera_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.album;
            // findViewById returns whatever type the assignment asks for; a view with this id that
            // is not a Button throws ClassCastException here instead of taking the break.
            Button album = rootView.findViewById(id);
            if (album == null) {
                break missingId;
            }

            id = R.id.camera_close;
            Button cameraClose = rootView.findViewById(id);
            if (cameraClose == null) {
                break missingId;
            }

            id = R.id.camera_image;
            ImageView cameraImage = rootView.findViewById(id);
            if (cameraImage == null) {
                break missingId;
            }

            id = R.id.cameraPreview;
            FrameLayout cameraPreview = rootView.findViewById(id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.flash;
            Button flash = rootView.findViewById(id);
            if (flash == null) {
                break missingId;
            }

            return new CameraMainBinding((LinearLayout) rootView, album, cameraClose, cameraImage,
                    cameraPreview, flash);
        }
        // id was last set by the lookup that failed, so the message names it; if the album button
        // is absent, the later four lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
