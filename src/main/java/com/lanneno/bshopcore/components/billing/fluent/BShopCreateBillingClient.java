/*
 * Fluent billing step that creates the billing client, then leads to adding product ids.
 */
package com.lanneno.bshopcore.components.billing.fluent;

public interface BShopCreateBillingClient {
    BShopProductIds createBillingClient();
}
