/*
 * Gson fills each field from the JSON key of the same name, and each accessor only reads or writes
 * that field. Nothing is checked, so a missing key leaves its field null. Dates stay as text for
 * callers to parse. productList is one nested ProductList object, while HomeComDataSet holds a
 * list of them.
 */
package com.valmefen.mcbt.main.model;

/**
 * One element of a banner's "BannerItem" list, built by Gson. The field names are the JSON keys.
 * Dates are "yyyy-MM-dd HH:mm:ss" strings; field1 and field2 are image URLs.
 */
public class BannerItemDataSet {

    /**
     * Every field is a String except productList, so numbers in the JSON arrive as text.
     */
    private String subType;
    private String strDts;
    private String endDts;
    private String linkUrl;
    private String title;
    private String detail;
    private String field1;
    private String field2;
    private String itemType;
    private String itemPrir;
    private String brand;
    /**
     * This is a nested JSON object mapped to ProductList, not an array.
     */
    private ProductList productList;

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getStrDts() {
        return strDts;
    }

    public void setStrDts(String strDts) {
        this.strDts = strDts;
    }

    public String getEndDts() {
        return endDts;
    }

    public void setEndDts(String endDts) {
        this.endDts = endDts;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemPrir() {
        return itemPrir;
    }

    public void setItemPrir(String itemPrir) {
        this.itemPrir = itemPrir;
    }

    public ProductList getProductList() {
        return productList;
    }

    public void setProductList(ProductList productList) {
        this.productList = productList;
    }

    /**
     * brand has no setter, so only Gson sets it.
     */
    public String getBrand() {
        return brand;
    }
}
