/*
 * A main-thread Handler drives the paging. startAutoScroll posts scrollTask after one interval,
 * and each run moves one page and then posts itself again while isAutoScroll is set. Every path
 * that posts the task removes any pending post first, so only one chain runs. Touch handling ends
 * the chain on a press and restarts it on release, and isStoppedByTouch records that the stop came
 * from a touch. Detaching drops the pending post, and attaching posts it again if isAutoScroll is
 * still set.
 */
package com.valmefen.mcbt.home.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that moves one page forward every interval while auto scroll is on. A finger on the
 * pager pauses it until the finger lifts. Past the last page it returns to the first.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final long DEFAULT_INTERVAL = 1500;

    private long interval = DEFAULT_INTERVAL;
    private boolean isAutoScroll = false;
    private boolean isStoppedByTouch = false;

    /**
     * The main looper makes setCurrentItem run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // Reading the flag after the page move lets stopAutoScroll end the chain even from
            // inside a run.
            if (isAutoScroll) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Time between two pages, in milliseconds. */
    public void setInterval(long interval) {
        this.interval = interval;
        // Restarts the countdown with the new value. For example, changing 1500 to 3000 while
        // running drops the pending post, and the next page comes 3000 ms from now.
        if (isAutoScroll) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }
    }

    public long getInterval() {
        return interval;
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        // Removing first means a second start call still leaves only one chain.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public boolean isAutoScroll() {
        return isAutoScroll;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null) return;
        int count = adapter.getCount();
        if (count <= 1) return;
        int next = getCurrentItem() + 1;
        // Wraps without animation so the pager does not slide back across every page. For example,
        // with count 5 and current 4, next is 5, which jumps to 0.
        if (next >= count) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A press stops the chain only if it is running, so releasing after a manual stop does not
        // restart it.
        if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
            isStoppedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStoppedByTouch) {
            isStoppedByTouch = false;
            startAutoScroll();
        }
        // The event is still passed on, so swipes work while paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending pages must not run on a pager that is gone; a reattached pager resumes.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }
    }
}
