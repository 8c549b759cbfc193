/*
 * setViewPager moves pageListener from the old pager to the new one and rebuilds the tabs with
 * populateTabStrip, where each tab's tap calls setCurrentItem. While the pager is dragged,
 * onPageScrolled passes position and offset to TabStrip, which redraws the sliding underline, and
 * scrolls the strip along. onPageSelected restyles the tab text. It moves the underline itself
 * only when the recorded scroll state is idle, since during a scroll onPageScrolled already does
 * this. TabStrip.onDraw places the underline by blending the selected tab with the next one.
 */
package com.valmefen.mcbt.main.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip of the home pager. setViewPager makes one tab per page, titled by the adapter's
 * getPageTitle; a tap on a tab shows its page, and the selected tab (bold, underlined) follows the
 * pager and is scrolled into view.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int TAB_PADDING_DP = 16;
    private static final int INDICATOR_HEIGHT_DP = 3;
    private static final int TEXT_SIZE_SP = 14;
    /**
     * These are opaque ARGB colors, and the underline uses SELECTED_COLOR.
     */
    private static final int SELECTED_COLOR = 0xFF222222;
    private static final int UNSELECTED_COLOR = 0xFF888888;

    private final TabStrip tabStrip;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the strip to at least the full width when the tabs are narrower
        // than the view.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Binds the strip to the pager: builds one tab per page and follows its page changes. */
    public void setViewPager(ViewPager pager) {
        // Old tabs are cleared and the old pager's listener is removed so a previous pager can no
        // longer drive this strip.
        tabStrip.removeAllViews();
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            populateTabStrip();
        }
    }

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int count = tabStrip.getChildCount();
            // This skips positions with no tab, for example before the tabs exist.
            if (count == 0 || position < 0 || position >= count) return;
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            View tab = tabStrip.getChildAt(position);
            // The extra scroll is the dragged fraction of the current tab's width. For example,
            // width 200 and offset 0.25 give 50.
            int extra = tab != null ? (int) (positionOffset * tab.getWidth()) : 0;
            scrollToTab(position, extra);
        }

        @Override
        public void onPageSelected(int position) {
            // scrollState is updated by onPageScrollStateChanged.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            tabStrip.setSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }
    };

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = createTabView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab);
        }
        // The tabs start styled and underlined at the pager's current page.
        tabStrip.setSelected(viewPager.getCurrentItem());
        tabStrip.onViewPagerPageChanged(viewPager.getCurrentItem(), 0f);
    }

    private TextView createTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        int padding = dp(TAB_PADDING_DP);
        textView.setPadding(padding, 0, padding, 0);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        textView.setTextColor(UNSELECTED_COLOR);
        return textView;
    }

    private void scrollToTab(int position, int offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab == null) return;
        // Keeps the selected tab near the left edge, one tab's room to spare.
        int target = tab.getLeft() + offset;
        // For example, a tab at position 2 with left 400 and width 120 gives 280. The first tab at
        // rest gives its own left edge. max keeps the scroll from going below 0.
        if (position > 0 || offset > 0) {
            target -= tab.getWidth();
        }
        scrollTo(Math.max(0, target), 0);
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel. For example, density 2.75 times 3 dp is 8.25,
        // which becomes 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The row of tabs; draws the underline of the selected tab, sliding with the pager. */
    private class TabStrip extends LinearLayout {
        private final Paint indicatorPaint = new Paint();
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            indicatorPaint.setColor(SELECTED_COLOR);
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        void setSelected(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                // The cast holds because populateTabStrip adds only TextViews.
                TextView tab = (TextView) getChildAt(i);
                boolean selected = i == position;
                tab.setSelected(selected);
                tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
                tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int count = getChildCount();
            // This skips drawing when there are no tabs or the position is past the last tab.
            if (count == 0 || selectedPosition >= count) return;
            View selected = getChildAt(selectedPosition);
            float left = selected.getLeft();
            float right = selected.getRight();
            // Both edges move linearly toward the next tab. For example, a tab spanning 0 to 100
            // and a next tab spanning 100 to 260 at offset 0.5 give 50 to 180.
            if (selectionOffset > 0f && selectedPosition < count - 1) {
                View next = getChildAt(selectedPosition + 1);
                left = selectionOffset * next.getLeft() + (1f - selectionOffset) * left;
                right = selectionOffset * next.getRight() + (1f - selectionOffset) * right;
            }
            int height = getHeight();
            // The underline is INDICATOR_HEIGHT_DP tall at the bottom of the strip.
            canvas.drawRect(left, height - dp(INDICATOR_HEIGHT_DP), right, height, indicatorPaint);
        }
    }
}
