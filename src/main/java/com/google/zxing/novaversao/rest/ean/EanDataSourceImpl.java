/*
 * Turns the raw responses from EanDataSource into Singles that succeed only when the body passes
 * validation and fail with an exception otherwise. Each method wraps the inner Single in
 * Single.create and hands that subscription to the emitter, so disposing the outer Single also
 * disposes the request. The (response, error) pair from the BiConsumer subscribe decides the
 * outcome. A transport error or a null body produces the generic unexpected-error message, and a
 * body rejected by isValidResponse produces an exception built from the response.
 */
package com.google.zxing.novaversao.rest.ean;

import android.content.Context;

import com.lanneno.bshopcore.abstractions.base.AbstractDataSourceImpl;
import com.lanneno.coletorvirtual.R;

import io.reactivex.Single;

public class EanDataSourceImpl extends AbstractDataSourceImpl<EanDataSource> implements IEanDataSource {

    public EanDataSourceImpl(EanDataSource dataSource, Context context) {
        super(dataSource, context);
    }

    @Override
    public Single<ValidacaoEanResponse> validaEan(String ean, String empresa) {
        return Single.create(emitter -> emitter.setDisposable(getDataSource().validaEan(empresa, ean)
                .subscribe((response, e) -> {
                    // In RxJava 2, an error emitted after disposal is routed to RxJavaPlugins as
                    // undeliverable, so a late result is dropped here.
                    if (emitter.isDisposed()) return;

                    try {
                        if (response == null || e != null) {
                            emitter.onError(getException(R.string.msg_error_unexpected));
                            return;
                        }

                        if (isValidResponse(response)) {

                            if (response.getRetorno().equalsIgnoreCase("ok")) {
                                emitter.onSuccess(response.getDados());
                            } else {
                                emitter.onSuccess(response.getDados());
                            }
                        } else {
                            emitter.onError(getException(response));
                        }
                    } catch (Exception e1) {
                        emitter.onError(e1);
                    }
                })));
    }

    @Override
    public Single<EanResponse> getAllEan(Integer quantidade, Integer ultimoRegistro, String empresa) {
        return Single.create(emitter -> emitter.setDisposable(
                getDataSource().getAllEan(empresa, quantidade, ultimoRegistro)
                        .subscribe((response, e) -> {
                            if (emitter.isDisposed()) return;

                            if (response == null || e != null) {
                                emitter.onError(getException(R.string.msg_error_unexpected));
                                return;
                            }

                            try {
                                if (isValidResponse(response)) {
                                    //não possui próximos
                                    if (response.getDados() != null && !response.getDados().isProximo()) {
                                        // Last page: the response is passed on, whether or not the
                                        // return code is 101.
                                        emitter.onSuccess(response);
                                        return;
                                    }

                                    //possui próximo
                                    if (response.getDados() != null) {
                                        // There are more pages, so the whole response is still
                                        // emitted; the subscriber reads isProximo and
                                        // getUltimoRegistro from it.
                                        emitter.onSuccess(response);
                                        return;
                                    }
                                }
                                // Reached when isValidResponse fails or the data body is absent.
                                emitter.onError(getException(response));
                            } catch (Exception e1) {
                                emitter.onError(e1);
                            }
                        })));
    }
}
