/*
 * Holds fourteen fields of one message record as a plain mutable bean with a getter and a setter
 * per field. Setters store values as given with no checks, and getters return null for anything
 * not yet set. It has the nine fields SetGcmDataSet shares with it, lacks svc, and adds content,
 * expire, link, msg_yn and title.
 */
package com.valmefen.mcbt.api.model;

public class GcmDetailDataSet {
    private String app_id;
    /**
     * The only field that is not a String. The setter stores this reference, so later changes to
     * that GcmContentDataSet object show through getContent.
     */
    private GcmContentDataSet content;
    /**
     * created, expire, linktime and readtime are kept as raw strings, so any parsing or comparison
     * is left to callers.
     */
    private String created;
    private String expire;
    private String link;
    private String linktime;
    private String mem_no;
    private String msg_id;
    private String msg_status;
    private String msg_type;
    /**
     * msg_yn is a String, not a boolean, so it holds whatever text the caller stores.
     */
    private String msg_yn;
    private String read_type;
    private String readtime;
    private String title;

    public String getApp_id() {
        return app_id;
    }

    public GcmContentDataSet getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }

    public String getExpire() {
        return expire;
    }

    public String getLink() {
        return link;
    }

    public String getLinktime() {
        return linktime;
    }

    public String getMem_no() {
        return mem_no;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getMsg_status() {
        return msg_status;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getMsg_yn() {
        return msg_yn;
    }

    public String getRead_type() {
        return read_type;
    }

    public String getReadtime() {
        return readtime;
    }

    public String getTitle() {
        return title;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setContent(GcmContentDataSet content) {
        this.content = content;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinktime(String linktime) {
        this.linktime = linktime;
    }

    public void setMem_no(String mem_no) {
        this.mem_no = mem_no;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_status(String msg_status) {
        this.msg_status = msg_status;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setMsg_yn(String msg_yn) {
        this.msg_yn = msg_yn;
    }

    public void setRead_type(String read_type) {
        this.read_type = read_type;
    }

    public void setReadtime(String readtime) {
        this.readtime = readtime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
