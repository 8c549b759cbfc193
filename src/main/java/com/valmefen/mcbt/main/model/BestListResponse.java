/*
 * Wraps the daily best list so that Gson can fill it from the JSON key named in the annotation,
 * and prints it for logging.
 */
package com.valmefen.mcbt.main.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BestListResponse {

    @SerializedName("dailyBestList")
    private List<DailyBestListItem> dailyBestList;

    public List<DailyBestListItem> getDailyBestList() {
        return this.dailyBestList;
    }

    public void setDailyBestList(List<DailyBestListItem> dailyBestList) {
        this.dailyBestList = dailyBestList;
    }

    /**
     * Appends the list through its own toString; a null list prints as null, giving
     * BestListResponse{dailyBestList = 'null'}.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("BestListResponse{");
        stringBuilder.append("dailyBestList = '").append(dailyBestList).append('\'');
        stringBuilder.append("}");

        return stringBuilder.toString();
    }

}
