/*
 * Exposes ScanModule.providesColetaItemInvalidoRepository as a Dagger Factory: each get() resolves
 * an AppDatabase from its provider and passes it to the module, which constructs a new
 * ColetaItemInvalidoRepository. create is a static shorthand for the constructor, and the static
 * proxy calls the module method with a database the caller already holds; both turn a null result
 * into a NullPointerException.
 */
package com.google.zxing.novaversao.di.modulos;

import com.google.zxing.novaversao.db.AppDatabase;
import com.google.zxing.novaversao.db.coletaiteminvalido.ColetaItemInvalidoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanModule_ProvidesColetaItemInvalidoRepositoryFactory
    implements Factory<ColetaItemInvalidoRepository> {
  private final ScanModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ScanModule_ProvidesColetaItemInvalidoRepositoryFactory(
      ScanModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ColetaItemInvalidoRepository get() {
    // The database provider is queried on every call; whether it returns a shared database depends
    // on its binding, not on this factory.
    return Preconditions.checkNotNull(
        module.providesColetaItemInvalidoRepository(appDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanModule_ProvidesColetaItemInvalidoRepositoryFactory create(
      ScanModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new ScanModule_ProvidesColetaItemInvalidoRepositoryFactory(
        module, appDatabaseProvider);
  }

  public static ColetaItemInvalidoRepository proxyProvidesColetaItemInvalidoRepository(
      ScanModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(
        instance.providesColetaItemInvalidoRepository(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
