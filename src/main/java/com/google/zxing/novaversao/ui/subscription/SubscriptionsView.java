/*
 * Holds two observable fields for binding, the status text (starting as "Inativa") and the billing
 * connection flag (starting false), and its setters push new values so bound views refresh.
 */
package com.google.zxing.novaversao.ui.subscription;

import androidx.databinding.ObservableField;

public class SubscriptionsView {
    public final ObservableField<String> status = new ObservableField<>("Inativa");
    public final ObservableField<Boolean> isConnected = new ObservableField<>(false);

    public void setStatus(String status) {
        this.status.set(status);
    }

    public void setIsConnected(Boolean isConnected) {
        this.isConnected.set(isConnected);
    }
}
