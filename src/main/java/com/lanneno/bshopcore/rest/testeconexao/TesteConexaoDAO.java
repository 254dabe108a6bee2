/*
 * Connection-test contract implemented by TesteConexaoServiceImpl: two callback styles for teste,
 * a Single form, and setService to swap the underlying Retrofit service.
 */
package com.lanneno.bshopcore.rest.testeconexao;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

public interface TesteConexaoDAO {

    void teste(String empresa, DisposableSingleObserver<Integer> callback);

    void teste(String empresa, TesteConexaoServiceImpl.OnResultListener callback);

    void setService(TesteConexaoService mService);

    Single<Boolean> testeConexao(String empresa);
}
