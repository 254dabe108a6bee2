/*
 * Registers, for dagger.android, one generated injector subcomponent per activity, each with the
 * module named beside it installed, so that activity's fields are filled from those bindings plus
 * those of the parent component that includes this module. Four activities share
 * MainAcitivityModule and two share ScanModule, yet each activity gets its own subcomponent, so
 * unscoped bindings are not shared between them.
 */
package com.google.zxing.novaversao.di;

import com.google.zxing.MainActivity;
import com.google.zxing.novaversao.di.modulos.ConfiguraServidorAcitivityModule;
import com.google.zxing.novaversao.di.modulos.ImportaDadosModule;
import com.google.zxing.novaversao.di.modulos.MainAcitivityModule;
import com.google.zxing.novaversao.di.modulos.ScanModule;
import com.google.zxing.novaversao.ui.backup.BackupActivity;
import com.google.zxing.novaversao.ui.coletarfid.ColetaRfidActivity;
import com.google.zxing.novaversao.ui.importadados.ImportaDadosActivity;
import com.google.zxing.novaversao.ui.servidor.ConfiguraServidorActivity;
import com.google.zxing.novaversao.ui.subscription.SubscriptionActivity;
import com.lanneno.coletorvirtual.PreferencesActivity;
import com.lanneno.coletorvirtual.ScanActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The abstract methods are only read by Dagger's annotation processor and never called, hence the
 * suppressed warning.
 */
@SuppressWarnings("unused")
@Module
public abstract class ActivityBuilder {
    @ContributesAndroidInjector(modules = MainAcitivityModule.class)
    abstract MainActivity bindMainActivity();

    @ContributesAndroidInjector(modules = MainAcitivityModule.class)
    abstract BackupActivity bindBackupActivity();

    @ContributesAndroidInjector(modules = ConfiguraServidorAcitivityModule.class)
    abstract ConfiguraServidorActivity bindConfiguraServidorActivity();

    @ContributesAndroidInjector(modules = ImportaDadosModule.class)
    abstract ImportaDadosActivity bindImportaDadosActivity();

    @ContributesAndroidInjector(modules = MainAcitivityModule.class)
    abstract PreferencesActivity bindPrefsActivity();

    /**
     * Scanning and RFID collection draw on the same module.
     */
    @ContributesAndroidInjector(modules = ScanModule.class)
    abstract ScanActivity bindScanActivity();

    @ContributesAndroidInjector(modules = ScanModule.class)
    abstract ColetaRfidActivity bindColetaRfidActivity();

    @ContributesAndroidInjector(modules = MainAcitivityModule.class)
    abstract SubscriptionActivity bindSubscriptionActivity();
}
