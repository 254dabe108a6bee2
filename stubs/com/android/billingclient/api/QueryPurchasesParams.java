/*
 * Stand-in for Google Play Billing's QueryPurchasesParams (com.android.billingclient.api), which no registry here
 * serves; written from its callers (BillingManager, BShopBillingConnector). Which product type to list the owned purchases of.
 */
package com.android.billingclient.api;

public class QueryPurchasesParams {

    private final String mProductType;

    private QueryPurchasesParams(String productType) {
        mProductType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private String mProductType;

        public Builder setProductType(String productType) {
            mProductType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(mProductType);
        }
    }
}
