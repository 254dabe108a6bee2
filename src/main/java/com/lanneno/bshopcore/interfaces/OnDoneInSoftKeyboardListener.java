/*
 * Callback with no arguments, named for the soft keyboard's done action.
 */
package com.lanneno.bshopcore.interfaces;

public interface OnDoneInSoftKeyboardListener {

    void onDone();
}
