/*
 * Adapts a list of SpinnerModel items to a spinner: the closed view shows the item's company name
 * and image, and each drop-down row shows the name, colored by the item's selected flag, plus edge
 * lines chosen by position. Both view methods read items from the list passed to the constructor,
 * casting each to SpinnerModel, and inflate a fresh layout on every call. The same list is handed
 * to the ArrayAdapter superclass, so its size decides which positions are requested.
 */
package com.valmefen.mcbt.common.spinner;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.model.SpinnerModel;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Holds the item most recently rendered by either view method; each call overwrites it, so it
     * only reflects the last position drawn.
     */
    SpinnerModel selectedModel = null;
    ImageView selectImage;
    LayoutInflater inflater;
    private Context mContext;

    private ArrayList data;

    private boolean isSelectClick = true;

    public Resources res;

    public CustomSpinnerAdapter(Context mContext, int resource, ArrayList objects,
                                Resources resLocal) {
        super(mContext, resource, objects);
        this.mContext = mContext;
        this.data = objects;
        res = resLocal;

        // The inflater is fetched once here and reused by getView and getCustomView.
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down entries use the row layout from getCustomView, so they get the selection color
        // and edge lines that the closed view lacks.
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // If the list is null, the incoming convertView is returned as it is.
        if (data != null) {
            selectedModel = null;
            selectedModel = (SpinnerModel) data.get(position);
            // A new layout is inflated on each call, so any recycled convertView is replaced
            // rather than reused.
            convertView = inflater.inflate(R.layout.popular_list_menu_select, parent, false);
            TextView textView = (TextView) convertView.findViewById(R.id.popular_select_text);
            selectImage = (ImageView) convertView.findViewById(R.id.popular_select_img);
            textView.setText(selectedModel.getCompanyName());
            // getImage() is used as a drawable resource id for the image's background.
            selectImage.setBackgroundResource(selectedModel.getImage());

        }
        return convertView;
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(R.layout.popular_list_menu_select_row, parent, false);
        selectedModel = null;
        selectedModel = (SpinnerModel) data.get(position);
        TextView rowTextView = (TextView) row.findViewById(R.id.popular_select_row);

        View top = (View) row.findViewById(R.id.select_row_top_line);
        View bottom = (View) row.findViewById(R.id.select_row_botton_line);
        View divider = (View) row.findViewById(R.id.select_row_divider_line);
        rowTextView.setText(selectedModel.getCompanyName());
        // Selected items get the selected color and all others the unselected one, so the model's
        // flags must be updated before the list is redrawn.
        if (selectedModel.isSelected()) {
            rowTextView.setTextColor(mContext.getResources().getColor(R.color.popular_menu_list_selected));
        } else {
            rowTextView.setTextColor(mContext.getResources().getColor(R.color.popular_menu_list_unselected));
        }

        // With three items, position 0 shows the top line and divider, position 2 only the bottom
        // line, and position 1 only the divider; with a single item, position 0 takes the first
        // branch and gets no bottom line.
        if (position == 0) {
            top.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        } else if (position == data.size() - 1) {
            top.setVisibility(View.GONE);
            bottom.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        } else {
            top.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        }

        return row;
    }

}
