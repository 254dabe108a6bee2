/*
 * Produces a Retrofit instance for Dagger by passing an OkHttpClient, a Gson and the
 * BSPrefsColetor to ScanModule.providesRetrofit. The constructor only stores the providers, and
 * nothing is resolved until get() is called. Both get() and the static proxy reject a null result.
 */
package com.google.zxing.novaversao.di.modulos;

import com.google.gson.Gson;
import com.google.zxing.novaversao.utils.BSPrefsColetor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ScanModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final ScanModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BSPrefsColetor> prefsProvider;

  public ScanModule_ProvidesRetrofitFactory(
      ScanModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<BSPrefsColetor> prefsProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are resolved in the order client, gson, prefs on each call; the factory keeps
    // no result, so any reuse of a Retrofit instance depends on the module or the providers.
    return Preconditions.checkNotNull(
        module.providesRetrofit(clientProvider.get(), gsonProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanModule_ProvidesRetrofitFactory create(
      ScanModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<BSPrefsColetor> prefsProvider) {
    return new ScanModule_ProvidesRetrofitFactory(module, clientProvider, gsonProvider, prefsProvider);
  }

  /**
   * Same call and null check as get(), for callers holding the module and already resolved
   * arguments.
   */
  public static Retrofit proxyProvidesRetrofit(
      ScanModule instance,
      OkHttpClient client,
      Gson gson,
      BSPrefsColetor prefs) {
    return Preconditions.checkNotNull(
        instance.providesRetrofit(client, gson, prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
