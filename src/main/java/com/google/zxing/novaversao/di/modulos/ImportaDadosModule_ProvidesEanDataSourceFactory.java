/*
 * Turns ImportaDadosModule.providesEanDataSource into a Dagger Factory: each get() resolves a
 * Retrofit and a BaseSchedulerProvider from their providers and passes them to the module, which
 * builds a fresh EanDataSource. create is a static shorthand for the constructor, and the static
 * proxy invokes the module method directly with resolved arguments. On either path a null from the
 * module becomes a NullPointerException.
 */
package com.google.zxing.novaversao.di.modulos;

import com.google.zxing.novaversao.rest.ean.EanDataSource;
import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ImportaDadosModule_ProvidesEanDataSourceFactory
    implements Factory<EanDataSource> {
  private final ImportaDadosModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public ImportaDadosModule_ProvidesEanDataSourceFactory(
      ImportaDadosModule module,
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

  public static ImportaDadosModule_ProvidesEanDataSourceFactory create(
      ImportaDadosModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new ImportaDadosModule_ProvidesEanDataSourceFactory(
        module, retrofitProvider, schedulerProvider);
  }

  public static EanDataSource proxyProvidesEanDataSource(
      ImportaDadosModule instance, Retrofit retrofit, BaseSchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.providesEanDataSource(retrofit, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
