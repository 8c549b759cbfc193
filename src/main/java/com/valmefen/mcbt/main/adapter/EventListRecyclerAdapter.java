/*
 * Event list adapter that draws one row per HomeComDataSet from its banner item data, plus one
 * footer row at the end. Only the constructor taking an ArrayList of HomeComDataSet sets
 * mHomeDataSet. With the other constructor the count is 0 and no rows appear.
 */
package com.valmefen.mcbt.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.holder.EventListRecyclerItemViewHolder;
import com.valmefen.mcbt.main.model.HomeComDataSet;

import java.util.ArrayList;
import java.util.List;

public class EventListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	/**
	 * ROW_DUMMY is returned only for position -1.
	 */
	private static final int ROW_DUMMY = -1, ROW_TOP_COLLECTION = 0, ROW_FOOTER = 1;
	private String footerString="";
	private ArrayList<HomeComDataSet> mHomeDataSet;
	private FragmentManager fragmentManager;
	private List<String> mItemList;
	
	public EventListRecyclerAdapter(FragmentManager fragmentManager, List<String> mItemList) {
		this.fragmentManager = fragmentManager;
		this.mItemList = mItemList;
	}

	public EventListRecyclerAdapter(FragmentManager fragmentManager, ArrayList<HomeComDataSet> mHomeDataSet) {
		this.fragmentManager = fragmentManager;
		this.mHomeDataSet = mHomeDataSet;
	}
	
	@Override
	public int getItemCount() {
		// One extra row is added for the footer. With 4 data sets the count is 5: positions 0–3
		// are events and position 4 is the footer.
		return mHomeDataSet == null ? 0 : mHomeDataSet.size()+1;
	}
	
	@Override
	public int getItemViewType(int position) {
		
		// Uses the same ranges as onBindViewHolder: an index inside the list gives an event row,
		// and anything past the end gives the footer.
		if(position == -1) {
			return ROW_DUMMY;
		} 
		else if ( position >=0 && (position < mHomeDataSet.size())) {
			return ROW_TOP_COLLECTION;
		} 
		else  {
			return ROW_FOOTER;
		} 
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		EventListRecyclerItemViewHolder viewHolder = (EventListRecyclerItemViewHolder) holder;
		
		 // Each event row gets only the banner item data of its set. The footer branch excludes
		 // -1, which is the dummy position.
		 if ( position >=0 && (position < mHomeDataSet.size())) {
			 viewHolder.setEventList(mHomeDataSet.get(position).getBannerItemDataSet());
		}
		 else if (position != -1) {
			 viewHolder.setfooterBrandImg(footerString);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		Context context = parent.getContext();
		if (viewType == ROW_DUMMY) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.main_dummy, parent, false);
			return EventListRecyclerItemViewHolder.newDummyInstance(view);
		}
		else if (viewType == ROW_TOP_COLLECTION) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.event_list_row, parent, false);
			return EventListRecyclerItemViewHolder.newEventListRowInstance(view);
		}else {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.main_footer, parent, false);
			return EventListRecyclerItemViewHolder.newFooterInstance(view);
		}
	}
	
	/**
	 * Takes effect only the next time the footer is bound, because nothing is notified here.
	 */
	public void setFooterString(String footerString) {
		this.footerString = footerString;
	}
}
