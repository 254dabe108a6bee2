/*
 * Single-method contract for setting a screen's title from a String.
 */
package com.lanneno.bshopcore.abstractions;

public interface ViewService {
    void setTitle(String title);
}
