/*
 * Stand-in for Google Mobile Ads' FullScreenContentCallback (com.google.android.gms.ads), which no registry here serves;
 * written from its caller (BShopAds). No ad service is behind it: nothing is ever loaded. Told when a full-screen ad closes or cannot show.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
