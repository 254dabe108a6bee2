/*
 * Holds one product as plain fields with getters and setters, and turns it into ContentValues for
 * the produto table. Every text field starts as "" and every text setter turns null into "", so
 * the text getters never return null. The numeric fields start at 0.
 */
package com.google.zxing;

import android.content.ContentValues;

/**
 * A row of the produto table: up to four codes, four descriptions (the fourth is spoken), stock, prices, brand,
 * level and grade. Texts read as "" when they are not set.
 */
public class Produto {

    /**
     * Stays 0 until setId is called.
     */
    private long id;
    /**
     * The "" defaults and the null checks in the setters keep every text field non-null, so
     * callers can compare or concatenate without null checks.
     */
    private String codigo1 = "";
    private String codigo2 = "";
    private String codigo3 = "";
    private String codigo4 = "";
    private String descricao1 = "";
    private String descricao2 = "";
    private String descricao3 = "";
    private String descricao4 = "";
    /**
     * Quantity and both prices are floats.
     */
    private float quantidade;
    private float preco;
    private float precoPromo;
    private String marca = "";
    private String nivel = "";
    private long data;
    private String grade = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCodigo1() {
        return codigo1;
    }

    public void setCodigo1(String codigo1) {
        // The text setters all follow this rule: null becomes "", so codigo1 is "" after
        // setCodigo1(null).
        this.codigo1 = codigo1 == null ? "" : codigo1;
    }

    public String getCodigo2() {
        return codigo2;
    }

    public void setCodigo2(String codigo2) {
        this.codigo2 = codigo2 == null ? "" : codigo2;
    }

    public String getCodigo3() {
        return codigo3;
    }

    public void setCodigo3(String codigo3) {
        this.codigo3 = codigo3 == null ? "" : codigo3;
    }

    public String getCodigo4() {
        return codigo4;
    }

    public void setCodigo4(String codigo4) {
        this.codigo4 = codigo4 == null ? "" : codigo4;
    }

    public String getDescricao1() {
        return descricao1;
    }

    public void setDescricao1(String descricao1) {
        this.descricao1 = descricao1 == null ? "" : descricao1;
    }

    public String getDescricao2() {
        return descricao2;
    }

    public void setDescricao2(String descricao2) {
        this.descricao2 = descricao2 == null ? "" : descricao2;
    }

    public String getDescricao3() {
        return descricao3;
    }

    public void setDescricao3(String descricao3) {
        this.descricao3 = descricao3 == null ? "" : descricao3;
    }

    public String getDescricao4() {
        return descricao4;
    }

    public void setDescricao4(String descricao4) {
        this.descricao4 = descricao4 == null ? "" : descricao4;
    }

    public float getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(float quantidade) {
        this.quantidade = quantidade;
    }

    public float getPreco() {
        return preco;
    }

    public void setPreco(float preco) {
        this.preco = preco;
    }

    public float getPrecoPromo() {
        return precoPromo;
    }

    public void setPrecoPromo(float precoPromo) {
        this.precoPromo = precoPromo;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca == null ? "" : marca;
    }

    public String getNivel() {
        return nivel;
    }

    public void setNivel(String nivel) {
        this.nivel = nivel == null ? "" : nivel;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade == null ? "" : grade;
    }

    /** The values of the produto table's columns, the id left to the database. */
    public ContentValues getSQLValues() {
        // Each key is a column name. The keys match the field names except precoPromo, which goes
        // into preco_promo.
        ContentValues values = new ContentValues();
        values.put("codigo1", codigo1);
        values.put("codigo2", codigo2);
        values.put("codigo3", codigo3);
        values.put("codigo4", codigo4);
        values.put("descricao1", descricao1);
        values.put("descricao2", descricao2);
        values.put("descricao3", descricao3);
        values.put("descricao4", descricao4);
        // The float fields are put as Float values, the text fields as String.
        values.put("quantidade", quantidade);
        values.put("preco", preco);
        values.put("preco_promo", precoPromo);
        values.put("marca", marca);
        values.put("nivel", nivel);
        values.put("grade", grade);
        return values;
    }
}
