/*
 * Declares an empty class with no fields or methods.
 */
package com.valmefen.mcbt.slidingmenu.model;

public class LeftCategoryData {
}
