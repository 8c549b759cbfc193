/*
 * Holds one menu row as plain fields with accessors and no other logic; unlike LeftCategory it has
 * no serialization annotations, so any name-based mapper must match these field names exactly.
 */
package com.valmefen.mcbt.slidingmenu.model;

public class LeftMenuDataSet {
  /**
   * menuNo and highMenuNo are ints and read back as 0 when never set; every other field is a
   * String and reads back as null.
   */
  private int menuNo;
  private int highMenuNo;
  private String menuTarget;
  private String title;
  private String koMenuNm;
  private String cnMenuNm;
  private String enMenuNm;
  private String jaMenuNm;
  private String linkUrl;
  private String viewMenuNm;
  private String dispNo;
  private String detail;
  private String dispKind;
  private String addLink;
  private String modNm;
  private String memNo;
  private String modDts;
  /**
   * dispPrir is a String here, whereas LeftCategory keeps the same name as an int.
   */
  private String dispPrir;

  public String getCnMenuNm() {
    return cnMenuNm;
  }

  public String getDetail() {
    return detail;
  }

  public String getDispNo() {
    return dispNo;
  }

  public String getEnMenuNm() {
    return enMenuNm;
  }

  public int getHighMenuNo() {
    return highMenuNo;
  }

  public String getKoMenuNm() {
    return koMenuNm;
  }

  public String getLinkUrl() {
    return linkUrl;
  }

  public int getMenuNo() {
    return menuNo;
  }

  public String getTitle() {
    return title;
  }

  public void setCnMenuNm(String cnMenuNm) {
    this.cnMenuNm = cnMenuNm;
  }

  public void setDetail(String detail) {
    this.detail = detail;
  }

  public void setDispNo(String dispNo) {
    this.dispNo = dispNo;
  }

  public void setEnMenuNm(String enMenuNm) {
    this.enMenuNm = enMenuNm;
  }

  public void setHighMenuNo(int highMenuNo) {
    this.highMenuNo = highMenuNo;
  }

  public void setKoMenuNm(String koMenuNm) {
    this.koMenuNm = koMenuNm;
  }

  public void setLinkUrl(String linkUrl) {
    this.linkUrl = linkUrl;
  }

  public void setMenuNo(int menuNo) {
    this.menuNo = menuNo;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
