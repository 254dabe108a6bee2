/*
 * Integer codes for four list arrangements: linear or grid, each vertical or horizontal, numbered
 * 0 to 3.
 */
package com.lanneno.bshopcore.components.recycleradapter;

public class BSLayoutManagerTypes {

    public static final int VERTICAL_LINEAR_LAYOUT = 0;
    public static final int HORIZONTAL_LINEAR_LAYOUT = 1;
    public static final int VERTICAL_GRID_LAYOUT = 2;
    public static final int HORIZONTAL_GRID_LAYOUT = 3;
}
