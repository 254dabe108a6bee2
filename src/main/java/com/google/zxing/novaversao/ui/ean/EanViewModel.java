/*
 * Drives paged EAN synchronization from the server into the local table, plus CSV import and table
 * maintenance, through EanRepository. A sync is a chain: startProgressSincEan sets the in-memory
 * and preference flags, and sincronizaEanServidor fetches a page. insertAllDB stores that page,
 * and its success callback calls sincronizaEanServidor again with limit 500 and the emitted value
 * as offset. The chain continues until an empty page arrives or the flag is cleared. Progress,
 * totals and cancellation go to an optional OnEanViewModelListener and to RxBus tags.
 */
package com.google.zxing.novaversao.ui.ean;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.novaversao.rest.ean.EanModelRest;
import com.google.zxing.novaversao.rest.ean.EanResponse;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.hwangjr.rxbus.RxBus;
import com.lanneno.bshopcore.abstractions.base.BSAndroidServices;
import com.lanneno.bshopcore.abstractions.base.BaseViewModelDefault;
import com.lanneno.bshopcore.utils.BSDialogUtils;
import com.lanneno.coletorvirtual.R;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import timber.log.Timber;

public class EanViewModel extends BaseViewModelDefault {

    private final EanRepository mRepository;
    private BSPrefsColetor mPrefsColetor;
    private boolean mSincronizando;
    private MaterialDialog mProgressSincEan;
    private OnEanViewModelListener mListener;

    public EanViewModel(
            BSAndroidServices androidServices,
            EanRepository repository,
            BSPrefsColetor prefsColetor
    ) {
        super(androidServices);
        mRepository = repository;
        mPrefsColetor = prefsColetor;
        // The in-memory flag starts from the stored preference, so a sync can proceed only if
        // preferences still mark one as running.
        mSincronizando = mPrefsColetor.isSincronizandoEan();
        initProgressSincEan();
    }

    public void limpaTabelaEAN(DisposableSingleObserver<Boolean> observer) {
        getRepository().removeTabelaEAN(observer);
    }

    public void lastID(DisposableSingleObserver<Integer> singleObserver) {
        getRepository().getLastIdEanDB(singleObserver);
    }


    public void sincronizaEanServidor(int limit, Integer offSet) {
        try {
            // When the flag is off, nothing is fetched: offSet is stored as the database total,
            // the preference flag is cleared and the listener is told of the cancel. insertAllDB
            // checks the flag before calling here, so this branch is reached only by calls from
            // outside that callback.
            if (!mSincronizando) {
                getPrefsColetor().setSincronizandoEan(false);
                getPrefsColetor().setTotalEanDb(offSet);
                mSincronizando = false;
                cancelaSincronizacao();
                return;
            }

            DisposableSingleObserver<EanResponse> o = new DisposableSingleObserver<EanResponse>() {
                @Override
                public void onSuccess(EanResponse response) {

                    if (response != null) {
                        // A non-empty page is stored, and the next request is issued from
                        // insertAllDB's callback. A positive server total is passed to the
                        // listener.
                        if (response.getDados().getEans().size() > 0) {
                            insertAllDB(response.getDados().getEans());
                            if (response.getDados().getTotal() > 0) {
                                updateTotalEANServidor(response.getDados().getTotal());
                            }
                        } else {


                            // An empty page ends the sync. With return code 101, a success dialog
                            // also shows the last local id as the item count.
                            if (response.getCodigoRetorno() == 101) {

                                getRepository().getLastIdEanDB(new DisposableSingleObserver<Integer>() {
                                    @Override
                                    public void onSuccess(Integer quantidade) {
                                        getDialog().success("Sucesso", "Todos os items foram sincronizados!\n" +
                                                "Total: " + quantidade);


                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });

                            }

                            finalizaSincronismo();
                        }
                    } else {
                        finalizaSincronismo();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // A failed request clears the flags, closes the progress dialog and shows the
                    // error, but does not post TAG_STOP_SYNC_EAN.
                    stopProgressSincEan();
                    getDialog().error(e);
                    cancelaSincronizacao();
                }
            };
            // getAllEanRest subscribes only while the preference flag is set. If it is not set,
            // this observer is never called and finalizaSincronismo does not run.
            getRepository().getAllEanRest(o, limit, offSet);
        } catch (Exception e) {
            cancelaSincronizacao();
            logE(e);
        }
    }

    /**
     * Clears both flags, closes the progress dialog, notifies the listener and then posts
     * TAG_STOP_SYNC_EAN with true for other subscribers.
     */
    private void finalizaSincronismo() {
        stopProgressSincEan();
        cancelaSincronizacao();
        RxBus.get().post("TAG_STOP_SYNC_EAN", true);
    }

    /**
     * Shares insertDB with the sync path, so imported rows also add to the total kept in
     * preferences. The caller's observer decides what happens next.
     */
    public void insertImportacaoCSV(List<EanModelRest> eanModelList, DisposableSingleObserver<Integer> singleObserver) {
        getRepository().insertDB(eanModelList, singleObserver);
    }

    public void insertAllDB(List<EanModelRest> eanModelList) {
        DisposableSingleObserver<Integer> o = new DisposableSingleObserver<Integer>() {
            @Override
            public void onSuccess(Integer lastID) {
                // lastID is the value returned by addTotalEanDB. It is posted under TAG_TOTAL_EAN
                // and reused as the next offset; for example, an emitted 1000 requests the next
                // page with limit 500 and offset 1000.
                RxBus.get().post("TAG_TOTAL_EAN", lastID);
                if (mSincronizando) {
                    sincronizaEanServidor(500, lastID);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On an insert failure this only calls dialogProgress(false) and logs; no next
                // page is requested.
                dialogProgress(false);
                Timber.e(e);
            }
        };
        getRepository().insertDB(eanModelList, o);
    }

    /**
     * Nulling the field makes startProgressSincEan build a new dialog the next time it runs.
     */
    public void stopProgressSincEan() {
        mSincronizando = false;
        getPrefsColetor().setSincronizandoEan(false);
        if (mProgressSincEan != null) {
            mProgressSincEan.dismiss();
            mProgressSincEan = null;
        }
    }

    public void startProgressSincEan() {
        try {
            mSincronizando = true;
            getPrefsColetor().setSincronizandoEan(true);
            if (mProgressSincEan == null) {
                initProgressSincEan();
            }

            // show() is called even when the dialog already exists. Exceptions are logged and not
            // rethrown.
            mProgressSincEan.show();
        } catch (Exception e) {
            logE(e);
        }
    }

    private void initProgressSincEan() {
        try {
            if (mProgressSincEan == null) {
                // The negative button dismisses the dialog and cancels the sync. The positive
                // button only dismisses it, so the chain keeps running with the same dialog
                // instance kept for reuse.
                mProgressSincEan = getDialog().getProgressAcoes(
                        com.lanneno.coletorvirtual.R.string.title_progress_sinc_ean,
                        com.lanneno.coletorvirtual.R.string.btn_cancel_sincronizacao,
                        com.lanneno.coletorvirtual.R.string.btn_continuar_usando_app,
                        new BSDialogUtils.OnConfirmListener() {
                            @Override
                            public void onPositive() {
                                mProgressSincEan.dismiss();
                            }

                            @Override
                            public void onNegative() {
                                mProgressSincEan.dismiss();
                                cancelaSincronizacao();
                            }
                        });

            }
        } catch (Exception e) {
            logE(e);
        }
    }

    @Override
    public void onDestroy() {
        getRepository().onDestroy();
        dispose();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {

    }

    public void setEanListener(OnEanViewModelListener listener) {
        this.mListener = listener;
    }

    public void updateTotalEAN(Integer lastID) {
        // Non-positive ids and a missing listener are ignored.
        if (this.mListener != null && lastID > 0) {
            mListener.onUpdateTotalEAN(lastID);
        }
    }

    public void updateTotalEANServidor(Integer total) {
        if (this.mListener != null) {
            mListener.setTotalEanServidor(total);
        }
    }

    public void cancelaSincronizacao() {
        // Clears only the in-memory flag and leaves the preference flag as it is.
        // finalizaSincronismo clears the preference beforehand through stopProgressSincEan.
        this.mSincronizando = false;
        if (this.mListener != null) mListener.onCancelSincronizacao();
    }

    public interface OnEanViewModelListener {

        void onUpdateTotalEAN(Integer lastID);

        void onCancelSincronizacao();

        void setTotalEanServidor(Integer total);
    }

    private EanRepository getRepository() {
        return mRepository;
    }

    public BSPrefsColetor getPrefsColetor() {
        return mPrefsColetor;
    }

    public boolean isSincronizando() {
        return mSincronizando;
    }

    public void setSincronizando(boolean sincronizando) {
        this.mSincronizando = sincronizando;
    }
}
