package com.valmefen.mcbt.api.model;

/**
 * The content of a push message (res_data.content): bpImage is the big-picture data as JSON text,
 * and bigImage is that text once parsed.
 */
public class GcmContentDataSet {
    private String bpImage;
    private GcmBigImageDataSet bigImage;

    public String getBpImage() {
        return bpImage;
    }

    public void setBigImage(GcmBigImageDataSet bigImage) {
        this.bigImage = bigImage;
    }
}
