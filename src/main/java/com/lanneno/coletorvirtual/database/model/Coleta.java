/*
 * Plain model of a collection holding a description, a timestamp in milliseconds, a total
 * quantity, an id and a type, with helpers that turn these into a file-safe name, a formatted date
 * and a formatted quantity.
 */
package com.lanneno.coletorvirtual.database.model;

import com.lanneno.bshopcore.utils.NumberFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Coleta {

    // Values for tpColeta.
    public static final int TIPO_COLETA_NORMAL = 1;
    public static final int TIPO_COLETA_RFID = 2;

    private String descricao;
    private long data;
    private Double qtd;
    private int id;
    private int tpColeta;

    public Coleta(String descricao, long data, Double qtd, int id, int tpColeta) {
        this.descricao = descricao;
        this.data = data;
        this.qtd = qtd;
        this.id = id;
        this.tpColeta = tpColeta;
    }

    public String getFileName() {
        // Every character outside ASCII letters and digits becomes an underscore, so "Loja 1/A"
        // gives "Loja_1_A".
        return getDescricao().replaceAll("[^a-zA-Z0-9]", "_");
    }

    public String getDataAsString(String dataFormat) {
        // Builds a new SimpleDateFormat with the default locale on each call.
        return new SimpleDateFormat(dataFormat).format(new Date(getData()));
    }

    public Double getQtd() {
        // A null quantity reads as 0.0, so neither callers nor getQtdFormatada ever see null.
        return this.qtd == null ? 0.0 : qtd;
    }

    public String getQtdFormatada() {
        return NumberFormatUtils.doubleToStringFormated(getQtd());
    }

    public long getData() {
        return data;
    }

    public String getDescricao() {
        return descricao;
    }

    public int getId() {
        return id;
    }

    public int getTpColeta() {
        return this.tpColeta;
    }

    public void setData(long data) {
        this.data = data;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQtd(Double qtd) {
        this.qtd = qtd;
    }

    public void setTpColeta(int tpColeta) {
        this.tpColeta = tpColeta;
    }
}
