/*
 * Click callback with no arguments that also counts as a BaseOnClickListener marker.
 */
package com.lanneno.bshopcore.interfaces;

public interface OnSingleEventListener extends BaseOnClickListener {

    void onClick();
}
