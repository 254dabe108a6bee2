/*
 * Stand-in for Google Play services vision's Frame (com.google.android.gms.vision), which no
 * registry here serves. Written from its caller (DecodeHandler): a frame is built from a Bitmap
 * and handed to BarcodeDetector.detect or TextRecognizer.detect, which read the bitmap back.
 */
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {

    private Bitmap mBitmap;

    private Frame() {}

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public static class Builder {

        private final Frame mFrame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            mFrame.mBitmap = bitmap;
            return this;
        }

        public Frame build() {
            if (mFrame.mBitmap == null) {
                throw new IllegalStateException("Frame needs a bitmap");
            }
            return mFrame;
        }
    }
}
