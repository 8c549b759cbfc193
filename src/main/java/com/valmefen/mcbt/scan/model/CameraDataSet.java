/*
 * Mutable holder for two string values, `dscrgtink` and `npName`, each read and written through
 * its own getter and setter.
 */
package com.valmefen.mcbt.scan.model;

/**
 * 스캔 데이터 셋
 */
public class CameraDataSet {
	private String dscrgtink;
	private String npName;

	public String getDscrgtink() {
		return dscrgtink;
	}

	public String getNpName() {
		return npName;
	}

	public void setDscrgtink(String dscrgtink) {
		this.dscrgtink = dscrgtink;
	}

	public void setNpName(String npName) {
		this.npName = npName;
	}
}
