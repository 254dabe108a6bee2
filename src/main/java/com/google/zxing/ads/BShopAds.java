/*
 * Shows AdMob banner and interstitial ads through static methods and static state shared across
 * the app. Each entry point returns at once while the public isSubscriptionActive flag is true,
 * and BillingManager sets that flag once it confirms a subscription. loadInterstitial keeps one
 * loaded ad in a single static slot. showInterstitial uses up that slot, clears it, and after
 * dismissal starts loading the next ad. So loadInterstitial must run before the first show, or
 * that show has nothing to display.
 */
package com.google.zxing.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class BShopAds {
    /**
     * Holds at most one ready interstitial. It is null until a load succeeds, and again after a
     * failed load or after each show is dismissed or fails.
     */
    private static InterstitialAd mInterstitialAd;

    /**
     * Public and mutable. Once true, no banner or interstitial is loaded or shown, and nothing in
     * this class sets it back to false.
     */
    public static boolean isSubscriptionActive = false ;

    // Ad Mob
    public static final String AD_BANNER_ACTIVITY = "YOUR_ADMOB_BANNER_ACTIVITY_AD_UNIT_ID";
    public static final String AD_MAIN_ACTIVITY = "YOUR_ADMOB_MAIN_ACTIVITY_AD_UNIT_ID";
    public static final String AD_COLETA_ACTIVITY = "YOUR_ADMOB_COLETA_ACTIVITY_AD_UNIT_ID";
    public static final String AD_INTERSTITIAL_COLETA = "YOUR_ADMOB_INTERSTITIAL_COLETA_AD_UNIT_ID";
    // Ad Mob ids teste
    public static final String AD_BANNER_ACTIVITY_TEST = "ca-app-pub-3940256099942544/6300978111";
    public static final String AD_INTERSTITIAL_COLETA_TEST = "ca-app-pub-3940256099942544/1033173712";


    /**
     * Builds a new AdView on each call, sized as an anchored adaptive banner 320 dp wide for the
     * current orientation. It starts the load and adds the view to the layout right away, so the
     * ad appears when loading finishes, and calling twice adds two banners.
     */
    public static void initialize(FrameLayout fameLayout, Context context, String idAd) {
        if (isSubscriptionActive) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder ( ).build ( );
        AdView bannerAd = new AdView (context);
        bannerAd.setAdSize (AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize (context, 320) );
        bannerAd.setAdUnitId (idAd);
        bannerAd.loadAd (adRequest);
        fameLayout.addView (bannerAd);
    }

    /**
     * Asynchronous: it returns before the ad arrives. A later successful load overwrites whatever
     * ad was stored, and a failed one clears it.
     */
    public static void loadInterstitial(Context context, String idAd) {
        if (isSubscriptionActive) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, idAd, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    /**
     * If no ad is ready, onAdDismissed runs right away, so the caller's next step does not wait on
     * an ad. If a subscription is active, it returns without running onAdDismissed at all.
     */
    public static void showInterstitial(Activity activity, Runnable onAdDismissed, String idAd) {
        if (isSubscriptionActive) {
            return;
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null; // Limpa o anúncio após o uso
                    loadInterstitial(activity, idAd); // Recarrega o próximo anúncio

                    if (onAdDismissed != null) {
                        onAdDismissed.run(); // Executa a ação passada


                    }
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    mInterstitialAd = null;
                    if (onAdDismissed != null) {
                        onAdDismissed.run(); // Executa a ação mesmo se o anúncio falhar
                    }
                }
            });
            // The callback is attached before show() so that both the dismissal path and the
            // failure path clear the slot and run onAdDismissed.
            mInterstitialAd.show(activity);
        } else {
            if (onAdDismissed != null) {
                onAdDismissed.run(); // Executa a ação se não houver anúncio pronto
            }
        }
    }
}
