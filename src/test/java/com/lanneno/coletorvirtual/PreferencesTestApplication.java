package com.lanneno.coletorvirtual;

import android.app.Activity;

import com.google.zxing.novaversao.di.modulos.MainAcitivityModule;
import com.google.zxing.novaversao.di.modulos.MainAcitivityModule_ProvidesPrefsCoreMainFactory;
import com.lanneno.bshopcore.CoreApplication;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

/**
 * Until ColetorApplication (which needs the whole Dagger graph, ScanActivity included) is on main:
 * injects PreferencesActivity with what its subcomponent in DaggerColetorComponent provides.
 */
public class PreferencesTestApplication extends CoreApplication implements HasActivityInjector {

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activity -> PreferencesActivity_MembersInjector.injectMPrefsColetor((PreferencesActivity) activity,
                MainAcitivityModule_ProvidesPrefsCoreMainFactory.proxyProvidesPrefsCoreMain(new MainAcitivityModule()));
    }
}
