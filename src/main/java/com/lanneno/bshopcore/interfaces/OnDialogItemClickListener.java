/*
 * Callback that receives both the clicked View and its item of type T.
 */
package com.lanneno.bshopcore.interfaces;

import android.view.View;

public interface OnDialogItemClickListener<T> {

    void onClick(View view, T t);
}
