/*
 * Gives access to the Retrofit EanService through AbstractDataSource's getApi(). Each call
 * subscribes on the scheduler provider's io scheduler and delivers its result on the ui scheduler.
 * Callers therefore get Singles that are already thread-configured.
 */
package com.google.zxing.novaversao.rest.ean;

import com.lanneno.bshopcore.abstractions.base.AbstractDataSource;
import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;

import io.reactivex.Single;

import retrofit2.Retrofit;

public class EanDataSource extends AbstractDataSource<EanService> implements EanService {

    public EanDataSource(Retrofit retrofit, BaseSchedulerProvider schedulerProvider) {
        super(retrofit, schedulerProvider, EanService.class);
    }

    @Override
    public Single<ValidacaoEanResponse> validaEan(String empresa, String ean) {
        // The arguments follow the service's own order with empresa first. IEanDataSource puts
        // empresa last, and EanDataSourceImpl reorders the arguments before calling here.
        return getApi().validaEan(empresa, ean)
                .subscribeOn(getScheduler().io())
                .observeOn(getScheduler().ui());
    }

    @Override
    public Single<EanResponse> getAllEan(String empresa, Integer quantidade, Integer ultimoRegistro) {
        return getApi()
                .getAllEan(empresa, quantidade, ultimoRegistro)
                .subscribeOn(getScheduler().io())
                .observeOn(getScheduler().ui());
    }

    /**
     * Exposes the same scheduler provider used above, so code outside this class can reuse the io
     * and ui schedulers.
     */
    @Override
    public BaseSchedulerProvider getSchedulerProvider(){
        return getScheduler();
    }
}
