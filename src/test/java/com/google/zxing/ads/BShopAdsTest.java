/*
 * Checks how BShopAds uses its static subscription flag. With the flag set, no banner is added. An
 * interstitial that never loaded still runs the action waiting on it. Without a subscription, the
 * real main and scan screens carry an AdView in their ad frames, and exporting goes straight to
 * the share chooser. FileProvider's cached roots are cleared before each test, and the flag is
 * reset after each test.
 */
package com.google.zxing.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.zxing.EstadoEntreTestes;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.google.zxing.MainActivity;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.ScanActivity;
import com.lanneno.coletorvirtual.history.ColetaManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class BShopAdsTest {

    @Before
    public void esqueceAsPastasDoFileProvider() throws Exception {
        EstadoEntreTestes.esqueceAsPastasDoFileProvider();
    }

    /**
     * isSubscriptionActive is static and outlives a test. Resetting it keeps a test that sets it
     * from hiding ads in later ones.
     */
    @After
    public void limpaAssinatura() {
        BShopAds.isSubscriptionActive = false;
    }

    @Test
    public void assinanteNaoRecebeBanner() {
        // A plain Activity is enough as a host here: with the flag set, initialize adds nothing to
        // the frame.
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
        // A one-element array lets the lambda record that it ran.
        boolean[] seguiu = {false};

        BShopAds.showInterstitial(activity, () -> seguiu[0] = true, BShopAds.AD_INTERSTITIAL_COLETA);

        // The assert comes straight after showInterstitial with no idle, so the action must have
        // run before that call returned.
        assertTrue(seguiu[0]);
    }

    @Test
    public void semAssinaturaPrincipalEColetaTemBannerEAExportacaoSegueSemIntersticial() {
        MainActivity principal = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout moldura = principal.findViewById(R.id.adViewMainActivity);
        // The flag stays false here, so the main screen's ad frame is visible and holds an AdView.
        assertEquals(View.VISIBLE, moldura.getVisibility());
        assertTrue(moldura.getChildAt(0) instanceof AdView);

        long id = new ColetaManager(principal).addColeta("NF 10", 0, 1);
        new ColetaManager(principal).manualAddHistoryItem(id, "7891", 2, false, 0);
        principal.reloadListaDeColetas();
        ListView lista = principal.findViewById(R.id.lvColetas);
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 1920);
        lista.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent layout = shadowOf(principal).getNextStartedActivity();
        shadowOf(principal).receiveResult(layout, 2, new Intent().putExtra("Tipo", 7L));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Enviar Coleta", shadowOf(principal).getNextStartedActivity().getStringExtra(Intent.EXTRA_TITLE));
        // After the chooser the queue is empty, so the export started nothing else.
        assertNull(shadowOf(principal).getNextStartedActivity());

        // A back-facing camera is registered with ShadowCamera before the scan screen is built.
        Camera.CameraInfo camera = new Camera.CameraInfo();
        camera.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, camera);
        lista.getChildAt(0).performClick();
        // ScanActivity is built from the intent the row tap started, so it opens with the
        // collection exactly as the main screen sends it.
        ScanActivity coleta = Robolectric.buildActivity(ScanActivity.class, shadowOf(principal).getNextStartedActivity()).setup().get();
        assertTrue(((FrameLayout) coleta.findViewById(R.id.adViewColetaActivity)).getChildAt(0) instanceof AdView);
    }
}
