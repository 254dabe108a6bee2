/*
 * Stand-in for Google Play Billing's ProductDetails (com.android.billingclient.api), which no
 * registry here serves; written from its callers (BillingManager, BShopBillingConnector). A
 * product on sale, with its subscription offers. The stand-in's store sells nothing, so it never
 * makes one.
 */
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {

    private final String mProductId;
    private final String mProductType;
    private final List<SubscriptionOfferDetails> mSubscriptionOfferDetails;

    private ProductDetails(String productId, String productType, List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        mProductId = productId;
        mProductType = productType;
        mSubscriptionOfferDetails = subscriptionOfferDetails;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getProductType() {
        return mProductType;
    }

    /** Null for a product that is not a subscription. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return mSubscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {

        private final String mOfferToken;

        private SubscriptionOfferDetails(String offerToken) {
            mOfferToken = offerToken;
        }

        public String getOfferToken() {
            return mOfferToken;
        }
    }
}
