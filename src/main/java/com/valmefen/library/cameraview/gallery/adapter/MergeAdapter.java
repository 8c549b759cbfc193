package com.valmefen.library.cameraview.gallery.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One ListAdapter made of several: adapters and single views follow each other in the order they
 * were added. Positions, item types and enabled states are passed on to the piece that holds them.
 */
public class MergeAdapter extends BaseAdapter {
    private final List<ListAdapter> mPieces = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public void addAdapter(ListAdapter adapter) {
        mPieces.add(adapter);
        adapter.registerDataSetObserver(mObserver);
        notifyDataSetChanged();
    }

    public void addView(View view) {
        addView(view, false);
    }

    public void addView(View view, boolean enabled) {
        addViews(Collections.singletonList(view), enabled);
    }

    public void addViews(List<View> views) {
        addViews(views, false);
    }

    public void addViews(List<View> views, boolean enabled) {
        addAdapter(new ViewListAdapter(new ArrayList<>(views), enabled));
    }

    public List<ListAdapter> getAdapters() {
        return mPieces;
    }

    @Override
    public int getCount() {
        int total = 0;
        for (ListAdapter piece : mPieces) {
            total += piece.getCount();
        }
        return total;
    }

    @Override
    public Object getItem(int position) {
        for (ListAdapter piece : mPieces) {
            int size = piece.getCount();
            if (position < size) {
                return piece.getItem(position);
            }
            position -= size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        for (ListAdapter piece : mPieces) {
            int size = piece.getCount();
            if (position < size) {
                return piece.getItemId(position);
            }
            position -= size;
        }
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        int total = 0;
        for (ListAdapter piece : mPieces) {
            total += piece.getViewTypeCount();
        }
        return Math.max(total, 1);
    }

    @Override
    public int getItemViewType(int position) {
        int typeOffset = 0;
        for (ListAdapter piece : mPieces) {
            int size = piece.getCount();
            if (position < size) {
                int type = piece.getItemViewType(position);
                return type < 0 ? type : typeOffset + type;
            }
            position -= size;
            typeOffset += piece.getViewTypeCount();
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        for (ListAdapter piece : mPieces) {
            int size = piece.getCount();
            if (position < size) {
                return piece.isEnabled(position);
            }
            position -= size;
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (ListAdapter piece : mPieces) {
            int size = piece.getCount();
            if (position < size) {
                return piece.getView(position, convertView, parent);
            }
            position -= size;
        }
        return null;
    }

    /** Fixed views as an adapter piece. */
    private static class ViewListAdapter extends BaseAdapter {
        private final List<View> mViews;
        private final boolean mEnabled;

        ViewListAdapter(List<View> views, boolean enabled) {
            mViews = views;
            mEnabled = enabled;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public Object getItem(int position) {
            return mViews.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mEnabled;
        }

        @Override
        public boolean isEnabled(int position) {
            return mEnabled;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return mViews.get(position);
        }
    }
}
