/*
 * Single-method contract that exposes a connectivity check as a boolean.
 */
package com.lanneno.bshopcore.abstractions;

public interface BaseConnectivity {
    boolean isConnected();
}
