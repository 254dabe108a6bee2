/*
 * Hands Dagger the BSPrefsColetor returned by ScanModule.providesPrefsCoreImportaDados; that
 * method takes no injected arguments, so the module is the factory's only state.
 */
package com.google.zxing.novaversao.di.modulos;

import com.google.zxing.novaversao.utils.BSPrefsColetor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanModule_ProvidesPrefsCoreImportaDadosFactory implements Factory<BSPrefsColetor> {
  private final ScanModule module;

  public ScanModule_ProvidesPrefsCoreImportaDadosFactory(ScanModule module) {
    this.module = module;
  }

  @Override
  public BSPrefsColetor get() {
    // A null from the module fails here as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providesPrefsCoreImportaDados(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanModule_ProvidesPrefsCoreImportaDadosFactory create(ScanModule module) {
    return new ScanModule_ProvidesPrefsCoreImportaDadosFactory(module);
  }

  public static BSPrefsColetor proxyProvidesPrefsCoreImportaDados(ScanModule instance) {
    return Preconditions.checkNotNull(instance.providesPrefsCoreImportaDados(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
