/*
 * A MergeAdapter for Spinners that accepts only child adapters and no raw views, because its
 * drop-down rows are taken from each child as a SpinnerAdapter. Every addView and addViews
 * overload throws.
 */
package com.valmefen.library.cameraview.gallery.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import java.util.List;

// Spinner 를 위한 MergeAdapter
public class MergeSpinnerAdapter extends MergeAdapter
{
    @Override
    public void addView(View view)
    {
        throw new RuntimeException("Not supported with MergeSpinnerAdapter");
    }

    @Override
    public void addView(View view, boolean enabled)
    {
        throw new RuntimeException("Not supported with MergeSpinnerAdapter");
    }

    @Override
    public void addViews(List<View> views)
    {
        throw new RuntimeException("Not supported with MergeSpinnerAdapter");
    }

    @Override
    public void addViews(List<View> views, boolean enabled)
    {
        throw new RuntimeException("Not supported with MergeSpinnerAdapter");
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // Walks the child adapters in order and subtracts each count until the position falls
        // inside one. For example, with sizes 3 and 5, position 4 maps to index 1 of the second
        // adapter. Each child must implement SpinnerAdapter or the cast throws ClassCastException.
        // A position past the total returns null.
        for (ListAdapter adapter : getAdapters()) {
            int size = adapter.getCount();

            if (position < size) {
                return (((SpinnerAdapter) adapter).getDropDownView(position, convertView, parent));
            }
            position -= size;
        }
        return (null);
    }
}
