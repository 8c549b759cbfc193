/*
 * Shows a placeholder row at position 0 and a web-view row at every later position, with the row
 * count following mItemList's size.
 */
package com.valmefen.mcbt.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.holder.CompanyRecyclerItemViewHolder;

import java.util.List;

public class CompanyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final int ROW_DUMMY = 0, ROW_IMAGE = 1;

	private FragmentManager fragmentManager;
	private List<String> mItemList;

	public CompanyRecyclerAdapter(FragmentManager fragmentManager, List<String> mItemList) {
		this.fragmentManager = fragmentManager;
		this.mItemList = mItemList;
	}

	@Override
	public int getItemCount() {
		return mItemList == null ? 0 : mItemList.size();
	}

	@Override
	public int getItemViewType(int position) {

		// The view type is the position itself: 0 gives ROW_DUMMY and 3 gives 3.
		// onCreateViewHolder maps every non-zero type to the web-view layout, so each later
		// position has its own type and its holder is not recycled for other positions.
		return position == ROW_DUMMY ? ROW_DUMMY : position;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CompanyRecyclerItemViewHolder viewHolder = (CompanyRecyclerItemViewHolder) holder;
		String item = mItemList.get(position);

		// The placeholder at position 0 needs no binding.
		if (position != 0) {
			viewHolder.setWebview();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		Context context = parent.getContext();
		if (viewType == ROW_DUMMY) {

			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.main_dummy, parent, false);

			return CompanyRecyclerItemViewHolder.newDummyInstance(view);
		} else {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.webview_company, parent, false);

			return CompanyRecyclerItemViewHolder.newInstance(view);
		}
	}
}
