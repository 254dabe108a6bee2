/*
 * Fills the activity's two @Inject fields from the providers given to create or the constructor.
 * The static inject helpers assign the package-private fields directly, so they can also be used
 * on their own.
 */
package com.google.zxing.novaversao.ui.servidor;

import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.bshopcore.rest.testeconexao.TesteConexaoServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfiguraServidorActivity_MembersInjector implements MembersInjector<ConfiguraServidorActivity> {
  private final Provider<BSPrefsColetor> mPrefsCoreProvider;

  private final Provider<TesteConexaoServiceImpl> mTesteServiceImplProvider;

  public ConfiguraServidorActivity_MembersInjector(Provider<BSPrefsColetor> mPrefsCoreProvider,
      Provider<TesteConexaoServiceImpl> mTesteServiceImplProvider) {
    this.mPrefsCoreProvider = mPrefsCoreProvider;
    this.mTesteServiceImplProvider = mTesteServiceImplProvider;
  }

  public static MembersInjector<ConfiguraServidorActivity> create(
      Provider<BSPrefsColetor> mPrefsCoreProvider,
      Provider<TesteConexaoServiceImpl> mTesteServiceImplProvider) {
    return new ConfiguraServidorActivity_MembersInjector(mPrefsCoreProvider, mTesteServiceImplProvider);
  }

  @Override
  public void injectMembers(ConfiguraServidorActivity instance) {
    // Each call asks the providers for a value; whether it is the same object each time depends on
    // how the provider is bound.
    injectMPrefsCore(instance, mPrefsCoreProvider.get());
    injectMTesteServiceImpl(instance, mTesteServiceImplProvider.get());
  }

  /**
   * Writes straight into the field, which is why that field cannot be private.
   */
  public static void injectMPrefsCore(ConfiguraServidorActivity instance, BSPrefsColetor mPrefsCore) {
    instance.mPrefsCore = mPrefsCore;
  }

  public static void injectMTesteServiceImpl(ConfiguraServidorActivity instance,
      TesteConexaoServiceImpl mTesteServiceImpl) {
    instance.mTesteServiceImpl = mTesteServiceImpl;
  }
}
