/*
 * Hosts the subscription screen. onCreate injects dependencies, hides the keyboard and action bar,
 * and then asks the view model to connect to the billing service. The view model is built lazily,
 * only once per activity instance, from the injected preferences and a new BillingManager bound to
 * this activity. Injection has to run before the first getViewModel call, because the builder
 * passes mPrefsColetor straight into the view model's constructor.
 */
package com.google.zxing.novaversao.ui.subscription;

import android.os.Bundle;

import com.google.zxing.billing.BillingManager;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.bshopcore.abstractions.base.BaseActvity;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.databinding.SubscriptionBinding;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class SubscriptionActivity extends BaseActvity<SubscriptionActivity, SubscriptionBinding, SubscriptionViewModel> {

    @Inject
    BSPrefsColetor mPrefsColetor;

    private SubscriptionViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so mPrefsColetor is set before getViewModel hands it to the builder. The view
        // model's constructor calls isSubscriptionActive on it, so a null would fail there.
        AndroidInjection.inject(this);
        hideKeyboard();
        hideActionBar();
        super.onCreate(savedInstanceState);
        // Builds the view model here if it does not exist yet, then opens the billing connection.
        // The result arrives later through the listener.
        getViewModel().startBillingConnection();
    }

    @Override
    public SubscriptionViewModel getViewModel() {
        // The view model is created on the first call, and every later call returns the same one
        // with the same BillingManager.
        if (mViewModel == null) {
            mViewModel = new SubscriptionViewModel.Builder(getAndroidServices())
                    .setPrefs(getPrefsColetor())
                    .setBillingManager(new BillingManager(this))
                    .build();
        }
        return mViewModel;
    }

    @Override
    public SubscriptionActivity getBaseActivity() {
        return this;
    }

    @Override
    public boolean isShowItemMenuHome() {
        return false;
    }

    @Override
    public int getBindingVariable() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscription;
    }

    public BSPrefsColetor getPrefsColetor() {
        return mPrefsColetor;
    }
}
