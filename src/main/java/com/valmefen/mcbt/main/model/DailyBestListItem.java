/*
 * Holds one daily best list entry in public fields that callers read and write directly, with no
 * accessors or checks.
 */
package com.valmefen.mcbt.main.model;

public class DailyBestListItem {

    public String REAL_PRICE;

    public String MAIN_IMG;

    public String PRD_NM;

    public String ID;

    public String CBT_SELL_PRICE;

    /**
     * Starts at -1 rather than 0 until a caller assigns it.
     */
    public int rankingCount = -1;

    /**
     * Prints the five string fields in declared order, each quoted, and leaves rankingCount out; a
     * null field prints as REAL_PRICE = 'null'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DailyBestListItem{");
        sb.append("REAL_PRICE = '").append(REAL_PRICE).append('\'');
        sb.append(",MAIN_IMG = '").append(MAIN_IMG).append('\'');
        sb.append(",PRD_NM = '").append(PRD_NM).append('\'');
        sb.append(",ID = '").append(ID).append('\'');
        sb.append(",CBT_SELL_PRICE = '").append(CBT_SELL_PRICE).append('\'');
        sb.append("}");
        return sb.toString();
    }
}
