/*
 * Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads), which no registry here serves;
 * written from its caller (BShopAds). No ad service is behind it: nothing is ever loaded. Why an ad failed to load.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
