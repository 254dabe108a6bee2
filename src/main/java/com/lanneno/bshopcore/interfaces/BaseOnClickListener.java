/*
 * Marker interface with no methods, extended by OnSingleEventListener.
 */
package com.lanneno.bshopcore.interfaces;

public interface BaseOnClickListener {

}
