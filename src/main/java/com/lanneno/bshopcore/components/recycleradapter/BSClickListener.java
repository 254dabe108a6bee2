/*
 * Callback that receives the item of type T that a click refers to.
 */
package com.lanneno.bshopcore.components.recycleradapter;

public interface BSClickListener<T> {
    void onItemClickListener(T obj);
}
