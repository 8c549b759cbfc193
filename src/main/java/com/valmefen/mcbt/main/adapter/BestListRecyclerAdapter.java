/*
 * Adapter for the best-products list, reading its rows from the static
 * BestListFragment.mBestDataList. Position 0 is a menu row and positions 1 to size−1 are product
 * rows, drawn as grid cells or list rows depending on isGrid. The last position is a footer.
 * Binding the footer calls BestListFragment.subPagingStatrProcess to fetch more unless
 * BestListFragment.isFinish is set, so reaching the end of the list drives paging. setActionMode
 * switches between grid and list and redraws every row.
 */
package com.valmefen.mcbt.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.BestListFragment;
import com.valmefen.mcbt.main.holder.BestListRecyclerItemViewHolder;
import com.valmefen.mcbt.main.model.DailyBestListItem;
import com.valmefen.mcbt.main.model.HomeDataSet;

import java.util.ArrayList;
import java.util.List;

public class BestListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final int ROW_DUMMY = -1;
	public static final int ROW_POPULAR_MENU = 0, ROW_POPULAR_LIST = 1, ROW_FOOTER = 2, ROW_POPULAR_GRID = 3;
	private String footerString = "";
	private boolean mType;
	private boolean isGrid = true;
	private ArrayList<HomeDataSet> mHomeDataSet;
	private FragmentManager fragmentManager;
	private List<String> mItemList;
	private ArrayList<DailyBestListItem> mBestRetrofitDataSets;
	private BestListFragment mFragment;

	public BestListRecyclerAdapter(FragmentManager fragmentManager, ArrayList<DailyBestListItem> mBestRetrofitDataSets, boolean type, BestListFragment bestListFragment) {
		this.fragmentManager = fragmentManager;
		this.mBestRetrofitDataSets = mBestRetrofitDataSets;
		mType = type;
		mFragment = bestListFragment;
	}

	/**
	 * bestData is copied before the shared list is cleared, so passing
	 * BestListFragment.mBestDataList itself still works instead of emptying it. The adapter then
	 * stores the type and redraws everything.
	 */
	public void notifyDataSetChanged(ArrayList<DailyBestListItem> bestData, boolean type) {

		ArrayList<DailyBestListItem> data = new ArrayList<DailyBestListItem>();
		data.addAll(bestData);
		BestListFragment.mBestDataList.clear();
		BestListFragment.mBestDataList.addAll(data);
		mType = type;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// One extra slot is added for the footer. With 10 items the count is 11: position 0 is the
		// menu, positions 1–9 show elements 1–9, and position 10 is the footer.
		return BestListFragment.mBestDataList == null ? 0 : BestListFragment.mBestDataList.size() + 1;
	}

	/**
	 * Uses the same ranges as onBindViewHolder, so changing one without the other pairs the wrong
	 * holder with the wrong setter.
	 */
	@Override
	public int getItemViewType(int position) {

		if (position == -1) {
			return ROW_DUMMY;
		} else if (position == 0) {
			return ROW_POPULAR_MENU;
		} else if (position >= 1 && (position < BestListFragment.mBestDataList.size())) {
			if (isGrid) {
				return ROW_POPULAR_GRID;
			} else {
				return ROW_POPULAR_LIST;
			}
		} else {
			return ROW_FOOTER;
		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// The cast holds because onCreateViewHolder creates only BestListRecyclerItemViewHolder
		// instances.
		BestListRecyclerItemViewHolder viewHolder = (BestListRecyclerItemViewHolder) holder;

		// ROW_POPULAR_MENU is 0, so this is the position-0 test.
		if (position == ROW_POPULAR_MENU) {

			viewHolder.setPopularMenu(isGrid);

		} else if (position >=  1 && (position < BestListFragment.mBestDataList.size())) {
			if (isGrid) {
				viewHolder.setPopularGrid(BestListFragment.mBestDataList.get(position));
			} else {
				viewHolder.setPopularList(BestListFragment.mBestDataList.get(position));
			}
		} else {
			// Runs on every footer bind, including rebinds, so BestListFragment.isFinish is what
			// stops repeated page requests.
			if(!BestListFragment.isFinish) {
				BestListFragment.subPagingStatrProcess(BestListFragment.mDispNo, BestListFragment.mPage);
			}
			viewHolder.setfooterBrandImg(footerString);
		}


	}

	/**
	 * Maps each view type to its layout through the matching factory. Any type not matched, such
	 * as ROW_FOOTER, falls through to the footer layout.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		Context context = parent.getContext();

		if (viewType == ROW_DUMMY) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.main_dummy, parent, false);
			return BestListRecyclerItemViewHolder.newDummyInstance(view);
		} else if (viewType == ROW_POPULAR_MENU) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.popular_list_menu, parent, false);
			return BestListRecyclerItemViewHolder.newPopularMenuInstance(view);
		} else if (viewType == ROW_POPULAR_LIST) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.popular_list_row, parent, false);

			return BestListRecyclerItemViewHolder.newPopularListRowInstance(view);
		} else if (viewType == ROW_POPULAR_GRID) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.popular_grid_row, parent, false);

			return BestListRecyclerItemViewHolder.newPopularGridRowInstance(view);
		} else {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.main_footer, parent, false);
			return BestListRecyclerItemViewHolder.newFooterInstance(view);
		}
	}

	/**
	 * true selects the grid and false the list. A full refresh is needed because the view type of
	 * every product row changes.
	 */
	public void setActionMode(boolean type) {
		isGrid = type;
		notifyDataSetChanged();
	}

	/**
	 * No notify is sent, so the new text appears only the next time the footer is bound.
	 */
	public void setFooterString(String footerString) {
		this.footerString = footerString;
	}
}
