package com.valmefen.mcbt.slidingmenu.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * A content view with a menu behind it on the left and, in LEFT_RIGHT mode, a secondary menu on
 * the right. Showing a menu slides the content aside (leaving the behind offset of it visible);
 * a tap on that visible strip, or Back through the activity, slides it back. With a touch mode
 * other than TOUCHMODE_NONE the content can also be dragged open and shut.
 */
public class SlidingMenu extends ViewGroup {

    /** The menu sits on the left. */
    public static final int LEFT = 0;
    /** The menu sits on the right. */
    public static final int RIGHT = 1;
    /** A menu on the left and a secondary menu on the right. */
    public static final int LEFT_RIGHT = 2;

    /** Dragging opens the menu only from the edge margin of the content. */
    public static final int TOUCHMODE_MARGIN = 0;
    /** Dragging anywhere on the content opens the menu. */
    public static final int TOUCHMODE_FULLSCREEN = 1;
    /** The content cannot be dragged; menus open only through code. */
    public static final int TOUCHMODE_NONE = 2;

    /** attachToActivity: the whole window (action bar included) slides. */
    public static final int SLIDING_WINDOW = 0;
    /** attachToActivity: only the content view slides. */
    public static final int SLIDING_CONTENT = 1;

    private static final int ANIMATION_DURATION = 250;
    private static final int MARGIN_DP = 48;

    private final FrameLayout mBehind;
    private final FrameLayout mSecondaryBehind;
    private final FrameLayout mAbove;
    private final ColorDrawable mBehindFade = new ColorDrawable(Color.BLACK);
    private final ColorDrawable mSecondaryBehindFade = new ColorDrawable(Color.BLACK);

    private int mMode = LEFT;
    private int mTouchModeAbove = TOUCHMODE_MARGIN;
    private int mBehindOffset = 0;
    private int mShadowWidth = 0;
    private Drawable mShadowDrawable;
    private Drawable mSecondaryShadowDrawable;
    private float mFadeDegree = 0.33f;
    private boolean mFadeEnabled = true;

    private View mMenuView;
    private View mSecondaryMenuView;

    /** Horizontal offset of the content: > 0 shows the left menu, < 0 the right one. */
    private float mOffset = 0f;
    /** The offset the content is at or sliding to. */
    private float mTarget = 0f;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    private boolean mTapToClose;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBehind = new FrameLayout(context);
        mSecondaryBehind = new FrameLayout(context);
        mAbove = new FrameLayout(context);
        mBehind.setForeground(mBehindFade);
        mSecondaryBehind.setForeground(mSecondaryBehindFade);
        mBehindFade.setAlpha(0);
        mSecondaryBehindFade.setAlpha(0);
        super.addView(mBehind, -1, generateDefaultLayoutParams());
        super.addView(mSecondaryBehind, -1, generateDefaultLayoutParams());
        super.addView(mAbove, -1, generateDefaultLayoutParams());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        setWillNotDraw(false);
        updateMenus();
    }

    /** Like the original library: the sliding menu needs an activity to slide in. */
    public SlidingMenu(Activity activity, int slideStyle) {
        this(activity, (AttributeSet) null);
        attachToActivity(activity, slideStyle);
    }

    // ------------------------------------------------------------------ attaching

    /**
     * Puts this menu into the activity's window: SLIDING_WINDOW takes the decor view's child (the
     * action bar slides too), SLIDING_CONTENT takes only the content view's child.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        if (slideStyle != SLIDING_WINDOW && slideStyle != SLIDING_CONTENT) {
            throw new IllegalArgumentException("slideStyle must be either SLIDING_WINDOW or SLIDING_CONTENT");
        }
        if (getParent() != null) {
            throw new IllegalStateException("This SlidingMenu appears to already be attached");
        }
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();

        if (slideStyle == SLIDING_WINDOW) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
            if (background != 0) decorChild.setBackgroundResource(background);
            decor.removeView(decorChild);
            decor.addView(this);
            setContent(decorChild);
        } else {
            ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
            View content = contentParent.getChildAt(0);
            contentParent.removeView(content);
            contentParent.addView(this);
            setContent(content);
            if (content.getBackground() == null && background != 0) {
                content.setBackgroundResource(background);
            }
        }
    }

    // ------------------------------------------------------------------ views

    public void setContent(int res) {
        setContent(LayoutInflater.from(getContext()).inflate(res, null));
    }

    /** The view above the menus. */
    public void setContent(View view) {
        mAbove.removeAllViews();
        detach(view);
        mAbove.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showContent(false);
    }

    public View getContent() {
        return mAbove.getChildCount() > 0 ? mAbove.getChildAt(0) : null;
    }

    public void setMenu(int res) {
        setMenu(LayoutInflater.from(getContext()).inflate(res, null));
    }

    /** The (left) menu behind the content. */
    public void setMenu(View view) {
        detach(view);
        mMenuView = view;
        placeMenus();
    }

    public View getMenu() {
        return mMenuView;
    }

    public void setSecondaryMenu(int res) {
        setSecondaryMenu(LayoutInflater.from(getContext()).inflate(res, null));
    }

    /** The menu on the right, used in LEFT_RIGHT mode. */
    public void setSecondaryMenu(View view) {
        detach(view);
        mSecondaryMenuView = view;
        placeMenus();
    }

    public View getSecondaryMenu() {
        return mSecondaryMenuView;
    }

    /**
     * The menu goes on the left (on the right in RIGHT mode); the secondary menu goes on the right
     * and is used in LEFT_RIGHT mode only.
     */
    private void placeMenus() {
        mBehind.removeAllViews();
        mSecondaryBehind.removeAllViews();
        FrameLayout menuSlot = mMode == RIGHT ? mSecondaryBehind : mBehind;
        if (mMenuView != null) {
            detach(mMenuView);
            menuSlot.addView(mMenuView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mSecondaryMenuView != null && mMode == LEFT_RIGHT) {
            detach(mSecondaryMenuView);
            mSecondaryBehind.addView(mSecondaryMenuView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ------------------------------------------------------------------ settings

    /** LEFT, RIGHT or LEFT_RIGHT. */
    public void setMode(int mode) {
        if (mode != LEFT && mode != RIGHT && mode != LEFT_RIGHT) {
            throw new IllegalStateException("SlidingMenu mode must be LEFT, RIGHT, or LEFT_RIGHT");
        }
        mMode = mode;
        placeMenus();
        showContent(false);
    }

    public int getMode() {
        return mMode;
    }

    /** TOUCHMODE_MARGIN, TOUCHMODE_FULLSCREEN or TOUCHMODE_NONE. */
    public void setTouchModeAbove(int touchMode) {
        if (touchMode != TOUCHMODE_MARGIN && touchMode != TOUCHMODE_FULLSCREEN && touchMode != TOUCHMODE_NONE) {
            throw new IllegalStateException("TouchMode must be set to either TOUCHMODE_FULLSCREEN or TOUCHMODE_MARGIN or TOUCHMODE_NONE.");
        }
        mTouchModeAbove = touchMode;
    }

    public int getTouchModeAbove() {
        return mTouchModeAbove;
    }

    /** How much of the content stays visible when a menu is open, in pixels. */
    public void setBehindOffset(int offset) {
        mBehindOffset = offset;
        requestLayout();
    }

    public void setBehindOffsetRes(int resId) {
        setBehindOffset((int) getContext().getResources().getDimension(resId));
    }

    public void setShadowWidth(int pixels) {
        mShadowWidth = pixels;
        invalidate();
    }

    public void setShadowWidthRes(int resId) {
        setShadowWidth((int) getContext().getResources().getDimension(resId));
    }

    /** Drawn along the left edge of the content while the left menu shows. */
    public void setShadowDrawable(int resId) {
        setShadowDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setShadowDrawable(Drawable d) {
        mShadowDrawable = d;
        invalidate();
    }

    /** Drawn along the right edge of the content while the secondary menu shows. */
    public void setSecondaryShadowDrawable(int resId) {
        setSecondaryShadowDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setSecondaryShadowDrawable(Drawable d) {
        mSecondaryShadowDrawable = d;
        invalidate();
    }

    /** How dark (0..1) a menu is drawn while it is still mostly covered. */
    public void setFadeDegree(float degree) {
        if (degree > 1.0f || degree < 0.0f) {
            throw new IllegalStateException("The BehindFadeDegree must be between 0.0f and 1.0f");
        }
        mFadeDegree = degree;
        updateMenus();
    }

    public void setFadeEnabled(boolean enabled) {
        mFadeEnabled = enabled;
        updateMenus();
    }

    // ------------------------------------------------------------------ state

    /** True while either menu is open (or opening). */
    public boolean isMenuShowing() {
        return mTarget != 0f;
    }

    /** True while the secondary (right) menu is open (or opening). */
    public boolean isSecondaryMenuShowing() {
        return mMode == LEFT_RIGHT && mTarget < 0f;
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate) {
        if (isMenuShowing()) {
            showContent(animate);
        } else {
            showMenu(animate);
        }
    }

    public void showMenu() {
        showMenu(true);
    }

    /** Opens the menu: the left one, or the right one in RIGHT mode. */
    public void showMenu(boolean animate) {
        slideTo(mMode == RIGHT ? -behindWidth() : behindWidth(), animate);
    }

    public void showSecondaryMenu() {
        showSecondaryMenu(true);
    }

    /** Opens the right menu in LEFT_RIGHT mode; in other modes it opens the menu. */
    public void showSecondaryMenu(boolean animate) {
        if (mMode == LEFT_RIGHT) {
            slideTo(-behindWidth(), animate);
        } else {
            showMenu(animate);
        }
    }

    public void showContent() {
        showContent(true);
    }

    public void showContent(boolean animate) {
        slideTo(0f, animate);
    }

    // ------------------------------------------------------------------ sliding

    private int behindWidth() {
        int w = getWidth();
        if (w == 0) w = getResources().getDisplayMetrics().widthPixels;
        return Math.max(0, w - mBehindOffset);
    }

    private void slideTo(float target, boolean animate) {
        mTarget = target;
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        if (!animate || !isShown() || getWidth() == 0 || mOffset == target) {
            setOffset(target);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        final float end = target;
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setOffset(end);
            }
        });
        mAnimator.start();
    }

    private void setOffset(float offset) {
        mOffset = offset;
        mAbove.setTranslationX(offset);
        updateMenus();
        invalidate();
    }

    /** Shows the menu on the side the content has moved from, and fades it by how far it is open. */
    private void updateMenus() {
        if (mBehind == null) return;
        mBehind.setVisibility(mOffset > 0 ? View.VISIBLE : View.INVISIBLE);
        mSecondaryBehind.setVisibility(mOffset < 0 ? View.VISIBLE : View.INVISIBLE);
        int bw = behindWidth();
        float percentOpen = bw == 0 ? 0f : Math.min(1f, Math.abs(mOffset) / bw);
        int fade = mFadeEnabled ? (int) (mFadeDegree * 255 * (1f - percentOpen)) : 0;
        mBehindFade.setAlpha(fade);
        mSecondaryBehindFade.setAlpha(fade);
    }

    // ------------------------------------------------------------------ layout and drawing

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int behind = MeasureSpec.makeMeasureSpec(Math.max(0, width - mBehindOffset), MeasureSpec.EXACTLY);
        int full = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        mBehind.measure(behind, h);
        mSecondaryBehind.measure(behind, h);
        mAbove.measure(full, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int bw = Math.max(0, width - mBehindOffset);
        mBehind.layout(0, 0, bw, height);
        mSecondaryBehind.layout(width - bw, 0, width, height);
        mAbove.layout(0, 0, width, height);
        // An open menu keeps its full width after a size change.
        if (mOffset != 0f && !mDragging && (mAnimator == null || !mAnimator.isRunning())) {
            setOffset(mOffset > 0 ? bw : -bw);
            mTarget = mOffset;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mShadowWidth <= 0 || mOffset == 0f) return;
        int height = getHeight();
        if (mOffset > 0 && mShadowDrawable != null) {
            int right = (int) mOffset;
            mShadowDrawable.setBounds(right - mShadowWidth, 0, right, height);
            mShadowDrawable.draw(canvas);
        } else if (mOffset < 0) {
            Drawable shadow = mSecondaryShadowDrawable != null ? mSecondaryShadowDrawable : mShadowDrawable;
            if (shadow != null) {
                int left = getWidth() + (int) mOffset;
                shadow.setBounds(left, 0, left + mShadowWidth, height);
                shadow.draw(canvas);
            }
        }
    }

    // ------------------------------------------------------------------ touch

    /** Whether a touch at x lies on the part of the content still visible beside an open menu. */
    private boolean isOnVisibleContent(float x) {
        float left = mAbove.getLeft() + mOffset;
        return x >= left && x <= left + mAbove.getWidth();
    }

    private boolean canStartDrag(float x) {
        if (mTouchModeAbove == TOUCHMODE_NONE) return false;
        if (mTouchModeAbove == TOUCHMODE_FULLSCREEN) return true;
        int margin = (int) (MARGIN_DP * getResources().getDisplayMetrics().density);
        boolean left = mMode != RIGHT && x <= margin;
        boolean right = mMode != LEFT && x >= getWidth() - margin;
        return left || right;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // With a menu open, a touch on the content strip belongs to the menu: it closes it.
                mTapToClose = isMenuShowing() && isOnVisibleContent(ev.getX());
                return mTapToClose;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (!isMenuShowing() && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)
                        && canStartDrag(mDownX) && dragAllowed(dx)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /** A drag may only uncover a menu that exists on that side. */
    private boolean dragAllowed(float dx) {
        if (dx > 0) return mMode != RIGHT;
        return mMode != LEFT;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging && !mTapToClose) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) return !isMenuShowing() && canStartDrag(ev.getX());
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || !onInterceptTouchEvent(ev)) return false;
        }
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        int bw = behindWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float x = ev.getX();
                if (!mDragging && Math.abs(x - mDownX) > mTouchSlop && mTouchModeAbove != TOUCHMODE_NONE) {
                    mDragging = true;
                }
                if (mDragging) {
                    float next = mOffset + (x - mLastX);
                    float min = mMode == LEFT ? 0 : -bw;
                    float max = mMode == RIGHT ? 0 : bw;
                    if (mOffset > 0) min = 0;
                    if (mOffset < 0) max = 0;
                    setOffset(Math.max(min, Math.min(max, next)));
                    mTarget = mOffset;
                }
                mLastX = x;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float v = mVelocityTracker.getXVelocity();
                    boolean open;
                    if (Math.abs(v) > mMinFlingVelocity) {
                        open = (mOffset > 0 && v > 0) || (mOffset < 0 && v < 0);
                    } else {
                        open = Math.abs(mOffset) > bw / 2f;
                    }
                    slideTo(open ? (mOffset > 0 ? bw : -bw) : 0f, true);
                } else if (mTapToClose && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    showContent();
                }
                mDragging = false;
                mTapToClose = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            }
            default:
                return true;
        }
    }
}
