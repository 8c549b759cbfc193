package com.valmefen.mcbt.main.model;

/**
 * Element type of the lists the home, best, event and result adapters keep; no member is read.
 */
public class HomeDataSet {
}
