/*
 * Carries a result value and a result code as two strings, each read and written through its own
 * getter and setter.
 */
package com.valmefen.mcbt.main.model;

public class CartCountDataSet {

    private String RESULT;
    private String RESULT_CODE;

    public String getRESULT() {
        return RESULT;
    }

    public String getRESULT_CODE() {
        return RESULT_CODE;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    public void setRESULT_CODE(String RESULT_CODE) {
        this.RESULT_CODE = RESULT_CODE;
    }
}
