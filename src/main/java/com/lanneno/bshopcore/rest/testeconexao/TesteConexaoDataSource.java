/*
 * Thin TesteConexaoService that forwards testeConexao to a Retrofit proxy with no scheduling of
 * its own; setApi lets another implementation replace that proxy for later calls.
 */
package com.lanneno.bshopcore.rest.testeconexao;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class TesteConexaoDataSource implements TesteConexaoService {
    private TesteConexaoService api;

    public TesteConexaoDataSource(Retrofit retrofit) {
        this.api = retrofit.create(TesteConexaoService.class);
    }

    @Override
    public Observable<TesteConexaoResponse> testeConexao(String empresa) {
        return api.testeConexao(empresa);
    }

    public void setApi(TesteConexaoService api) {
        this.api = api;
    }
}
