package com.valmefen.mcbt.api.model;

/**
 * One result of the push API (MashUp controllers): the HTTP code of the reply, the member's push
 * status and number, and for a push-list entry its title, action type and value and date.
 */
public class ApiDataSet {
    private int httpCode;
    private String pushStatus;
    private String memNo;
    private String title;
    private String type;
    private String value;
    private String date;

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public void setPushStatus(String pushStatus) {
        this.pushStatus = pushStatus;
    }

    public void setMemNo(String memNo) {
        this.memNo = memNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
