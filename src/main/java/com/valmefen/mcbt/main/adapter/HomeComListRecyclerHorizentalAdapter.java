/*
 * Shows a horizontal list of time-sale products. getItemCount sizes it from the product list,
 * onCreateViewHolder inflates main_time_sale_row for every position, and onBindViewHolder passes
 * each product, with the banner type given at construction, to the holder's setTimeSale.
 */
package com.valmefen.mcbt.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.holder.HomeComListRecyclerHorizentalItemViewHolder;
import com.valmefen.mcbt.main.model.ProductList;

import java.util.ArrayList;

public class HomeComListRecyclerHorizentalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private ArrayList<ProductList> mItemList;
    /**
     * Starts empty, but the constructor always overwrites it, so a null type argument reaches
     * setTimeSale as null.
     */
    private String mBannerType = "";

    public HomeComListRecyclerHorizentalAdapter(ArrayList<ProductList> dataset, String type ) {
        mItemList = dataset;
        mBannerType = type;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never indexes into it.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, and every holder comes from newTimeSaleInstance, so this
        // cast relies on that factory.
        HomeComListRecyclerHorizentalItemViewHolder viewHolder = (HomeComListRecyclerHorizentalItemViewHolder) holder;
        viewHolder.setTimeSale(mItemList.get(position), mBannerType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View listView = inflater.inflate(R.layout.main_time_sale_row, parent, false);

        return HomeComListRecyclerHorizentalItemViewHolder.newTimeSaleInstance(listView);
    }
}
