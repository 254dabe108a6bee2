/*
 * Stand-in for Google Play services vision's TextBlock (com.google.android.gms.vision.text), which
 * no registry here serves. Written from its caller (DecodeHandler): one block of recognized text
 * and the box it occupies in the frame's bitmap.
 */
package com.google.android.gms.vision.text;

import android.graphics.Rect;

public class TextBlock {

    private final String mValue;
    private final Rect mBoundingBox;

    TextBlock(String value, Rect boundingBox) {
        mValue = value;
        mBoundingBox = boundingBox;
    }

    public String getValue() {
        return mValue;
    }

    public Rect getBoundingBox() {
        return mBoundingBox;
    }
}
