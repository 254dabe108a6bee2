/*
 * In-memory model of one item group inside a collection, holding the stored counts, the
 * default-group flag and a lazily created item list. Adding or removing an item moves the found
 * count by one. The default flag decides which count is shown and whether an item limit applies.
 * toColetaRfidItemView turns the group and its items into view objects.
 */
package com.lanneno.coletorvirtual.database.model;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidGrupoView;
import com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItemView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class GrupoColetaItem {

    /**
     * Value of mGrupoDefault that marks the default group, the one stored with grupoPadrao set.
     */
    public static final int IS_GRUPO_PADRAO = 1;

    private long mId;
    private long mIdColeta;
    private int mSequenciaGrupo;
    private long mDataHora;
    private double mQuantidadeEsperada;
    private double mQuantidadeEncontrada;
    private int mGrupoDefault;

    private List<ColetaItem> mItens;

    public GrupoColetaItem() {
    }

    public String getSequenciaGrupoString() {
        return String.valueOf(mSequenciaGrupo);
    }

    public String getDataAsString(String dataFormat) {
        return new SimpleDateFormat(dataFormat).format(new Date(mDataHora));
    }

    /**
     * The default group shows how many items were found and any other group shows how many are
     * expected; the double is truncated, so 3.9 gives 3.
     */
    public int getQuantidadeByTipoGrupo() {

        if (isGrupoPadrao()) {
            return (int) mQuantidadeEncontrada;
        } else {
            return (int) mQuantidadeEsperada;
        }
    }

    public List<ColetaItem> getItens() {
        // Created on demand so callers never get null, even after setItens(null).
        if (mItens == null) {
            mItens = new ArrayList<>();
        }
        return mItens;
    }

    public ColetaRfidGrupoView toColetaRfidItemView() {
        ColetaRfidGrupoView view = new ColetaRfidGrupoView(this);
        ObservableList<ColetaRfidItemView> res = new ObservableArrayList<>();
        List<ColetaItem> itemArrayList = this.getItens();
        for (ColetaItem item : itemArrayList) {
            res.add(item.toColetaRfidItemView());
        }
        view.setItensArrayView(res);
        return view;
    }

    public boolean isLimiteDeItensAtingido() {

        // The default group has no limit; for other groups the limit is reached only when the
        // found count equals the expected count exactly, so 5 of 5 is true and 4 of 5 is false.
        if (this.isGrupoPadrao()) {
            return false;
        }
        return (getQuantidadeEncontrada() == getQuantidadeEsperada());
    }

    public boolean isGrupoPadrao() {
        return this.getGrupoDefault() == IS_GRUPO_PADRAO;
    }

    public void adicionarItem(ColetaItem coletaItem) {
        // Each added item counts as one, whatever its own Qtd, and the change is only in memory.
        getItens().add(coletaItem);
        this.setQuantidadeEncontrada(getQuantidadeEncontrada() + 1);
    }

    public void removerItem(ColetaItem coletaItem) {
        // Removal matches by ColetaItem.equals, that is, the same id and the same idColeta.
        getItens().remove(coletaItem);
        this.setQuantidadeEncontrada(getQuantidadeEncontrada() - 1);
    }

    public void zeraQuantidades() {
        // Clears both counts but leaves the item list as it is.
        this.setQuantidadeEncontrada(0);
        this.setQuantidadeEsperada(0);
    }

    public long getDataHora() {
        return mDataHora;
    }

    public int getGrupoDefault() {
        return mGrupoDefault;
    }

    public long getId() {
        return mId;
    }

    public long getIdColeta() {
        return mIdColeta;
    }

    public double getQuantidadeEncontrada() {
        return mQuantidadeEncontrada;
    }

    public int getQuantidadeEncontradaInt() {
        return (int) mQuantidadeEncontrada;
    }

    public double getQuantidadeEsperada() {
        return mQuantidadeEsperada;
    }

    public int getQuantidadeEsperadaInt() {
        return (int) mQuantidadeEsperada;
    }

    public int getSequenciaGrupo() {
        return mSequenciaGrupo;
    }

    public void setDataHora(long dataHora) {
        mDataHora = dataHora;
    }

    public void setGrupoDefault(int grupoDefault) {
        mGrupoDefault = grupoDefault;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setIdColeta(long idColeta) {
        mIdColeta = idColeta;
    }

    public void setItens(List<ColetaItem> itens) {
        mItens = itens;
    }

    public void setQuantidadeEncontrada(double quantidadeEncontrada) {
        mQuantidadeEncontrada = quantidadeEncontrada;
    }

    public void setQuantidadeEsperada(double quantidadeEsperada) {
        mQuantidadeEsperada = quantidadeEsperada;
    }

    public void setSequenciaGrupo(int sequenciaGrupo) {
        mSequenciaGrupo = sequenciaGrupo;
    }
}
