/*
 * Single boolean query that an implementer answers to say whether to show the action bar.
 */
package com.lanneno.bshopcore.interfaces;

public interface OnActionBarCustomListener {

    boolean isShowActionBar();
}
