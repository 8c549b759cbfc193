/*
 * Holds one product's display data: name, identifier, main image, two prices and an integer count.
 * Every field is read and written only through its own getter and setter. Prices are kept as text,
 * so any numeric use needs parsing by the caller.
 */
package com.valmefen.mcbt.productlist.model;

public class ProductDataSet {
    private String prd_us_nm;
    private String id;
    private String main_img;
    private String real_price;
    private String cbt_sell_price;
    /**
     * Defaults to 0 when never set, unlike the String fields, which stay null.
     */
    private int topCnt;

    public String getCbt_sell_price() {
        return cbt_sell_price;
    }

    public String getId() {
        return id;
    }

    public String getMain_img() {
        return main_img;
    }

    public String getPrd_us_nm() {
        return prd_us_nm;
    }

    public String getReal_price() {
        return real_price;
    }

    public int getTopCnt() {
        return topCnt;
    }

    public void setCbt_sell_price(String cbt_sell_price) {
        this.cbt_sell_price = cbt_sell_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMain_img(String main_img) {
        this.main_img = main_img;
    }

    public void setPrd_us_nm(String prd_us_nm) {
        this.prd_us_nm = prd_us_nm;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public void setTopCnt(int topCnt) {
        this.topCnt = topCnt;
    }
}
