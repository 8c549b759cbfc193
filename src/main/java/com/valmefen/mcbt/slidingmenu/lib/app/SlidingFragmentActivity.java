/*
 * Wires an AppCompatActivity to a SlidingActivityHelper, which owns the SlidingMenu: each
 * lifecycle call, content setter and menu command is forwarded to it. A subclass must set both the
 * content view and the behind view during onCreate, because the helper's onPostCreate throws if
 * either is missing. setSlidingActionBarEnabled is accepted only before onPostCreate runs.
 */
package com.valmefen.mcbt.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.appcompat.app.AppCompatActivity;

import com.valmefen.mcbt.slidingmenu.lib.SlidingMenu;

/**
 * AppCompatActivity with a sliding menu behind its content (see SlidingActivityHelper). Views of
 * the menus are found through findViewById like the activity's own.
 */
public class SlidingFragmentActivity extends AppCompatActivity implements SlidingActivityBase {

    private SlidingActivityHelper mHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created only after super.onCreate, so mHelper is null until here;
        // findViewById allows for that.
        mHelper = new SlidingActivityHelper(this);
        mHelper.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // By now onCreate has set both views; the helper attaches the menu to the window and
        // reopens the menu that onSaveInstanceState recorded.
        mHelper.onPostCreate(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T findViewById(int id) {
        T v = super.findViewById(id);
        // The activity's own views come first; the menus are searched only on a miss, and not at
        // all while mHelper is still null.
        if (v != null || mHelper == null) return v;
        return (T) mHelper.findViewById(id);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mHelper.onSaveInstanceState(outState);
    }

    @Override
    public void setContentView(int id) {
        setContentView(getLayoutInflater().inflate(id, null));
    }

    @Override
    public void setContentView(View v) {
        setContentView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View v, LayoutParams params) {
        // Every setContentView overload ends here, so the helper always learns which view sits
        // above the menus.
        super.setContentView(v, params);
        mHelper.registerAboveContentView(v, params);
    }

    @Override
    public void setBehindContentView(int id) {
        setBehindContentView(getLayoutInflater().inflate(id, null));
    }

    @Override
    public void setBehindContentView(View v) {
        setBehindContentView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setBehindContentView(View v, LayoutParams params) {
        // The layout and View overloads above fill in MATCH_PARENT params; the helper hands the
        // view to the SlidingMenu as its menu.
        mHelper.setBehindContentView(v, params);
    }

    @Override
    public SlidingMenu getSlidingMenu() {
        return mHelper.getSlidingMenu();
    }

    @Override
    public void toggle() {
        mHelper.toggle();
    }

    @Override
    public void showContent() {
        mHelper.showContent();
    }

    @Override
    public void showMenu() {
        mHelper.showMenu();
    }

    @Override
    public void showSecondaryMenu() {
        mHelper.showSecondaryMenu();
    }

    @Override
    public void setSlidingActionBarEnabled(boolean b) {
        mHelper.setSlidingActionBarEnabled(b);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // True only when Back closed an open menu; any other key goes to the default handling.
        boolean b = mHelper.onKeyUp(keyCode, event);
        if (b) return b;
        return super.onKeyUp(keyCode, event);
    }
}
