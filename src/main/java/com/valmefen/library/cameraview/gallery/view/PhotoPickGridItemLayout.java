package com.valmefen.library.cameraview.gallery.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.valmefen.library.cameraview.R;

/**
 * Square cell of the gallery grid. It inflates the cell layout (the caller's, or
 * gallery_item_photo_pick_lib when 0): a FrameLayout whose children are FrameLayouts (fl_photo
 * holds the picture or the camera preview, fl_pick_background the picked tint, fl_pick the check
 * mark or pick number).
 */
public class PhotoPickGridItemLayout extends FrameLayout {
    private final View mInflateView;

    public PhotoPickGridItemLayout(Context context, @LayoutRes int layout) {
        super(context);
        mInflateView = LayoutInflater.from(context)
                .inflate(layout != 0 ? layout : R.layout.gallery_item_photo_pick_lib, this, false);
        addView(mInflateView);
    }

    public View getInflateView() {
        return mInflateView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // as tall as wide
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
