/*
 * Stateless singleton event; every call to instance() returns the same object.
 */
package com.lanneno.bshopcore.rest;

public class UnauthorizedEvent {

    private static final UnauthorizedEvent INSTANCE = new UnauthorizedEvent();

    private UnauthorizedEvent() {}

    public static UnauthorizedEvent instance() {
        return INSTANCE;
    }
}
