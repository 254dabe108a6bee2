/*
 * Supplies app-wide objects to the root component: the Room database, HTTP client, Gson,
 * production schedulers, Firebase database and the Application as Context. Scoped providers run
 * once per component, while EmailFirebaseDB is unscoped and wraps the shared FirebaseDatabase.
 */
package com.google.zxing.novaversao.di.modulos;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.novaversao.db.AppDatabase;
import com.google.zxing.novaversao.rest.firebase.EmailFirebaseDB;
import com.lanneno.bshopcore.CoreApplication;
import com.lanneno.bshopcore.di.scopes.SchedulerProviderProd;
import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;
import com.lanneno.bshopcore.di.scopes.schedulers.SchedulerProvider;
import com.lanneno.bshopcore.utils.DateUtils;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class AppModule {

    @NonNull
    @Provides
    EmailFirebaseDB providesEmailFirebaseDB(FirebaseDatabase firebaseDatabase) {
        return new EmailFirebaseDB(firebaseDatabase);
    }

    @NonNull
    @Singleton
    @Provides
    AppDatabase providesDatabase(Context context) {
        // This binding is scoped, so every injection shares one database object. Any change
        // to the schema version drops and recreates the tables, and stored data is lost.
        return Room
                .databaseBuilder(context, AppDatabase.class, "coletor_virtual")
                .fallbackToDestructiveMigration()
                .build();
    }

    @Singleton
    @Provides
    OkHttpClient providesOkHttpClient() {
        // Connect and read each wait up to 120 seconds; the Flipper interceptor sits at network
        // level, so it sees each request as actually sent, and its plugin must exist by the first
        // time this client is requested.
        return new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .addNetworkInterceptor(new FlipperOkhttpInterceptor(CoreApplication.getNetworkFlipperPlugin()))
                .build();
    }

    @Singleton
    @Provides
    Gson providesGson() {
        // Only fields marked @Expose are read or written, lenient mode accepts loosely formed
        // JSON, and dates use the shared Retrofit format.
        return new GsonBuilder()
                .setLenient()
                .excludeFieldsWithoutExposeAnnotation()
                .setDateFormat(DateUtils.formatRetrofit)
                .create();
    }

    @SchedulerProviderProd
    @Singleton
    @Provides
    BaseSchedulerProvider providesBaseSchedulerProviderProd() {
        return new SchedulerProvider();
    }

    @Singleton
    @Provides
    FirebaseDatabase providesFirebaseDatabase() {
        // Firebase accepts the persistence setting only before the instance is first used; the
        // singleton scope keeps this call to once per component.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        return FirebaseDatabase.getInstance();
    }

    @Singleton
    @Provides
    static Context provideContext(Application application) {
        return application;
    }
}
