/*
 * Callback with the same shape as OnDialogItemClickListener: a View plus an item T.
 */
package com.lanneno.bshopcore.interfaces;

import android.view.View;

public interface OnItemClickViewListener<T> {

    void onClick(View view, T t);
}
