/*
 * Wraps the module's providesTesteDataSource method as a Dagger Factory, so each get() pulls a
 * Retrofit from its provider and passes it in to build a TesteConexaoService. The static create
 * method is a shorthand for the constructor, while the static proxy calls the same module method
 * with a Retrofit already in hand; both get() and the proxy reject a null result.
 */
package com.google.zxing.novaversao.di.modulos;

import com.lanneno.bshopcore.rest.testeconexao.TesteConexaoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConfiguraServidorAcitivityModule_ProvidesTesteDataSourceFactory
    implements Factory<TesteConexaoService> {
  /**
   * Module instance whose provides method does the actual construction; it is held for the
   * factory's whole lifetime.
   */
  private final ConfiguraServidorAcitivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ConfiguraServidorAcitivityModule_ProvidesTesteDataSourceFactory(
      ConfiguraServidorAcitivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TesteConexaoService get() {
    // A Retrofit is fetched on every call and nothing is cached here; a null from the module
    // throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesTesteDataSource(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfiguraServidorAcitivityModule_ProvidesTesteDataSourceFactory create(
      ConfiguraServidorAcitivityModule module, Provider<Retrofit> retrofitProvider) {
    return new ConfiguraServidorAcitivityModule_ProvidesTesteDataSourceFactory(
        module, retrofitProvider);
  }

  public static TesteConexaoService proxyProvidesTesteDataSource(
      ConfiguraServidorAcitivityModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesTesteDataSource(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
