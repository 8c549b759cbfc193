package com.valmefen.mcbt.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The main banner image: it takes the full width and the height that keeps the picture's aspect
 * ratio. The last height measured is kept in imageHeight, which the banner pager uses as its own
 * height (0 until an image has been measured).
 */
public class CustomViewpagerImageView extends ImageView {
    public static int imageHeight = 0;

    public CustomViewpagerImageView(Context context) {
        super(context);
    }

    public CustomViewpagerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewpagerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        if (height > 0) {
            imageHeight = height;
        }
        setMeasuredDimension(width, height);
    }
}
