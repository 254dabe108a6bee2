/*
 * Sets the two injected fields of a ColetaRfidActivity for Dagger's MembersInjector contract. The
 * constructor, or create, stores one provider per field. injectMembers then asks each provider for
 * a value and writes it through the static setters, the repository before the preferences. The
 * static setters can also be called alone to set one field directly.
 */
package com.google.zxing.novaversao.ui.coletarfid;

import com.google.zxing.novaversao.db.coletaiteminvalido.ColetaItemInvalidoRepository;
import com.google.zxing.novaversao.utils.BSPrefsColetor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColetaRfidActivity_MembersInjector implements MembersInjector<ColetaRfidActivity> {
  private final Provider<ColetaItemInvalidoRepository> mColetaItemInvalidoRepositoryProvider;

  private final Provider<BSPrefsColetor> mPrefsColetorProvider;

  public ColetaRfidActivity_MembersInjector(
      Provider<ColetaItemInvalidoRepository> mColetaItemInvalidoRepositoryProvider,
      Provider<BSPrefsColetor> mPrefsColetorProvider) {
    this.mColetaItemInvalidoRepositoryProvider = mColetaItemInvalidoRepositoryProvider;
    this.mPrefsColetorProvider = mPrefsColetorProvider;
  }

  public static MembersInjector<ColetaRfidActivity> create(
      Provider<ColetaItemInvalidoRepository> mColetaItemInvalidoRepositoryProvider,
      Provider<BSPrefsColetor> mPrefsColetorProvider) {
    return new ColetaRfidActivity_MembersInjector(
        mColetaItemInvalidoRepositoryProvider, mPrefsColetorProvider);
  }

  @Override
  public void injectMembers(ColetaRfidActivity instance) {
    // Each get() asks the provider for a value at injection time, so the providers must be able to
    // supply one when injectMembers runs.
    injectMColetaItemInvalidoRepository(instance, mColetaItemInvalidoRepositoryProvider.get());
    injectMPrefsColetor(instance, mPrefsColetorProvider.get());
  }

  public static void injectMColetaItemInvalidoRepository(
      ColetaRfidActivity instance, ColetaItemInvalidoRepository mColetaItemInvalidoRepository) {
    // Writes the field directly, so mColetaItemInvalidoRepository must be visible to this package
    // in ColetaRfidActivity, not private.
    instance.mColetaItemInvalidoRepository = mColetaItemInvalidoRepository;
  }

  public static void injectMPrefsColetor(ColetaRfidActivity instance, BSPrefsColetor mPrefsColetor) {
    instance.mPrefsColetor = mPrefsColetor;
  }
}
