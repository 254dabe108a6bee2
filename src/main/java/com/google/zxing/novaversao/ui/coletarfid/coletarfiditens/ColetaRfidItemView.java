/*
 * Turns one collected ColetaItem into the observable text an item row shows: scanned code, date
 * and a quantity label. The values are copied once in the constructor, so later changes to the
 * model do not reach these fields.
 */
package com.google.zxing.novaversao.ui.coletarfid.coletarfiditens;

import androidx.databinding.ObservableField;

import com.lanneno.coletorvirtual.database.model.ColetaItem;

public class ColetaRfidItemView {

    public final ObservableField<String> descricao    = new ObservableField<>("");
    public final ObservableField<String> data         = new ObservableField<>("");
    public final ObservableField<String> quantidade   = new ObservableField<>("");
    private ColetaItem mColetaItem;

    public ColetaRfidItemView(ColetaItem model) {
        mColetaItem = model;
        descricao.set(model.getScannedCode());
        data.set(model.getDataAsString("dd/MMM HH:mm:ss"));
        // A quantity of 2 gives the label "( x 2)".
        quantidade.set("( x "+model.getQtd()+")");
    }


    public long getId(){
        return mColetaItem.getId();
    }

    public ColetaItem getColetaItem() {
        return mColetaItem;
    }
}
