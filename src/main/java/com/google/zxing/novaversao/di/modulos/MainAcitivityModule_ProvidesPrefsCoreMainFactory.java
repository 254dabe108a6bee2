/*
 * Adapts MainAcitivityModule.providesPrefsCoreMain to Dagger's Factory interface; get() and the
 * static proxy each call the module and throw NullPointerException if it returns null, while
 * create just wraps the constructor.
 */
package com.google.zxing.novaversao.di.modulos;

import com.google.zxing.novaversao.utils.BSPrefsColetor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainAcitivityModule_ProvidesPrefsCoreMainFactory
    implements Factory<BSPrefsColetor> {
  private final MainAcitivityModule module;

  public MainAcitivityModule_ProvidesPrefsCoreMainFactory(MainAcitivityModule module) {
    this.module = module;
  }

  @Override
  public BSPrefsColetor get() {
    // No dependencies are resolved, so each get() costs one BSPrefsColetor construction and
    // returns a new instance.
    return Preconditions.checkNotNull(
        module.providesPrefsCoreMain(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainAcitivityModule_ProvidesPrefsCoreMainFactory create(
      MainAcitivityModule module) {
    return new MainAcitivityModule_ProvidesPrefsCoreMainFactory(module);
  }

  public static BSPrefsColetor proxyProvidesPrefsCoreMain(MainAcitivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providesPrefsCoreMain(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
