/*
 * Shows a horizontal strip of banner items. Each position binds one BannerItemDataSet, passing its
 * field2 value, title and link URL to a holder built on main_horizontal_listview_row_item.
 */
package com.valmefen.mcbt.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.holder.HomeListRecyclerHorizentalItemViewHolder;
import com.valmefen.mcbt.main.model.BannerItemDataSet;

import java.util.ArrayList;

public class HomeListRecyclerHorizentalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private ArrayList<BannerItemDataSet> mItemList;
    public HomeListRecyclerHorizentalAdapter(ArrayList<BannerItemDataSet> dataset) {
        // The list is stored by reference, so changes made to it elsewhere show only after the
        // adapter is notified.
        mItemList = dataset ;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never indexes into it.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeListRecyclerHorizentalItemViewHolder itemHolder = (HomeListRecyclerHorizentalItemViewHolder) holder;
        // The cast relies on newInstance being the only holder factory here. All three values come
        // from the item at this position.
        itemHolder.setItemText(mItemList.get(position).getField2(), mItemList.get(position).getTitle(),mItemList.get(position).getLinkUrl());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View listView = inflater.inflate(R.layout.main_horizontal_listview_row_item, parent, false);

        return HomeListRecyclerHorizentalItemViewHolder.newInstance(listView);
    }
}
