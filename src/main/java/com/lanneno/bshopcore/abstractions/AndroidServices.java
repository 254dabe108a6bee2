/*
 * Groups a Dialog and a ViewService so callers get both through one object.
 */
package com.lanneno.bshopcore.abstractions;

public interface AndroidServices {
    Dialog getDialog();
    ViewService getViewService();
}
