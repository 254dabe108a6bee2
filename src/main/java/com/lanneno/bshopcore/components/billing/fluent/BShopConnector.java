/*
 * Final fluent billing step: connect() hands back the IBShopBillingConnector built by the chain.
 */
package com.lanneno.bshopcore.components.billing.fluent;

import com.lanneno.bshopcore.components.billing.IBShopBillingConnector;

public interface BShopConnector {
    IBShopBillingConnector connect();
}
