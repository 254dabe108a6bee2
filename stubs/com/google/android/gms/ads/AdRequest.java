/*
 * Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads), which no registry here serves;
 * written from its caller (BShopAds). No ad service is behind it: nothing is ever loaded. A request for an ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {}

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
