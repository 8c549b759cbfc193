package com.valmefen.mcbt.common;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll bookkeeping of the main tabs: how far the lists have been scrolled in total and per tab.
 * MainActivity resets the distances when the home screen is rebuilt, and a tab subtracts its share
 * from the total when its list is reloaded.
 */
public class HidingScrollListener extends RecyclerView.OnScrollListener {
    public static int mainScrollDis = 0;
    public static int eventScrollDis = 0;
    public static int popularScrollDis = 0;
    public static int roulletScrollDis = 0;
    public static int companyScrollDis = 0;
    public static int mTotalScrolledDistance = 0;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        mTotalScrolledDistance += dy;
    }
}
