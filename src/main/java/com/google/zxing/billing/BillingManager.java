/*
 * Wraps a Play Billing client for a single subscription product and copies its status into
 * BShopAds, so ads stop once the user subscribes. The client must be connected through
 * startConnection first. Then queryProductDetails must finish before launchPurchaseFlow can find
 * the product, and checkSubscription reads the purchases already made. A finished purchase arrives
 * in onPurchasesUpdated, which shows a confirmation dialog. If an earlier checkSubscription left a
 * callback, it re-runs that query so the purchase is acknowledged and the caller is told. The
 * active flag here and the one in BShopAds only ever move from false to true.
 */
package com.google.zxing.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.google.zxing.ads.BShopAds;
import com.lanneno.coletorvirtual.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {

    private static final String TAG = "BillingManager";
    /**
     * Built once in the constructor with this object as its purchase listener. Every query and
     * flow in this class goes through it.
     */
    private final BillingClient billingClient;
    private final String subscriptionId  =  "assinatura-basica-coletor-virtual" ;
    /**
     * The only product id matched in purchase queries, purchase updates, product detail queries
     * and the purchase flow.
     */
    private final String productId   = "assinatura_coletor_virtual_adf" ;
    private boolean isSubscriptionActive = false; // Status da assinatura

    // Variável para armazenar os ProductDetails
    private List<ProductDetails> productDetailsList = Collections.emptyList();
    /**
     * Held weakly so the manager does not keep a finished activity alive. launchPurchaseFlow sets
     * it, and onPurchasesUpdated reads it to show the success dialog.
     */
    private WeakReference<Activity> mActivity;
    // Quem pediu a última verificação também recebe o resultado de uma compra concluída
    private BillingCallback mCallback;

    /**
     * Receives the active flag after each check, including the re-check that runs after a
     * completed purchase.
     */
    public interface BillingCallback {
        void onSubscriptionChecked(boolean isActive);
    }

    /**
     * Purchase results from flows started with this client come back to onPurchasesUpdated on this
     * instance.
     */
    public BillingManager(Context context) {
        billingClient = BillingClient.newBuilder(context)
                .setListener(this) // Listener para atualizações de compras
                .enablePendingPurchases()
                .build();
    }

    public void startConnection(BillingClientStateListener listener) {
        billingClient.startConnection(listener);
    }

    /**
     * Queries owned subscriptions asynchronously and calls back once the query answers, whether it
     * succeeded or not. A failed query, or one with no matching purchase, reports the flag's
     * previous value. The callback is also kept in mCallback for later purchase updates.
     */
    public void checkSubscription(BillingCallback callback) {
        mCallback = callback;
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();

        billingClient.queryPurchasesAsync(params, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (Purchase purchase : purchases) {
                    // Only a purchase of productId in the PURCHASED state counts. Pending
                    // purchases and other products are skipped.
                    if (purchase.getProducts().contains(productId) &&
                            purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                        // Verificar se a compra já foi reconhecida
                        if (!purchase.isAcknowledged()) {
                            // A compra foi recebida, agora precisa ser reconhecida
                            AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken()) // Obtenha o token da compra
                                    .build();

                            // The acknowledgment result is ignored, and the subscription is marked
                            // active without waiting for it.
                            billingClient.acknowledgePurchase(acknowledgeParams, result -> {});


                        }
                        // Assinatura ativa
                        if (purchase.getProducts().contains(productId)) {
                            isSubscriptionActive = true; // Atualiza o estado da assinatura
                            BShopAds.isSubscriptionActive = true;
                            // Stops at the first match, so any later purchases in the list are not
                            // examined or acknowledged.
                            break;
                        }
                    }
                }
            }
            // Runs for every query outcome, including a response code other than OK.
            callback.onSubscriptionChecked(isSubscriptionActive);
        });
    }

    /**
     * queryProductDetails must have finished first. Until then productDetailsList is empty, and
     * the 'product not found' dialog shows instead of the purchase screen.
     */
    public void launchPurchaseFlow(Activity activity) {
        ProductDetails productDetails = findProductDetails(productId);
        mActivity = new WeakReference<>(activity);
        if (productDetails == null) {
            new AlertDialog.Builder(activity)
                    .setTitle("Erro")
                    .setMessage("Produto não encontrado")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .show();
            return;
        }

        // Uses the first subscription offer. A product with no offer details gets an empty token.
        String offerToken = productDetails.getSubscriptionOfferDetails() != null
                ? productDetails.getSubscriptionOfferDetails().get(0).getOfferToken()
                : "";

        // Configura os parâmetros de compra
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(List.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerToken)
                                .build()))
                .build();

        // Inicia o fluxo de cobrança
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);

        // Only the immediate launch result is checked here. The outcome of the purchase itself
        // arrives later in onPurchasesUpdated.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {

            new AlertDialog.Builder(activity)
                    .setTitle("Erro")
                    .setMessage("Erro ao iniciar a compra")
                    .setPositiveButton("OK",(dialog,which) -> dialog.dismiss())
                    .show();
        }else {
            switch (billingResult.getResponseCode()){

                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:

                    Toast.makeText(activity,"Item já foi comprado!",Toast.LENGTH_SHORT).show();
                    break;
                case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:

                    Toast.makeText(activity,"Item não foi comprado!",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    // Método para encontrar os ProductDetails com base no productId
    private ProductDetails findProductDetails(String productId) {
        // Scans the most recently queried list and returns null when the list is empty or does not
        // contain the id.
        for (ProductDetails details : productDetailsList) {
            if (details.getProductId().equals(productId)) {
                return details;
            }
        }
        return null;
    }

    // Método para consultar os detalhes do produto
    public void queryProductDetails() {
        // Asks for the details of productId as a subscription. When the answer arrives, the stored
        // list is replaced whatever the response code was.
        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
        paramsBuilder.setProductList(
                ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                )
        );

        billingClient.queryProductDetailsAsync(paramsBuilder.build(), (billingResult, productDetailsList) -> {
            // Atualiza a lista de ProductDetails
            this.productDetailsList = productDetailsList;
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The purchases list can be null even when the result is OK, so both conditions are
        // required before looping.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().contains(productId)
                        && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // A assinatura foi processada com sucesso
                    isSubscriptionActive = true; // Atualiza o estado da assinatura
                    BShopAds.isSubscriptionActive = true;
                    Log.d(TAG, "Assinatura ativa!");
                    if (mActivity != null) {
                        // Needs the activity saved by launchPurchaseFlow. If no flow was launched
                        // through this manager, mActivity stays null and no dialog appears.
                        new AlertDialog.Builder(mActivity.get())
                                .setTitle("Sucesso")
                                .setMessage("Sua assinatura foi confirmada!")
                                .setIcon(R.drawable.ic_success)
                                .setPositiveButton("OK", (dialog, which) -> {
                                    dialog.dismiss();
                                    isSubscriptionActive = true; // Atualiza o estado da assinatura
                                    BShopAds.isSubscriptionActive = true;
                                })
                                .show();
                    }
                    if (mCallback != null) {
                        checkSubscription(mCallback); // reconhece a compra e avisa quem verificou
                    }
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // O usuário cancelou a compra
            Log.d(TAG, "Usuário cancelou a compra.");
        } else {
            // Outro erro ocorreu
            Log.w(TAG, "Erro na compra: " + billingResult.getResponseCode());
        }
    }

    /**
     * Reflects only what this instance has seen. It starts false and becomes true after a matching
     * check or purchase update.
     */
    public boolean isSubscriptionActive() {
        return isSubscriptionActive; // Retorna o status atual da assinatura
    }
}
