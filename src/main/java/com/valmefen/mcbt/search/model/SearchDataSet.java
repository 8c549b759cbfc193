/*
 * Holds one search count result, firstCate and resultTotal, which Gson fills by field name from
 * the server's RESULT JSON.
 */
package com.valmefen.mcbt.search.model;

public class SearchDataSet {
    private String firstCate;

    private int resultTotal;

    public String getFirstCate() {
        return this.firstCate;
    }

    public int getResultTotal() {
        return this.resultTotal;
    }

    public void setFirstCate(String str) {
        this.firstCate = str;
    }

    public void setResultTotal(int i) {
        this.resultTotal = i;
    }
}
