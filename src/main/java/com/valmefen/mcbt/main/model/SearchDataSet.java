package com.valmefen.mcbt.main.model;

/**
 * One search keyword: a row of the recent-search table (id, name, keyword, date) or a popular
 * keyword from the server (searchquery only).
 */
public class SearchDataSet {

    private int id;
    private String name;
    private String searchquery;
    private String date;

    public SearchDataSet() {
    }

    public SearchDataSet(int id, String name, String searchquery) {
        this.id = id;
        this.name = name;
        this.searchquery = searchquery;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSearchquery() {
        return searchquery;
    }

    public void setSearchquery(String searchquery) {
        this.searchquery = searchquery;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
