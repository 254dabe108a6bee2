/*
 * Retrofit-backed SellerService whose proxy comes from AbstractDataSource, built from
 * SellerService.class and, in the second constructor, a custom path. getSellers forwards to that
 * proxy, subscribing on the provider's io scheduler and delivering on its ui scheduler, so callers
 * receive SellerBaseResponse there.
 */
package com.lanneno.bshopcore.rest.seller;

import com.lanneno.bshopcore.abstractions.base.AbstractDataSource;
import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;

import io.reactivex.Single;

import retrofit2.Retrofit;

public class SellerDataSource extends AbstractDataSource<SellerService> implements SellerService {
    public SellerDataSource(Retrofit retrofit, BaseSchedulerProvider scheduler) {
        super(retrofit, scheduler, SellerService.class);
    }

    public SellerDataSource(Retrofit retrofit, BaseSchedulerProvider scheduler, String customPath) {
        super(retrofit, scheduler, customPath, SellerService.class);
    }

    @Override
    public BaseSchedulerProvider getSchedulerProvider() {
        return getScheduler();
    }

    @Override
    public Single<SellerBaseResponse> getSellers(String empresa) {
        return getApi().getSellers(empresa)
                .subscribeOn(getScheduler().io())
                .observeOn(getScheduler().ui());
    }
}
