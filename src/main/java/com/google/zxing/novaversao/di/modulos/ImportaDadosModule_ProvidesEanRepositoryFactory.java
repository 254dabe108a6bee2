/*
 * Builds EanRepository instances for Dagger by delegating to
 * ImportaDadosModule.providesEanRepository. On each get() it resolves the AppDatabase, the
 * EanDataSourceImpl and the BSPrefsColetor from their providers and passes them in that order,
 * matching the module method's parameter order. The static create wraps the constructor, and the
 * static proxy performs the module call with instances the caller already holds. A null repository
 * from the module fails fast with a NullPointerException.
 */
package com.google.zxing.novaversao.di.modulos;

import com.google.zxing.novaversao.db.AppDatabase;
import com.google.zxing.novaversao.rest.ean.EanDataSourceImpl;
import com.google.zxing.novaversao.ui.ean.EanRepository;
import com.google.zxing.novaversao.utils.BSPrefsColetor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImportaDadosModule_ProvidesEanRepositoryFactory
    implements Factory<EanRepository> {
  private final ImportaDadosModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Yields an EanDataSourceImpl, not the bare EanDataSource, even though the field name leaves out
   * the Impl suffix.
   */
  private final Provider<EanDataSourceImpl> dataSourceProvider;

  /**
   * When backed by the unscoped providesPrefsCoreImportaDados, each get() here yields a new
   * BSPrefsColetor, separate from the one that supplied Retrofit's base URL.
   */
  private final Provider<BSPrefsColetor> prefsColetorProvider;

  public ImportaDadosModule_ProvidesEanRepositoryFactory(
      ImportaDadosModule module,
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
    return Preconditions.checkNotNull(
        module.providesEanRepository(
            appDatabaseProvider.get(), dataSourceProvider.get(), prefsColetorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImportaDadosModule_ProvidesEanRepositoryFactory create(
      ImportaDadosModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<EanDataSourceImpl> dataSourceProvider,
      Provider<BSPrefsColetor> prefsColetorProvider) {
    return new ImportaDadosModule_ProvidesEanRepositoryFactory(
        module, appDatabaseProvider, dataSourceProvider, prefsColetorProvider);
  }

  public static EanRepository proxyProvidesEanRepository(
      ImportaDadosModule instance,
      AppDatabase appDatabase,
      EanDataSourceImpl dataSource,
      BSPrefsColetor prefsColetor) {
    return Preconditions.checkNotNull(
        instance.providesEanRepository(appDatabase, dataSource, prefsColetor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
