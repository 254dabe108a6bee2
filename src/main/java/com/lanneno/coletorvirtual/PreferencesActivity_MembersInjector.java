/*
 * Dagger members injector for PreferencesActivity: each injectMembers call takes a BSPrefsColetor
 * from its provider and assigns it directly to the activity's mPrefsColetor field. The constructor
 * and create only store the provider, so nothing is fetched before injection.
 */
package com.lanneno.coletorvirtual;

import com.google.zxing.novaversao.utils.BSPrefsColetor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferencesActivity_MembersInjector implements MembersInjector<PreferencesActivity> {
  private final Provider<BSPrefsColetor> mPrefsColetorProvider;

  public PreferencesActivity_MembersInjector(Provider<BSPrefsColetor> mPrefsColetorProvider) {
    this.mPrefsColetorProvider = mPrefsColetorProvider;
  }

  public static MembersInjector<PreferencesActivity> create(
      Provider<BSPrefsColetor> mPrefsColetorProvider) {
    return new PreferencesActivity_MembersInjector(mPrefsColetorProvider);
  }

  @Override
  public void injectMembers(PreferencesActivity instance) {
    injectMPrefsColetor(instance, mPrefsColetorProvider.get());
  }

  /**
   * Static form lets a caller assign a given instance without going through a provider.
   */
  public static void injectMPrefsColetor(PreferencesActivity instance,
      BSPrefsColetor mPrefsColetor) {
    instance.mPrefsColetor = mPrefsColetor;
  }
}
