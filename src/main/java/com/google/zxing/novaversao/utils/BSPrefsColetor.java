/*
 * Typed accessors over the preference storage inherited from BSPrefsCore, with one key constant
 * per setting. Many getters supply their own default, so an absent key can mean false
 * (subscription, EAN validation) or true (online validation, speech, auto-connect). Three RFID
 * settings are stored as strings and parsed to int on read, falling back to 0 on any failure.
 * addTotalEanDB reads, adds to and writes back a running count. The subscription flag here is what
 * SubscriptionViewModel reads at startup and rewrites after each billing check.
 */
package com.google.zxing.novaversao.utils;

import android.text.TextUtils;

import com.google.zxing.novaversao.db.ean.EanModelDB;
import com.lanneno.bshopcore.utils.BSPrefsCore;

import java.util.List;

import timber.log.Timber;

public class BSPrefsColetor extends BSPrefsCore {
    public static final String PREFS_VERIFICAR_BASE_PRODUTOS = "preferences_verificar_base_produtos";
    public static final String PREFS_FALAR = "preferences_falar";
    public static final String PREFS_FALAR_SPEED = "preferences_falar_speed";
    public static final String PREFS_VALID_CHARS = "preferences_valid_chars";
    public static final String PREFS_BASE_URL = "preferences_base_url";
    public static final String PREFS_DATA_ULTIMA_ATUALIZACAO = "PREFS_DATA_ULTIMA_ATUALIZACAO";
    public static final String PREFS_ULTIMO_BACKUP_DIR = "PREFS_ULTIMO_BACKUP_DIR";
    public static final String PREFS_DOTR_MAC_ADDRESS = "PREFS_DOTR_MAC_ADDRESS";
    public static final String PREFS_DOTR_DEVICE_NAME = "PREFS_DOTR_DEVICE_NAME";
    public static final String PREFS_USAR_DOTR_BLUETOOTH = "PREFS_USAR_DOTR_BLUETOOTH";
    public static final String PREFS_AUTO_CONN_DOTR_BLUETOOTH = "PREFS_AUTO_CONN_DOTR_BLUETOOTH";
    public static final String PREFS_DATA_ULTIMO_BACKUP = "PREFS_DATA_ULTIMO_BACKUP";
    public static final String PREFS_EXPORTAR_COM_NOME_DETALHADO = "PREFS_EXPORTAR_COM_NOME_DETALHADO";
    public static final String PREFS_LEITOR_RFID_QUANTIDADE_INICIAL_REMOVER = "PREFS_LEITOR_RFID_QUANTIDADE_INICIAL_REMOVER";
    public static final String PREFS_LEITOR_RFID_QUANTIDADE_FINAL_REMOVER = "PREFS_LEITOR_RFID_QUANTIDADE_FINAL_REMOVER";
    public static final String PREFS_LEITOR_TAMANHO_CODIGO_ETIQUETA = "PREFS_LEITOR_TAMANHO_CODIGO_ETIQUETA";
    public static final String ACTION_VOLTAR_ACTIVITY = "ACTION_VOLTAR_ACTIVITY";
    public static final String PREFS_LIMPAR_GS1_128_CODE = "PREFS_LIMPAR_GS1_128_CODE";
    /**
     * Read by isSubscriptionActive and written by setIsSubscriptionActive, so the last billing
     * check result survives restarts.
     */
    public static final String PREFS_SUBSCRIPTION_ACTIVE = "PREFS_SUBSCRIPTION_ACTIVE";

    //----------------------------------------------------------------------------------------------

    public static final String PREFS_ATIVA_VALIDACAO_EAN = "PREFS_ATIVA_VALIDACAO_EAN";
    public static final String PREFS_TOTAL_EAN_SERVIDOR = "PREFS_TOTAL_EAN_SERVIDOR";
    public static final String PREFS_TOTAL_EAN_DB = "PREFS_TOTAL_EAN_DB";
    public static final String PREFS_VALIDACAO_EAN_ONLINE = "PREFS_VALIDACAO_EAN_ONLINE";
    public static final String PREFS_SINCRONIZANDO_EAN = "PREFS_SINCRONIZANDO_EAN";


    public void setPrefsBaseUrl(String ip) {
        setPrefsString(PREFS_BASE_URL, ip);
    }

    public String getPrefsBaseUrl() {
        return getPrefsString(PREFS_BASE_URL);
    }

    public void removePrefsBaseUrl() {
        removePrefs(PREFS_BASE_URL);
    }

    public void setTotalEanServidor(int totalEanServidor) {
        setPrefsInt(PREFS_TOTAL_EAN_SERVIDOR, totalEanServidor);
    }

    public int getTotalEanServidor() {
        return getPrefsInt(PREFS_TOTAL_EAN_SERVIDOR);
    }

    public boolean getAtivaValidacaoEan() {
        return getPrefsBoolean(PREFS_ATIVA_VALIDACAO_EAN, false);
    }

    public void setAtivaValidacaoEan(boolean isAtivo) {
        setPrefsBoolean(PREFS_ATIVA_VALIDACAO_EAN, isAtivo);
    }

    public void setValidacaoEanOnline(boolean isOnLine) {
        setPrefsBoolean(PREFS_VALIDACAO_EAN_ONLINE, isOnLine);
    }

    public boolean getValidacaoEanOnline() {
        // Defaults to true, so online validation stays on until it is explicitly turned off.
        return getPrefsBoolean(PREFS_VALIDACAO_EAN_ONLINE, true);
    }

    public void setTotalEanDb(int totalEanDb) {
        setPrefsInt(PREFS_TOTAL_EAN_DB, totalEanDb);
    }

    public int getTotalEanDb() {
        return getPrefsInt(PREFS_TOTAL_EAN_DB);
    }

    public int addTotalEanDB(List<EanModelDB> eanList) {
        // A null list counts as zero added, and the stored total is written back unchanged.
        int tamanhoIncremento = eanList != null ? eanList.size() : 0;
        // For example, a stored 100 plus a list of 25 writes and returns 125. The int sum is not
        // range-checked, so a result past Integer.MAX_VALUE wraps negative.
        int newTamanho = getPrefsInt(PREFS_TOTAL_EAN_DB) + tamanhoIncremento;
        setPrefsInt(PREFS_TOTAL_EAN_DB, newTamanho);
        return newTamanho;
    }

    public void setDataUltimaAtualizacao(String dataUltima) {
        setPrefsString(PREFS_DATA_ULTIMA_ATUALIZACAO, dataUltima);
    }
    public void removeDataUltimaAtualizacao(){
        removePrefs(PREFS_DATA_ULTIMA_ATUALIZACAO);
    }
    public void removeTotalEanDb(){
        removePrefs(PREFS_TOTAL_EAN_DB);
    }

    public String getDataUltimaAtualizacao() {
        return getPrefsString(PREFS_DATA_ULTIMA_ATUALIZACAO);
    }

    public void setSincronizandoEan(boolean isSincronizandoEan) {
        setPrefsBoolean(PREFS_SINCRONIZANDO_EAN, isSincronizandoEan);
    }

    public boolean isSincronizandoEan(){
        return getPrefsBoolean(PREFS_SINCRONIZANDO_EAN);
    }

    public boolean isServidorConfigurado(){
        // True only when all three server settings are non-empty. TextUtils.isEmpty also treats
        // null as empty.
        return !TextUtils.isEmpty(getPrefsIPServidor()) && !TextUtils.isEmpty(getPrefsPortaServidor()) && !TextUtils.isEmpty(getPrefsCodigoEmpresa());
    }

    public boolean isActionVoltarActivity(){
        return getPrefsBoolean(ACTION_VOLTAR_ACTIVITY);
    }
    public void setActionVoltarActivity(boolean active){
        setPrefsBoolean(ACTION_VOLTAR_ACTIVITY, active);
    }


    public String getPrefsUltimoBackupDir() {
        // Defaults to an empty string, so callers get "" rather than null when nothing was saved.
        return getPrefsString(PREFS_ULTIMO_BACKUP_DIR, "");
    }

    public void setPrefsUltimoBackupDir(String mac) {
        setPrefsString(PREFS_ULTIMO_BACKUP_DIR, mac);
    }

    public long getPrefsDataUltimoBackup(){
        // Returns 0 when no backup time has been stored.
        return getPrefsLong(PREFS_DATA_ULTIMO_BACKUP, 0);
    }
    public void setPrefsDataUltimoBackup(long time){
        setPrefsLong(PREFS_DATA_ULTIMO_BACKUP, time);
    }
    public String getPrefsMacAddressDotrBluetooth() {
        return getPrefsString(PREFS_DOTR_MAC_ADDRESS, "");
    }

    public void setPrefsMacAddressDotrBluetooth(String mac) {
        setPrefsString(PREFS_DOTR_MAC_ADDRESS, mac);
    }

    public String getPrefsDeviceNameDotrBluetooth() {
        return getPrefsString(PREFS_DOTR_DEVICE_NAME, "");
    }

    public void setPrefsDeviceNameDotrBluetooth(String deviceName) {
        setPrefsString(PREFS_DOTR_DEVICE_NAME, deviceName);
    }

    public boolean isUsarLeitorBluetooth() {
        return getPrefsBoolean(PREFS_USAR_DOTR_BLUETOOTH, false);
    }

    public void setPrefsUsarDotrBluetooth(boolean usar) {
        setPrefsBoolean(PREFS_USAR_DOTR_BLUETOOTH, usar);
    }

    public boolean isConexaoAutomaticaBluetooth() {
        // Auto-connect defaults to on.
        return getPrefsBoolean(PREFS_AUTO_CONN_DOTR_BLUETOOTH, true);
    }

    public void setPrefsAutoConnDotrBluetooth(boolean usar) {
        setPrefsBoolean(PREFS_AUTO_CONN_DOTR_BLUETOOTH, usar);
    }

    public boolean isExportarComNomeDetalhado() {
        return getPrefsBoolean(PREFS_EXPORTAR_COM_NOME_DETALHADO, true);
    }

    public void setPrefsExportarComNomeDetalhado(boolean exportarComNomeDetalhado) {
        setPrefsBoolean(PREFS_EXPORTAR_COM_NOME_DETALHADO, exportarComNomeDetalhado);
    }

    //GETTER PREFERENCES FALAR
    public float getPrefsFalarSpeed() {
        // Speed is stored as an int in tenths and divided by 10f. The default 20 gives 2.0f, and a
        // stored 15 gives 1.5f.
        return getPrefsInt(PREFS_FALAR_SPEED, 20) / 10f;
    }

    public boolean getPrefsFalar() {
        return getPrefsBoolean(PREFS_FALAR, true);
    }

    public String getPrefsValidChars() {
        // The default allows the 62 ASCII letters and digits.
        return getPrefsString(PREFS_VALID_CHARS, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789");
    }

    public boolean getPrefsVerificarBaseProdutos() {
        return getPrefsBoolean(PREFS_VERIFICAR_BASE_PRODUTOS, false);
    }

    public int getPrefsRfidQuantidadeInicialRemover() {
        try {
            String valor = getPrefsString(PREFS_LEITOR_RFID_QUANTIDADE_INICIAL_REMOVER);
            // An empty string gives 0, and "12" gives 12. A non-numeric value such as "abc" makes
            // parseInt throw, and a null value makes isEmpty throw. Either exception is logged and
            // the method returns 0 below.
            return !valor.isEmpty() ? Integer.parseInt(valor) : 0;
        } catch (Exception e) {
            Timber.e(e);
        }
        return 0;
    }

    public int getPrefsRfidQuantidadeFinalRemover() {
        try {
            String valor = getPrefsString(PREFS_LEITOR_RFID_QUANTIDADE_FINAL_REMOVER);
            // Same parsing rule as the initial amount: empty or unparsable values give 0.
            return !valor.isEmpty() ? Integer.parseInt(valor) : 0;
        } catch (Exception e) {
            Timber.e(e);
        }
        return 0;
    }

    public int getPrefsRfidTamanhoCodigoEtiqueta() {
        try {
            String valor = getPrefsString(PREFS_LEITOR_TAMANHO_CODIGO_ETIQUETA);
            // Same parsing rule. For example, a stored "24" returns 24 and a stored "x" returns 0.
            return !valor.isEmpty() ? Integer.parseInt(valor) : 0;
        } catch (Exception e) {
            Timber.e(e);
        }
        return 0;
    }
    public boolean isPurchased(){
        // Uses a literal key that is not one of this class's constants, and defaults to false.
        return getPrefsBoolean("key_purchase_layout_exportacao", false);
    }

    public boolean isLimparCodigoGS1_128() {
        // GS1-128 cleaning defaults to on.
        return getPrefsBoolean(PREFS_LIMPAR_GS1_128_CODE, true);
    }

    public void setLimparCodigoGS1_128(boolean limpar) {
        setPrefsBoolean(PREFS_LIMPAR_GS1_128_CODE, limpar);
    }

    public boolean isSubscriptionActive() {
        // Defaults to false, so the subscription counts as inactive until a billing check stores
        // true.
        return getPrefsBoolean(PREFS_SUBSCRIPTION_ACTIVE, false);
    }

    public void setIsSubscriptionActive(boolean value) {
        setPrefsBoolean(PREFS_SUBSCRIPTION_ACTIVE, value);
    }

}
