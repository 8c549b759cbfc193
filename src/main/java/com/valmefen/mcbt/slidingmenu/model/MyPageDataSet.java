/*
 * Holds eight String fields, their upper-case names kept as written, each with a matching getter
 * and setter and no other logic.
 */
package com.valmefen.mcbt.slidingmenu.model;

public class MyPageDataSet {
  /**
   * Every value, counts included, is a String and stays null until set, so a caller that needs a
   * number must parse it and handle null.
   */
  private String COMPLETE_PAYMENT;
  private String COUPON_CNT;
  private String I_POINT;
  /**
   * RESULT_CODE sits in the same object as the data fields, so one instance carries both the code
   * and the other values.
   */
  private String RESULT_CODE;
  private String REVIEW_CNT;
  private String SHIPPING_DOMESTIC;
  private String SHIPPING_INTERNATIONAL;
  private String SHIPPING_INTERNATIONAL_READY;

  public String getCOMPLETE_PAYMENT() {
    return COMPLETE_PAYMENT;
  }

  public String getCOUPON_CNT() {
    return COUPON_CNT;
  }

  public String getI_POINT() {
    return I_POINT;
  }

  public String getRESULT_CODE() {
    return RESULT_CODE;
  }

  public String getREVIEW_CNT() {
    return REVIEW_CNT;
  }

  public String getSHIPPING_DOMESTIC() {
    return SHIPPING_DOMESTIC;
  }

  public String getSHIPPING_INTERNATIONAL() {
    return SHIPPING_INTERNATIONAL;
  }

  public String getSHIPPING_INTERNATIONAL_READY() {
    return SHIPPING_INTERNATIONAL_READY;
  }

  public void setCOMPLETE_PAYMENT(String COMPLETE_PAYMENT) {
    this.COMPLETE_PAYMENT = COMPLETE_PAYMENT;
  }

  public void setCOUPON_CNT(String COUPON_CNT) {
    this.COUPON_CNT = COUPON_CNT;
  }

  public void setI_POINT(String I_POINT) {
    this.I_POINT = I_POINT;
  }

  public void setRESULT_CODE(String RESULT_CODE) {
    this.RESULT_CODE = RESULT_CODE;
  }

  public void setREVIEW_CNT(String REVIEW_CNT) {
    this.REVIEW_CNT = REVIEW_CNT;
  }

  public void setSHIPPING_DOMESTIC(String SHIPPING_DOMESTIC) {
    this.SHIPPING_DOMESTIC = SHIPPING_DOMESTIC;
  }

  public void setSHIPPING_INTERNATIONAL(String SHIPPING_INTERNATIONAL) {
    this.SHIPPING_INTERNATIONAL = SHIPPING_INTERNATIONAL;
  }

  public void setSHIPPING_INTERNATIONAL_READY(String SHIPPING_INTERNATIONAL_READY) {
    this.SHIPPING_INTERNATIONAL_READY = SHIPPING_INTERNATIONAL_READY;
  }
}
