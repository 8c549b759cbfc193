/*
 * Supplies a fixed list of fragments to a tabbed pager and names each tab from string resources.
 * It also holds a SparseArrayCompat of ScrollTabHolder entries and a ScrollTabHolder listener,
 * which callers reach through the getter and setter. The short constructor sets neither the
 * fragment list nor the context, so getCount, getItem and getPageTitle need the three-argument
 * constructor.
 */
package com.valmefen.mcbt.main.adapter;

import android.content.Context;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.ScrollTabHolder;

import java.util.List;

public class ParentViewPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;

	private SparseArrayCompat<ScrollTabHolder> mScrollTabHolders;
	private ScrollTabHolder mListener;
	private Context mContext;

	public ParentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, Context context) {
		super(fm);
		this.fragments = fragments;
		this.mContext = context;
		// Starts empty, and the adapter never adds entries itself, so callers fill it through
		// getScrollTabHolders.
		this.mScrollTabHolders = new SparseArrayCompat<>();
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return this.fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Position 0 is home and 1 is popular. Every later position takes its title from
		// main_tab_titles, in the order the pager's tabs are built.
		if(position == 0) {
			return mContext.getResources().getString(R.string.tab_home);
		}
		else if(position == 1) {
			return mContext.getResources().getString(R.string.tab_popular);
		}
		else {
			// The array is indexed by absolute position, so it needs at least getCount() entries,
			// and its first two entries are never read. With 4 fragments, position 3 reads entry
			// 3.
			return mContext.getResources().getStringArray(R.array.main_tab_titles)[position];
		}
	}

	public SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
		return mScrollTabHolders;
	}

	public void setTabHolderScrollingContent(ScrollTabHolder listener) {
		mListener = listener;
	}

	public ParentViewPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);

		this.mScrollTabHolders = new SparseArrayCompat<ScrollTabHolder>();
	}

}
