/*
 * Same done callback as OnDoneInSoftKeyboardListener, but it also passes the View involved.
 */
package com.lanneno.bshopcore.interfaces;

import android.view.View;

public interface OnDoneInSoftKeyboardViewListener {

    void onDone(View view);
}
