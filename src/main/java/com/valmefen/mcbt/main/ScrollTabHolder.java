package com.valmefen.mcbt.main;

/**
 * Marker for a tab page that keeps its own scroll state; ParentViewPagerAdapter keeps them by
 * position.
 */
public interface ScrollTabHolder {
}
