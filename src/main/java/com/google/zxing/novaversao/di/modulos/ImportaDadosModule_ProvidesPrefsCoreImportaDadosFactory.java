/*
 * Wraps ImportaDadosModule.providesPrefsCoreImportaDados as a Dagger Factory with no dependencies;
 * get() and the static proxy both call the module method and reject a null, and create is a
 * shorthand for the constructor.
 */
package com.google.zxing.novaversao.di.modulos;

import com.google.zxing.novaversao.utils.BSPrefsColetor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImportaDadosModule_ProvidesPrefsCoreImportaDadosFactory
    implements Factory<BSPrefsColetor> {
  private final ImportaDadosModule module;

  public ImportaDadosModule_ProvidesPrefsCoreImportaDadosFactory(ImportaDadosModule module) {
    this.module = module;
  }

  @Override
  public BSPrefsColetor get() {
    // The module constructs a new BSPrefsColetor on each call, so every get() returns a distinct
    // instance.
    return Preconditions.checkNotNull(
        module.providesPrefsCoreImportaDados(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImportaDadosModule_ProvidesPrefsCoreImportaDadosFactory create(
      ImportaDadosModule module) {
    return new ImportaDadosModule_ProvidesPrefsCoreImportaDadosFactory(module);
  }

  public static BSPrefsColetor proxyProvidesPrefsCoreImportaDados(ImportaDadosModule instance) {
    return Preconditions.checkNotNull(
        instance.providesPrefsCoreImportaDados(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
