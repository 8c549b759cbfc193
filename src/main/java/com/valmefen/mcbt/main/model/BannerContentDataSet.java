package com.valmefen.mcbt.main.model;

import java.util.Map;

/**
 * A banner's "BannerContent" block, built by Gson. bannerId names the section; the left menu's
 * event banner also carries its display window (strDts/endDts, "yyyyMMdd") and keyword links
 * ({KEYWORD, LINK}).
 */
public class BannerContentDataSet {

    private String bannerId;
    private String strDts;
    private String endDts;
    private Map<String, String>[] keywords;
    private String[] brand;

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getStrDts() {
        return strDts;
    }

    public String getEndDts() {
        return endDts;
    }

    public Map<String, String>[] getKeywords() {
        return keywords;
    }

    /** The brand names of the artist list's groups, in order (the artist banner). */
    public String[] getBrand() {
        return brand;
    }
}
