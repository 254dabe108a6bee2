/*
 * Retrofit contract for the ConsultaVendedores GET, sending the company as the Empresa query
 * parameter.
 */
package com.lanneno.bshopcore.rest.seller;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SellerService {
    @GET("ConsultaVendedores")
    Single<SellerBaseResponse> getSellers(@Query("Empresa") String empresa);
}
