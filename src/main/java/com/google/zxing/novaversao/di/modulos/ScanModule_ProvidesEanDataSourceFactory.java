/*
 * Turns ScanModule.providesEanDataSource into a Dagger Factory for EanDataSource, with the same
 * shape as the ImportaDadosModule factory for that type. Each get() resolves a Retrofit and then a
 * BaseSchedulerProvider, in that order, and lets the module build a new data source; create wraps
 * the constructor and the static proxy takes resolved arguments. Either path rejects a null from
 * the module.
 */
package com.google.zxing.novaversao.di.modulos;

import com.google.zxing.novaversao.rest.ean.EanDataSource;
import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ScanModule_ProvidesEanDataSourceFactory
    implements Factory<EanDataSource> {
  private final ScanModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Passed through unchecked; the qualifier on the module parameter is enforced only where this
   * provider is bound.
   */
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public ScanModule_ProvidesEanDataSourceFactory(
      ScanModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EanDataSource get() {
    return Preconditions.checkNotNull(
        module.providesEanDataSource(retrofitProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanModule_ProvidesEanDataSourceFactory create(
      ScanModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new ScanModule_ProvidesEanDataSourceFactory(
        module, retrofitProvider, schedulerProvider);
  }

  /**
   * Builds the data source without a Factory instance, still applying the same null check as
   * get().
   */
  public static EanDataSource proxyProvidesEanDataSource(
      ScanModule instance, Retrofit retrofit, BaseSchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.providesEanDataSource(retrofit, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
