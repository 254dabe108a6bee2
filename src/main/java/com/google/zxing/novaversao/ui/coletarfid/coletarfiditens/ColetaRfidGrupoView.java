/*
 * Holds what one group row of collected items shows: observable name, count and sequence text
 * built from a GrupoColetaItem, plus an observable list of the item views under it. The
 * constructor fills the text fields once. setQuantidadeAtual rewrites the count later. The list
 * adapter writes the group's row position into indice each time it draws the group.
 */
package com.google.zxing.novaversao.ui.coletarfid.coletarfiditens;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.lanneno.coletorvirtual.database.model.GrupoColetaItem;

public class ColetaRfidGrupoView {

    /**
     * Bound by the group layout; each starts as an empty string until the constructor sets it.
     */
    public final ObservableField<String> nome                   = new ObservableField<>("");
    public final ObservableField<String> quantidade             = new ObservableField<>("");
    public final ObservableField<String> sequencia              = new ObservableField<>("");
    /**
     * Not final: setItensArrayView swaps the whole list, so a binding or observer holding the old
     * list does not see the new one.
     */
    public ObservableList<ColetaRfidItemView> itens             = new ObservableArrayList<>();
    private boolean expanded                                    = false;
    private GrupoColetaItem mGrupoColetaItem;
    private int indice;


    public ColetaRfidGrupoView(GrupoColetaItem grupoColetaItem) {
        mGrupoColetaItem = grupoColetaItem;

        nome.set("Grupo "+grupoColetaItem.getSequenciaGrupo());
        // Shows found over expected, e.g. 3 found of 10 expected gives "3/10".
        quantidade.set(grupoColetaItem.getQuantidadeEncontradaInt() + "/" + grupoColetaItem.getQuantidadeEsperadaInt() );
        sequencia.set(getGrupoColetaItem().getSequenciaGrupoString());
    }

    /**
     * A non-default group shows the new count over the stored expected total, e.g. 4 with 10
     * expected gives "4/10". The default group shows only the count, "4".
     */
    public void setQuantidadeAtual(int quantidadeGrupoVirtual, boolean isGrupoPadrao) {
        if (!isGrupoPadrao) {
            quantidade.set(quantidadeGrupoVirtual + "/" + getGrupoColetaItem().getQuantidadeEsperadaInt());
        } else {
            quantidade.set("" + quantidadeGrupoVirtual);
        }
    }

    public String getNomeGrupo(){
        return nome.get();
    }

    public int getIntSeq(){
        return mGrupoColetaItem.getSequenciaGrupo();
    }

    public long getId(){
        return mGrupoColetaItem.getId();
    }

    public GrupoColetaItem getGrupoColetaItem() {
        return mGrupoColetaItem;
    }

    /**
     * Set by ColetaRfidItensAdapter.getGroupView to the group's current position on every redraw.
     */
    public int getIndice() {
        return indice;
    }

    public ObservableList<ColetaRfidItemView> getItensViewArray() {
        return this.itens;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setIndice(int indice) {
        this.indice = indice;
    }

    public void setItensArrayView(ObservableList<ColetaRfidItemView> itens) {
        this.itens = itens;
    }
}
