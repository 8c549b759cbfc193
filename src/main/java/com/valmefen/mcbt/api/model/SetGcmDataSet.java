/*
 * Holds ten String fields of a message record as a plain mutable bean, with one getter and one
 * setter for each. Values are stored without checks and read back as null until set. Its fields
 * are the nine it shares with GcmDetailDataSet plus svc.
 */
package com.valmefen.mcbt.api.model;

public class SetGcmDataSet {
    private String app_id;
    /**
     * created, linktime and readtime stay raw strings, and parsing them is up to callers.
     */
    private String created;
    private String linktime;
    private String mem_no;
    private String msg_id;
    private String msg_status;
    private String msg_type;
    private String read_type;
    private String readtime;
    private String svc;

    /**
     * Getters return the stored reference directly. String values are immutable, so callers cannot
     * change this object through them.
     */
    public String getApp_id() {
        return app_id;
    }

    public String getCreated() {
        return created;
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

    public String getRead_type() {
        return read_type;
    }

    public String getReadtime() {
        return readtime;
    }

    public String getSvc() {
        return svc;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCreated(String created) {
        this.created = created;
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

    public void setRead_type(String read_type) {
        this.read_type = read_type;
    }

    public void setReadtime(String readtime) {
        this.readtime = readtime;
    }

    public void setSvc(String svc) {
        this.svc = svc;
    }
}
