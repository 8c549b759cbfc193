/*
 * Supplies a list view with one text row per popular search entry, showing each SearchDataSet's
 * search query. getView inflates search_popular_row only when no recycled view is passed in, keeps
 * a ViewHolder in the view's tag, and later reads that tag back to skip the findViewById lookup.
 * The adapter keeps the caller's list reference rather than a copy, so the caller's later changes
 * show once notifyDataSetChanged is called.
 */
package com.valmefen.mcbt.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.model.SearchDataSet;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SearchPopularListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private ArrayList<SearchDataSet> mPopularList;
	/**
	 * Shared holder overwritten on every getView call, so it only refers to the row being bound
	 * during that call.
	 */
	private ViewHolder mViewHolder;

	public SearchPopularListAdapter(Context context, ArrayList<SearchDataSet> PopularList) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		mPopularList = PopularList;
	}

	class ViewHolder{
		TextView text;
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
		return mPopularList.size();
	}

	@Override
	public Object getItem(int position) {
		return mPopularList.get(position);
	}

	/**
	 * The id is the position itself, so an item's id changes when entries before it are added or
	 * removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// Inflated without a parent, so layout_* attributes on the row's root element are
			// ignored.
			convertView = mLayoutInflater.inflate(R.layout.search_popular_row, null, false);

			mViewHolder = new ViewHolder();
			
			mViewHolder.text = (TextView) convertView.findViewById(R.id.search_popular_row_text);

			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		// The position indexes the list directly and is bounded by getCount, which reads the same
		// list.
		mViewHolder.text.setText(mPopularList.get(position).getSearchquery());
		
		return convertView;
	}

}
