/*
 * Tells Dagger how the data-import objects are built: a Retrofit client aimed at the server URL
 * held in BSPrefsColetor, an EanDataSource on top of it, an EanDataSourceImpl wrapping that with a
 * Context, and an EanRepository combining the database, that implementation and the preferences.
 * No method carries a scope annotation, so each builds a new object per request. BSPrefsColetor is
 * both an input to the repository and the source of Retrofit's base URL.
 */
package com.google.zxing.novaversao.di.modulos;

import android.content.Context;

import com.google.gson.Gson;
import com.google.zxing.novaversao.db.AppDatabase;
import com.google.zxing.novaversao.rest.ean.EanDataSource;
import com.google.zxing.novaversao.rest.ean.EanDataSourceImpl;
import com.google.zxing.novaversao.ui.ean.EanRepository;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.bshopcore.di.scopes.SchedulerProviderProd;
import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ImportaDadosModule {

    @Provides
    BSPrefsColetor providesPrefsCoreImportaDados(){
        return new BSPrefsColetor();
    }

    @Provides
    EanRepository providesEanRepository(AppDatabase appDatabase,
                                        EanDataSourceImpl dataSourceImpl,
                                        BSPrefsColetor prefsCoreImportaDados) {
        return new EanRepository (appDatabase,dataSourceImpl,prefsCoreImportaDados);
    }

    @Provides
    EanDataSource providesEanDataSource (Retrofit retrofit, @SchedulerProviderProd BaseSchedulerProvider schedulerProvider) {
        return new EanDataSource(retrofit,schedulerProvider);
    }

    @Provides
    EanDataSourceImpl providesEanDataSourceImpl(EanDataSource eanDataSource, Context context) {
        return new EanDataSourceImpl(eanDataSource, context);
    }

    @Provides
    Retrofit providesRetrofit(OkHttpClient okHttpClient, Gson gson, BSPrefsColetor prefsCoreImportaDados) {
        return new Retrofit.Builder()
                .baseUrl(prefsCoreImportaDados.getUrlDataServidor())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }
}
