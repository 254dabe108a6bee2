/*
 * Tests the subscription screen, reached from the drawer's nav_assinatura entry. The outcome is
 * read from two places: the static flag BShopAds.isSubscriptionActive and the default-preferences
 * key PREFS_SUBSCRIPTION_ACTIVE. Purchases come only from compraDeTeste, which reaches into the
 * view model's BillingManager by reflection and calls onPurchasesUpdated with a Purchase built
 * from JSON. Clicking button12 on its own never activates anything. The static flag is reset after
 * every test so that one test's purchase cannot affect the next.
 */
package com.google.zxing.novaversao.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.MainActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.zxing.ads.BShopAds;
import com.google.zxing.billing.BillingManager;
import com.lanneno.coletorvirtual.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * The screen is reached from the main screen's drawer. Billing is the unpaid stand-in; a purchase
 * is made only here, handed to the app's own PurchasesUpdatedListener.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    /**
     * The product id the screen accepts as the subscription; a purchase of any other id must not
     * count.
     */
    private static final String PRODUTO = "assinatura_coletor_virtual_adf";

    @After
    public void limpaAnuncios() {
        // Static fields can outlive a single test, so the ad flag is cleared explicitly.
        BShopAds.isSubscriptionActive = false;
    }

    /**
     * The main-screen controller is kept so a test can pause and resume it after leaving the
     * subscription screen.
     */
    private ActivityController<MainActivity> principal;

    private SubscriptionActivity abre() {
        principal = Robolectric.buildActivity(MainActivity.class).setup();
        ((NavigationView) principal.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_assinatura, 0);
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class,
                shadowOf(principal.get()).getNextStartedActivity()).setup().get();
        // Running the looper once lets the work the screen posted during setup update the views
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void compraDeTeste(SubscriptionActivity activity, String produto, int estado) throws Exception {
        // mBillingManager is private, so it is reached through reflection. Renaming the field
        // breaks this test only when it runs, not when it compiles.
        Field campo = SubscriptionViewModel.class.getDeclaredField("mBillingManager");
        campo.setAccessible(true);
        BillingManager billing = (BillingManager) campo.get(activity.getViewModel());
        // The JSON carries the product id, the given state, acknowledged false and a token. The
        // second argument is the signature string that Purchase takes beside the JSON.
        Purchase compra = new Purchase("{\"productIds\":[\"" + produto + "\"],\"purchaseState\":" + estado
                + ",\"acknowledged\":false,\"purchaseToken\":\"token-teste\"}", "assinatura-teste");
        // The purchase is delivered with an OK result, as the billing library would. The looper
        // then runs so the resulting dialog and view changes are in place.
        billing.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK, ""), Collections.singletonList(compra));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean assinaturaSalva() {
        // Reads the stored flag straight from default preferences, independent of the screen's own
        // view state.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("PREFS_SUBSCRIPTION_ACTIVE", false);
    }

    @Test
    public void semAssinaturaMostraCartaoInativoEBotaoAssinar() {
        SubscriptionActivity activity = abre();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.subscription_inactive_card).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.subscription_active_card).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button12).getVisibility());
        assertEquals("Inativa", activity.getViewModel().view.status.get());
    }

    @Test
    public void assinarNaoConcluiSoACompraDeTesteAtivaAAssinatura() throws Exception {
        SubscriptionActivity activity = abre();

        // A plain click on button12 only produces "Produto não encontrado", and leaves the card,
        // the stored flag and the ad flag unchanged.
        activity.findViewById(R.id.button12).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog erro = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Produto não encontrado", shadowOf(erro).getMessage().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.subscription_inactive_card).getVisibility());
        assertFalse(assinaturaSalva());
        assertFalse(BShopAds.isSubscriptionActive);

        // Only the injected PURCHASED purchase of PRODUTO confirms the subscription, swaps the
        // cards and sets both flags.
        compraDeTeste(activity, PRODUTO, Purchase.PurchaseState.PURCHASED);

        assertEquals("Sua assinatura foi confirmada!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.subscription_active_card).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.subscription_inactive_card).getVisibility());
        assertTrue(assinaturaSalva());
        assertTrue(BShopAds.isSubscriptionActive);

        activity.findViewById(R.id.buttonBack).performClick();
        // After going back, the main screen is paused and resumed, after which the ad view and the
        // remove-ads button must be gone.
        principal.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, principal.get().findViewById(R.id.adViewMainActivity).getVisibility());
        assertEquals(View.GONE, principal.get().findViewById(R.id.btnRemoveAds).getVisibility());
    }

    @Test
    public void compraPendenteOuDeOutroProdutoNaoContaComoAssinatura() throws Exception {
        SubscriptionActivity activity = abre();
        activity.findViewById(R.id.button12).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A purchase in raw state 0 rather than PURCHASED, and a PURCHASED one for another product
        // id, both leave the card, the stored flag and the ad flag inactive.
        compraDeTeste(activity, PRODUTO, 0);
        compraDeTeste(activity, "layout_exportacao", Purchase.PurchaseState.PURCHASED);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.subscription_inactive_card).getVisibility());
        assertFalse(assinaturaSalva());
        assertFalse(BShopAds.isSubscriptionActive);
    }

    @Test
    public void comAssinaturaAtivaAssinarDeNovoSoAvisa() throws Exception {
        SubscriptionActivity activity = abre();
        activity.findViewById(R.id.button12).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        compraDeTeste(activity, PRODUTO, Purchase.PurchaseState.PURCHASED);

        // Once the subscription is active, button12 only shows the already-active notice.
        activity.findViewById(R.id.button12).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Você já está com uma assinatura ativa!", shadowOf(aviso).getMessage().toString());
    }
}
