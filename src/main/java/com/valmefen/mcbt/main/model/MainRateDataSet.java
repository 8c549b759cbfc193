package com.valmefen.mcbt.main.model;

/**
 * Exchange-rate reply: the result code and the rate of the chosen currency, both as text.
 */
public class MainRateDataSet {

    private String code;
    private String rate;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
