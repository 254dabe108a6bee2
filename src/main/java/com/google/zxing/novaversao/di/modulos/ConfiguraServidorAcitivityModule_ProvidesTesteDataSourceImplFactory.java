/*
 * Adapts the module's providesTesteDataSourceImpl method to Dagger's Factory interface: get() asks
 * one provider for a TesteConexaoService and another for a BaseSchedulerProvider, then hands both
 * to the module. create builds the factory from the module and the two providers, and the static
 * proxy runs the same module call on arguments already resolved. Both paths throw
 * NullPointerException if the module returns null.
 */
package com.google.zxing.novaversao.di.modulos;

import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;
import com.lanneno.bshopcore.rest.testeconexao.TesteConexaoService;
import com.lanneno.bshopcore.rest.testeconexao.TesteConexaoServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfiguraServidorAcitivityModule_ProvidesTesteDataSourceImplFactory
    implements Factory<TesteConexaoServiceImpl> {
  private final ConfiguraServidorAcitivityModule module;

  /**
   * Queried afresh on each get(), because this factory keeps no resolved instance of its own.
   */
  private final Provider<TesteConexaoService> dataSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public ConfiguraServidorAcitivityModule_ProvidesTesteDataSourceImplFactory(
      ConfiguraServidorAcitivityModule module,
      Provider<TesteConexaoService> dataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TesteConexaoServiceImpl get() {
    // The data source is requested before the scheduler provider, since Java evaluates arguments
    // left to right; if the first provider throws, the second is never asked.
    return Preconditions.checkNotNull(
        module.providesTesteDataSourceImpl(
            dataSourceProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfiguraServidorAcitivityModule_ProvidesTesteDataSourceImplFactory create(
      ConfiguraServidorAcitivityModule module,
      Provider<TesteConexaoService> dataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new ConfiguraServidorAcitivityModule_ProvidesTesteDataSourceImplFactory(
        module, dataSourceProvider, schedulerProvider);
  }

  public static TesteConexaoServiceImpl proxyProvidesTesteDataSourceImpl(
      ConfiguraServidorAcitivityModule instance,
      TesteConexaoService dataSource,
      BaseSchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.providesTesteDataSourceImpl(dataSource, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
