package com.lanneno.bshopcore.abstractions.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Server envelope: "CodigoRetorno", "Retorno" and "Aviso" come from the older model it extends,
 * "Erro" is read here. Only @Expose fields are read by the app's Gson.
 */
@SuppressWarnings("deprecation")
public class BaseResponse extends com.lanneno.bshopcore.data.response.BaseResponse {

    @Expose
    @SerializedName(value = "Erro")
    private String erro;

    public int getCodigoRetorno() {
        return getErrorCode();
    }

    public String getErro() {
        return erro;
    }
}
