/*
 * Stores the server configuration (host, port, company code, logged-in user) in the static
 * easyprefs Prefs store and builds the backend URLs from the stored host and port. Reads fall back
 * to "" and empty string writes are skipped, so clearing goes through limpaConfiguracaoServidor or
 * removePrefs. The protected typed helpers let subclasses keep their own keys in the same store.
 */
package com.lanneno.bshopcore.utils;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.pixplicity.easyprefs.library.Prefs;

public class BSPrefsCore {

    private static final String PREFS_USUARIO_LOGADO = "PREFS_USUARIO_LOGADO";
    private static final String PREFS_URL_SERVIDOR = "PREFS_URL_SERVIDOR";
    /**
     * Returned whenever the stored host is empty or the assembled URL fails URLUtil.isValidUrl.
     */
    private static final String DEFAULT_SERVIDOR = "http://127.0.0.1";
    private static final String PREFS_PORTA_SERVIDOR = "PREFS_PORTA_SERVIDOR";
    private static final String PREFS_CODIGO_EMPRESA = "PREFS_CODIGO_EMPRESA";


    /** Limpa as configurações do servidor guardadas nas preferências. */
    public void limpaConfiguracaoServidor() {
        // Also forgets the company code and the logged-in user, not only host and port.
        Prefs.remove(PREFS_CODIGO_EMPRESA);
        Prefs.remove(PREFS_URL_SERVIDOR);
        Prefs.remove(PREFS_USUARIO_LOGADO);
        Prefs.remove(PREFS_PORTA_SERVIDOR);
    }

    public String getUrlImagensServidor(String nomeArquivo) {
        return getUrlServidorCompleta() + "/" + "bshop/GetImage?ImageName=" + nomeArquivo;
    }

    public String getUrlDataServidor() {
        return getUrlServidorCompleta() + "/" + "bshop/Coletor/";
    }

    public String getUrlLoginServidor() {
        return getUrlServidorCompleta() + "/" + "bshop/gestao/";
    }

    public String getSmartListURLServidor() {
        // Same concatenation as the getters above, written with String.format.
        return String.format("%s%s", getUrlServidorCompleta(), "/bshop/smartlist/");
    }

    public String getUrlSwagger() {
        // Fixed address, independent of the stored host and port.
        return "http://10.0.2.2:10010";
    }

    private String getUrlServidorCompleta() {
        String url;

        if (TextUtils.isEmpty(getPrefsIPServidor())) {
            return DEFAULT_SERVIDOR;
        }else{
            if (getPrefsIPServidor().startsWith("http://") || getPrefsIPServidor().startsWith("https://")) {
                url = String.format("%s:%s", getPrefsIPServidor(), getPrefsPortaServidor());
            }else{
                url = String.format("http://%s:%s", getPrefsIPServidor(), getPrefsPortaServidor());
            }
        }

        if (URLUtil.isValidUrl(url)) {
            return url;
        } else {
            return DEFAULT_SERVIDOR;
        }
    }

    /**
     * Fixed value, independent of the stored configuration.
     */
    public String getURLCEPServidor() {
        return "https://viacep.com.br/";
    }

    public void setPrefsCodigoEmpresa(String codigoEmpresa) {
        setPrefsString(PREFS_CODIGO_EMPRESA, codigoEmpresa);
    }

    public String getPrefsCodigoEmpresa() {
        return getPrefsString(PREFS_CODIGO_EMPRESA);
    }

    public void setPrefsPortaServidor(String portaServidor) {
        setPrefsString(PREFS_PORTA_SERVIDOR, portaServidor);
    }

    public String getPrefsPortaServidor() {
        return getPrefsString(PREFS_PORTA_SERVIDOR);
    }

    public void setPrefsUrlServidor(String urlServidor) {
        setPrefsString(PREFS_URL_SERVIDOR, urlServidor);
    }

    /**
     * Reads the key written by setPrefsUrlServidor; the port is kept separately under its own key.
     */
    public String getPrefsIPServidor() {
        return getPrefsString(PREFS_URL_SERVIDOR);
    }

    public void setPrefsUsuarioLogado(String usuario) {
            setPrefsString(PREFS_USUARIO_LOGADO, usuario);
    }

    public String getPrefsUsuarioLogado() {
        return getPrefsString(PREFS_USUARIO_LOGADO);
    }


    protected void setPrefsString(String key, String value) {
        // Empty or null values are ignored rather than stored, so passing "" keeps the previous
        // value.
        if(!TextUtils.isEmpty(value)) {
            Prefs.putString(key, value);
        }
    }

    protected String getPrefsString(String key) {
        return getPrefsString(key, "");
    }

    protected String getPrefsString(String key, String defaultValue) {
        return Prefs.getString(key, defaultValue);
    }

    protected long getPrefsLong(String key, long defaultValue) {
        return Prefs.getLong(key, defaultValue);
    }

    /**
     * Unlike setPrefsString, the typed setters write every value, including zero and false.
     */
    protected void setPrefsLong(String key, long value) {
        Prefs.putLong(key, value);
    }

    protected void setPrefsBoolean(String key, boolean value) {
        Prefs.putBoolean(key, value);
    }

    /**
     * Missing keys read as false here and as 0 in getPrefsInt(String).
     */
    protected boolean getPrefsBoolean(String key) {
        return Prefs.getBoolean(key,false);
    }

    protected boolean getPrefsBoolean(String key, boolean defaultValue) {
        return Prefs.getBoolean(key, defaultValue);
    }

    protected void setPrefsInt(String key, int value) {
        Prefs.putInt(key, value);
    }

    protected int getPrefsInt(String key) {
        return Prefs.getInt(key, 0);
    }

    protected int getPrefsInt(String key, int defaultValue) {
        return Prefs.getInt(key, defaultValue);
    }

    protected void removePrefs(String key){
        Prefs.remove(key);
    }
}
