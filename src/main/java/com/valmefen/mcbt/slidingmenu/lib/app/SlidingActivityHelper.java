package com.valmefen.mcbt.slidingmenu.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.slidingmenu.lib.SlidingMenu;

/**
 * Does the sliding-menu work for an activity: it inflates the SlidingMenu (layout
 * slidingmenumain), keeps the behind view, attaches the menu to the window once the activity is
 * created, finds views in the menus, closes an open menu on Back and keeps the open state across
 * recreation.
 */
public class SlidingActivityHelper {

    private static final String KEY_OPEN = "SlidingActivityHelper.open";
    private static final String KEY_SECONDARY = "SlidingActivityHelper.secondary";

    private final Activity mActivity;
    private SlidingMenu mSlidingMenu;
    private View mViewAbove;
    private View mViewBehind;
    private boolean mBroadcasting = false;
    private boolean mOnPostCreateCalled = false;
    private boolean mEnableSlide = true;

    public SlidingActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        mSlidingMenu = (SlidingMenu) LayoutInflater.from(mActivity).inflate(R.layout.slidingmenumain, null);
    }

    public void onPostCreate(Bundle savedInstanceState) {
        if (mViewBehind == null || mViewAbove == null) {
            throw new IllegalStateException("Both setBehindContentView must be called "
                    + "in onCreate in addition to setContentView.");
        }
        mOnPostCreateCalled = true;
        mSlidingMenu.attachToActivity(mActivity,
                mEnableSlide ? SlidingMenu.SLIDING_WINDOW : SlidingMenu.SLIDING_CONTENT);

        final boolean open;
        final boolean secondary;
        if (savedInstanceState != null) {
            open = savedInstanceState.getBoolean(KEY_OPEN);
            secondary = savedInstanceState.getBoolean(KEY_SECONDARY);
        } else {
            open = false;
            secondary = false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (open) {
                    if (secondary) {
                        mSlidingMenu.showSecondaryMenu(false);
                    } else {
                        mSlidingMenu.showMenu(false);
                    }
                } else {
                    mSlidingMenu.showContent(false);
                }
            }
        });
    }

    /** Whether the action bar slides with the content (the whole window slides). onCreate only. */
    public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled) {
        if (mOnPostCreateCalled) {
            throw new IllegalStateException("enableSlidingActionBar must be called in onCreate.");
        }
        mEnableSlide = slidingActionBarEnabled;
    }

    /** Finds a view in the menus (used when the activity's own views do not hold it). */
    public View findViewById(int id) {
        if (mSlidingMenu != null) {
            View v = mSlidingMenu.findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_OPEN, mSlidingMenu.isMenuShowing());
        outState.putBoolean(KEY_SECONDARY, mSlidingMenu.isSecondaryMenuShowing());
    }

    /** Records the activity's content view, which becomes the view above the menus. */
    public void registerAboveContentView(View v, LayoutParams params) {
        if (!mBroadcasting) mViewAbove = v;
    }

    public void setContentView(View v) {
        mBroadcasting = true;
        mActivity.setContentView(v);
    }

    public void setBehindContentView(View view, LayoutParams layoutParams) {
        mViewBehind = view;
        mSlidingMenu.setMenu(mViewBehind);
    }

    public SlidingMenu getSlidingMenu() {
        return mSlidingMenu;
    }

    public void toggle() {
        mSlidingMenu.toggle();
    }

    public void showContent() {
        mSlidingMenu.showContent();
    }

    public void showMenu() {
        mSlidingMenu.showMenu();
    }

    public void showSecondaryMenu() {
        mSlidingMenu.showSecondaryMenu();
    }

    /** Back closes an open menu and is consumed. */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mSlidingMenu.isMenuShowing()) {
            showContent();
            return true;
        }
        return false;
    }
}
