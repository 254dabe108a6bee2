/*
 * Generic callback that hands the clicked item, of type T, to the implementer.
 */
package com.lanneno.bshopcore.interfaces;

public interface OnBottomItemClickListener<T> {

    void onClickItem(T s);
}
