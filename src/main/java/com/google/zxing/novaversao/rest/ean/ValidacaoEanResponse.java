/*
 * Holds the result of the ConsultaEanValido call, parsed by Gson from the SerializedName keys and
 * passable between Android components as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so any new field has to go into both at the same
 * position. The getters for descricao2, descricao3, descricao4 and ean turn null into an empty
 * string, while getDescricao returns null as stored.
 */
package com.google.zxing.novaversao.rest.ean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanneno.bshopcore.abstractions.base.BaseResponseGeneric;

public class ValidacaoEanResponse extends BaseResponseGeneric<ValidacaoEanResponse> implements Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<ValidacaoEanResponse> CREATOR = new Creator<ValidacaoEanResponse>() {
        @Override
        public ValidacaoEanResponse createFromParcel(Parcel in) {
            return new ValidacaoEanResponse(in);
        }

        @Override
        public ValidacaoEanResponse[] newArray(int size) {
            return new ValidacaoEanResponse[size];
        }
    };

    @SerializedName("Valido")
    @Expose
    private boolean valido;

    @SerializedName("Descricao")
    @Expose
    private String descricao;

    @SerializedName("Descricao2")
    @Expose
    private String descricao2;

    @SerializedName("Descricao3")
    @Expose
    private String descricao3;

    @SerializedName("Descricao4")
    @Expose
    private String descricao4;

    @SerializedName("Ean")
    @Expose
    private String ean;

    public ValidacaoEanResponse() {
    }

    /**
     * Only the six fields declared here are restored. BaseResponseGeneric gets its no-argument
     * constructor, and none of its state passes through the Parcel.
     */
    protected ValidacaoEanResponse(Parcel in) {
        // The boolean travels as one byte, written as 1 or 0, and any non-zero byte reads back as
        // true.
        valido = in.readByte() != 0;
        descricao = in.readString();
        descricao2 = in.readString();
        descricao3 = in.readString();
        descricao4 = in.readString();
        ean = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (valido ? 1 : 0));
        dest.writeString(descricao);
        dest.writeString(descricao2);
        dest.writeString(descricao3);
        dest.writeString(descricao4);
        dest.writeString(ean);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getDescricao2() {
        return (descricao2 == null) ? "" : descricao2;
    }

    public String getDescricao3() {
        return (descricao3 == null) ? "" : descricao3;
    }

    public String getDescricao4() {
        return (descricao4 == null) ? "" : descricao4;
    }

    public String getEan() {
        return (ean == null) ? "" : ean;
    }

    public boolean isValido() {
        return valido;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setDescricao2(String descricao2) {
        this.descricao2 = descricao2;
    }

    public void setDescricao3(String descricao3) {
        this.descricao3 = descricao3;
    }

    public void setDescricao4(String descricao4) {
        this.descricao4 = descricao4;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setValido(boolean valido) {
        this.valido = valido;
    }
}
