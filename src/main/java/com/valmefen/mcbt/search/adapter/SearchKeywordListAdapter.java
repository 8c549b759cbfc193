/*
 * Adapts a list of SearchKeywordDataSet rows for a list view, inflating search_keyword_row for
 * each row and coloring the part of each search query that matches the keyword held in
 * SearchActivity.mSearchKeywordText. getView reuses recycled rows through a ViewHolder stored as
 * the view's tag. It hands each row's text to setTextViewColorPartial for the highlighting.
 */
package com.valmefen.mcbt.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.search.SearchActivity;
import com.valmefen.mcbt.search.model.SearchKeywordDataSet;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SearchKeywordListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept as passed to the constructor, so getCount, getItem and getView read the caller's list
     * directly rather than a copy.
     */
    private ArrayList<SearchKeywordDataSet> mkeywordList;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the holder for the row bound most recently; each getView call overwrites it.
     */
    private ViewHolder mViewHolder;

    public SearchKeywordListAdapter(Context context, ArrayList<SearchKeywordDataSet> keywordList) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mkeywordList = keywordList;
    }

    private void imageloading(String url, ImageView mimageView) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory()
                .cacheOnDisc()
                .build();
        imageLoader.displayImage(url, mimageView);
    }

    public static void setTextViewColorPartial(TextView view, String fulltext, String subtext, String color) {
        // Setting the text as SPANNABLE lets getText be cast to Spannable, so the color span can
        // be added to the text in place.
        view.setText(fulltext, TextView.BufferType.SPANNABLE);
        Spannable str = (Spannable) view.getText();
        // Only fulltext is lowercased, so subtext has to be lower case to match, and only the
        // first match is colored; e.g. fulltext "Red Shoes" with subtext "shoes" gives i = 4 and
        // colors characters 4 to 9. A null subtext or a color string that parseColor rejects
        // throws.
        int i = fulltext.toLowerCase().indexOf(subtext);

        if (i > -1) {
            str.setSpan(new ForegroundColorSpan(Color.parseColor(color)), i, i + subtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public int getCount() {
        return this.mkeywordList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mkeywordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.mLayoutInflater.inflate(R.layout.search_keyword_row, null, false);
            mViewHolder = new ViewHolder();
            mViewHolder.keywordText = convertView.findViewById(R.id.search_keyword_row_text);


            // Storing the holder as the tag lets a recycled row skip the findViewById lookup.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Highlights the shared search keyword inside this row's query using a fixed color.
        setTextViewColorPartial(mViewHolder.keywordText, mkeywordList.get(position).getSearchquery(), SearchActivity.mSearchKeywordText, "#6d6cc9");




        return convertView;
    }

    class ViewHolder {
        TextView keywordText;
    }
}
