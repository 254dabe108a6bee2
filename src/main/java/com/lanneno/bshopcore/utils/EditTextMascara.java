/*
 * Holds mask pattern strings for full and short dates, percentage, money and shoe size; the class
 * only declares these constants.
 */
package com.lanneno.bshopcore.utils;

@SuppressWarnings("WeakerAccess")
public class EditTextMascara {
    
    public static final String DATA = "##/##/####";
    public static final String DATA_RESUMIDA = "##/##/##";
    public static final String PERCENTUAL = "###";
    public static final String MONETARIA = "###.###.###,##";
    public static final String TAMANHO_SAPATO = "##/##";
}
