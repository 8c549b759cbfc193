/*
 * Holds one product as nine string fields, each with its own getter and setter and no checks or
 * conversion. Prices and the two dates are kept as text exactly as set, so any parsing or
 * formatting happens in the caller. The same nine field names appear in HomeUsDataSet and in its
 * inner BannerItem class.
 */
package com.valmefen.mcbt.main.model;

public class ProductList {

    private String PRD_NO;
    private String PRD_NM;
    private String PRD_PRICE;
    private String PRD_REAL_PRICE;
    private String PRD_UNTICOST;
    private String PRD_IMG;
    private String PRD_YN;
    /**
     * strDts and endDts are plain strings, and no order between them is checked, so a start later
     * than the end is stored as given.
     */
    private String strDts;
    private String endDts;

    public String getEndDts() {
        return endDts;
    }

    public void setEndDts(String endDts) {
        this.endDts = endDts;
    }

    public String getPRD_NO() {
        return PRD_NO;
    }

    public void setPRD_NO(String PRD_NO) {
        this.PRD_NO = PRD_NO;
    }

    public String getPRD_NM() {
        return PRD_NM;
    }

    public void setPRD_NM(String PRD_NM) {
        this.PRD_NM = PRD_NM;
    }

    public String getPRD_PRICE() {
        return PRD_PRICE;
    }

    public void setPRD_PRICE(String PRD_PRICE) {
        this.PRD_PRICE = PRD_PRICE;
    }

    public String getPRD_REAL_PRICE() {
        return PRD_REAL_PRICE;
    }

    public void setPRD_REAL_PRICE(String PRD_REAL_PRICE) {
        this.PRD_REAL_PRICE = PRD_REAL_PRICE;
    }

    public String getPRD_UNTICOST() {
        return PRD_UNTICOST;
    }

    public void setPRD_UNTICOST(String PRD_UNTICOST) {
        this.PRD_UNTICOST = PRD_UNTICOST;
    }

    public String getPRD_IMG() {
        return PRD_IMG;
    }

    public void setPRD_IMG(String PRD_IMG) {
        this.PRD_IMG = PRD_IMG;
    }

    public String getPRD_YN() {
        return PRD_YN;
    }

    public void setPRD_YN(String PRD_YN) {
        this.PRD_YN = PRD_YN;
    }

    public String getStrDts() {
        return strDts;
    }

    public void setStrDts(String strDts) {
        this.strDts = strDts;
    }
}
