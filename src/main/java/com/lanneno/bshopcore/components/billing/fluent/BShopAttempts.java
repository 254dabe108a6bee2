/*
 * Fluent billing step that sets the connection retry count, then leads to connecting.
 */
package com.lanneno.bshopcore.components.billing.fluent;

public interface BShopAttempts {
    BShopConnector retryAttemptsConnection(int count);
}
