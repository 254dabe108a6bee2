/*
 * Fluent billing step where addProductId can repeat before apply moves on to retry settings.
 */
package com.lanneno.bshopcore.components.billing.fluent;

public interface BShopProductIds {
    BShopProductIds addProductId(String productId);

    BShopAttempts apply();
}
