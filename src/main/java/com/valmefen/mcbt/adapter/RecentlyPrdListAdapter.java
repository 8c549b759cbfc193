/*
 * Backs a grid of recently viewed products in which each cell is one ImageView filled from the
 * item's main image URL. Row views are reused through the ViewHolder stored as the view's tag, so
 * findViewById runs only when a new row is inflated. The list given to the constructor is kept by
 * reference, and getCount, getItem and getView all read it directly.
 */
package com.valmefen.mcbt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.slidingmenu.model.RecentlyPrdDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;

/**
 * Description : 최근 본 상품 그리드 뷰 어댑터
 */

public class RecentlyPrdListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<RecentlyPrdDataSet> mMainList;

    class ViewHolder {
        public ImageView rowImage;
    }

    /**
     * Holds the holder of the row bound by the most recent getView call. It is reassigned on every
     * call, so it only has meaning inside getView.
     */
    private ViewHolder mViewHolder;



    public RecentlyPrdListAdapter(Context context, ArrayList<RecentlyPrdDataSet> list){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mMainList = list;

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
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.recently_prd_grid_row, null, false);
            mViewHolder = new ViewHolder();
            mViewHolder.rowImage = (ImageView) view.findViewById(R.id.recently_prd_row_img);
            view.setTag(mViewHolder);
        }else{
            mViewHolder = (ViewHolder) view.getTag();
        }

        // getMainImg must not be null. An empty URL skips the image load and shows the placeholder.
        if(!mMainList.get(position).getMainImg().isEmpty()){
            Utils.glideImageLoaderBackground(mContext, mMainList.get(position).getMainImg(), mViewHolder.rowImage);

        }else{
            mViewHolder.rowImage.setBackgroundResource(R.drawable.no_img);
        }

        return view;
    }
}
