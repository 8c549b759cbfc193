/*
 * Holds the data for a top section: the same seven fields as BestRetrofitDataSet plus two parallel
 * groups of five fields, one ending in One and one ending in Two. Each field has a plain getter
 * and setter with no checks, and setting one field never changes another. BannerRetrofitDataSet
 * holds one instance of this class as its top value. The One and Two names match fields of the
 * same names in HomeUsDataSet.
 */
package com.valmefen.mcbt.main.model;

public class TopRetrofitDataSet {

    private String id;
    private String prd_us_nm;
    private String prd_cn_nm;
    private String main_img;
    private String cbt_sell_price;
    private String real_price;
    /**
     * mainNameOne through cbtSelPriceOne form the One group; each stays null until its setter
     * runs.
     */
    private String mainNameOne;
    private String prdNoOne;
    private String mainImgOne;
    private String realPriceOne;
    private String cbtSelPriceOne;

    /**
     * The Two group mirrors the One group field for field and in the same order, so a field added
     * to one group needs its twin here to keep them parallel.
     */
    private String mainNameTwo;
    private String prdNoTwo;
    private String mainImgTwo;
    private String realPriceTwo;
    private String cbtSelPriceTwo;

    /**
     * An int, so it reads 0 rather than null when never set.
     */
    private int topCnt;

    /**
     * Getters are sorted by name, not by group, so each One accessor sits next to its Two
     * counterpart.
     */
    public String getCbtSelPriceOne() {
        return cbtSelPriceOne;
    }

    public String getCbtSelPriceTwo() {
        return cbtSelPriceTwo;
    }

    public String getCbt_sell_price() {
        return cbt_sell_price;
    }

    public String getId() {
        return this.id;
    }

    public String getMainImgOne() {
        return mainImgOne;
    }

    public String getMainImgTwo() {
        return mainImgTwo;
    }

    public String getMainNameOne() {
        return mainNameOne;
    }

    public String getMainNameTwo() {
        return mainNameTwo;
    }

    public String getMain_img() {
        return main_img;
    }

    public String getPrdNoOne() {
        return prdNoOne;
    }

    public String getPrdNoTwo() {
        return prdNoTwo;
    }

    public String getPrd_cn_nm() {
        return prd_cn_nm;
    }

    public String getPrd_us_nm() {
        return prd_us_nm;
    }

    public String getRealPriceOne() {
        return realPriceOne;
    }

    public String getRealPriceTwo() {
        return realPriceTwo;
    }

    public String getReal_price() {
        return real_price;
    }

    public int getTopCnt() {
        return topCnt;
    }

    /**
     * Setters follow the same name order as the getters, and each only assigns its own field.
     */
    public void setCbtSelPriceOne(String cbtSelPriceOne) {
        this.cbtSelPriceOne = cbtSelPriceOne;
    }

    public void setCbtSelPriceTwo(String cbtSelPriceTwo) {
        this.cbtSelPriceTwo = cbtSelPriceTwo;
    }

    public void setCbt_sell_price(String cbt_sell_price) {
        this.cbt_sell_price = cbt_sell_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMainImgOne(String mainImgOne) {
        this.mainImgOne = mainImgOne;
    }

    public void setMainImgTwo(String mainImgTwo) {
        this.mainImgTwo = mainImgTwo;
    }

    public void setMainNameOne(String mainNameOne) {
        this.mainNameOne = mainNameOne;
    }

    public void setMainNameTwo(String mainNameTwo) {
        this.mainNameTwo = mainNameTwo;
    }

    public void setMain_img(String main_img) {
        this.main_img = main_img;
    }

    public void setPrdNoOne(String prdNoOne) {
        this.prdNoOne = prdNoOne;
    }

    public void setPrdNoTwo(String prdNoTwo) {
        this.prdNoTwo = prdNoTwo;
    }

    public void setPrd_cn_nm(String prd_cn_nm) {
        this.prd_cn_nm = prd_cn_nm;
    }

    public void setPrd_us_nm(String prd_us_nm) {
        this.prd_us_nm = prd_us_nm;
    }

    public void setRealPriceOne(String realPriceOne) {
        this.realPriceOne = realPriceOne;
    }

    public void setRealPriceTwo(String realPriceTwo) {
        this.realPriceTwo = realPriceTwo;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public void setTopCnt(int topCnt) {
        this.topCnt = topCnt;
    }
}
