/*
 * Holds one node of a category tree read from JSON, and each @SerializedName annotation binds a
 * field to the JSON key of the same name. The list field holds child nodes of this same type, so
 * one parse yields the whole nested tree, which callers walk through getList. Fields with no
 * matching key keep their defaults: null for the strings and the list, 0 for the int fields.
 */
package com.valmefen.mcbt.slidingmenu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeftCategory {

	@SerializedName("dispNo")
	private String dispNo;
	@SerializedName("prdTp")
	private String prdTp;
	@SerializedName("highMenuNo")
	private int highMenuNo;
	@SerializedName("menuTarget")
	private String menuTarget;
	@SerializedName("depth")
	private int depth;
	@SerializedName("menuNo")
	private int menuNo;
	@SerializedName("dispKind")
	private String dispKind;
	@SerializedName("dispPrir")
	private int dispPrir;
	/**
	 * Child nodes; this is null rather than an empty list when the key is absent, so check it
	 * before iterating.
	 */
	@SerializedName("list")
	private List<LeftCategory> list;
	@SerializedName("menuNm")
	private String menuNm;
	@SerializedName("addLink")
	private String addLink;

	public String getAddLink() {
		return addLink;
	}

	public int getDepth() {
		return depth;
	}

	public String getDispKind() {
		return dispKind;
	}

	public String getDispNo() {
		return dispNo;
	}

	public int getDispPrir() {
		return dispPrir;
	}

	public int getHighMenuNo() {
		return highMenuNo;
	}

	public List<LeftCategory> getList() {
		return list;
	}

	public String getMenuNm() {
		return menuNm;
	}

	public int getMenuNo() {
		return menuNo;
	}

	public String getMenuTarget() {
		return menuTarget;
	}

	public String getPrdTp() {
		return prdTp;
	}

	public void setAddLink(String addLink) {
		this.addLink = addLink;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public void setDispKind(String dispKind) {
		this.dispKind = dispKind;
	}

	public void setDispNo(String dispNo) {
		this.dispNo = dispNo;
	}

	public void setDispPrir(int dispPrir) {
		this.dispPrir = dispPrir;
	}

	public void setHighMenuNo(int highMenuNo) {
		this.highMenuNo = highMenuNo;
	}

	public void setList(List<LeftCategory> list) {
		this.list = list;
	}

	public void setMenuNm(String menuNm) {
		this.menuNm = menuNm;
	}

	public void setMenuNo(int menuNo) {
		this.menuNo = menuNo;
	}

	public void setMenuTarget(String menuTarget) {
		this.menuTarget = menuTarget;
	}

	public void setPrdTp(String prdTp) {
		this.prdTp = prdTp;
	}

	@Override
	public String
	toString(){
		// Prints every field into one string; the list goes through List.toString, which calls
		// toString on each child, so a deep tree yields one long nested string.
		return
				"LeftCategory{" + 
						"dispNo = '" + dispNo + '\'' + 
						",prdTp = '" + prdTp + '\'' + 
						",highMenuNo = '" + highMenuNo + '\'' + 
						",menuTarget = '" + menuTarget + '\'' + 
						",depth = '" + depth + '\'' + 
						",menuNo = '" + menuNo + '\'' + 
						",dispKind = '" + dispKind + '\'' + 
						",dispPrir = '" + dispPrir + '\'' + 
						",list = '" + list + '\'' + 
						",menuNm = '" + menuNm + '\'' + 
						",addLink = '" + addLink + '\'' + 
						"}";
	}
}
