/*
 * Fluent billing step that takes the Activity, then leads to setting the events listener.
 */
package com.lanneno.bshopcore.components.billing.fluent;

import android.app.Activity;

public interface BShopBillingContext {
    BShopBillingEventsListener setContext(Activity activity);
}
