/*
 * Holds seven String fields with matching getters and setters and no other logic.
 */
package com.valmefen.mcbt.slidingmenu.model;

public class MainDataSet {
  private String prdNo;
  /**
   * Both price fields are Strings, so arithmetic or comparison needs the caller to parse them
   * first; a field never set reads back as null.
   */
  private String cbtSelPrice;
  private String realPrice;
  private String mainImg;
  private String mainName;
  /**
   * minVersion and latestVersion are also Strings, and String.compareTo orders them character by
   * character, so "10" sorts before "9".
   */
  private String minVersion;
  private String latestVersion;

  public String getCbtSelPrice() {
    return cbtSelPrice;
  }

  public String getLatestVersion() {
    return latestVersion;
  }

  public String getMainImg() {
    return mainImg;
  }

  public String getMainName() {
    return mainName;
  }

  public String getMinVersion() {
    return minVersion;
  }

  public String getPrdNo() {
    return prdNo;
  }

  public String getRealPrice() {
    return realPrice;
  }

  public void setCbtSelPrice(String cbtSelPrice) {
    this.cbtSelPrice = cbtSelPrice;
  }

  public void setLatestVersion(String latestVersion) {
    this.latestVersion = latestVersion;
  }

  public void setMainImg(String mainImg) {
    this.mainImg = mainImg;
  }

  public void setMainName(String mainName) {
    this.mainName = mainName;
  }

  public void setMinVersion(String minVersion) {
    this.minVersion = minVersion;
  }

  public void setPrdNo(String prdNo) {
    this.prdNo = prdNo;
  }

  public void setRealPrice(String realPrice) {
    this.realPrice = realPrice;
  }
}
