/*
 * Pager adapter for a banner slideshow in which each page is an ImageView loading the image URL at
 * its position; a tap opens WebViewDetailActivity with the link at the same index and sends an
 * analytics event. Images and links are parallel lists read by the same index. With looping on,
 * getCount reports Integer.MAX_VALUE and getPosition wraps positions modulo the cached size; the
 * constructor and setList turn looping off, so setInfiniteLoop has to be called after them.
 */
package com.valmefen.mcbt.home.viewpager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.Utils;
import com.jakewharton.salvage.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Slideshow 기본 Adapter
 */
public class ImageViewPagerAdapter extends RecyclingPagerAdapter {

    private Context context;
    private List<String> imageIdList = new ArrayList<String>();
    private List<String> imageLink = new ArrayList<String>();

    private boolean isInfiniteLoop;
    private int size;

    /**
     * Leaves context null and size 0, so setList must be called before any page is shown.
     */
    public ImageViewPagerAdapter()
    {

    }

    public ImageViewPagerAdapter(Context context, List<String> images, List<String> imageLink) {
        this.context = context;
        this.imageIdList = images;
        this.imageLink = imageLink;

        // size is taken once here and used for wrapping, so it changes only through the
        // constructor or setList.
        this.size = imageIdList.size();
        isInfiniteLoop = false;
    }

    public void setList(Context Mcontext, List<String> images, List<String> imageLink) {
        this.context = Mcontext;
        this.imageIdList = images;
        this.imageLink = imageLink;
        this.size = imageIdList.size();
        isInfiniteLoop = false;
        // Tells the pager to query the count and pages again for the new lists.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : imageIdList.size();
    }

    /**
     * get really position
     */
    private int getPosition(int position) {
        // With 3 images and looping on, position 7 maps to 7 % 3 = 1; with looping off, the
        // position is used as it is.
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        final int realPosition = getPosition(position);
        ViewHolder holder;
        // With no recycled view, a new ImageView is created and tagged with its holder; recycled
        // views return their holder from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = new ImageView(context);
            holder.image = (ImageView) view;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The image is loaded again on every bind, because a recycled view may still show another
        // page's image.
        Utils.imageloading(imageIdList.get(getPosition(position)), holder.image);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The listener is replaced on each bind and captures realPosition, so the opened link
        // always matches the image shown.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, WebViewDetailActivity.class);
                // The link list must be at least as long as the image list, since it is read with
                // the same index.
                intent.putExtra("linkUrl", imageLink.get(realPosition));
                // context must be an Activity, because it is cast to one right after starting the
                // detail screen to set the slide transition.
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

                GoogleAnalyticsUtil.sendEvent(context, "home", "main_bnr", null, null);
            }
        });
        return view;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    public ImageViewPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public int getRealCount()
    {
        return imageIdList.size();
    }

    private static class ViewHolder {

        ImageView image;
    }
}
