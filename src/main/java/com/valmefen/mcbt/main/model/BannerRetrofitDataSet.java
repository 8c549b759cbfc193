/*
 * Groups what one banner section carries: the type and title strings, one TopRetrofitDataSet, one
 * BannerContentDataSet, a single BannerItemDataSet row and a list of BannerItemDataSet entries,
 * plus a first-page flag. Each value is stored by reference exactly as set, with no checks. The
 * list returned by getBannerItem is the same object the setter received, so a change made through
 * either reference is seen by both.
 */
package com.valmefen.mcbt.main.model;

import java.util.ArrayList;

public class BannerRetrofitDataSet {

    private String type;
    private String title;
    private TopRetrofitDataSet top;
    private BannerContentDataSet BannerContent;
    private BannerItemDataSet BannerItemRow;
    private ArrayList<BannerItemDataSet> BannerItem;
    /**
     * Starts false and changes only through setFirstPage.
     */
    private boolean isFirstPage = false;

    /**
     * getter
     **/
    public BannerContentDataSet getBannerContent() {
        return BannerContent;
    }

    public ArrayList<BannerItemDataSet> getBannerItem() {
        return BannerItem;
    }

    public BannerItemDataSet getBannerItemRow() {
        return BannerItemRow;
    }

    public String getTitle() {
        return title;
    }

    public TopRetrofitDataSet getTop() {
        return top;
    }

    public String getType() {
        return type;
    }

    public boolean isFirstPage() {
        return isFirstPage;
    }

    /**
     * setter
     **/
    public void setBannerContent(BannerContentDataSet bannerContent) {
        BannerContent = bannerContent;
    }

    public void setBannerItem(ArrayList<BannerItemDataSet> bannerItem) {
        BannerItem = bannerItem;
    }

    public void setBannerItemRow(BannerItemDataSet bannerItemRow) {
        BannerItemRow = bannerItemRow;
    }

    public void setFirstPage(boolean firstPage) {
        isFirstPage = firstPage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(TopRetrofitDataSet top) {
        this.top = top;
    }

    public void setType(String type) {
        this.type = type;
    }
}
