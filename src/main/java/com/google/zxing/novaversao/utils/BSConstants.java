/*
 * Groups shared constants: dialog input limits, event tags, a REST query value, an activity key,
 * spinner identifiers, and the titles and characters for the extra spinner options. The string
 * keys mostly equal their own names, which keeps stored or passed keys readable. The nested
 * classes only group related values and hold no state.
 */
package com.google.zxing.novaversao.utils;

public class BSConstants {
    //MIN LENGTH DIALOGS
    public static final int MIN_DIALOG_LENGHT = 1;
    public static final int MAX_INPUT_DIALOG_TAMANHO = 3;
    public static final int MAX_INPUT_DIALOG_CARACTER = 1;
    public static final int OPEN_DIALOG_TAM_OUTRO = 22;
    public static final int OPEN_DIALOG_CARACTER_OUTRO = 4;
    /**
     * The key string equals the constant name, as with most string keys in this file.
     */
    public static final String EMAIL_DEFAULT_DEVICE = "EMAIL_DEFAULT_DEVICE";


    /**
     * The tag values match their names, so they can be compared as plain strings wherever they are
     * sent or received.
     */
    public static class EventType {
        public static final String TAG_TOTAL_EAN = "TAG_TOTAL_EAN";
        public static final String TAG_STOP_SYNC_EAN = "TAG_STOP_SYNC_EAN";
    }

    public static class Sistema {
        public static final int SKIP_CONSULTAS_REST = 500;
    }

    public static class Activity {
        public static final String IMPORTA_DADOS = "IMPORTA_DADOS";
    }

    public static final String TIPO_COLETA = "TIPO_COLETA";

    /**
     * Spinner identifiers numbered 1 to 5, each value distinct.
     */
    public static final int SPINNER_BARRA = 1;
    public static final int SPINNER_QTD = 2;
    public static final int SPINNER_EXTRA1 = 3;
    public static final int SPINNER_EXTRA2 = 4;
    public static final int SPINNER_EXTRA3 = 5;

    //SPINNER ADICIONAL
    public static final String TITULO_NENHUM = "Nenhum";
    public static final String TITULO_ZERO = "Zero";
    /**
     * This is the character "0", while TITULO_ZERO is its display title.
     */
    public static final String CARACTER_ZERO = "0";
    public static final String TITULO_ESPACO_BRANCO = "Espaço em branco";

    /**
     * Item identifiers 1 to 3 for the extra spinner options.
     */
    public static final int ITEM_SPINNER_NENHUM = 1;
    public static final int ITEM_CARACTER_ESPACO_BRANCO = 2;
    public static final int ITEM_CARACTER_ESPACO_ZERO = 3;
    /**
     * A single space character, which is not the same as an empty string.
     */
    public static final String CARACTER_ESPACO_BRANCO = " ";

}
