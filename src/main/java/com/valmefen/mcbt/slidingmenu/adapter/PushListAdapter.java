/*
 * Lists push messages, one row per PushMessageItem, showing its text and its creation time. A row
 * shows the title, falls back to the body when the title is empty, and stays blank when both are
 * empty. The time is formatted as MM/dd/yyyy HH:mm:ss.
 */
package com.valmefen.mcbt.slidingmenu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmefen.global.mcbt.R;
import com.valmefen.library.noticenter.model.PushMessageItem;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class PushListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private ArrayList<PushMessageItem> mPushList;
	private ViewHolder mViewHolder;

	class ViewHolder {
		TextView text;
		TextView date;
	}

	// 생성자
	public PushListAdapter(Context c, ArrayList<PushMessageItem> content) {
		mContext = c;
		mLayoutInflater = LayoutInflater.from(c);
		mPushList = content;
	}

	private String getDate(long milliSecond) {
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
			Date resultdate = new Date(milliSecond);
			return dateFormat.format(resultdate);
		} catch (Exception e) {
			// Any failure while formatting yields the literal "xx" instead of a date.
			return "xx";
		}
	}

	@Override
	public int getCount() {
		return mPushList.size();
	}

	@Override
	public Object getItem(int id) {
		return mPushList.get(id);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The item is read before the row is set up, so an out-of-range position throws before any
		// inflation.
		PushMessageItem pushMessageItem = mPushList.get(position);
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.push_listview_row, null, false);
			mViewHolder = new ViewHolder();
			mViewHolder.text = (TextView) convertView.findViewById(R.id.push_listview_row_text);
			mViewHolder.date = (TextView) convertView.findViewById(R.id.push_listview_row_date);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		String pushText = "";
		if( !TextUtils.isEmpty(pushMessageItem.getTitle()) ) {
			pushText = pushMessageItem.getTitle();
		} else if( !TextUtils.isEmpty(pushMessageItem.getBody()) ) {
			pushText = pushMessageItem.getBody();
		}

		mViewHolder.text.setText(pushText);

		// The Calendar uses the device's default time zone; Locale.ENGLISH only fixes the locale.
		Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
		// getCreated is divided by 1000 before it is used as epoch milliseconds; for example, a
		// value of 5,000,000 becomes 5,000 ms after the epoch.
		calendar.setTimeInMillis(pushMessageItem.getCreated() / 1000L);
		String date = DateFormat.format("MM/dd/yyyy HH:mm:ss", calendar)
				.toString();
		mViewHolder.date.setText(date);
	    return convertView;
	}

}
