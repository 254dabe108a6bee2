/*
 * Contract that EanDataSourceImpl fulfils; its arguments put empresa last, unlike EanService.
 */
package com.google.zxing.novaversao.rest.ean;

import io.reactivex.Single;

public interface IEanDataSource {

    Single<EanResponse> getAllEan(Integer qtdRegistro, Integer ultimoRegistro, String empresa);

    Single<ValidacaoEanResponse> validaEan(String ean, String empresa);

}
