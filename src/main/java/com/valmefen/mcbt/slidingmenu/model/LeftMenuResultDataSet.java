/*
 * Wraps a list of LeftMenuDataSet rows in one field; the getter returns that same list, not a
 * copy.
 */
package com.valmefen.mcbt.slidingmenu.model;

import java.util.ArrayList;

public class LeftMenuResultDataSet {
  private ArrayList<LeftMenuDataSet> RESULT;

  public ArrayList<LeftMenuDataSet> getRESULT() {
    return RESULT;
  }

  public void setRESULT(ArrayList<LeftMenuDataSet> RESULT) {
    this.RESULT = RESULT;
  }

}
