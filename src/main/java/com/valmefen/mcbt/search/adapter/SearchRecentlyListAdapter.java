/*
 * Shows recent searches as rows with the query text, its date and a delete area, using the same
 * recycled-view and ViewHolder scheme as the popular list. Tapping a row's delete area removes
 * that entry from the database through DBContactHelper, then from the caller's list, which is
 * changed in place, and refreshes the list. When the last entry goes, it shows SearchActivity's
 * static empty-text view and hides its static recent list view, so both fields must be set before
 * any delete is tapped.
 */
package com.valmefen.mcbt.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.model.SearchDataSet;
import com.valmefen.mcbt.search.SearchActivity;
import com.valmefen.mcbt.search.db.DBContactHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SearchRecentlyListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private ArrayList<SearchDataSet> mSearchList;
	private ViewHolder mViewHolder;
	/**
	 * Used only by the delete click to drop the row's stored record.
	 */
	private DBContactHelper db ;
	
	public SearchRecentlyListAdapter(Context context, ArrayList<SearchDataSet> SearchList, DBContactHelper db) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		mSearchList = SearchList;
		this.db = db;
	}

	class ViewHolder{
		TextView text;
		TextView date;
		RelativeLayout delete;
	}

	private void imageloading(String url, ImageView imgView){
		ImageLoader imageLoader = ImageLoader.getInstance();
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory()
				.cacheOnDisc()
				.build();

		imageLoader.displayImage(url, imgView);
	}

	@Override
	public int getCount() {
		return mSearchList.size();
	}

	@Override
	public Object getItem(int position) {
		return mSearchList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The position is final so the click listener can capture it; the listener is rebound on every
	 * call, so a recycled row deletes the entry it currently shows.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = mLayoutInflater.inflate(R.layout.search_recently_row, null, false);
			
			mViewHolder = new ViewHolder();
			
			mViewHolder.text = (TextView) convertView.findViewById(R.id.search_recently_row_text);
			mViewHolder.date = (TextView) convertView.findViewById(R.id.search_recently_row_date);
			mViewHolder.delete = (RelativeLayout) convertView.findViewById(R.id.search_recently_row_del);
			
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		mViewHolder.text.setText(mSearchList.get(position).getSearchquery());
		mViewHolder.date.setText(mSearchList.get(position).getDate());
		mViewHolder.delete.setOnClickListener((View.OnClickListener) mContext);
		// This listener replaces the one set just above, so only this one runs on a click.
		mViewHolder.delete.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The database delete runs before the list removal because it needs the item still
				// at that position; with 3 entries and a tap on row 1, the record for item 1 is
				// deleted, the list drops to 2 and the rows are rebound.
				db.deleteContact(mSearchList.get(position));
				mSearchList.remove(position);
				notifyDataSetChanged();
				// The empty-list case swaps the list for the no-text message; this runs only when
				// a delete empties the list.
				if(mSearchList.size() == 0){
					SearchActivity.mSearchRecNotext.setVisibility(View.VISIBLE);
					SearchActivity.mRecentlyListView.setVisibility(View.GONE);
				}
			}
			
		});
		
		return convertView;
	}

}
