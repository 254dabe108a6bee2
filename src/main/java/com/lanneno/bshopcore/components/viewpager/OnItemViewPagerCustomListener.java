/*
 * Reports a click on a view pager item with the clicked view.
 */
package com.lanneno.bshopcore.components.viewpager;

import android.view.View;

public interface OnItemViewPagerCustomListener<T extends ViewPagerAdapterItemView> {

    public void onItemClick(T viewPagerItem, View item);
}
