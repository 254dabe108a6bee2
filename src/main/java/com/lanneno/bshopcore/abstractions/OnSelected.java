/*
 * Callback that receives the int position of a selected item.
 */
package com.lanneno.bshopcore.abstractions;

public interface OnSelected {
    void selected(int position);
}
