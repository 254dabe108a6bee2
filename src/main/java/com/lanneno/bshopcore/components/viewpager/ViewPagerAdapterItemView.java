/*
 * Lets a view pager item supply its description text.
 */
package com.lanneno.bshopcore.components.viewpager;

public interface ViewPagerAdapterItemView {

    public String getDescricaoString();
}
