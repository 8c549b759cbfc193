/*
 * Plain holder of member and setting values, all kept as strings. Each field has a getter and a
 * setter that store and return the value as given, with no checks or conversion.
 */
package com.valmefen.mcbt.setting.model;

public class SettingInfoDataSet {

	/**
	 * Every field starts null and stays null until its setter is called, so callers reading a
	 * value they never set get null rather than an empty string.
	 */
	private String memNo;
	private String cartNo;
	private String result;
	private String email;
	private String emailYn;
	private String memNm;
	private String memNmLast;
	private String certTp;







	public String getCartNo() {
		return cartNo;
	}


	public String getCertTp() {
		return certTp;
	}


	public String getEmail() {
		return email;
	}


	public String getEmailYn() {
		return emailYn;
	}


	public String getMemNm() {
		return memNm;
	}


	public String getMemNmLast() {
		return memNmLast;
	}


	public String getMemNo() {
		return memNo;
	}


	public String getResult() {
		return result;
	}


	public void setCartNo(String cartNo) {
		this.cartNo = cartNo;
	}


	public void setCertTp(String certTp) {
		this.certTp = certTp;
	}


	public void setEmail(String email) {
		this.email = email;
	}


	public void setEmailYn(String emailYn) {
		this.emailYn = emailYn;
	}


	public void setMemNm(String memNm) {
		this.memNm = memNm;
	}


	public void setMemNmLast(String memNmLast) {
		this.memNmLast = memNmLast;
	}


	public void setMemNo(String memNo) {
		this.memNo = memNo;
	}


	public void setResult(String result) {
		this.result = result;
	}




}
