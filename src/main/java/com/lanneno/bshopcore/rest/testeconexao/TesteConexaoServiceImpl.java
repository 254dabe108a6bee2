/*
 * Runs the server connection test through TesteConexaoService and turns each response into success
 * or failure for four kinds of caller: an Integer DisposableSingleObserver, an OnResultListener, a
 * Boolean DisposableSingleObserver and a returned Single. Every variant requests on the io
 * scheduler and reports on the ui scheduler. A response counts as success only when its retorno
 * text is non-empty and its codigoRetorno equals BSConstantsCore.Service.TEST_CONNECTION_OK. The
 * listener and Single variants share mCompositeDisposable: each call clears it first, disposing
 * earlier requests tracked there, so only the newest of those reports. The two observer variants
 * are cancelled through their callback instead.
 */
package com.lanneno.bshopcore.rest.testeconexao;

import android.text.TextUtils;

import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;
import com.lanneno.bshopcore.utils.BSConstantsCore;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

public class TesteConexaoServiceImpl implements TesteConexaoDAO {

    /**
     * Replaced by setService; only requests started afterwards use the new service.
     */
    private TesteConexaoService mService;
    private BaseSchedulerProvider mSchedulerProvider;
    /**
     * Holds the listener and Single subscriptions so a new call can cancel them with clear(),
     * which disposes the contents but leaves the container usable for the next add.
     */
    private CompositeDisposable mCompositeDisposable;

    public TesteConexaoServiceImpl(TesteConexaoService service, BaseSchedulerProvider scheduler) {
        this.mService = service;
        this.mSchedulerProvider = scheduler;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * This subscription is not tracked in mCompositeDisposable, so other calls on this class never
     * cancel it; disposing the callback does.
     */
    @Override
    public void teste(String empresa, DisposableSingleObserver<Integer> callback) {
        mService.testeConexao(empresa)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new DisposableObserver<TesteConexaoResponse>() {
                    @Override
                    protected void onStart() {
                        // Handing this inner observer to the callback as its Disposable is what
                        // ties disposing the callback to cancelling the request.
                        callback.onSubscribe(this);
                    }

                    @Override
                    public void onNext(TesteConexaoResponse response) {
                        // Check order matters: an empty retorno fails with the fixed message even
                        // if the code matches. Example: retorno "OK" with code TEST_CONNECTION_OK
                        // gives onSuccess with that code; retorno "Company not found" with any
                        // other code gives onError carrying that text.
                        String msg = response.getRetorno();
                        if (!TextUtils.isEmpty(msg)) {
                            int codigo = response.getCodigoRetorno();

                            if (codigo == BSConstantsCore.Service.TEST_CONNECTION_OK) {
                                callback.onSuccess(codigo);
                            } else {
                                callback.onError(new Throwable(msg));
                            }

                        } else {
                            callback.onError(new Throwable("Falha ao efetuar conexão. Tente novamente"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and HTTP errors reach the callback unchanged, unlike the
                        // Single variant, which replaces them.
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void teste(String empresa, OnResultListener callback) {
        // Disposes the earlier listener or Single request still tracked, so its answer can no
        // longer reach its callback.
        mCompositeDisposable.clear();
        mService.testeConexao(empresa)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Observer<TesteConexaoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription is what lets the next clear() cancel this
                        // request.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(TesteConexaoResponse response) {
                        // Same rules as the first teste; only the delivery goes through onSucesso
                        // and onErro.
                        String msg = response.getRetorno();
                        if (!TextUtils.isEmpty(msg)) {
                            int codigo = response.getCodigoRetorno();

                            if (codigo == BSConstantsCore.Service.TEST_CONNECTION_OK) {
                                callback.onSucesso(codigo);
                            } else {
                                callback.onErro(new Throwable(msg));
                            }

                        } else {
                            callback.onErro(new Throwable("Falha ao efetuar conexão.Tente novamente"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onErro(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same success rules as teste, but it reports true. It is not part of TesteConexaoDAO and is
     * not tracked in mCompositeDisposable; disposing the callback cancels it.
     */
    public void testeConexao(String empresa, DisposableSingleObserver<Boolean> callback) {
        mService.testeConexao(empresa)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new DisposableObserver<TesteConexaoResponse>() {
                    @Override
                    protected void onStart() {
                        callback.onSubscribe(this);
                    }

                    @Override
                    public void onNext(TesteConexaoResponse response) {
                        String msg = response.getRetorno();
                        if (!TextUtils.isEmpty(msg)) {
                            int codigo = response.getCodigoRetorno();

                            if (codigo == BSConstantsCore.Service.TEST_CONNECTION_OK) {
                                // On success the code always equals TEST_CONNECTION_OK, so true
                                // carries the same information.
                                callback.onSuccess(true);
                            } else {
                                callback.onError(new Throwable(msg));
                            }

                        } else {
                            callback.onError(new Throwable("Falha ao efetuar conexão.Tente novamente"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public Single<Boolean> testeConexao(String empresa) {
        // The clear runs when this method is called, not when the returned Single is subscribed,
        // so two Singles built first and subscribed later both keep their requests.
        mCompositeDisposable.clear();
        return Single.create(emitter ->
                    mService.testeConexao(empresa)
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new Observer<TesteConexaoResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Besides cancellation, the emitter also runs this cancellable
                                // after onSuccess or onError, so finished requests leave the
                                // composite.
                                mCompositeDisposable.add(d);
                                // Disposing the Single cancels the request and drops it.
                                emitter.setCancellable(() -> mCompositeDisposable.remove(d));
                            }

                            @Override
                            public void onNext(TesteConexaoResponse response) {
                                String msg = response.getRetorno();
                                if (!TextUtils.isEmpty(msg)) {
                                    int codigo = response.getCodigoRetorno();

                                    if (codigo == BSConstantsCore.Service.TEST_CONNECTION_OK) {
                                        emitter.onSuccess(true);
                                    } else {
                                        emitter.onError(new Throwable(msg));
                                    }
                                } else {
                                    emitter.onError(new Throwable("Falha ao efetuar conexão.Tente novamente"));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any upstream error, whatever its cause, reaches subscribers as
                                // the fixed message; the original throwable is dropped.
                                emitter.onError(new Throwable("Falha ao efetuar conexão.Tente novamente"));
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    @Override
    public void setService(TesteConexaoService service) {
        // Requests already subscribed keep the old service; the swap affects only later calls.
        this.mService = service;
    }

    /**
     * Callback of the listener variant: onSucesso receives the matching return code, onErro the
     * server's retorno text, the fixed message or the upstream error.
     */
    public interface OnResultListener {
        void onSucesso(int codigo);
        void onErro(Throwable msg);
    }
}
