/*
 * Gson model of the "Dados" object, holding the list under "Vendedores"; getSellers returns null
 * when that key is absent.
 */
package com.lanneno.bshopcore.rest.seller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanneno.bshopcore.model.Seller;

import java.util.List;

public class SellerResponse {
    @Expose
    @SerializedName("Vendedores")
    private List<Seller> sellers;

    public List<Seller> getSellers() {
        return sellers;
    }
}
