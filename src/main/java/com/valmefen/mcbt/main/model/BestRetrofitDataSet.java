/*
 * Holds one ranked product: an id, two name strings, a main image value, two price strings and an
 * int count. Every field is stored and returned as set, with no checks, and prices stay strings,
 * so any numeric handling is left to callers. The same seven fields open TopRetrofitDataSet, which
 * adds two slot groups.
 */
package com.valmefen.mcbt.main.model;

public class BestRetrofitDataSet {

    private String id;
    private String prd_us_nm;
    private String prd_cn_nm;
    private String main_img;
    private String cbt_sell_price;
    private String real_price;
    /**
     * The only int field, so it reads 0 rather than null until set.
     */
    private int topCnt;

    public String getCbt_sell_price() {
        return cbt_sell_price;
    }

    public String getId() {
        return this.id;
    }

    public String getMain_img() {
        return main_img;
    }

    public String getPrd_cn_nm() {
        return prd_cn_nm;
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

    public void setPrd_cn_nm(String prd_cn_nm) {
        this.prd_cn_nm = prd_cn_nm;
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
