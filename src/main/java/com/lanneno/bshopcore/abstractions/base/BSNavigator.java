/*
 * An empty marker interface with no methods to implement.
 */
package com.lanneno.bshopcore.abstractions.base;

public interface BSNavigator {
}
