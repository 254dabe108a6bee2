/*
 * Connects an Android activity to the Play Billing client for one-time (INAPP) products and
 * reports every outcome to an events listener. Setup is a call chain whose return types lead from
 * getInstance through the licence key, activity, events listener, client creation, product ids and
 * retry count to connect(). When setup finishes with OK, it asks for details of the registered
 * ids, cached in a map that buying by id reads, and for purchases already owned. Owned purchases
 * and live purchase updates both pass through processResult, which maps response codes to listener
 * callbacks and, for OK, checks each purchase's RSA signature before acknowledging it. release()
 * sets a flag so that a later disconnect no longer reconnects.
 */
package com.lanneno.bshopcore.components.billing;

import android.app.Activity;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.lanneno.bshopcore.components.billing.fluent.BShopAttempts;
import com.lanneno.bshopcore.components.billing.fluent.BShopBillingContext;
import com.lanneno.bshopcore.components.billing.fluent.BShopBillingEventsListener;
import com.lanneno.bshopcore.components.billing.fluent.BShopBillingLicenceKey;
import com.lanneno.bshopcore.components.billing.fluent.BShopConnector;
import com.lanneno.bshopcore.components.billing.fluent.BShopCreateBillingClient;
import com.lanneno.bshopcore.components.billing.fluent.BShopProductIds;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BShopBillingConnector implements IBShopBillingConnector,
        BShopBillingEventsListener,
        BShopAttempts, BShopBillingLicenceKey, BShopBillingContext,
        BShopCreateBillingClient, BShopProductIds, BShopConnector {

    /**
     * Receives every result and error; it must be set before connect(), because the callbacks call
     * it directly.
     */
    private IBShopBillingEventsListener bshopListener;
    /**
     * Base64 text of an X.509-encoded RSA public key used to verify purchase signatures; if it is
     * null or empty, every purchase fails validation.
     */
    private String licenceKey;
    /**
     * A weak reference does not keep the activity from being garbage collected; once it is
     * collected, getContext() returns null.
     */
    private WeakReference<Activity> context;
    /**
     * Defaults to 1 until retryAttemptsConnection stores another value.
     */
    private int retryAttempts = 1;
    private BillingClient billingClient;
    /**
     * Ids sent to queryProducts; created lazily and may hold duplicates.
     */
    private ArrayList<String> productIds;
    /**
     * Product details keyed by product id, filled by the product query listener and read by
     * processProductBilling before it falls back to a one-off query.
     */
    private HashMap<String, ProductDetails> products;
    /**
     * Set by release(); onBillingServiceDisconnected reconnects only while this is false.
     */
    private boolean released = false;

    /**
     * Private so that instances come only from getInstance.
     */
    private BShopBillingConnector() {}

    /**
     * Each call builds a new, unconfigured connector rather than a shared one, typed as the first
     * step of the setup chain.
     */
    public static BShopBillingLicenceKey getInstance() {
        return new BShopBillingConnector();
    }

    @Override
    public BShopBillingEventsListener setContext(Activity context)
    {
        this.context = new WeakReference<Activity>(context);
        return this;
    }

    @Override
    public BShopProductIds createBillingClient() {
        // Needs setContext to have run, since getContext() reads the weak reference; live purchase
        // updates from this client are routed to processResult.
        setBillingClient(BillingClient.newBuilder(getContext())
                .setListener(getPurchasesUpdatedListener())
                .enablePendingPurchases()
                .build());
        return this;
    }

    @Override
    public BShopProductIds addProductId(String id) {
        // The list is created on the first id; adding an id twice keeps both copies.
        if(this.productIds == null) this.productIds = new ArrayList<>();
        this.productIds.add(id);
        return this;
    }

    @Override
    public BShopAttempts apply() {
        // Ensures the id list exists even when no id was added, so queryProducts later loops over
        // an empty list instead of null.
        if(this.productIds == null) this.productIds = new ArrayList<>();
        return this;
    }

    @Override
    public BShopBillingConnector connect() {
        // Starts a connection only from DISCONNECTED or CLOSED, so calling connect() while
        // CONNECTING or CONNECTED does nothing and never starts a second connection.
        if(getBillingClient().getConnectionState() == BillingClient.ConnectionState.DISCONNECTED ||
                getBillingClient().getConnectionState() == BillingClient.ConnectionState.CLOSED)
            getBillingClient().startConnection(getBillingClientStateListener());

        return this;
    }

    @Override
    public BShopCreateBillingClient setEventsListener(IBShopBillingEventsListener bshopListener)
    {
        setBShopListener(bshopListener);
        return this;
    }

    @Override
    public BShopConnector retryAttemptsConnection(int retry) {
        this.setRetryAttempts(retry);
        return this;
    }

    @Override
    public void queryProducts() {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        // One INAPP entry per registered id; with ids "a" and "b" the request asks for two
        // products, and the answers are cached by getSkuDetailsResponseListener.
        for(String item : getProductIds()) {
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(item)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams
                        .newBuilder()
                        .setProductList(productList)
                        .build();

        getBillingClient().queryProductDetailsAsync(queryProductDetailsParams,
                getSkuDetailsResponseListener());
    }

    @Override
    public void queryPurchases() {
        // Asks for owned INAPP purchases; the answer goes to processResult like a live update, so
        // an owned purchase that was never acknowledged gets acknowledged at startup.
        final QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        getBillingClient().queryPurchasesAsync(queryPurchasesParams, getPurchasesResponseListener());
    }

    @Override
    public void processProductBilling(String productId) {

        // Cached details let the purchase screen open without another query; a miss returns null
        // and takes the query branch below.
        final ProductDetails productDetails = getProduct(productId);

        if(productDetails == null)
        {

            final QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build();

            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            productList.add(product);

            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams
                            .newBuilder()
                            .setProductList(productList)
                            .build();

            // The details fetched here are passed straight to the flow and not stored in the
            // cache, so each call for an uncached id queries again.
            getBillingClient().queryProductDetailsAsync(queryProductDetailsParams,
                    new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                             @NonNull List<ProductDetails> list) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                if (list.size() > 0) {
                                    // Only the first returned product is used, since the request
                                    // named a single id.
                                    billingFlowForSku(list.get(0));
                                } else {
                                    getBshopListener().erro("Erro ao processar o pagamento!");
                                    getBshopListener().logs(billingResult.getDebugMessage());
                                }
                            } else {
                                getBshopListener().erro("Erro ao processar o pagamento!");
                                getBshopListener().logs(billingResult.getDebugMessage());
                                // After a dropped service it reconnects, but this purchase is not
                                // retried; the caller has to call processProductBilling again.
                                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                                    connect();
                            }
                        }
                    });
        }
        else {
            // A cached product whose type is not INAPP is reported as an error, and no purchase
            // screen opens.
            if(!productDetails.getProductType().equals(BillingClient.ProductType.INAPP)) {
                getBshopListener().erro("Tipo de processamento de pagamento não implementado!");
            }
            else {
                billingFlowForSku(productDetails);
            }
        }
    }

    /**
     * Opens the Play purchase screen for one product; the payment outcome arrives later through
     * the PurchasesUpdatedListener, not through the value returned here.
     */
    private void billingFlowForSku(ProductDetails productDetails) {
        BillingFlowParams.ProductDetailsParams productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build();

        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(productDetailsParams);

        BillingFlowParams billingFlowParams
                = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        BillingResult billingResult = this.billingClient
                .launchBillingFlow(getContext(), billingFlowParams);
        // OK here means the flow was launched, so pagamentoFinalizado fires when the screen opens,
        // before any payment is confirmed.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            getBshopListener().pagamentoFinalizado();
        } else {
            getBshopListener().erro("Erro ao processar o pagamento!");
            getBshopListener().logs(billingResult.getDebugMessage());
        }
    }

    @Override
    public void release() {
        // The flag is set before endConnection, so any later onBillingServiceDisconnected sees it
        // and skips the reconnect.
        setReleased(true);
        this.getBillingClient().endConnection();
    }

    private PurchasesResponseListener getPurchasesResponseListener() {
        return new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                                                 @NonNull List<Purchase> list) {
                // Owned-purchase queries and live updates share one path, so both get the same
                // signature check and acknowledgement.
                processResult(billingResult, list);
            }
        };
    }

    private PurchasesUpdatedListener getPurchasesUpdatedListener() {
        return new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult,
                                           @Nullable List<Purchase> list) {
                // The list may be null here; processResult handles a null list under OK by doing
                // nothing.
                processResult(billingResult, list);
            }
        };
    }

    private void processResult(BillingResult billingResult) {
        // Without a purchase list, an OK result only logs the debug message.
        this.processResult(billingResult, null);
    }

    private void processResult(BillingResult billingResult, @Nullable List<Purchase> list) {

        // The debug message is logged for every code, including OK, before any callback.
        getBshopListener().logs(billingResult.getDebugMessage());

        // Codes without a case here, such as DEVELOPER_ERROR or BILLING_UNAVAILABLE, produce only
        // the log line above; for example USER_CANCELED calls pagamentoCancelado.
        switch (billingResult.getResponseCode())
        {
            // Timeout, disconnection and unavailability all map to the same callback and start no
            // reconnect from here.
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                getBshopListener().erroServicoIndisponivel();
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                getBshopListener().recursoNaoSuportado();
                break;
            case BillingClient.BillingResponseCode.OK:
                // Each purchase is handled on its own, so one that fails validation does not stop
                // the others.
                if(list != null) {
                    for (Purchase purchase : list) {
                        handlePurchase(purchase);
                    }
                }
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                getBshopListener().itemIndisponivel();
                break;
            case BillingClient.BillingResponseCode.ERROR:
                getBshopListener().erro("Erro interno na operação.");
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                getBshopListener().itemJaCompradoPeloUsuario();
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                getBshopListener().itemNaoComprado();
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                getBshopListener().pagamentoCancelado();
                break;
        }
    }

    void handlePurchase(Purchase purchase) {
        // Only PURCHASED purchases are processed; PENDING and other states are dropped without a
        // callback.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // The signature is checked before acknowledgement, so a purchase that fails the check
            // is neither acknowledged nor confirmed.
            if (!isPurchaseSignatureValid(purchase)) {
                getBshopListener().erro("Erro ao validar o pagamento!");
                return;
            }
            // An unacknowledged purchase is confirmed only after the acknowledgement succeeds; one
            // already acknowledged is confirmed at once, so every owned purchase fires
            // pagamentoConfirmado again on each queryPurchases.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                getBillingClient().acknowledgePurchase(acknowledgePurchaseParams,
                        getAcknowledgePurchaseResponseListener());
            }
            else {
                getBshopListener().pagamentoConfirmado();
            }
        }
    }

    private boolean isPurchaseSignatureValid(Purchase purchase) {
        final String key = getLicenceKey();
        // A missing key or signature means invalid, with no exception.
        if (key == null || key.isEmpty() || purchase.getSignature() == null) return false;
        try {
            // The licence key is decoded from Base64 and read as an X.509 RSA public key; a
            // malformed key throws an exception that the catch below turns into false.
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(publicKey);
            // The signed data is the purchase's original JSON text as UTF-8 bytes, checked against
            // the Base64-decoded signature.
            verifier.update(purchase.getOriginalJson().getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(purchase.getSignature(), Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private AcknowledgePurchaseResponseListener getAcknowledgePurchaseResponseListener() {
        return new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                // Confirmation waits for Play to accept the acknowledgement; a failure reports an
                // error and logs the debug text.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    getBshopListener().pagamentoConfirmado();
                }
                else {
                    getBshopListener().erro("Erro ao confirmar o pagamento!");
                    getBshopListener().logs(billingResult.getDebugMessage());
                }
            }
        };
    }

    private ProductDetailsResponseListener getSkuDetailsResponseListener() {
        return new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                 @NonNull List<ProductDetails> list) {
                // The result code is not checked; a failed query returns an empty list and leaves
                // the cache unchanged.
                for (ProductDetails item : list) {
                    // The first details stored for an id are kept, so a later query does not
                    // replace them.
                    if(!existsProduct(item.getProductId()))
                        addProduct(item.getProductId(), item);
                }
            }
        };
    }

    private BillingClientStateListener getBillingClientStateListener() {
        return new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // A setup result other than OK is ignored, so neither query runs and no retry
                // starts.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    queryProducts();
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects at once on each disconnect until release() sets the flag.
                if(!isReleased()) connect();
            }
        };
    }

    private Activity getContext() {
        // Throws if setContext never ran, because the reference field is still null.
        return context.get();
    }

    private BillingClient getBillingClient() {
        return billingClient;
    }

    private IBShopBillingEventsListener getBshopListener() {
        return this.bshopListener;
    }

    private String getLicenceKey() {
        return licenceKey;
    }

    private int getRetryAttempts() {
        return retryAttempts;
    }

    private void processBillingResponse() {

    }

    private ProductDetails getProduct(String id) {
        // The map is created on first use; an unknown id returns null.
        if(this.products == null) this.products = new HashMap<>();
        return this.products.get(id);
    }

    private void addProduct(String id, ProductDetails product) {
        if(this.products == null) this.products = new HashMap<>();
        // Replaces any details already stored for the id.
        this.products.put(id, product);
    }

    public void clearProductIds() {
        // Clears only the ids; cached product details stay.
        if(this.productIds != null) this.productIds.clear();
    }

    public ArrayList<String> getProductIds() {
        // Never returns null, so queryProducts can loop over it even if no id was added.
        if(this.productIds == null) this.productIds = new ArrayList<>();
        return productIds;
    }

    private boolean existsProduct(String id) {
        // products is created lazily and may not exist yet
        return this.products != null && this.products.containsKey(id);
    }

    private void setBShopListener(IBShopBillingEventsListener listener)
    {
        this.bshopListener = listener;
    }

    private void setBillingClient(BillingClient billingClient) {
        this.billingClient = billingClient;
    }

    @Override
    public BShopBillingContext setLicenceKey(String licenceKey)
    {
        this.licenceKey = licenceKey;
        return this;
    }

    private void setRetryAttempts(int retryAttempts) {
        this.retryAttempts = retryAttempts;
    }

    public boolean isReleased() {
        return released;
    }

    public void setReleased(boolean released) {
        this.released = released;
    }

}
