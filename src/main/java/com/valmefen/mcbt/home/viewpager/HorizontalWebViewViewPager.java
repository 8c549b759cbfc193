/*
 * ViewPager whose swiping can be turned off at runtime with setPagingEnabled. While paging is
 * disabled, touch interception, touch handling and nested pre-scroll skip the base class, and
 * canScroll reports false. The touch handlers catch IllegalArgumentException from the base class
 * and treat it as an event not handled.
 */
package com.valmefen.mcbt.home.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HorizontalWebViewViewPager extends ViewPager {
    public final static String TAG = HorizontalWebViewViewPager.class.getSimpleName();

    private boolean isPagingEnabled = true;


    public HorizontalWebViewViewPager(Context context) {
        super(context);
    }

    public HorizontalWebViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void removeView(View v) {
        super.removeView(v);
    }

    public void setPagingEnabled(boolean enabled) {
        this.isPagingEnabled = enabled;
    }


    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // When disabled, this returns false without asking the base class.
        boolean result = isPagingEnabled && super.canScroll(v, checkV, dx, x, y);
        return result;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // When disabled, nested pre-scroll is not forwarded, so consumed is left as the caller
        // passed it.
        if(isPagingEnabled) {
            super.onNestedPreScroll(target, dx, dy, consumed);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            // An IllegalArgumentException from the base class leaves result false, so the event is
            // not intercepted.
            if (isPagingEnabled && super.onInterceptTouchEvent(event)) {
                result = true;
            }

        } catch (IllegalArgumentException e) {

        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            // Returning false while disabled leaves the event unconsumed by the pager.
            if (isPagingEnabled && super.onTouchEvent(event)) {
                result = true;
            }
        } catch (IllegalArgumentException e) {

        }
        return result;
    }
    public Boolean getPagingStatus() {
        return isPagingEnabled;
    }

}
