/*
 * Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads), which no registry here serves;
 * written from its caller (BShopAds). No ad service is behind it: nothing is ever loaded. The size a banner asks for.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int mWidth;

    private AdSize(int width) {
        mWidth = width;
    }

    /** A banner as wide as asked (in dp); its height would come from the ad, and none loads. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
