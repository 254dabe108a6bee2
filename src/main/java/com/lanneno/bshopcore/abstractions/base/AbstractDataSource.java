/*
 * Base for data sources that build a Retrofit client of type T once, at construction, and keep it
 * with a scheduler provider and an optional company value. Subclasses make requests through getApi
 * and pick threads through getScheduler. getEmpresa fulfils IDataSource.
 */
package com.lanneno.bshopcore.abstractions.base;

import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;

import retrofit2.Retrofit;

public abstract class AbstractDataSource<T> implements IDataSource {

    private T api;
    private String mEmpresa;
    private BaseSchedulerProvider mSchedulerProvider;

    /**
     * Leaves mEmpresa unset, so getEmpresa returns null for sources built this way.
     */
    public AbstractDataSource(Retrofit retrofit,
                                 BaseSchedulerProvider schedulerProvider,
                                 Class<T> classe) {
        this.mSchedulerProvider = schedulerProvider;
        api = retrofit.create(classe);
    }

    public AbstractDataSource(Retrofit retrofit,
                             BaseSchedulerProvider schedulerProvider,
                             String empresa,
                             Class<T> classe) {
        this.mSchedulerProvider = schedulerProvider;
        this.api = retrofit.create(classe);
        mEmpresa = empresa;
    }

    protected T getApi() {
        return api;
    }

    @Override
    public String getEmpresa() {
        return mEmpresa;
    }

    protected BaseSchedulerProvider getScheduler() {
        return mSchedulerProvider;
    }
}
