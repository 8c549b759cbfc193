/*
 * Fills a product grid from MainDataSet items: each cell shows the product image, name and selling
 * price. Tapping a cell asks the hosting BaseActivity to load that product's detail page, built
 * from its product number. Cells are recycled through a tag holder, so every bind overwrites the
 * image, the texts and the click listener.
 */
package com.valmefen.mcbt.slidingmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.slidingmenu.BaseActivity;
import com.valmefen.mcbt.slidingmenu.model.MainDataSet;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MainListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private ArrayList<MainDataSet> mMainList;
	/**
	 * Scratch holder for the row being bound; it is reassigned on each getView call.
	 */
	private ViewHolder mViewHolder;

    // ImageLoader 관련 디스플레이 옵션 및
    private void imageloading(String imgStringPath, ImageView imgView){

        // Uses the Universal Image Loader singleton, which loads the image asynchronously into
        // imgView.
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory()
                .cacheOnDisc()
                .build();
        imageLoader.displayImage(imgStringPath, imgView);
    }

	class ViewHolder {
		LinearLayout layout;

		ImageView image;
		TextView title;
		TextView sellPrice;
	}

	// 생성자
	public MainListAdapter(Context c, ArrayList<MainDataSet> content) {
		// mContext must be a BaseActivity for the cast in the cell's click listener to succeed.
		mContext = c;
		mLayoutInflater = LayoutInflater.from(c);
		mMainList = content;
	}

	@Override
	public int getCount() {
		return mMainList.size();
	}

	@Override
	public Object getItem(int position) {
		return mMainList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.main_grid_row, null, false);
			mViewHolder = new ViewHolder();

			mViewHolder.layout = (LinearLayout) convertView.findViewById(R.id.main_grid_layout);
			mViewHolder.image = (ImageView) convertView.findViewById(R.id.main_prd_row_img);
			mViewHolder.title = (TextView) convertView.findViewById(R.id.main_prd_row_title);
			mViewHolder.sellPrice = (TextView) convertView.findViewById(R.id.main_prd_row_sellprice);

			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

        // getMainImg must not be null. An empty path clears the drawable, so a recycled cell does
        // not keep the previous product's picture.
        if (!mMainList.get(position).getMainImg().isEmpty()) {
            imageloading(mMainList.get(position).getMainImg(), mViewHolder.image);
        } else {
            mViewHolder.image.setImageDrawable(null);
        }
		mViewHolder.title.setText(mMainList.get(position).getMainName());
		mViewHolder.sellPrice.setText(mMainList.get(position).getCbtSelPrice());

		// A new listener is set on every bind, so the captured position belongs to the row shown
		// now, not the one this view was first created for.
		mViewHolder.layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((BaseActivity)mContext).fragmentReplaceUrl("http://m.shop.example/detail/detail?prdNo=" + mMainList.get(position).getPrdNo());
			}
		});
	    return convertView;
	}

}
