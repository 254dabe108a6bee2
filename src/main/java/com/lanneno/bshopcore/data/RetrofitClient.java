/*
 * Builds Retrofit instances that decode JSON with Gson and return RxJava 2 types. They run over an
 * OkHttp client that carries Flipper, logging and ServerInterceptor interceptors. Each public
 * method creates a fresh client and Gson, stores the new Retrofit in the shared static field and
 * returns it, so the field holds the instance built last. The overloads without a timeout use 120
 * seconds.
 */
package com.lanneno.bshopcore.data;

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanneno.bshopcore.CoreApplication;
import com.lanneno.bshopcore.utils.BSUtilsCore;
import com.lanneno.bshopcore.utils.DateUtils;
import com.lanneno.bshopcore.utils.retro.ServerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Null until the first public call; every call replaces it.
     */
    private static Retrofit retrofit = null;

    /**
     * The timeout is in seconds and applies to both connecting and reading.
     */
    public static Retrofit postClient(String baseUrl, long timeout) {
        OkHttpClient okHttpClient = getOkHttpClient(timeout);
        Gson gson = getGson();
        getRetrofitBuilder(baseUrl, okHttpClient, gson);
        return retrofit;
    }

    public static Retrofit getClient(String baseUrl, long timeout) {
        OkHttpClient okHttpClient = getOkHttpClient(timeout);
        Gson gson = getGsonWithoutExpose();
        getRetrofitBuilder(baseUrl, okHttpClient, gson);
        return retrofit;
    }

    public static Retrofit postClient(String baseUrl) {
        OkHttpClient okHttpClient = getOkHttpClient();
        Gson gson = getGson();
        getRetrofitBuilder(baseUrl, okHttpClient, gson);
        return retrofit;
    }

    public static Retrofit getClient(String baseUrl) {
        OkHttpClient okHttpClient = getOkHttpClient();
        Gson gson = getGsonWithoutExpose();
        getRetrofitBuilder(baseUrl, okHttpClient, gson);
        return retrofit;
    }

    private static OkHttpClient getOkHttpClient() {
        // Application interceptors run in the order they are added, so logging sees requests
        // before ServerInterceptor handles them and sees responses after it. The Flipper
        // interceptor is a network interceptor and runs nearer the wire.
        return new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .addNetworkInterceptor(new FlipperOkhttpInterceptor(CoreApplication.getNetworkFlipperPlugin()))
                .addInterceptor(CoreApplication.getLoggingInterceptor())
                .addInterceptor(new ServerInterceptor(BSUtilsCore.getFlavor()))
                .build();
    }

    private static Gson getGson() {
        return new GsonBuilder()
                .setLenient()
                .excludeFieldsWithoutExposeAnnotation()
                .setDateFormat(DateUtils.formatRetrofit)
                .create();
    }

    private static OkHttpClient getOkHttpClient(long timeout) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .addNetworkInterceptor(new FlipperOkhttpInterceptor(CoreApplication.getNetworkFlipperPlugin()))
                .addInterceptor(CoreApplication.getLoggingInterceptor())
                .addInterceptor(new ServerInterceptor(BSUtilsCore.getFlavor()))
                .build();
    }

    private static Gson getGsonWithoutExpose() {
        return new GsonBuilder()
                .setLenient()
                .excludeFieldsWithoutExposeAnnotation()
                .setDateFormat(DateUtils.formatRetrofit)
                .create();
    }

    /**
     * Retrofit rejects a base URL whose path does not end in '/', throwing
     * IllegalArgumentException here.
     */
    private static void getRetrofitBuilder(String baseUrl, OkHttpClient okHttpClient, Gson gson) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }
}
