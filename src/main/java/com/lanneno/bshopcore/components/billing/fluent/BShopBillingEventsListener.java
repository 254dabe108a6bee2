/*
 * Fluent billing step that registers the billing events listener, then leads to creating the
 * billing client.
 */
package com.lanneno.bshopcore.components.billing.fluent;

import com.lanneno.bshopcore.components.billing.IBShopBillingEventsListener;

public interface BShopBillingEventsListener {
    BShopCreateBillingClient setEventsListener(IBShopBillingEventsListener eventsListener);
}
