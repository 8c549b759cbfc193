/*
 * Holds one brand-shop item. newInstance finds the image and label views, and setItemText fills
 * them, loads the image with Glide, and makes the image open WebViewDetailActivity with the given
 * link while logging a home/brand analytics event.
 */
package com.valmefen.mcbt.main.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;

/**
 * @class HomeListRecyclerHorizentalItemViewHolder
 * @brief brandshop item holder
 */
public class HomeListRecyclerHorizentalItemViewHolder extends RecyclerView.ViewHolder {

    private View mParent;
    private ImageView mItemImgView;
    private TextView mItemTv;

    public HomeListRecyclerHorizentalItemViewHolder(View itemView, ImageView mImgView, TextView mTv) {
        super(itemView);
        mParent = itemView;
        mItemImgView = mImgView;
        mItemTv = mTv;
    }

    public static HomeListRecyclerHorizentalItemViewHolder newInstance(View parent) {
        ImageView mImgView = parent.findViewById(R.id.main_horizontal_list_brand_img);
        TextView mTv = parent.findViewById(R.id.main_horizontal_list_brand_tv);
        return new HomeListRecyclerHorizentalItemViewHolder(parent, mImgView, mTv);
    }

    public void setItemText(String url, String text, final String linkUrl) {
        mItemTv.setText(text);

        // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk, so
        // rebinding a recycled item can load from cache.
        Glide.with(mParent.getContext())
                .load(url).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(mItemImgView);
        // The listener is reattached on each bind so it always captures the current linkUrl.
        mItemImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mParent.getContext(), WebViewDetailActivity.class);
                intent.putExtra("linkUrl", linkUrl);
                intent.putExtra("subTitle", "상품상세");
                mParent.getContext().startActivity(intent);

                GoogleAnalyticsUtil.sendEvent(mParent.getContext(),"home","brand",null,null);
            }
        });
    }
}
