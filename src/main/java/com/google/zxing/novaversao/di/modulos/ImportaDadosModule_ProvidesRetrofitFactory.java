/*
 * Supplies Retrofit to Dagger by calling ImportaDadosModule.providesRetrofit with an OkHttpClient,
 * a Gson and a BSPrefsColetor taken from three providers on every get(). The module reads the base
 * URL from those preferences at that moment, so each Retrofit reflects the server setting current
 * when it is built. create wraps the constructor and the static proxy runs the module call with
 * resolved arguments; both get() and the proxy throw on a null result.
 */
package com.google.zxing.novaversao.di.modulos;

import com.google.gson.Gson;
import com.google.zxing.novaversao.utils.BSPrefsColetor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ImportaDadosModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final ImportaDadosModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BSPrefsColetor> prefsProvider;

  public ImportaDadosModule_ProvidesRetrofitFactory(
      ImportaDadosModule module,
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
    // Any exception from the module, such as Retrofit.Builder rejecting a malformed base URL,
    // propagates out of get() unchanged.
    return Preconditions.checkNotNull(
        module.providesRetrofit(clientProvider.get(), gsonProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImportaDadosModule_ProvidesRetrofitFactory create(
      ImportaDadosModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<BSPrefsColetor> prefsProvider) {
    return new ImportaDadosModule_ProvidesRetrofitFactory(
        module, clientProvider, gsonProvider, prefsProvider);
  }

  public static Retrofit proxyProvidesRetrofit(
      ImportaDadosModule instance, OkHttpClient client, Gson gson, BSPrefsColetor prefs) {
    return Preconditions.checkNotNull(
        instance.providesRetrofit(client, gson, prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
