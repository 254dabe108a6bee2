/*
 * Builds a lenient RxJava Retrofit client whose base URL comes from ServerUtils.urlData.
 */
package com.lanneno.bshopcore.utils;

import com.lanneno.bshopcore.utils.retro.RetrofitRx;
import com.lanneno.bshopcore.utils.retro.ServerUtils;

import retrofit2.Retrofit;

public class RetrofitProviderCore {

    public static Retrofit provideRetrofit() {

        return RetrofitRx.getRetrofitLenient(new ServerUtils().urlData());
    }
}
