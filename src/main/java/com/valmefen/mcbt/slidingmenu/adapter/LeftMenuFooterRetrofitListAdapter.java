/*
 * Shows the title of each BannerItemDataSet in a row inflated from left_menu_link_row. A new row
 * is inflated only when the list view passes none, and its title view is cached in a tag holder
 * for later binds.
 */
package com.valmefen.mcbt.slidingmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.model.BannerItemDataSet;

import java.util.ArrayList;

public class LeftMenuFooterRetrofitListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private ArrayList<BannerItemDataSet> mFooterList;
	private ViewHolder mViewHolder;

	class ViewHolder {
		TextView title;
	}

	// 생성자
	public LeftMenuFooterRetrofitListAdapter(Context c, ArrayList<BannerItemDataSet> content) {
		mContext = c;
		mLayoutInflater = LayoutInflater.from(c);
		// The caller's list is kept by reference, so changes to it appear after
		// notifyDataSetChanged. getCount reads its size on each call, and a null list throws
		// there.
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.left_menu_link_row, null, false);
			mViewHolder = new ViewHolder();

			mViewHolder.title = (TextView) convertView.findViewById(R.id.left_menu_group_brand_title);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		mViewHolder.title.setText(mFooterList.get(position).getTitle());
	    return convertView;
	}

}
