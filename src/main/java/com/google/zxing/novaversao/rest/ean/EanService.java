/*
 * Declares two Retrofit GET endpoints, each returning an RxJava Single: one pages through all EANs
 * of a company and one checks a single EAN.
 */
package com.google.zxing.novaversao.rest.ean;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EanService {

    @GET("SincronizaEan")
    Single<EanResponse> getAllEan(@Query("Empresa") String empresa,
                                  @Query("First") Integer qtdRegistro,
                                  @Query("UltimoRegistro") Integer ultimoRegistro);

    @GET("ConsultaEanValido")
    Single<ValidacaoEanResponse> validaEan(@Query("Empresa") String empresa,
                                           @Query("EAN") String ean);
}
