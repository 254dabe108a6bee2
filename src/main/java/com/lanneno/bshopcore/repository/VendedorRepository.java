/*
 * Loads the seller list for the company held by BaseRepository and relays the result to the
 * caller's observer. The data source is built lazily on the first request from the repository's
 * Retrofit, scheduler and company, then reused for later requests.
 */
package com.lanneno.bshopcore.repository;

import android.content.Context;

import com.lanneno.bshopcore.abstractions.base.BaseRepository;
import com.lanneno.bshopcore.model.Seller;
import com.lanneno.bshopcore.rest.seller.SellerDataSource;
import com.lanneno.bshopcore.rest.seller.SellerDataSourceImpl;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Retrofit;

import timber.log.Timber;

public class VendedorRepository extends BaseRepository {

    private SellerDataSourceImpl mSellerDataSourceImpl;

    public VendedorRepository(Retrofit retrofit, Context baseContext, String empresa) {
        super(retrofit, baseContext, empresa);
    }

    /**
     * The caller's observer is never subscribed to the Single itself; it only receives onSuccess
     * or onError from the inner observer. As a result, disposing it does not reach the upstream
     * request. Errors are logged with Timber before they are forwarded.
     */
    public void getVendedores(DisposableSingleObserver<List<Seller>> observer) {
        getSellerDataSourceImpl().getSellers(getEmpresa())
                .subscribe(new SingleObserver<List<Seller>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Seller> vendedors) {
                        observer.onSuccess(vendedors);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);

                        observer.onError(e);
                    }
                });
    }

    /**
     * The data source captures getEmpresa() once, when it is built, while getSellers receives the
     * current value on each call.
     */
    private SellerDataSourceImpl getSellerDataSourceImpl() {
        if (mSellerDataSourceImpl == null) {
            SellerDataSource sellerDataSource =
                    new SellerDataSource(getRetrofit(), getScheduler(), getEmpresa());
            mSellerDataSourceImpl = new SellerDataSourceImpl(sellerDataSource, getBaseContext());
        }

        return mSellerDataSourceImpl;
    }
}
