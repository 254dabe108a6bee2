/*
 * Retrofit contract for the TesteConexao GET, sending the company as the Empresa query parameter.
 */
package com.lanneno.bshopcore.rest.testeconexao;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TesteConexaoService {
    @GET("TesteConexao")
    Observable<TesteConexaoResponse> testeConexao(@Query("Empresa") String empresa);
}
