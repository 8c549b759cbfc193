package com.valmefen.mcbt.api.model;

/**
 * The big-picture data of a push message, parsed by Gson from the JSON text of content.bpImage.
 */
public class GcmBigImageDataSet {
    private String image;
    private String headline;
    private String title;
    private String summary;
}
