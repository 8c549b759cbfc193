package com.valmefen.mcbt.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A push-server result: the command and result code/message, the message's texts and link, its
 * images with their links (one call per image, in order), the big-picture style texts, and the
 * device's push status.
 */
public class GcmDataSet {
    private String cmd;
    private int res_code;
    private String res_msg;
    private String msg_type;
    private String message;
    private String headline;
    private String title;
    private String link;
    private List<String> image = new ArrayList<>();
    private List<String> imageLink = new ArrayList<>();
    private String bigimage;
    private String bigimageHeadline;
    private String bigimageTitle;
    private String bigimageSummary;
    private String notiStatus;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setRes_code(int res_code) {
        this.res_code = res_code;
    }

    public void setRes_msg(String res_msg) {
        this.res_msg = res_msg;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /** Adds one image URL after those already set. */
    public void setImage(String imageUrl) {
        this.image.add(imageUrl);
    }

    /** Adds the link of the next image. */
    public void setImageLink(String linkUrl) {
        this.imageLink.add(linkUrl);
    }

    public void setBigimage(String bigimage) {
        this.bigimage = bigimage;
    }

    public void setBigimageHeadline(String bigimageHeadline) {
        this.bigimageHeadline = bigimageHeadline;
    }

    public void setBigimageTitle(String bigimageTitle) {
        this.bigimageTitle = bigimageTitle;
    }

    public void setBigimageSummary(String bigimageSummary) {
        this.bigimageSummary = bigimageSummary;
    }

    public String getNotiStatus() {
        return notiStatus;
    }

    public void setNotiStatus(String notiStatus) {
        this.notiStatus = notiStatus;
    }
}
