/*
 * Generic callback that hands the chosen item, of type T, to implementers.
 */
package com.lanneno.bshopcore.interfaces;

public interface OnItemClickListenerGeneric<T> {
    void onClickItem(T t);
}
