/*
 * Default IServerUtils in which every URL is empty except getURLCEP, which returns the fixed base
 * URL of a public postal-code lookup service; subclasses override the ones they use.
 */
package com.lanneno.bshopcore.utils;

public abstract class AbstractServerUtils implements IServerUtils {

    @Override
    public String getURLServer() {
        return "";
    }

    @Override
    public String getURLCEP() {
        return "https://viacep.com.br/";
    }

    @Override
    public String getSmartListURL() {
        return "";
    }

    @Override
    public String urlRelatorios() {
        return "";
    }

    @Override
    public String urlNFE() {
        return "";
    }

    @Override
    public String urlData() {
        return "";
    }

    @Override
    public String urlLogin() {
        return "";
    }
}
