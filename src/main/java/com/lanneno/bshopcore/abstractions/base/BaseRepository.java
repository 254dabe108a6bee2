package com.lanneno.bshopcore.abstractions.base;

import android.content.Context;

import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;
import com.lanneno.bshopcore.di.scopes.schedulers.SchedulerProvider;

import retrofit2.Retrofit;

/**
 * Holds what a repository's data sources are built from: the Retrofit of the server, the context,
 * the empresa the requests are made for and the schedulers they run on.
 */
public abstract class BaseRepository {

    private final Retrofit mRetrofit;
    private final Context mBaseContext;
    private final String mEmpresa;
    private final BaseSchedulerProvider mScheduler = new SchedulerProvider();

    public BaseRepository(Retrofit retrofit, Context baseContext, String empresa) {
        mRetrofit = retrofit;
        mBaseContext = baseContext;
        mEmpresa = empresa;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public Context getBaseContext() {
        return mBaseContext;
    }

    public String getEmpresa() {
        return mEmpresa;
    }

    public BaseSchedulerProvider getScheduler() {
        return mScheduler;
    }
}
