/*
 * Fluent billing step that takes the licence key, then leads to supplying the Activity.
 */
package com.lanneno.bshopcore.components.billing.fluent;

public interface BShopBillingLicenceKey {
    BShopBillingContext setLicenceKey(String license);
}
