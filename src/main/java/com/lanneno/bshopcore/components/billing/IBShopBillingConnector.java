/*
 * Billing operations a built connector exposes: product and purchase queries, purchase by id, and
 * release.
 */
package com.lanneno.bshopcore.components.billing;

public interface IBShopBillingConnector {
    void queryProducts();

    void queryPurchases();

    void processProductBilling(String productSku);

    void release();
}
