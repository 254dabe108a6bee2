package com.google.zxing;

/**
 * Text helpers shared by the export layouts, the product import and the RFID collection.
 */
public class Funcoes {

    /** Pads on the left up to tamanho with the pad text; an empty pad leaves the value as it is. */
    public static String leftPad(String valor, int tamanho, String pad) {
        return pad(valor, tamanho, pad, true);
    }

    /** Pads on the right up to tamanho with the pad text; an empty pad leaves the value as it is. */
    public static String rightPad(String valor, int tamanho, String pad) {
        return pad(valor, tamanho, pad, false);
    }

    private static String pad(String valor, int tamanho, String pad, boolean esquerda) {
        String texto = valor == null ? "" : valor;
        if (pad == null || pad.isEmpty() || texto.length() >= tamanho) {
            return texto;
        }
        StringBuilder preenchimento = new StringBuilder();
        while (preenchimento.length() < tamanho - texto.length()) {
            preenchimento.append(pad);
        }
        preenchimento.setLength(tamanho - texto.length());
        return esquerda ? preenchimento + texto : texto + preenchimento;
    }

    /** Reads "1,5" or "1.5"; anything that is not a number gives 0. */
    public static float stringToFloat(String valor) {
        try {
            return Float.parseFloat(valor.trim().replace(",", "."));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** Drops inicio characters from the start and fim from the end; what is shorter becomes "". */
    public static String recortarString(String valor, int inicio, int fim) {
        int de = Math.max(inicio, 0);
        int ate = valor.length() - Math.max(fim, 0);
        return de >= ate ? "" : valor.substring(de, ate);
    }

    public static boolean validarTamanho(String valor, int tamanho) {
        return valor != null && valor.length() == tamanho;
    }

    /** The characters of codigo that are not in validos, each once, in order; "" when all are valid or validos is empty. */
    public static String getInvalidChars(String codigo, String validos) {
        StringBuilder invalidos = new StringBuilder();
        if (codigo == null || validos == null || validos.isEmpty()) {
            return "";
        }
        for (char c : codigo.toCharArray()) {
            if (validos.indexOf(c) < 0 && invalidos.indexOf(String.valueOf(c)) < 0) {
                invalidos.append(c);
            }
        }
        return invalidos.toString();
    }
}
