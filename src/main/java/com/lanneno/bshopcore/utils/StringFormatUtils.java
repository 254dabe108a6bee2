package com.lanneno.bshopcore.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.lanneno.bshopcore.R;

import java.lang.ref.WeakReference;

/**
 * Pads text to a fixed column width and colours the padding.
 */
public class StringFormatUtils {

    private static int LADO_ESQUERDO = 1;
    private static int LADO_DIRETO = 2;
    private WeakReference<Context> mContext;

    public StringFormatUtils(Context context){
        mContext = new WeakReference<>(context);
    }

    /**
     *
     * @method configString - Método para configuração de Strings para colocar espaços entre colunas e destacar valor faltante ou incompleto
     * @param valor - A String a ser manipulada;
     * @param qtdCaracter - A quantidade de caracteres total na String;
     * @param strValorEspecial - A String a ser completada a qtdCaracter de String.length < qtdCaracter;
     * @param ladoCompletar - Se o espaço em branco referente a qtdCaracter deve ser à esquerda ou à direita;
     * @Obs.: Para preenchimento verificar se "qtdCaracter - valor.length() > 0", e verificá-lo com a variável 'ladoCompletar',
     * para verificar o lado e com a variável 'x' ir incrementando um append(strValorEspecial)
     */

    public SpannableString configString(String valor, final int qtdCaracter, String strValorEspecial, int ladoCompletar) {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringValorEspecial = new StringBuilder();
        // A value as long as the column or longer, with qtdCaracter above 1, is cut to qtdCaracter
        // - 1 and gets one pad. "ABCDE" with width 4 gives "ABC" plus one pad.
        int qtd = qtdCaracter - (valor.length());

        if(qtd <= 0 && qtdCaracter > 1){
            valor = valor.substring(0, qtdCaracter-1);
            qtd = 1;
        }
        if (qtd > 0) {
            for (int x = 0; x < qtd; x++)
                stringValorEspecial.append(strValorEspecial);

            // LADO_ESQUERDO pads on the left. Any other value pads on the right.
            if(ladoCompletar == LADO_ESQUERDO){
                stringBuilder.append(stringValorEspecial);
                stringBuilder.append(valor);
            }else {
                stringBuilder.append(valor);
                stringBuilder.append(stringValorEspecial);
            }

            SpannableString ss = new SpannableString(stringBuilder);

            // The context is held weakly, so it must still be alive when this line runs.
            ForegroundColorSpan vermelho = new ForegroundColorSpan(ContextCompat.getColor(mContext.get(), R.color.colorVermelho));
            if(ladoCompletar == LADO_ESQUERDO) {
                // The span length is the length of the whole padding.
                ss.setSpan(vermelho, 0, stringValorEspecial.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else{
                ss.setSpan(vermelho, valor.length(), valor.length() + stringValorEspecial.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            return ss;
        } else {
            // Reached only when qtdCaracter is 1 or less. A width of 1 keeps the first character,
            // and 0 gives an empty string.
            stringBuilder.append(valor.substring(0, qtdCaracter));

            return new SpannableString(stringBuilder);
        }
    }
}
