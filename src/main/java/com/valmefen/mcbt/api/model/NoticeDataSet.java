package com.valmefen.mcbt.api.model;

/**
 * One notice of RESULT.noticeList: the days it runs (the first eight characters are yyyyMMdd),
 * and what the notice popup shows: an image (tapping it opens linkUrl) or else HTML content.
 */
public class NoticeDataSet {
    private String startDate;
    private String endDate;
    private String imageUrl;
    private String linkUrl;
    private String content;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getContent() {
        return content;
    }
}
