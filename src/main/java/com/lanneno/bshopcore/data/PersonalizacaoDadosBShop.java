/*
 * Holds four strings and a theme number, which Gson maps from the JSON keys named in
 * @SerializedName. @Expose keeps each field when Gson excludes fields that lack it, as both of
 * RetrofitClient's Gson builders do.
 */
package com.lanneno.bshopcore.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalizacaoDadosBShop {

    @SerializedName("CorFundo")
    @Expose
    private String mCorFundo;
    @SerializedName("CorBotao")
    @Expose
    private String mCorBotao;
    @SerializedName("ImagemBanner")
    @Expose
    private String mImagemBanner;
    @SerializedName("LogoCliente")
    @Expose
    private String mLogoCliente;
    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("Tema")
    @Expose
    private int mTema;

    /**
     * Returns an empty string for a missing value, unlike the banner and logo getters, which can
     * return null.
     */
    public String getCorFundo() {
        return mCorFundo == null ? "" : mCorFundo;
    }

    public void setCorFundo(String corFundo) {
        mCorFundo = corFundo;
    }

    public String getCorBotao() {
        return mCorBotao == null ? "" : mCorBotao;
    }

    public void setCorBotao(String corBotao) {
        mCorBotao = corBotao;
    }

    public String getImagemBanner() {
        return mImagemBanner;
    }

    public void setImagemBanner(String imagemBanner) {
        mImagemBanner = imagemBanner;
    }

    public String getLogoCliente() {
        return mLogoCliente;
    }

    public void setLogoCliente(String logoCliente) {
        mLogoCliente = logoCliente;
    }

    public int getTema() {
        return mTema;
    }

    public void setTema(int tema) {
        mTema = tema;
    }
}
