/*
 * Envelope for the SincronizaEan response: the BaseResponse fields plus the page of EAN data under
 * the JSON key Dados, which stays null when that key is absent.
 */
package com.google.zxing.novaversao.rest.ean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanneno.bshopcore.abstractions.base.BaseResponse;

public class EanResponse extends BaseResponse {

    @SerializedName("Dados")
    @Expose
    private EanResponseBase dados;

    public EanResponseBase getDados() {
        return dados;
    }

    public void setDados(EanResponseBase dados) {
        this.dados = dados;
    }

}
