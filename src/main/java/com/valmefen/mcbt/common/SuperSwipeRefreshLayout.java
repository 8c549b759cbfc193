/*
 * The header sits in a container added as a child in the constructor, and the first other child
 * becomes the content (target). A single value, mOffset, drives layout: onLayout places the
 * header's bottom edge at the padded top plus mOffset, and moves the content by it too when it
 * scrolls with the layout. Touches go through onInterceptTouchEvent, which takes over a downward
 * drag from the content, and then onTouchEvent, which turns finger travel into mOffset. Releases
 * and setRefreshing move mOffset through one ValueAnimator at a time.
 */
package com.valmefen.mcbt.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh around one content child. When the content is at its top, a downward drag pulls
 * the header view (set with setHeaderView) into sight; the listener hears the pull distance and
 * whether letting go now would refresh. Letting go past the header's height starts a refresh
 * (onRefresh) and keeps the header showing until setRefreshing(false); a shorter pull springs back.
 * With targetScrollWithLayout the content moves down with the header, otherwise the header slides
 * over it.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /**
     * onPullDistance is called on each drag move with the damped distance, onPullEnable only when
     * the refresh-on-release state flips, and onRefresh once per release past the trigger.
     */
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    /**
     * Finger travel is halved: a 200 px drag pulls the header 100 px.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Used as the trigger only while the header has no measured height; at a display density of 3
     * it is 192 px.
     */
    private static final int DEFAULT_TRIGGER_DP = 64;
    private static final long ANIMATION_MS = 200;

    /**
     * Always a child of this layout; setHeaderView swaps what it holds, not the container itself.
     */
    private final FrameLayout mHeaderContainer;
    private final int mTouchSlop;
    private final int mDefaultTrigger;
    private View mTarget;
    private OnPullRefreshListener mListener;
    private boolean mTargetScrollWithLayout = true;
    /**
     * While true all touches are ignored; only setRefreshing(false) clears it.
     */
    private boolean mRefreshing = false;
    private boolean mBeingDragged = false;
    /**
     * The last value sent to onPullEnable, so the listener hears changes only.
     */
    private boolean mPullEnable = false;
    /**
     * The y that pull distance is measured from; it moves down by the touch slop once a drag
     * starts.
     */
    private float mInitialDownY;
    private int mActivePointerId = -1;
    /**
     * Pixels the header is pulled down; 0 hides it fully above the padded top.
     */
    private int mOffset = 0;
    private ValueAnimator mAnimator;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTrigger = (int) (DEFAULT_TRIGGER_DP * context.getResources().getDisplayMetrics().density);
        mHeaderContainer = new FrameLayout(context);
        // Added before any inflated children, so the content can be found as the first child that
        // is not this container.
        addView(mHeaderContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHeaderView(View header) {
        // A null header is ignored and the previous one stays.
        if (header == null) return;
        mHeaderContainer.removeAllViews();
        mHeaderContainer.addView(header, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        mTargetScrollWithLayout = targetScrollWithLayout;
        // onLayout reads the flag, so a new layout pass is needed for it to take effect.
        requestLayout();
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Shows (true) or hides (false) the refreshing header. It does not call onRefresh.
     */
    public void setRefreshing(boolean refreshing) {
        // Set before animating, so touches are ignored from this call on; with true the header
        // moves to the trigger height.
        mRefreshing = refreshing;
        animateOffsetTo(refreshing ? triggerDistance() : 0);
        if (!refreshing) {
            // Reports onPullEnable(false) if it was last reported true.
            setPullEnable(false);
        }
    }

    private int triggerDistance() {
        // This is 0 before the first measure pass, which is when the 64 dp fallback applies.
        int h = mHeaderContainer.getMeasuredHeight();
        return h > 0 ? h : mDefaultTrigger;
    }

    /**
     * Found lazily and cached; only this child is measured and laid out as content.
     */
    private View target() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderContainer) {
                    mTarget = child;
                    break;
                }
            }
        }
        return mTarget;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Cleared so the next target() call finds the new first content child.
        if (child == mTarget) mTarget = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View's default measuring takes the size from the parent's specs, not from the children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View t = target();
        if (t != null) {
            // The content exactly fills the padded area.
            t.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
        // The header gets the full width and its own height, at most the padded height.
        mHeaderContainer.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        View target = target();
        if (target != null) {
            int targetTop = top + (mTargetScrollWithLayout ? mOffset : 0);
            target.layout(left, targetTop, left + width, targetTop + target.getMeasuredHeight());
        }
        int headerHeight = mHeaderContainer.getMeasuredHeight();
        // The header's bottom edge sits at top plus mOffset: with a header 150 px tall and an
        // offset of 60, headerTop is top minus 90, so 60 px show.
        int headerTop = top + mOffset - headerHeight;
        mHeaderContainer.layout(left, headerTop, left + width, headerTop + headerHeight);
        // the header is drawn above the content while it slides over it
        mHeaderContainer.bringToFront();
    }

    private boolean canTargetScrollUp() {
        View t = target();
        // canScrollVertically(-1) is true while the content can still scroll toward its top; the
        // pull only starts once it cannot.
        return t != null && t.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // In these cases the gesture is left entirely to the content.
        if (!isEnabled() || mRefreshing || canTargetScrollUp() || target() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mInitialDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) return false;
                // Only downward travel past the slop counts; upward and sideways moves never start
                // a pull.
                if (ev.getY(index) - mInitialDownY > mTouchSlop) {
                    mBeingDragged = true;
                    // Shifting the start by the slop makes the offset begin at 0 instead of
                    // jumping by slop times DRAG_RATE.
                    mInitialDownY += mTouchSlop;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                mActivePointerId = -1;
                break;
        }
        // Returning true takes the rest of the gesture from the content, so later moves reach
        // onTouchEvent.
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            // A drag cut short by disabling or a refresh snaps the header back to the refresh
            // height or to 0.
            if (mBeingDragged) {
                mBeingDragged = false;
                animateOffsetTo(mRefreshing ? triggerDistance() : 0);
            }
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mInitialDownY = ev.getY();
                // A down only arrives here when no child took it; the drag starts at once if the
                // content is at its top.
                mBeingDragged = !canTargetScrollUp();
                return mBeingDragged;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0 || !mBeingDragged) return false;
                // The pull is (y minus start) times 0.5, never below 0: a finger 300 px below the
                // start gives 150.
                int distance = (int) Math.max(0, (ev.getY(index) - mInitialDownY) * DRAG_RATE);
                setOffset(distance);
                if (mListener != null) {
                    mListener.onPullDistance(distance);
                }
                // Checked on every move; setPullEnable filters out repeats.
                setPullEnable(distance >= triggerDistance());
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean wasDragged = mBeingDragged;
                mBeingDragged = false;
                mActivePointerId = -1;
                if (!wasDragged) return false;
                // Only ACTION_UP can refresh; a cancel always springs back. With a 150 px header
                // an offset of 150 or more refreshes.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= triggerDistance()) {
                    // Set before onRefresh, so a listener that calls setRefreshing(false) at once
                    // is not undone.
                    mRefreshing = true;
                    animateOffsetTo(triggerDistance());
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else {
                    animateOffsetTo(0);
                    setPullEnable(false);
                }
                return true;
            }
        }
        // Other actions, such as extra pointers going down or up, are consumed without effect.
        return true;
    }

    private void setPullEnable(boolean enable) {
        if (enable != mPullEnable) {
            mPullEnable = enable;
            if (mListener != null) {
                mListener.onPullEnable(enable);
            }
        }
    }

    private void setOffset(int offset) {
        // onLayout positions both children from mOffset, so a layout pass is needed on each
        // change.
        if (offset != mOffset) {
            mOffset = offset;
            requestLayout();
            invalidate();
        }
    }

    private void animateOffsetTo(int target) {
        // The running animation is cancelled even when the offset already equals the target, so an
        // old one cannot keep moving it.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mOffset == target) return;
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(ANIMATION_MS);
        // Each frame goes through setOffset, so header and content move per frame.
        mAnimator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        mAnimator.start();
    }
}
