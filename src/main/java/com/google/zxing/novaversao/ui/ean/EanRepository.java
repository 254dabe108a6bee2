/*
 * Moves EAN barcode data between a REST data source, a local database DAO and preference flags.
 * Local reads and writes are subscribed on the io scheduler and delivered on the Android main
 * thread; REST Singles are subscribed as the data source returns them. validaEan chooses online or
 * local lookup from preferences. The local path reports every outcome through onSuccess. insertDB
 * converts REST models to database rows in one batch and, through insert(), adds them to a running
 * total kept in preferences.
 */
package com.google.zxing.novaversao.ui.ean;

import com.google.zxing.novaversao.db.AppDatabase;
import com.google.zxing.novaversao.db.ean.EanDao;
import com.google.zxing.novaversao.db.ean.EanModelDB;
import com.google.zxing.novaversao.rest.ean.EanDataSourceImpl;
import com.google.zxing.novaversao.rest.ean.EanModelRest;
import com.google.zxing.novaversao.rest.ean.EanResponse;
import com.google.zxing.novaversao.rest.ean.ValidacaoEanResponse;
import com.google.zxing.novaversao.utils.BSPrefsColetor;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EanRepository {

    private final AppDatabase mDB;
    private EanDataSourceImpl mEanDataSource;
    private BSPrefsColetor mPrefsColetor;

    public EanRepository(AppDatabase dataBase,
                         EanDataSourceImpl eanDataSource,
                         BSPrefsColetor prefsColetor) {
        mEanDataSource = eanDataSource;
        mPrefsColetor = prefsColetor;
        mDB = dataBase;
    }


    /**
     * Rest
     **/

    public void getAllEanRest(DisposableSingleObserver<EanResponse> consumer, Integer limit, Integer offSet) {
        // When the preference sync flag is off, nothing is subscribed and the consumer never gets
        // a callback.
        if (mPrefsColetor.isSincronizandoEan()) {
            mEanDataSource
                    .getAllEan(
                            limit,
                            offSet,
                            mPrefsColetor.getPrefsCodigoEmpresa()
                    ).subscribe(consumer);
        }
    }

    public void validaEan(String ean, DisposableSingleObserver<ValidacaoEanResponse> singleObserver) {
        // With validation disabled the observer is never called. Online lookup is used only when
        // both the online preference and a configured server are set; otherwise the local table
        // decides.
        if (mPrefsColetor.getAtivaValidacaoEan()) {
            if (mPrefsColetor.getValidacaoEanOnline()
                    && mPrefsColetor.isServidorConfigurado()) {
                validaEanRest(ean, singleObserver);
            } else {
                validaEanLocal(ean, singleObserver);
            }
        }
    }

    public void validaEanRest(String ean, DisposableSingleObserver<ValidacaoEanResponse> singleObserver) {
        // No schedulers are applied here, so threading is whatever the data source's Single
        // carries.
        mEanDataSource.validaEan(ean, mPrefsColetor.getPrefsCodigoEmpresa())
                .subscribe(singleObserver);
    }

    /**
     * Local
     **/


    public void validaEanLocal(String ean, DisposableSingleObserver<ValidacaoEanResponse> singleObserver) {
        // A found row yields valido true with descricao and ean filled. A query error yields
        // valido false, also delivered through onSuccess, so the caller's onError is not reached
        // from this path.
        getEanDao().loadEanByCodigo(ean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<EanModelDB>() {
                    @Override
                    public void onSuccess(EanModelDB eanModelDB) {
                        ValidacaoEanResponse response = new ValidacaoEanResponse();
                        response.setValido(false);
                        if (eanModelDB != null) {
                            response.setValido(true);
                            response.setDescricao(eanModelDB.descricao);
                            response.setEan(eanModelDB.codigoEAN);
                            singleObserver.onSuccess(response);
                        } else {
                            singleObserver.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ValidacaoEanResponse response = new ValidacaoEanResponse();
                        response.setValido(false);
                        singleObserver.onSuccess(response);
                    }
                });
    }

    public void getEanByCodigoDB(String ean, DisposableSingleObserver<EanModelDB> singleObserver) {
        getEanDao().loadEanByCodigo(ean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(singleObserver);
    }

    /**
     * The outcome is mapped to true or false through onSuccess; the observer's onError is not
     * used. The outer catch covers exceptions thrown while building or subscribing the chain.
     */
    public void removeTabelaEAN(DisposableSingleObserver<Boolean> singleObserver) {
        try {
            Completable.fromAction(() -> getEanDao().deleteAll())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            singleObserver.onSuccess(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            singleObserver.onSuccess(false);
                        }
                    });
        } catch (Exception e) {
            singleObserver.onSuccess(false);
        }
    }

    public void insertDB(List<EanModelRest> eanModelList, DisposableSingleObserver<Integer> singleObserver) {
        // The whole list is mapped and collected into one List, so the DAO gets a single insertAll
        // call. For example, a page of 500 REST items becomes one insert of 500 rows.
        Observable.fromIterable(eanModelList)
                .map(EanModelDB::new)
                .toList()
                .flatMap(insert())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(singleObserver);
    }

    /**
     * The emitted value is whatever addTotalEanDB returns, and EanViewModel uses it as the next
     * page offset. An insert failure is delivered as an error.
     */
    private Function<List<EanModelDB>, SingleSource<Integer>> insert() {
        // Runs on the io thread inside insertDB's flatMap. If insertAll throws, addTotalEanDB is
        // skipped, so the stored total is left unchanged.
        return model -> {
            try {
                getEanDao().insertAll(model);
                return Single.just(mPrefsColetor.addTotalEanDB(model));
            } catch (Exception e) {
                return Single.error(e);
            }
        };
    }

    public void getLastIdEanDB(DisposableSingleObserver<Integer> singleObserver) {
        getEanDao().lastID()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(singleObserver);
    }

    public void getAllEanDB(DisposableSingleObserver<List<EanModelDB>> singleObserver) {
        getEanDao().loadAllEan()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(singleObserver);
    }

    /**
     * The DAO is fetched from the database on each call and not cached in a field.
     */
    public EanDao getEanDao() {
        return mDB.eanDao();
    }

    /**
     * Holds no subscriptions to release; EanViewModel.onDestroy still calls it.
     */
    public void onDestroy() {

    }

}
