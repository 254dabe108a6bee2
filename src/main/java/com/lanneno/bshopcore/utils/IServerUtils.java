package com.lanneno.bshopcore.utils;

/**
 * Addresses of the server services. AbstractServerUtils gives the defaults.
 */
public interface IServerUtils {

    String getURLServer();

    String getURLCEP();

    String getSmartListURL();

    String urlRelatorios();

    String urlNFE();

    String urlData();

    String urlLogin();
}
