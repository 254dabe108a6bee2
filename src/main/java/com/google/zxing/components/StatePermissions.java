/*
 * Three permission states, each carrying a fixed integer code from 1 to 3 that getValue returns.
 */
package com.google.zxing.components;

public enum StatePermissions {
    OK(1),
    DENIED(2),
    NEVER(3);

    private int value;

    StatePermissions(int pValue){
        value = pValue;
    }

    public int getValue() {
        return value;
    }
}
