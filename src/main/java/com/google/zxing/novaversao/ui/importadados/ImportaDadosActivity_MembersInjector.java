/*
 * Assigns the activity's two injected fields from Dagger providers. create wraps a repository
 * provider and a prefs provider. injectMembers asks each provider for a value, repository first,
 * and writes it straight into the activity. The static inject methods do one assignment each.
 */
package com.google.zxing.novaversao.ui.importadados;

import com.google.zxing.novaversao.ui.ean.EanRepository;
import com.google.zxing.novaversao.utils.BSPrefsColetor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportaDadosActivity_MembersInjector implements MembersInjector<ImportaDadosActivity> {
  private final Provider<EanRepository> mRepositoryProvider;

  private final Provider<BSPrefsColetor> mPrefsColetorProvider;

  public ImportaDadosActivity_MembersInjector(Provider<EanRepository> mRepositoryProvider,
      Provider<BSPrefsColetor> mPrefsColetorProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPrefsColetorProvider = mPrefsColetorProvider;
  }

  public static MembersInjector<ImportaDadosActivity> create(
      Provider<EanRepository> mRepositoryProvider,
      Provider<BSPrefsColetor> mPrefsColetorProvider) {
    return new ImportaDadosActivity_MembersInjector(mRepositoryProvider, mPrefsColetorProvider);
  }

  @Override
  public void injectMembers(ImportaDadosActivity instance) {
    // get() is called on every injection, so whether activities share an instance depends on how
    // the provider is scoped.
    injectMRepository(instance, mRepositoryProvider.get());
    injectMPrefsColetor(instance, mPrefsColetorProvider.get());
  }

  public static void injectMRepository(ImportaDadosActivity instance, EanRepository mRepository) {
    // The fields are package-private and this class sits in the same package, which is what allows
    // the direct assignment.
    instance.mRepository = mRepository;
  }

  public static void injectMPrefsColetor(ImportaDadosActivity instance,
      BSPrefsColetor mPrefsColetor) {
    instance.mPrefsColetor = mPrefsColetor;
  }
}
