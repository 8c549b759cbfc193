/*
 * Shows gallery buckets as rows: a Glide thumbnail loaded from the bucket's data path, the bucket
 * name, and its formatted item count. The adapter keeps a reference to the list it was given, so
 * after the caller changes that list it must call notifyDataSetChanged.
 */
package com.valmefen.library.cameraview.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valmefen.library.cameraview.R;
import com.valmefen.library.cameraview.gallery.MediaStoreBucket;
import com.valmefen.library.cameraview.util.CaptureUtil;

import java.util.List;

public class UserBucketAdapter extends BaseAdapter {

    private Context mContext;
    private List<MediaStoreBucket> mList;

    public UserBucketAdapter(Context ctx, List<MediaStoreBucket> capturePhotoList) {
        mContext = ctx;
        mList = capturePhotoList;
    }

    @Override
    public int getCount() {
        // A null or empty list reads as zero rows.
        if (mList != null && mList.size() > 0) return mList.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mList != null && mList.size() > 0) {
            // Valid only for 0 to getCount() - 1; any other position throws from List.get.
            return mList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A new row is inflated on every call, so the convertView passed in is replaced rather
        // than reused.
        convertView = inflater.inflate(R.layout.gallery_list_bucket_row_lib, null);
        ImageView iv = convertView.findViewById(R.id.ivThumb);
        TextView tvName = convertView.findViewById(R.id.tvBucketDispName);
        TextView tvCount = convertView.findViewById(R.id.tvBucketPhotoCount);

        MediaStoreBucket bucket = mList.get(position);
        Glide.with(mContext.getApplicationContext())
                .load("file://" + bucket.getData())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iv);
        tvName.setText(bucket.getName());

        try {
            // The count is stored as a String. If formatting throws, the label keeps the text set
            // in the layout.
            tvCount.setText(CaptureUtil.toNumFormat(bucket.getCount()));
        }
        catch (Exception e){
            // 예외 발생 시 개수를 표시하지 않는다
        }

        return convertView;
    }
}
