/*
 * Serializable holder pairing a code of type K with an object of type T plus an int position;
 * serializing it succeeds only if the stored K and T values are themselves serializable.
 */
package com.lanneno.bshopcore.utils;

import java.io.Serializable;

public class BSItemResponse<K, T> implements Serializable {
    private K mCodigo;
    private T mObjeto;
    /**
     * Not set by the constructor, so it stays 0 until setIndice is called.
     */
    private int mIndice;

    public BSItemResponse(K codigo, T objeto) {
        mCodigo = codigo;
        mObjeto = objeto;
    }

    @Override
    public String toString() {
        return "BSItemResponse{" +
                "codigo=" + getCodigo() +
                ", objeto=" + getObjeto() +
                ", indice=" + getIndice() +
                '}';
    }

    public K getCodigo() {
        return mCodigo;
    }

    public int getIndice() {
        return mIndice;
    }

    public T getObjeto() {
        return mObjeto;
    }

    public void setCodigo(K codigo) {
        mCodigo = codigo;
    }

    public void setIndice(int indice) {
        mIndice = indice;
    }

    public void setObjeto(T objeto) {
        mObjeto = objeto;
    }
}
