/*
 * Supplies Dagger with EanDataSourceImpl instances by calling ScanModule.providesEanDataSourceImpl
 * with an EanDataSource and a Context taken from their providers. The instance path through get()
 * and the static proxy path run the same module method and apply the same null check, which throws
 * a NullPointerException with the given message.
 */
package com.google.zxing.novaversao.di.modulos;

import android.content.Context;

import com.google.zxing.novaversao.rest.ean.EanDataSource;
import com.google.zxing.novaversao.rest.ean.EanDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanModule_ProvidesEanDataSourceImplFactory implements Factory<EanDataSourceImpl> {
  private final ScanModule module;

  private final Provider<EanDataSource> dataSourceProvider;

  private final Provider<Context> contextProvider;

  public ScanModule_ProvidesEanDataSourceImplFactory(
      ScanModule module,
      Provider<EanDataSource> dataSourceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EanDataSourceImpl get() {
    // Java evaluates arguments left to right, so the data source is resolved before the context;
    // the factory keeps no instance, so every get() calls the module again.
    return Preconditions.checkNotNull(
        module.providesEanDataSourceImpl(dataSourceProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanModule_ProvidesEanDataSourceImplFactory create(
      ScanModule module,
      Provider<EanDataSource> dataSourceProvider,
      Provider<Context> contextProvider) {
    return new ScanModule_ProvidesEanDataSourceImplFactory(module, dataSourceProvider, contextProvider);
  }

  /**
   * Static variant for callers that already hold the module and both resolved dependencies instead
   * of providers.
   */
  public static EanDataSourceImpl proxyProvidesEanDataSourceImpl(
      ScanModule instance,
      EanDataSource dataSource,
      Context context) {
    return Preconditions.checkNotNull(
        instance.providesEanDataSourceImpl(dataSource, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
