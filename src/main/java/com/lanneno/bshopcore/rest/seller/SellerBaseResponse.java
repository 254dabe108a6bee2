/*
 * Gson envelope for the seller query: adds to BaseResponse the "Dados" payload, which Gson fills
 * and getDados exposes.
 */
package com.lanneno.bshopcore.rest.seller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanneno.bshopcore.abstractions.base.BaseResponse;

public class SellerBaseResponse extends BaseResponse {
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("Dados")
    private SellerResponse dados;

    public SellerResponse getDados() {
        return dados;
    }
}
