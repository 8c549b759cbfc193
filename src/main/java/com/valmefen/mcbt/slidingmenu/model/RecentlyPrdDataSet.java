/*
 * Holds a prdNo and three image fields, all Strings with matching getters and setters and no other
 * logic; any field not set reads back as null.
 */
package com.valmefen.mcbt.slidingmenu.model;

public class RecentlyPrdDataSet {
  private String prdNo;
  private String listImg;
  private String icnImg;
  private String mainImg;

  public String getIcnImg() {
    return icnImg;
  }

  public String getListImg() {
    return listImg;
  }

  public String getMainImg() {
    return mainImg;
  }

  public String getPrdNo() {
    return prdNo;
  }

  public void setIcnImg(String icnImg) {
    this.icnImg = icnImg;
  }

  public void setListImg(String listImg) {
    this.listImg = listImg;
  }

  public void setMainImg(String mainImg) {
    this.mainImg = mainImg;
  }

  public void setPrdNo(String prdNo) {
    this.prdNo = prdNo;
  }
}
