/*
 * Builds an EanRepository for Dagger from three dependencies: the AppDatabase, the
 * EanDataSourceImpl and the BSPrefsColetor, passed to ScanModule.providesEanRepository. create
 * stores the providers once, and get() resolves all three in argument order on every call. The
 * static proxy applies the same null rejection to values the caller already holds.
 */
package com.google.zxing.novaversao.di.modulos;

import com.google.zxing.novaversao.db.AppDatabase;
import com.google.zxing.novaversao.rest.ean.EanDataSourceImpl;
import com.google.zxing.novaversao.ui.ean.EanRepository;
import com.google.zxing.novaversao.utils.BSPrefsColetor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanModule_ProvidesEanRepositoryFactory implements Factory<EanRepository> {
  private final ScanModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<EanDataSourceImpl> dataSourceProvider;

  private final Provider<BSPrefsColetor> prefsColetorProvider;

  public ScanModule_ProvidesEanRepositoryFactory(
      ScanModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<EanDataSourceImpl> dataSourceProvider,
      Provider<BSPrefsColetor> prefsColetorProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.prefsColetorProvider = prefsColetorProvider;
  }

  @Override
  public EanRepository get() {
    // Nothing is cached here, so each get() asks the module for a repository again; a null result
    // becomes a NullPointerException at this point and not later where the repository is used.
    return Preconditions.checkNotNull(
        module.providesEanRepository(
            appDatabaseProvider.get(), dataSourceProvider.get(), prefsColetorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanModule_ProvidesEanRepositoryFactory create(
      ScanModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<EanDataSourceImpl> dataSourceProvider,
      Provider<BSPrefsColetor> prefsColetorProvider) {
    return new ScanModule_ProvidesEanRepositoryFactory(
        module, appDatabaseProvider, dataSourceProvider, prefsColetorProvider);
  }

  public static EanRepository proxyProvidesEanRepository(
      ScanModule instance,
      AppDatabase appDatabase,
      EanDataSourceImpl dataSource,
      BSPrefsColetor prefsColetor) {
    return Preconditions.checkNotNull(
        instance.providesEanRepository(appDatabase, dataSource, prefsColetor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
