/*
 * Holds the status fields that Gson fills from the JSON keys CodigoRetorno, Retorno and Aviso, for
 * response classes to extend. @Expose keeps each field in use when the Gson instance handles only
 * exposed fields.
 */
package com.lanneno.bshopcore.data.response;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***
 * @deprecated
 * Não utilizar mais esse modelo de resposta.
 */
@Deprecated
public abstract class BaseResponse {

    /**
     * Stays 0 when the JSON has no CodigoRetorno key, because an int field keeps its default.
     */
    @Expose
    @SerializedName(value = "CodigoRetorno")
    private int errorCode;

    @Expose
    @SerializedName(value = "Retorno")
    private String retorno;

    @Expose
    @SerializedName(value = "Aviso")
    private String warning;

    @Deprecated
    public String getRetorno() {
        // TextUtils.isEmpty covers both null and "", so this getter never returns null, while
        // getWarning returns the raw field.
        return TextUtils.isEmpty(retorno) ? "" : retorno;
    }

    @Deprecated
    public int getErrorCode() {
        return errorCode;
    }

    @Deprecated
    public String getWarning() {
        return warning;
    }

    @Deprecated
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Deprecated
    public void setRetorno(String retorno) {
        this.retorno = retorno;
    }

    @Deprecated
    public void setWarning(String warning) {
        this.warning = warning;
    }
}
