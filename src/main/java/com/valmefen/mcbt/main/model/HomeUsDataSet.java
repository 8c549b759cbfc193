/*
 * Holds one record whose fields cover several shapes at once: a product entry, two top-product
 * slots, a link, version strings and an event banner with its own item list. Every member is a
 * plain field with a getter and setter and no checks, so which fields are filled depends only on
 * what the caller sets. The rest stay null, and topCnt stays 0. Event banner entries use the inner
 * BannerItem class, which repeats the nine product fields found on this class and on ProductList.
 */
package com.valmefen.mcbt.main.model;

import java.util.ArrayList;

public class HomeUsDataSet {

    /**
     * A non-static inner class, so each instance is bound to an enclosing HomeUsDataSet and code
     * outside this class creates one with outerInstance.new BannerItem(). Its nine fields match
     * the product fields declared further down, but the two are separate objects, and setting one
     * never updates the other.
     */
    public class BannerItem {
        /**
         * Prices and dates are strings kept exactly as set; no parsing, range or order check
         * happens here, so endDts may hold an earlier value than strDts.
         */
        private String PRD_NO;
        private String PRD_NM;
        private String PRD_PRICE;
        private String PRD_REAL_PRICE;
        private String PRD_UNTICOST;
        private String PRD_IMG;
        private String endDts;
        private String strDts;
        private String PRD_YN;

        /**
         * Accessors in this class are ordered by name rather than by declaration, and each returns
         * its field directly.
         */
        public String getEndDts() {
            return endDts;
        }

        public String getPRD_IMG() {
            return PRD_IMG;
        }

        public String getPRD_NM() {
            return PRD_NM;
        }

        public String getPRD_NO() {
            return PRD_NO;
        }

        public String getPRD_PRICE() {
            return PRD_PRICE;
        }

        public String getPRD_REAL_PRICE() {
            return PRD_REAL_PRICE;
        }

        public String getPRD_UNTICOST() {
            return PRD_UNTICOST;
        }

        public String getPRD_YN() {
            return PRD_YN;
        }

        public String getStrDts() {
            return strDts;
        }

        /**
         * Setters accept null or any text and only replace their own field.
         */
        public void setEndDts(String endDts) {
            this.endDts = endDts;
        }

        public void setPRD_IMG(String PRD_IMG) {
            this.PRD_IMG = PRD_IMG;
        }

        public void setPRD_NM(String PRD_NM) {
            this.PRD_NM = PRD_NM;
        }

        public void setPRD_NO(String PRD_NO) {
            this.PRD_NO = PRD_NO;
        }

        public void setPRD_PRICE(String PRD_PRICE) {
            this.PRD_PRICE = PRD_PRICE;
        }

        public void setPRD_REAL_PRICE(String PRD_REAL_PRICE) {
            this.PRD_REAL_PRICE = PRD_REAL_PRICE;
        }

        public void setPRD_UNTICOST(String PRD_UNTICOST) {
            this.PRD_UNTICOST = PRD_UNTICOST;
        }

        public void setPRD_YN(String PRD_YN) {
            this.PRD_YN = PRD_YN;
        }

        public void setStrDts(String strDts) {
            this.strDts = strDts;
        }
    }


    private int topCnt;
    private String title;

    //상품 List
    private String PRD_NO;
    /**
     * These have the same nine names and the same String type as in BannerItem and ProductList, so
     * values can be copied field by field between them without conversion.
     */
    private String PRD_NM;
    private String PRD_PRICE;
    private String PRD_REAL_PRICE;
    private String PRD_UNTICOST;
    private String PRD_IMG;
    private String endDts;
    private String strDts;
    private String PRD_YN;

    //상품 top
    private String mainImgOne;
    /**
     * The One group and the Two group starting at mainImgTwo are parallel, eleven fields each in
     * the same order; a field added for one slot needs its twin in the other to keep them matched.
     */
    private String mainNameOne;
    private String prdNoOne;
    private String realPriceOne;
    /**
     * mainImgOne, mainNameOne, prdNoOne, realPriceOne and this field share their names with fields
     * of TopRetrofitDataSet, though nothing here copies between the two classes.
     */
    private String cbtSelPriceOne;
    private String prdImgOne;
    private String prdNmOne;
    private String prdPriceOne;
    private String prdRealPriceOne;
    private String prdUniticostOne;
    private String prdYnOne;

    /**
     * Nothing ties the Two slot to the One slot, so either can be filled while the other stays
     * null.
     */
    private String mainImgTwo;
    private String mainNameTwo;
    private String prdNoTwo;
    private String realPriceTwo;
    private String cbtSelPriceTwo;
    private String prdImgTwo;
    private String prdNmTwo;
    private String prdPriceTwo;
    private String prdRealPriceTwo;
    private String prdUniticostTwo;
    private String prdYnTwo;

    //띠배너 이미지
    private String linkUrl;
    // 버전 정보
    private String latestVersion;
    /**
     * Both version values are kept as strings, so any comparison must be done by the caller;
     * nothing here checks that minVersion is not above latestVersion.
     */
    private String minVersion;

    // 이벤트 배너
    private String subType;
    /**
     * The event banner fields are plain strings except bannerItem; field1 to field3 and itemPrir
     * are stored as given, with no meaning assigned here.
     */
    private String bannerName;
    private String detailOne;
    private String detailTwo;
    private String detail;
    private String itemPrir;
    private String field1;
    private String field2;
    private String field3;
    /**
     * Stored and returned by reference, never copied, so a caller that edits the list from
     * getBannerItem changes this object's list too.
     */
    private ArrayList<BannerItem> bannerItem;

    /**
     * Returns null, not an empty list, when setBannerItem was never called.
     */
    public ArrayList<BannerItem> getBannerItem() {
        return bannerItem;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetailOne() {
        return detailOne;
    }

    public String getDetailTwo() {
        return detailTwo;
    }

    public String getField1() {
        return field1;
    }

    public String getField2() {
        return field2;
    }

    public String getField3() {
        return field3;
    }

    public String getItemPrir() {
        return itemPrir;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    /**
     * Keeps the given reference as it is; passing null clears the list, and passing the same list
     * to two records makes them share it.
     */
    public void setBannerItem(ArrayList<BannerItem> bannerItem) {
        this.bannerItem = bannerItem;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetailOne(String detailOne) {
        this.detailOne = detailOne;
    }

    public void setDetailTwo(String detailTwo) {
        this.detailTwo = detailTwo;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public void setItemPrir(String itemPrir) {
        this.itemPrir = itemPrir;
    }

    /**
     * Returns the string as set, with no version parsing.
     */
    public String getLatestVersion() {
        return latestVersion;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public int getTopCnt() {
        return topCnt;
    }

    public void setTopCnt(int topCnt) {
        this.topCnt = topCnt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * From here to the end each getter is directly followed by its setter, in the order the fields
     * are declared.
     */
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

    /**
     * endDts and strDts are independent here; setting one neither checks nor adjusts the other.
     */
    public String getEndDts() {
        return endDts;
    }

    public void setEndDts(String endDts) {
        this.endDts = endDts;
    }

    public String getStrDts() {
        return strDts;
    }

    public void setStrDts(String strDts) {
        this.strDts = strDts;
    }

    public String getPRD_YN() {
        return PRD_YN;
    }

    public void setPRD_YN(String PRD_YN) {
        this.PRD_YN = PRD_YN;
    }

    /**
     * One-slot accessors each read or replace only their own field, so filling part of the slot
     * leaves the rest null.
     */
    public String getMainImgOne() {
        return mainImgOne;
    }

    public void setMainImgOne(String mainImgOne) {
        this.mainImgOne = mainImgOne;
    }

    public String getMainNameOne() {
        return mainNameOne;
    }

    public void setMainNameOne(String mainNameOne) {
        this.mainNameOne = mainNameOne;
    }

    public String getPrdNoOne() {
        return prdNoOne;
    }

    public void setPrdNoOne(String prdNoOne) {
        this.prdNoOne = prdNoOne;
    }

    public String getRealPriceOne() {
        return realPriceOne;
    }

    public void setRealPriceOne(String realPriceOne) {
        this.realPriceOne = realPriceOne;
    }

    public String getCbtSelPriceOne() {
        return cbtSelPriceOne;
    }

    public void setCbtSelPriceOne(String cbtSelPriceOne) {
        this.cbtSelPriceOne = cbtSelPriceOne;
    }
    
    /**
     * prdImgOne and mainImgOne are separate fields; setting one leaves the other unchanged.
     */
    public String getPrdImgOne() {
        return prdImgOne;
    }

    public void setPrdImgOne(String prdImgOne) {
        this.prdImgOne = prdImgOne;
    }

    public String getPrdNmOne() {
        return prdNmOne;
    }

    public void setPrdNmOne(String prdNmOne) {
        this.prdNmOne = prdNmOne;
    }

    public String getPrdPriceOne() {
        return prdPriceOne;
    }

    public void setPrdPriceOne(String prdPriceOne) {
        this.prdPriceOne = prdPriceOne;
    }

    public String getPrdRealPriceOne() {
        return prdRealPriceOne;
    }

    public void setPrdRealPriceOne(String prdRealPriceOne) {
        this.prdRealPriceOne = prdRealPriceOne;
    }

    public String getPrdUniticostOne() {
        return prdUniticostOne;
    }

    public void setPrdUniticostOne(String prdUniticostOne) {
        this.prdUniticostOne = prdUniticostOne;
    }

    public String getPrdYnOne() {
        return prdYnOne;
    }

    public void setPrdYnOne(String prdYnOne) {
        this.prdYnOne = prdYnOne;
    }

    /**
     * Two-slot accessors mirror the One-slot ones name for name, with Two in place of One.
     */
    public String getMainImgTwo() {
        return mainImgTwo;
    }

    public void setMainImgTwo(String mainImgTwo) {
        this.mainImgTwo = mainImgTwo;
    }

    public String getMainNameTwo() {
        return mainNameTwo;
    }

    public void setMainNameTwo(String mainNameTwo) {
        this.mainNameTwo = mainNameTwo;
    }

    public String getPrdNoTwo() {
        return prdNoTwo;
    }

    public void setPrdNoTwo(String prdNoTwo) {
        this.prdNoTwo = prdNoTwo;
    }

    public String getRealPriceTwo() {
        return realPriceTwo;
    }

    public void setRealPriceTwo(String realPriceTwo) {
        this.realPriceTwo = realPriceTwo;
    }

    public String getCbtSelPriceTwo() {
        return cbtSelPriceTwo;
    }

    public void setCbtSelPriceTwo(String cbtSelPriceTwo) {
        this.cbtSelPriceTwo = cbtSelPriceTwo;
    }

    public String getPrdImgTwo() {
        return prdImgTwo;
    }

    public void setPrdImgTwo(String prdImgTwo) {
        this.prdImgTwo = prdImgTwo;
    }

    public String getPrdNmTwo() {
        return prdNmTwo;
    }

    public void setPrdNmTwo(String prdNmTwo) {
        this.prdNmTwo = prdNmTwo;
    }

    public String getPrdPriceTwo() {
        return prdPriceTwo;
    }

    public void setPrdPriceTwo(String prdPriceTwo) {
        this.prdPriceTwo = prdPriceTwo;
    }

    public String getPrdRealPriceTwo() {
        return prdRealPriceTwo;
    }

    public void setPrdRealPriceTwo(String prdRealPriceTwo) {
        this.prdRealPriceTwo = prdRealPriceTwo;
    }

    public String getPrdUniticostTwo() {
        return prdUniticostTwo;
    }

    public void setPrdUniticostTwo(String prdUniticostTwo) {
        this.prdUniticostTwo = prdUniticostTwo;
    }

    /**
     * This is the last pair of the Two slot; a field added to the slots needs a getter and setter
     * in both groups.
     */
    public String getPrdYnTwo() {
        return prdYnTwo;
    }

    public void setPrdYnTwo(String prdYnTwo) {
        this.prdYnTwo = prdYnTwo;
    }
}
