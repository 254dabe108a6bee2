/*
 * Backs the subscription screen. It holds an observable subscription flag and a SubscriptionsView
 * for data binding, both seeded from stored preferences when the object is constructed.
 * startBillingConnection opens the billing client, and on a successful setup it checks the
 * subscription and queries product details. onClickSubscribe either shows an already-active dialog
 * or launches the purchase flow and then requests a subscription check. Each check result writes
 * the same value to four places: the preferences, the static BShopAds flag, the observable and the
 * status text.
 */
package com.google.zxing.novaversao.ui.subscription;

import android.app.AlertDialog;

import androidx.databinding.ObservableField;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.google.zxing.ads.BShopAds;
import com.google.zxing.billing.BillingManager;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.bshopcore.abstractions.base.BSAndroidServices;
import com.lanneno.bshopcore.abstractions.base.BaseViewModelDefault;
import com.lanneno.coletorvirtual.R;

public class SubscriptionViewModel extends BaseViewModelDefault {

    private BillingManager mBillingManager;
    /**
     * Bound state for the layout, holding the status text and the billing connection flag.
     */
    public SubscriptionsView view = new SubscriptionsView();

    /**
     * Starts false and is overwritten from the preferences by updateStatus in the constructor.
     */
    public final ObservableField<Boolean> isSubscriptionActive = new ObservableField<>(false);

    private final BSPrefsColetor mPrefs;

    //CONSTRUTOR
    public SubscriptionViewModel(Builder builder) {
        super(builder.mAndroidServices);
        setBillingManager(builder.mBillingManager);
        // Must be assigned before updateStatus on the next line, which reads mPrefs.
        mPrefs = builder.mPrefs;
        updateStatus();
    }

    public void updateStatus() {
        isSubscriptionActive.set(mPrefs.isSubscriptionActive());
        // Maps the flag to Portuguese status text. For example, a stored true shows "Ativa" and
        // false shows "Inativa".
        view.setStatus(isSubscriptionActive.get() ? "Ativa" : "Inativa");
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    public void onClickSubscribe() {
        // Tests the in-memory flag, which holds the stored value or the last check result.
        if(isSubscriptionActive.get()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Assinatura Ativa")
                    .setMessage("Você já está com uma assinatura ativa!")
                    .setIcon(R.drawable.ic_success)
                    .setPositiveButton("OK", (di, i) -> {
                        di.dismiss();
                    })
                    .show();
            // Returns early so that no second purchase flow is launched while the subscription is
            // active.
            return;
        }
        mBillingManager.launchPurchaseFlow(getActivity());
        // checkSubscription is called right after the flow is launched, not from a purchase
        // callback. Its callback then updates all four copies of the flag.
        mBillingManager
                .checkSubscription(isSubscriptionActive -> {
                    mPrefs.setIsSubscriptionActive(isSubscriptionActive);
                    BShopAds.isSubscriptionActive = isSubscriptionActive;
                    // The lambda parameter shadows the field, so the field needs the this
                    // qualifier.
                    this.isSubscriptionActive.set(isSubscriptionActive);
                    view.setStatus(isSubscriptionActive ? "Ativa" : "Inativa");
                });
    }

    public void onClickBack() {
        getActivity().finish();
    }

    public void startBillingConnection() {
        mBillingManager.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Marks the screen connected on any finished setup, whatever the response code.
                // Only the OK code goes on to the queries below.
                view.setIsConnected(true);
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mBillingManager
                            .checkSubscription(isSubscriptionActive -> {
                                mPrefs.setIsSubscriptionActive(isSubscriptionActive);
                                BShopAds.isSubscriptionActive = isSubscriptionActive;
                                // Inside an anonymous class, so the outer field needs the
                                // SubscriptionViewModel.this qualifier.
                                SubscriptionViewModel.this.isSubscriptionActive.set(isSubscriptionActive);
                                view.setStatus(isSubscriptionActive ? "Ativa" : "Inativa");
                            });
                    mBillingManager.queryProductDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only clears the connection flag. Nothing here reconnects.
                view.setIsConnected(false);
            }
        });
    }

    //SETTERS
    public void setBillingManager(BillingManager billingManager) {
        mBillingManager = billingManager;
    }
    /* BUILDER */
    public static class Builder {
        private final BSAndroidServices mAndroidServices;
        private BillingManager mBillingManager;
        private BSPrefsColetor mPrefs;

        //CONSTRUTOR
        public Builder(BSAndroidServices androidServices) {
            this.mAndroidServices = androidServices;
        }

        //MÉTODO BUILD
        public SubscriptionViewModel build() {
            // build does not validate its inputs. setPrefs must come before build, because the
            // constructor immediately reads the preferences through updateStatus.
            return new SubscriptionViewModel(this);
        }

        public Builder setBillingManager(BillingManager billingManager) {
            mBillingManager = billingManager;
            return this;
        }

        public Builder setPrefs(BSPrefsColetor prefs) {
            mPrefs = prefs;
            return this;
        }
    }
}
