package com.google.zxing;

import android.app.Activity;

import com.google.zxing.novaversao.di.DaggerColetorComponent;
import com.lanneno.bshopcore.CoreApplication;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

/**
 * Application of the collector. Builds the Dagger graph once per process and hands each activity
 * that calls AndroidInjection.inject its own subcomponent.
 */
public class ColetorApplication extends CoreApplication implements HasActivityInjector {

    private static ColetorApplication sInstance;

    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;

    public static ColetorApplication get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        DaggerColetorComponent.builder()
                .application(this)
                .build()
                .inject(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityDispatchingAndroidInjector;
    }

    /**
     * Public key of the store licence that purchases are verified against. None is held here, so
     * no purchase verifies.
     */
    public String getKeyBilling() {
        return "";
    }
}
