package com.valmefen.mcbt.main.model;

import java.util.ArrayList;

/**
 * One row of the Event, Coupon and Shipping lists: the banner item and the products shown with it.
 */
public class HomeComDataSet {

    private BannerItemDataSet bannerItemDataSet;
    private ArrayList<ProductList> productList;

    public BannerItemDataSet getBannerItemDataSet() {
        return bannerItemDataSet;
    }

    public void setBannerItemDataSet(BannerItemDataSet bannerItemDataSet) {
        this.bannerItemDataSet = bannerItemDataSet;
    }

    public ArrayList<ProductList> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<ProductList> productList) {
        this.productList = productList;
    }
}
