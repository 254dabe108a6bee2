/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient.api), which no
 * registry here serves; written from its callers (BillingManager, BShopBillingConnector). There is
 * no store behind it and it always answers unpaid: the connection sets up (OK), the user owns no
 * purchases, no product is on sale, an acknowledgement finds no such purchase (ITEM_NOT_OWNED),
 * and a purchase flow ends cancelled (USER_CANCELED through the PurchasesUpdatedListener). Every
 * answer reaches its listener on the main thread. Response code values are the stand-in's own.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class BillingClient {

    public static final class ProductType {

        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    public static final class BillingResponseCode {

        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int ITEM_UNAVAILABLE = 3;
        public static final int ERROR = 4;
        public static final int ITEM_ALREADY_OWNED = 5;
        public static final int ITEM_NOT_OWNED = 6;
        public static final int SERVICE_TIMEOUT = 7;
        public static final int SERVICE_DISCONNECTED = 8;
        public static final int FEATURE_NOT_SUPPORTED = 9;

        private BillingResponseCode() {}
    }

    public static final class ConnectionState {

        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
        public static final int CLOSED = 3;

        private ConnectionState() {}
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener mPurchasesUpdatedListener;
    private volatile int mConnectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        mPurchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored here, while the real client needs it to bind to the Play Store's
     * billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int getConnectionState() {
        return mConnectionState;
    }

    public void startConnection(final BillingClientStateListener listener) {
        mConnectionState = ConnectionState.CONNECTING;
        mMainHandler.post(() -> {
            mConnectionState = ConnectionState.CONNECTED;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "Connected to the stand-in store"));
        });
    }

    public void endConnection() {
        mConnectionState = ConnectionState.CLOSED;
    }

    /**
     * The params are ignored here, while the real call lists only purchases of the product type
     * they name; the list here is empty either way.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final BillingResult result = connectedResult("No purchases");
        mMainHandler.post(() -> listener.onQueryPurchasesResponse(result, Collections.<Purchase>emptyList()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final BillingResult result = connectedResult("No products on sale");
        mMainHandler.post(() -> listener.onProductDetailsResponse(result, Collections.<ProductDetails>emptyList()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = isConnected()
                ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase")
                : disconnectedResult();
        mMainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /** The flow opens (OK) and the user leaves it without paying (USER_CANCELED, no purchases). */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isConnected()) {
            return disconnectedResult();
        }
        mMainHandler.post(() -> mPurchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "Purchase cancelled"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private boolean isConnected() {
        return mConnectionState == ConnectionState.CONNECTED;
    }

    private BillingResult connectedResult(String debugMessage) {
        return isConnected() ? new BillingResult(BillingResponseCode.OK, debugMessage) : disconnectedResult();
    }

    private static BillingResult disconnectedResult() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }

    public static class Builder {

        private PurchasesUpdatedListener mListener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Only the listener is checked here. The real build also throws unless
         * enablePendingPurchases was called, so code that skips that call passes here but fails on
         * the real library.
         */
        public BillingClient build() {
            if (mListener == null) {
                throw new IllegalArgumentException("A PurchasesUpdatedListener is required");
            }
            return new BillingClient(mListener);
        }
    }
}
