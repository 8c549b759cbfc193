/*
 * Carries the "prefix" list of a search reply, which Gson fills with SearchKeywordDataSet
 * elements; the list stays null when the key is absent.
 */
package com.valmefen.mcbt.common.retrofit;

import com.google.gson.annotations.SerializedName;
import com.valmefen.mcbt.search.model.SearchKeywordDataSet;

import java.io.Serializable;
import java.util.ArrayList;

public class ServerSearchResponse implements Serializable
{
    @SerializedName("prefix")
    private ArrayList<SearchKeywordDataSet> prefix;


    public ArrayList<SearchKeywordDataSet> getPrefix()
    {
        return prefix;
    }

    public void setPrefix(final ArrayList<SearchKeywordDataSet> prefix)
    {
        this.prefix = prefix;
    }
}
