/*
 * Wraps the ColetaItemInvalidoDao obtained from AppDatabase. Inserts block the caller's thread
 * until the rows are written. The per-coleta lookup runs off the main thread and delivers its
 * result back on the main thread through the caller's observer.
 */
package com.google.zxing.novaversao.db.coletaiteminvalido;

import com.google.zxing.novaversao.db.AppDatabase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ColetaItemInvalidoRepository {

    private final AppDatabase mDB;

    public ColetaItemInvalidoRepository(AppDatabase mDB) {
        this.mDB = mDB;
    }

    /**
     * Asks the database for the DAO on every call instead of holding one.
     */
    public ColetaItemInvalidoDao getColetaItemInvalidoDao() {
        return mDB.coletaItemInvalidoDao();
    }

    public long[] insereItens(List<ColetaItemInvalidoModelDB> itens) {
        return getColetaItemInvalidoDao().insertAll(itens);
    }

    public void insereItem(ColetaItemInvalidoModelDB item) {
        getColetaItemInvalidoDao().insertItem(item);
    }

    /* Pega itens por id coleta */
    public void getItensPorIdColeta(int idColeta, DisposableSingleObserver<List<ColetaItemInvalidoModelDB>> subscriber) {
        // The int id becomes its decimal string, so 12 becomes "12", to match the DAO's String
        // parameter. The query runs on the io scheduler, and onSuccess or onError reaches the
        // subscriber on the Android main thread. Disposing the subscriber stops delivery.
        getColetaItemInvalidoDao().loadItensByIdColeta(String.valueOf(idColeta))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
