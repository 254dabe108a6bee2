/*
 * Stand-in for Google Play services vision's Barcode (com.google.android.gms.vision.barcode),
 * which no registry here serves. Written from its caller (DecodeHandler): one decoded barcode with
 * its text (rawValue), its format (one of the flags below, which setBarcodeFormats also takes,
 * OR-ed) and the box around the points the decoder found. The flag values are this stand-in's own.
 */
package com.google.android.gms.vision.barcode;

import android.graphics.Rect;

public class Barcode {

    public static final int CODE_128 = 1;
    public static final int CODE_39 = 1 << 1;
    public static final int CODE_93 = 1 << 2;
    public static final int CODABAR = 1 << 3;
    public static final int EAN_13 = 1 << 4;
    public static final int EAN_8 = 1 << 5;
    public static final int ITF = 1 << 6;
    public static final int UPC_A = 1 << 7;
    public static final int UPC_E = 1 << 8;

    public final String rawValue;
    public final int format;
    private final Rect mBoundingBox;

    Barcode(String rawValue, int format, Rect boundingBox) {
        this.rawValue = rawValue;
        this.format = format;
        mBoundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return mBoundingBox;
    }
}
