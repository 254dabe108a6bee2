/*
 * A seller record that Gson fills from JSON keys such as CodigoVendedor and Nome, and that passes
 * between Android components as a Parcelable. Getters normalize their output: the name comes back
 * through StringUtils.capitalizeName, or empty when unset, and getCelular falls back across three
 * phone fields. The parcel constructor reads fields in the same order that writeToParcel writes
 * them.
 */
package com.lanneno.bshopcore.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanneno.bshopcore.utils.StringUtils;

/**
 * Representation of seller.
 *
 */

public class Seller implements Parcelable {

    /**
     * Mapped from CodigoVendedor. getNomeCodigo treats a negative value as having no code to show.
     */
    @Expose @SerializedName("CodigoVendedor") private int codigo;
    @Expose @SerializedName("Nome") private String nome;
    @Expose @SerializedName("FotoVendedor") private String fotoVendedor;
    @Expose @SerializedName("Celular") private String celular;
    @Expose @SerializedName("NumeroTelefone1") private String numeroTelefone1;
    @Expose @SerializedName("NumeroTelefone2") private String numeroTelefone2;

    public Seller() {
    }

    public Seller(int codigo, String nome) {
        this.codigo = codigo;
        this.nome = nome;
    }

    public Seller(int codigo, String nome, String fotoVendedor) {
        this.codigo = codigo;
        this.nome = nome;
        this.fotoVendedor = fotoVendedor;
    }

    public int getCodigo() {
        return codigo;
    }

    public String getStringCodigo() {
        return String.valueOf(codigo);
    }

    /**
     * A null name yields an empty string instead of being passed to capitalizeName.
     */
    public String getNome() {
        if (nome == null) return "";
        return StringUtils.capitalizeName(nome);
    }

    public String getFotoVendedor() {
        return fotoVendedor;
    }

    /**
     * For example, codigo 12 with getNome() returning Ana gives " 12 - Ana", while codigo -1 gives
     * " Ana". Zero counts as a code, and both forms keep the leading space.
     */
    public String getNomeCodigo() {
        if (codigo >= 0)
            return String.format(" %d - %s", codigo, getNome());
        else
            return String.format(" %s", getNome());
    }

    public String getNumeroTelefone1() {
        return numeroTelefone1;
    }

    public String getNumeroTelefone2() {
        return numeroTelefone2;
    }

    /**
     * Despite the name, numeroTelefone1 wins over numeroTelefone2, which wins over celular.
     * Emptiness is judged by StringUtils.isEmpty. A null celular at the end becomes an empty
     * string.
     */
    public String getCelular() {
        if (!StringUtils.isEmpty(getNumeroTelefone1())) return getNumeroTelefone1();

        if (!StringUtils.isEmpty(getNumeroTelefone2())) return getNumeroTelefone2();

        return celular == null ? "" : celular;
    }

    /**
     * Field order must match writeToParcel exactly. A new field has to be read and written at the
     * same position in both.
     */
    protected Seller(Parcel in) {
        codigo = in.readInt();
        nome = in.readString();
        fotoVendedor = in.readString();
        celular = in.readString();
        numeroTelefone1 = in.readString();
        numeroTelefone2 = in.readString();
    }

    public static final Creator<Seller> CREATOR = new Creator<Seller>() {
        @Override public Seller createFromParcel(Parcel in) {
            return new Seller(in);
        }

        @Override public Seller[] newArray(int size) {
            return new Seller[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(codigo);
        parcel.writeString(nome);
        parcel.writeString(fotoVendedor);
        parcel.writeString(celular);
        parcel.writeString(numeroTelefone1);
        parcel.writeString(numeroTelefone2);
    }

    /**
     * Leaves out the phone fields and prints the raw nome, not the capitalized form.
     */
    @Override public String toString() {
        return "{" +
            "codigo=" + codigo +
            ", nome='" + nome + '\'' +
            ", fotoVendedor='" + fotoVendedor + '\'' +
            '}';
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public void setFotoVendedor(String fotoVendedor) {
        this.fotoVendedor = fotoVendedor;
    }

    public void setNumeroTelefone1(String numeroTelefone1) {
        this.numeroTelefone1 = numeroTelefone1;
    }

    public void setNumeroTelefone2(String numeroTelefone2) {
        this.numeroTelefone2 = numeroTelefone2;
    }
}
