package com.google.zxing.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BShopAdsTest {

    @After
    public void limpaAssinatura() {
        BShopAds.isSubscriptionActive = false;
    }

    @Test
    public void assinanteNaoRecebeBanner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout moldura = new FrameLayout(activity);
        BShopAds.isSubscriptionActive = true;

        BShopAds.initialize(moldura, activity, BShopAds.AD_MAIN_ACTIVITY);

        assertEquals(0, moldura.getChildCount());
    }

    @Test
    public void intersticialQueNaoCarregouDeixaAAcaoSeguir() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BShopAds.loadInterstitial(activity, BShopAds.AD_INTERSTITIAL_COLETA);
        shadowOf(Looper.getMainLooper()).idle();
        boolean[] seguiu = {false};

        BShopAds.showInterstitial(activity, () -> seguiu[0] = true, BShopAds.AD_INTERSTITIAL_COLETA);

        assertTrue(seguiu[0]);
    }
}
