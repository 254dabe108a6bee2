/*
 * Holds one EAN record as exchanged through Gson, using the JSON keys in the SerializedName
 * annotations. The seven-argument constructor trims each non-empty value and leaves null or empty
 * inputs as null fields, while the two-argument constructor stores its values as given. Five
 * getters turn a null or empty field into an empty string, but getCodigoEstruturado and
 * getCodigoSequencial return the raw field, which may be null.
 */
package com.google.zxing.novaversao.rest.ean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EanModelRest {

    @SerializedName("CodigoEstruturado")
    @Expose
    public String codigoEstruturado;

    @SerializedName("Tamanho")
    @Expose
    public String tamanho;

    @SerializedName("CodigoEan")
    @Expose
    public String codigoEAN;

    @SerializedName("CodigoAux1")
    @Expose
    public String codigoAuxiliar1;

    @SerializedName("CodigoAux2")
    @Expose
    public String codigoAuxiliar2;

    @SerializedName("CodigoSequencial")
    @Expose
    public String codigoSequencial;

    @SerializedName("Descricao")
    @Expose
    public String descricao;

    public EanModelRest(String codigoEstruturado, String tamanho, String codigoEAN, String codigoAuxiliar1,
            String codigoAuxiliar2, String codigoSequencial, String descricao) {

        // Example: "  789  " is stored as "789". An empty string skips the assignment and leaves
        // the field null. A whitespace-only "  " counts as non-empty for TextUtils.isEmpty, so it
        // is stored after trimming as "".
        if (!TextUtils.isEmpty(codigoEstruturado)) {
            this.codigoEstruturado = codigoEstruturado.trim();
        }

        if (!TextUtils.isEmpty(tamanho)) {
            this.tamanho = tamanho.trim();
        }

        if (!TextUtils.isEmpty(codigoEAN)) {
            this.codigoEAN = codigoEAN.trim();
        }

        if (!TextUtils.isEmpty(codigoAuxiliar1)) {
            this.codigoAuxiliar1 = codigoAuxiliar1.trim();
        }

        if (!TextUtils.isEmpty(codigoAuxiliar2)) {
            this.codigoAuxiliar2 = codigoAuxiliar2.trim();
        }

        if (!TextUtils.isEmpty(codigoSequencial)) {
            this.codigoSequencial = codigoSequencial.trim();
        }

        if (!TextUtils.isEmpty(descricao)) {
            this.descricao = descricao.trim();
        }
    }

    /**
     * Neither trimming nor the empty check happens here, so padded or empty values are kept
     * exactly as passed.
     */
    public EanModelRest(String codigoEAN, String descricao) {
        this.codigoEAN = codigoEAN;
        this.descricao = descricao;
    }

    public String getTamanho() {
        return (TextUtils.isEmpty(tamanho)) ? "" : tamanho;
    }

    public String getCodigoEAN() {
        return (TextUtils.isEmpty(codigoEAN)) ? "" : codigoEAN;
    }

    public String getCodigoAuxiliar1() {
        return (TextUtils.isEmpty(codigoAuxiliar1)) ? "" : codigoAuxiliar1;
    }

    public String getCodigoAuxiliar2() {
        return (TextUtils.isEmpty(codigoAuxiliar2)) ? "" : codigoAuxiliar2;
    }

    public String getDescricao() {
        return (TextUtils.isEmpty(descricao)) ? "" : descricao;
    }

    @Override
    public String toString() {
        // codigoEstruturado and codigoSequencial are printed without quotes, unlike the other
        // fields; any null field prints as the word null.
        return "EanModelRest{" +
                "codigoEstruturado=" + codigoEstruturado +
                ", tamanho='" + tamanho + '\'' +
                ", codigoEAN='" + codigoEAN + '\'' +
                ", codigoAuxiliar1='" + codigoAuxiliar1 + '\'' +
                ", codigoAuxiliar2='" + codigoAuxiliar2 + '\'' +
                ", codigoSequencial=" + codigoSequencial +
                ", descricao='" + descricao + '\'' +
                '}';
    }

    public String getCodigoEstruturado() { return codigoEstruturado; }

    public String getCodigoSequencial() { return codigoSequencial; }

}
