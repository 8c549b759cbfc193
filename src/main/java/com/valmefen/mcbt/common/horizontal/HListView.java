/*
 * All adapter rows are built at once by fillRows, which passes each old child back as convertView
 * for the same position. Rows are measured at their own width, laid out end to end from the left
 * padding, and scrolling is done with scrollX, always clamped between 0 and content width minus
 * view width. A horizontal move past the touch slop makes onInterceptTouchEvent take the gesture
 * from the rows, and onTouchEvent then scrolls by each step of the finger.
 */
package com.valmefen.mcbt.common.horizontal;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A horizontal list: the adapter's rows side by side, left to right, each row a direct child of
 * this view, scrolled sideways by dragging. The rows are rebuilt soon after the adapter's data changes.
 */
public class HListView extends AdapterView<ListAdapter> {

    /**
     * Registered with mObserver while set; setAdapter unregisters the previous one.
     */
    private ListAdapter mAdapter;
    private final int mTouchSlop;
    /**
     * The x of the last handled event; each move scrolls by the change from it.
     */
    private float mLastX;
    /**
     * True once a horizontal move has passed the slop, until the gesture ends.
     */
    private boolean mDragging;

    /**
     * Rows are rebuilt after the change is handled, not inside notifyDataSetChanged, as a
     * ListView re-lays out later: a row's own click listener that changes the data still finds
     * the row in its place (MypageRecentListAdapter walks up from it).
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            post(HListView.this::fillRows);
        }

        @Override
        public void onInvalidated() {
            // Handled like a change: rows are rebuilt from whatever the adapter now reports.
            post(HListView.this::fillRows);
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistered first, so changes in the old adapter no longer rebuild this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // A new adapter starts scrolled to the left edge, and its rows are built at once, not
        // posted.
        scrollTo(0, 0);
        fillRows();
    }

    @Override
    public View getSelectedView() {
        // This view keeps no selection.
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Children match adapter positions after fillRows; an out-of-range position is ignored.
        if (position >= 0 && position < getChildCount()) {
            // Brings that row's left edge to the view's left edge, clamped so the last rows stop
            // at the end of the content.
            scrollTo(clampScroll(getChildAt(position).getLeft()), 0);
        }
    }

    private void fillRows() {
        // rows are handed back to the adapter as convertView, in their old places
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        // This removal does not request a layout; the requestLayout below covers it.
        removeAllViewsInLayout();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Row i reuses old row i; positions beyond the old count get null and are built fresh.
            View row = mAdapter.getView(i, i < old.length ? old[i] : null, this);
            ViewGroup.LayoutParams lp = row.getLayoutParams();
            if (lp == null) {
                // Rows without params take their own width and the full height.
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // addViewInLayout with preventRequestLayout true, so adding many rows costs one layout
            // pass.
            addViewInLayout(row, -1, lp, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Rows may be at most the padded height, except when the parent leaves height
            // unspecified.
            int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(heightSize - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST);
            // Width is unspecified, so each row takes the width it asks for.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Rows of 120 and 80 px with 10 px padding top and bottom give 140, which an AT_MOST of
        // 130 caps to 130.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : maxHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        // The width comes from the parent's spec, not from the rows.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Rows past the right edge are laid out beyond it and reached by scrolling.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Re-clamped because rows that shrank can leave scrollX past the new end.
        scrollTo(clampScroll(getScrollX()), 0);
    }

    private int contentWidth() {
        // Both paddings count, so at full scroll the last row ends the right padding short of the
        // edge.
        int w = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            w += getChildAt(i).getMeasuredWidth();
        }
        return w;
    }

    private int clampScroll(int x) {
        // Content 1000 px wide in a 400 px view allows scrolling 0..600; narrower content allows
        // only 0.
        int max = Math.max(0, contentWidth() - getWidth());
        return Math.max(0, Math.min(x, max));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel counts, so vertical moves stay with the parent.
                if (Math.abs(ev.getX() - mLastX) > mTouchSlop) {
                    mDragging = true;
                    // The first scroll step is measured from here, not from the down point.
                    mLastX = ev.getX();
                    // The parent stops intercepting for the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                mDragging = false;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                // The down is claimed, so moves arrive even where no row handles touches.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive dx, which scrolls toward later rows.
                float dx = mLastX - ev.getX();
                mLastX = ev.getX();
                // The cast drops the fraction of each step, while mLastX keeps the full position.
                scrollTo(clampScroll(getScrollX() + (int) dx), 0);
                return true;
            default:
                // Up, cancel and other actions end the drag and are consumed.
                mDragging = false;
                return true;
        }
    }
}
