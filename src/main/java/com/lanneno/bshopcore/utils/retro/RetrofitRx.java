package com.lanneno.bshopcore.utils.retro;

import com.lanneno.bshopcore.data.RetrofitClient;

import retrofit2.Retrofit;

/**
 * Retrofit with RxJava 2 call adapters.
 */
public class RetrofitRx {

    /**
     * Lenient Gson that reads only @Expose fields, as RetrofitClient builds it.
     */
    public static Retrofit getRetrofitLenient(String baseUrl) {
        return RetrofitClient.getClient(baseUrl);
    }
}
