/*
 * Stand-in for Google Play Billing's AcknowledgePurchaseParams (com.android.billingclient.api), which no registry here
 * serves; written from its callers (BillingManager, BShopBillingConnector). The token of the purchase to acknowledge.
 */
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {

    private final String mPurchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        mPurchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private String mPurchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            mPurchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(mPurchaseToken);
        }
    }
}
