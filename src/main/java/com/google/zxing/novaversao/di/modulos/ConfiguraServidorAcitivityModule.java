/*
 * Builds the connection-test chain for the server settings screen: saved preferences give the base
 * URL, which configures a Retrofit over the shared OkHttpClient and Gson, wrapped by
 * TesteConexaoDataSource and then TesteConexaoServiceImpl with the production schedulers. None of
 * these bindings is scoped, so each injection reads the URL afresh and a newly saved address is
 * used the next time.
 */
package com.google.zxing.novaversao.di.modulos;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.bshopcore.di.scopes.SchedulerProviderProd;
import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;
import com.lanneno.bshopcore.rest.testeconexao.TesteConexaoDataSource;
import com.lanneno.bshopcore.rest.testeconexao.TesteConexaoService;
import com.lanneno.bshopcore.rest.testeconexao.TesteConexaoServiceImpl;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ConfiguraServidorAcitivityModule {

    @NonNull
    @Provides
    BSPrefsColetor providesPrefsCoreConfig() {
        return new BSPrefsColetor();
    }

    @NonNull
    @Provides
    TesteConexaoService providesTesteDataSource(Retrofit retrofit) {
        return new TesteConexaoDataSource(retrofit);
    }

    @NonNull
    @Provides
    TesteConexaoServiceImpl providesTesteDataSourceImpl(
            @NonNull TesteConexaoService dataSource,
            @SchedulerProviderProd @NonNull BaseSchedulerProvider schedulerProvider) {
        return new TesteConexaoServiceImpl(
                dataSource,
                schedulerProvider);
    }

    @NonNull
    @Provides
    Retrofit providesRetrofitTesteConexao(@NonNull OkHttpClient okHttpClient,
                                          @NonNull Gson gson, @NonNull BSPrefsColetor prefs) {
        return new Retrofit.Builder()
                .baseUrl(prefs.getUrlDataServidor())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }
}
