/*
 * Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads), which no registry here serves;
 * written from its caller (BShopAds). No ad service is behind it: nothing is ever loaded. Why an ad failed.
 */
package com.google.android.gms.ads;

public class AdError {

    private final String mMessage;

    public AdError(String message) {
        mMessage = message;
    }

    @Override
    public String toString() {
        return mMessage;
    }
}
