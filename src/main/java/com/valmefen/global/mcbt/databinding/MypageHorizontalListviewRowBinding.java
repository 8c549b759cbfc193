/*
 * Binds a LinearLayout row holding two required ImageViews, which bind finds by ID. Both inflate
 * overloads inflate the row and then call bind. bind checks the close image before the main image
 * and throws a NullPointerException naming the first ID it cannot find, so a returned binding
 * holds no null views.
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
 * This class holds all view objects in the corresponding layout resource file, mypage_horizontal_listview_row.xml.
 */
public final class MypageHorizontalListviewRowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView rightSlidingRecentClose;

    @NonNull
    public final ImageView rightSlidingRecentImg;

    private MypageHorizontalListviewRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView rightSlidingRecentClose, @NonNull ImageView rightSlidingRecentImg) {
        this.rootView = rootView;
        this.rightSlidingRecentClose = rightSlidingRecentClose;
        this.rightSlidingRecentImg = rightSlidingRecentImg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static MypageHorizontalListviewRowBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form yields a detached row; the caller adds it to a hierarchy.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static MypageHorizontalListviewRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the row itself rather than the parent, so bind receives the
        // right view; attaching through addView needs a non-null parent.
        View root = inflater.inflate(R.layout.mypage_horizontal_listview_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static MypageHorizontalListviewRowBinding bind(@NonNull View rootView) {
        // findViewById searches the root and its descendants. If both images are missing, only
        // this first ID is reported, because the throw ends bind before the second lookup.
        ImageView rightSlidingRecentClose = (ImageView)rootView.findViewById(R.id.right_sliding_recent_close);
        if (rightSlidingRecentClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.right_sliding_recent_close)));
        }

        ImageView rightSlidingRecentImg = (ImageView)rootView.findViewById(R.id.right_sliding_recent_img);
        if (rightSlidingRecentImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.right_sliding_recent_img)));
        }

        // If the view given to bind is not a LinearLayout, the root cast throws ClassCastException
        // even after both images were found.
        return new MypageHorizontalListviewRowBinding((LinearLayout) rootView, rightSlidingRecentClose, rightSlidingRecentImg);
    }
}
