/*
 * Feeds a list of LeftMenuDataSet entries into rows inflated from left_menu_promo_listview_row,
 * showing only each entry's title. getView reuses a recycled row when the list view passes one in.
 * It keeps the row's TextView in a tag holder, so the lookup happens once per inflated row.
 */
package com.valmefen.mcbt.slidingmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.slidingmenu.model.LeftMenuDataSet;

import java.util.ArrayList;

public class LeftMenuFooterListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private ArrayList<LeftMenuDataSet> mFooterList;
	/**
	 * Scratch holder reassigned on each getView call; it carries no state from one row to the
	 * next.
	 */
	private ViewHolder mViewHolder;

	class ViewHolder {
		TextView text;
	}

	// 생성자
	public LeftMenuFooterListAdapter(Context c, ArrayList<LeftMenuDataSet> content) {
		mContext = c;
		mLayoutInflater = LayoutInflater.from(c);
		mFooterList = content;
	}
	
	@Override
	public int getCount() {
		return mFooterList.size();
	}

	@Override
	public Object getItem(int id) {
		return mFooterList.get(id);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.left_menu_promo_listview_row, null, false);
			mViewHolder = new ViewHolder();
			
			mViewHolder.text = (TextView) convertView.findViewById(R.id.left_footer_listview_text);
			
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		mViewHolder.text.setText(mFooterList.get(position).getTitle());
	    return convertView;
	}

}
