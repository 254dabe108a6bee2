/*
 * Dagger members injector for ScanActivity: each injectMembers call asks both providers for a
 * value and writes the EanRepository first, then the BSPrefsColetor, directly into the activity's
 * fields of the same names. The constructor and create only store the providers, so nothing is
 * fetched until injection. Because the fields are assigned from this class, they cannot be private
 * in ScanActivity.
 */
package com.lanneno.coletorvirtual;

import com.google.zxing.novaversao.ui.ean.EanRepository;
import com.google.zxing.novaversao.utils.BSPrefsColetor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<EanRepository> mRepositoryProvider;

  private final Provider<BSPrefsColetor> mPrefsColetorProvider;

  public ScanActivity_MembersInjector(Provider<EanRepository> mRepositoryProvider,
      Provider<BSPrefsColetor> mPrefsColetorProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPrefsColetorProvider = mPrefsColetorProvider;
  }

  public static MembersInjector<ScanActivity> create(
      Provider<EanRepository> mRepositoryProvider,
      Provider<BSPrefsColetor> mPrefsColetorProvider) {
    return new ScanActivity_MembersInjector(mRepositoryProvider, mPrefsColetorProvider);
  }

  /**
   * Providers are queried on every call, so whether two injected activities share instances
   * depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(ScanActivity instance) {
    injectMRepository(instance, mRepositoryProvider.get());
    injectMPrefsColetor(instance, mPrefsColetorProvider.get());
  }

  public static void injectMRepository(ScanActivity instance, EanRepository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectMPrefsColetor(ScanActivity instance, BSPrefsColetor mPrefsColetor) {
    instance.mPrefsColetor = mPrefsColetor;
  }
}
