package com.google.zxing.novaversao.rest.ean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of EAN sync results: the items, the total count, the cursor UltimoRegistro and the
 * Proximo flag that tells whether another page follows.
 */
public class EanResponseBase {

    @SerializedName("UltimoRegistro")
    @Expose
    private int ultimoRegistro;

    @SerializedName("Proximo")
    @Expose
    private boolean proximo;

    @SerializedName("Total")
    @Expose
    private int total;

    @SerializedName("Items")
    @Expose
    private List<EanModelRest> eans;

    public List<EanModelRest> getEans() {
        // A missing Items array yields a new empty list on every call, so adding to that list does
        // not change this object.
        return (eans == null) ? new ArrayList<EanModelRest>() : eans;
    }

    public int getTotal() {
        return total;
    }

    public int getUltimoRegistro() {
        return ultimoRegistro;
    }

    public boolean isProximo() {
        return proximo;
    }
}
