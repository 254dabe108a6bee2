/*
 * Callback that receives the Date picked through IDialog.datePicker.
 */
package com.lanneno.bshopcore.abstractions;

import java.util.Date;

public interface OnDateSelected {
    void dateSelected(Date date);
}
