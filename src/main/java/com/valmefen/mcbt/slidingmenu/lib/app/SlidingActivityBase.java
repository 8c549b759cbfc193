/*
 * Declares what an activity must offer to pair its content with a behind view held by a
 * SlidingMenu: setting that view, switching which side shows, and exposing the menu.
 */
package com.valmefen.mcbt.slidingmenu.lib.app;

import android.view.View;
import android.view.ViewGroup;

import com.valmefen.mcbt.slidingmenu.lib.SlidingMenu;

/**
 * Class for the SlidingActivityBase interface for the SlidingActivity helper
 * class
 */
public interface SlidingActivityBase {



	void setBehindContentView(int id);

	void setBehindContentView(View v);

	void setBehindContentView(View v, ViewGroup.LayoutParams params);

	void setSlidingActionBarEnabled(boolean b);

	void showContent();

	void showMenu();

	void showSecondaryMenu();

	void toggle();

	SlidingMenu getSlidingMenu();
}
