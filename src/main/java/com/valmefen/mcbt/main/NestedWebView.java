/*
 * onTouchEvent works on a copy of each event, shifted by nestedOffsetY (how far the view has moved
 * in the window during this gesture). This gives WebView steady coordinates while the parent moves
 * the view. A press records the start point, resets the gesture state and starts a vertical nested
 * scroll. The first move past touchSlop decides whether the gesture is a sideways drag. Vertical
 * moves offer their delta to the parent before and after the WebView scrolls, and a release offers
 * the fling to the parent. Every NestedScrollingChild method hands off to childHelper.
 */
package com.valmefen.mcbt.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * WebView of the web tabs. It takes part in nested scrolling, so that scrolling the page moves the
 * app bar of the CoordinatorLayout it sits in, and it reports to an InsideHorizontalScrollListener
 * when a finger drags the page content sideways (so the tab pager can leave the gesture to it).
 */
public class NestedWebView extends WebView implements NestedScrollingChild {

    /** Told when a sideways drag inside the page starts (true) and ends (false). */
    public interface InsideHorizontalScrollListener {
        void onInsideHorizontalScroll(boolean scrolling);
    }

    private final NestedScrollingChildHelper childHelper;
    /**
     * The helper fills these reused arrays: scrollOffset holds the view's movement in the window
     * and scrollConsumed holds the part the parent took.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private InsideHorizontalScrollListener insideScrollingListener;
    private VelocityTracker velocityTracker;
    private int lastY;
    private int downX;
    private int downY;
    /**
     * This is the view's total movement from nested scrolling in the current gesture, and it is
     * reset on each press.
     */
    private int nestedOffsetY;
    private boolean horizontalDrag;
    /**
     * decided is set when the first move passes touchSlop, and horizontalDrag keeps that choice
     * until release.
     */
    private boolean decided;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        childHelper = new NestedScrollingChildHelper(this);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setNestedScrollingEnabled(true);
    }

    public void setInsideScrollingListener(InsideHorizontalScrollListener listener) {
        this.insideScrollingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A copy is needed because offsetLocation would otherwise change the caller's event. It is
        // recycled at the end.
        MotionEvent event = MotionEvent.obtain(ev);
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        // Only the copy is shifted. The slop check and the deltas use the raw coordinates.
        event.offsetLocation(0, nestedOffsetY);
        int eventX = (int) ev.getX();
        int eventY = (int) ev.getY();
        boolean result;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = eventY;
                downX = eventX;
                downY = eventY;
                decided = false;
                horizontalDrag = false;
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(ev);
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) velocityTracker.addMovement(ev);
                if (!decided) {
                    int dx = Math.abs(eventX - downX);
                    int dy = Math.abs(eventY - downY);
                    // For example, with slop 16, downX 300 and eventX 250 give dx 50. If dy is 10,
                    // the drag counts as sideways only if the page can scroll right (direction 1).
                    // Otherwise the pager keeps the gesture.
                    if (dx > touchSlop || dy > touchSlop) {
                        decided = true;
                        horizontalDrag = dx > dy && canScrollHorizontally(downX > eventX ? 1 : -1);
                        if (horizontalDrag && insideScrollingListener != null) {
                            insideScrollingListener.onInsideHorizontalScroll(true);
                        }
                    }
                }
                // deltaY is positive when the finger moves up. For example, lastY 500 and eventY
                // 470 give 30. If the parent consumes 20, 10 is left for the WebView.
                int deltaY = lastY - eventY;
                if (!horizontalDrag && dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    event.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                // Subtracting the view's movement keeps the next delta measured against where the
                // content now sits.
                lastY = eventY - scrollOffset[1];
                int oldScrollY = getScrollY();
                result = super.onTouchEvent(event);
                if (!horizontalDrag) {
                    // The WebView's real scroll is measured so the rest can go to the parent. For
                    // example, deltaY 10 with the page at its top gives scrolled 0 and unconsumed
                    // 10.
                    int scrolledDeltaY = getScrollY() - oldScrollY;
                    int unconsumedY = deltaY - scrolledDeltaY;
                    if (dispatchNestedScroll(0, scrolledDeltaY, 0, unconsumedY, scrollOffset)) {
                        event.offsetLocation(0, scrollOffset[1]);
                        nestedOffsetY += scrollOffset[1];
                        lastY -= scrollOffset[1];
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second, capped at maxFlingVelocity. It is negated so
                // that an upward finger gives a positive content velocity. The parent may take the
                // pre-fling. If not, consumed tells it whether the WebView can still scroll that
                // way.
                if (action == MotionEvent.ACTION_UP && velocityTracker != null && !horizontalDrag) {
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityY = -velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity && !dispatchNestedPreFling(0, velocityY)) {
                        dispatchNestedFling(0, velocityY, canScrollVertically(velocityY > 0 ? 1 : -1));
                    }
                }
                // This pairs with the true sent when the drag was classified as sideways.
                if (horizontalDrag && insideScrollingListener != null) {
                    insideScrollingListener.onInsideHorizontalScroll(false);
                }
                horizontalDrag = false;
                decided = false;
                // A new tracker is obtained on the next press.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                result = super.onTouchEvent(event);
                // The nested scroll ends only after the WebView has had the up event and any fling
                // has been dispatched.
                stopNestedScroll();
                break;

            default:
                result = super.onTouchEvent(event);
                break;
        }
        event.recycle();
        return result;
    }

    // NestedScrollingChild

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Called from the WebView constructor before the helper exists.
        if (childHelper != null) childHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * This guard is needed because the call can happen during the WebView constructor, before
     * childHelper is assigned.
     */
    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper != null && childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
