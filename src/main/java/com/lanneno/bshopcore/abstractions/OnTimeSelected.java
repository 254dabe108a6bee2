/*
 * Callback that receives a picked time as hour of day and minute.
 */
package com.lanneno.bshopcore.abstractions;

public interface OnTimeSelected {
    void timeSelected(int hourOfDay, int minute);
}
