/*
 * Holds one entry for a selectable list: an int image value, a company name, a URL and a selected
 * flag.
 */
package com.valmefen.mcbt.main.model;

public class SpinnerModel {

    private int Image;
    /**
     * The name and the URL start as empty strings, so their getters return non-null values unless
     * a setter passes null.
     */
    private String CompanyName = "";
    private String Url = "";
    private boolean isSelected = false;

    /**
     * getter
     **/
    public String getCompanyName() {
        return CompanyName;
    }

    public int getImage() {
        return Image;
    }

    public String getUrl() {
        return Url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * setter
     **/
    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setImage(int image) {
        Image = image;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
