package com.lanneno.bshopcore.abstractions.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope whose "Dados" payload has the type given by the subclass.
 */
public class BaseResponseGeneric<T> extends BaseResponse {

    @Expose
    @SerializedName("Dados")
    private T dados;

    public T getDados() {
        return dados;
    }
}
