/*
 * Exposes ImportaDadosModule.providesEanDataSourceImpl as a Dagger Factory for EanDataSourceImpl.
 * Its get() pulls an EanDataSource and then an Android Context from two providers and lets the
 * module combine them; nothing is cached, so each call yields a new object. The static create and
 * proxy methods offer the same construction without and with resolved arguments, and both get()
 * and the proxy refuse a null result.
 */
package com.google.zxing.novaversao.di.modulos;

import android.content.Context;

import com.google.zxing.novaversao.rest.ean.EanDataSource;
import com.google.zxing.novaversao.rest.ean.EanDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImportaDadosModule_ProvidesEanDataSourceImplFactory
    implements Factory<EanDataSourceImpl> {
  private final ImportaDadosModule module;

  private final Provider<EanDataSource> dataSourceProvider;

  /**
   * Supplies the Context handed to EanDataSourceImpl; which Context arrives depends on how this
   * provider is bound, not on this factory.
   */
  private final Provider<Context> contextProvider;

  public ImportaDadosModule_ProvidesEanDataSourceImplFactory(
      ImportaDadosModule module,
      Provider<EanDataSource> dataSourceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EanDataSourceImpl get() {
    return Preconditions.checkNotNull(
        module.providesEanDataSourceImpl(dataSourceProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImportaDadosModule_ProvidesEanDataSourceImplFactory create(
      ImportaDadosModule module,
      Provider<EanDataSource> dataSourceProvider,
      Provider<Context> contextProvider) {
    return new ImportaDadosModule_ProvidesEanDataSourceImplFactory(
        module, dataSourceProvider, contextProvider);
  }

  public static EanDataSourceImpl proxyProvidesEanDataSourceImpl(
      ImportaDadosModule instance, EanDataSource dataSource, Context context) {
    return Preconditions.checkNotNull(
        instance.providesEanDataSourceImpl(dataSource, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
