/*
 * Defines three scan strictness levels, each pairing the label that toString returns with an
 * integer value from 0 to 2.
 */
package com.google.zxing;

public enum ScanLevel{
    SIMPLES("Simples",0),NORMAL("Normal",1),RIGOROSO("Rigoroso",2);

    private String stringValue;
    private int intValue;

    private ScanLevel(String toString, int value) {
        stringValue = toString;
        intValue = value;
    }

    @Override public String toString() {
        return stringValue;
    }
};
