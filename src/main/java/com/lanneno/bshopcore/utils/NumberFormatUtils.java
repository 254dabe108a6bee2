/*
 * Static helpers for money and percentage values written with a decimal comma: they turn text into
 * BigDecimal (as decimals or as digit strings read in cents) and back to comma text, and they do
 * arithmetic rounded with HALF_EVEN to a fixed scale, usually 2 and 5 for intermediate
 * percentages. The percentage conversions chain the parsers into the multiply and divide helpers
 * below. An EditText watcher tidies separators while the user types. The class keeps no mutable
 * state.
 */
package com.lanneno.bshopcore.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

public class NumberFormatUtils {

    public static final RoundingMode HALF_EVEN = RoundingMode.HALF_EVEN;
    /**
     * Digits, then optionally a comma or dot and one or two digits: "12", "12,5" and "12.50"
     * match, but "12." and "1.234,56" do not.
     */
    public static final String PATTERN_DECIMAL = "[0-9]+([,.][0-9]{1,2})?";
    public static final double VALOR_MAXIMO_PORCENTAGEM = 99.9;
    /**
     * compareTo returns 1 when the left side is greater, so "< COMPARACAO_MAIOR" means "less than
     * or equal".
     */
    public static final int COMPARACAO_MAIOR = 1;

    public static BigDecimal converteValorParaPercentual(BigDecimal primeiroValor, BigDecimal segundoValor) {
        // Multiplies by 100 at scale 5, then divides at scale 5: 1 and 3 give 100.00000 / 3 =
        // 33.33333; a zero second value throws ArithmeticException.
        return dividirPrecisao(multiplaPrecisaDecimal(primeiroValor, new BigDecimal(100.00)), segundoValor);
    }

    public static String substituiPontoParaVirgula(BigDecimal valor) {
        try {
            String valorStr = valor.toString();

            if (!TextUtils.isEmpty(valorStr))
                return valorStr.replace(".", ",");
            else return valorStr;
        } catch (Exception e) {
            // Any exception while building the text falls back to the plain, non-exponent form.
            return valor.toPlainString();
        }
    }

    public static BigDecimal valorComVirgulaParaDecimal(String str) {
        try {
            // Commas become dots before parsing, so "12,5" gives 12.5; empty or unparsable text
            // gives zero.
            if (!TextUtils.isEmpty(str))
                return new BigDecimal(str.replaceAll(",", "."));
            else
                return BigDecimal.ZERO;
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    public static boolean isValorMaiorQueZero(String str) {
        if (TextUtils.isEmpty(str))
            return false;

        // A literal text comparison, so any other non-empty text, "0" and "0,00" included, returns
        // true.
        return !str.equals("0.00");
    }

    public static boolean isPercentualValido(String porcentagem) {
        try {
            boolean validado = false;

            // Empty text counts as valid, so an optional field passes.
            if (TextUtils.isEmpty(porcentagem))
                return true;

            BigDecimal porcentagemDecimal = valorComVirgulaParaDecimal(porcentagem);
            // Accepts up to and including 99.9: "99,9" passes and "100" fails; unparsable text has
            // already become zero, so it passes.
            if (porcentagemDecimal.compareTo(BigDecimal.valueOf(VALOR_MAXIMO_PORCENTAGEM)) < COMPARACAO_MAIOR)
                validado = true;

            return validado;

        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isDecimalValido(String str) {
        if (!TextUtils.isEmpty(str)) {
            Pattern p = Pattern.compile(PATTERN_DECIMAL);
            return p.matcher(str).matches();
        } else return false;
    }

    public static boolean isCreatable(String str) {
        return org.apache.commons.lang3.math.NumberUtils.isCreatable(str);
    }

    public static BigDecimal subtrair(String valor1, String valor2){
        BigDecimal valorDecimal1 = convertToBigDecimal(valor1);
        BigDecimal valorDecimal2 = convertToBigDecimal(valor2);

        // The operands are swapped, so the result is valor2 minus valor1, at scale 2.
        return subtract(valorDecimal2, valorDecimal1);
    }

    public static BigDecimal convertToBigDecimal(String valor){
        if (StringUtils.isValidPrice(valor)){
            // Goes through Double, so the scale follows Double.toString: text that becomes 10
            // gives 10.0.
            return  BigDecimal.valueOf(Double.valueOf(StringUtils.removeSymbol(valor)));
        }else {
            return BigDecimal.ZERO;
        }
    }

    public static String limpaStringDecimal(String str) {
        if(!StringUtils.isEmpty(str)){
            // "12,5%" becomes "12.5"; text that StringUtils.isEmpty rejects is returned unchanged.
            if(str.contains(","))
                str = str.replaceAll(",",".");
            if(str.contains("%"))
                str = str.replaceAll("%","");
        }
        return str;
    }

    public static BigDecimal dividir(BigDecimal primeiroValor, BigDecimal segundoValor) {
        // Scale 2 with banker's rounding: 0.125 rounds to 0.12 and 0.135 to 0.14; a zero divisor
        // throws ArithmeticException.
        return primeiroValor.divide(segundoValor, 2, HALF_EVEN);
    }

    public static BigDecimal dividir(BigDecimal primeiroValor, BigDecimal segundoValor, int escala) {
        return primeiroValor.divide(segundoValor, escala, HALF_EVEN);
    }

    public static BigDecimal dividirPrecisao(BigDecimal primeiroValor, BigDecimal segundoValor) {
        return primeiroValor.divide(segundoValor, 5, HALF_EVEN);
    }

    public static BigDecimal dividirPrecisaoDecimal(BigDecimal primeiroValor, BigDecimal segundoValor) {
        return primeiroValor.divide(segundoValor, 2, HALF_EVEN);
    }

    public static BigDecimal multiplaPrecisaDecimal(BigDecimal primeiroValor, BigDecimal segundoValor) {
        return primeiroValor.multiply(segundoValor).setScale(5, RoundingMode.HALF_EVEN);
    }

    public static BigDecimal multiply(BigDecimal primeiroValor, BigDecimal segundoValor, int escala) {
        return primeiroValor.multiply(segundoValor).setScale(escala, HALF_EVEN);
    }

    public static BigDecimal multiply(BigDecimal primeiroValor, BigDecimal segundoValor) {
        return primeiroValor.multiply(segundoValor).setScale(2, HALF_EVEN);
    }

    public static BigDecimal multiply(BigDecimal primeiroValor, Long segundoValor) {
        return primeiroValor.multiply(BigDecimal.valueOf(segundoValor)).setScale(2, HALF_EVEN);
    }

    public static BigDecimal multiply(BigDecimal primeiroValor, Double segundoValor) {
        return primeiroValor.multiply(BigDecimal.valueOf(segundoValor)).setScale(2, HALF_EVEN);
    }

    public static BigDecimal subtract(BigDecimal primeiroValor, BigDecimal segundoValor) {
        return primeiroValor.subtract(segundoValor).setScale(2, HALF_EVEN);
    }

    public static BigDecimal subtract(Long primeiroValor, Long segundoValor) {
        return subtract(BigDecimal.valueOf(primeiroValor), BigDecimal.valueOf(segundoValor));
    }

    public static BigDecimal add(BigDecimal primeiroValor, BigDecimal segundoValor) {
        return primeiroValor.add(segundoValor).setScale(2, HALF_EVEN);
    }

    public static String removeCaracteres(BigDecimal valor) {
        String valorStr = valor.setScale(2, RoundingMode.HALF_EVEN).toString();
        // After scaling to 2 places only digits remain, so 12.5 becomes "1250" (the value in
        // cents) and any minus sign is dropped.
        return valorStr.replaceAll("[^0-9]*", "");
    }

    public static Long removeCaracteres(String valor) {
        // "R$ 1.234,56" becomes "123456"; text with no digits gives 0, and more than 18 or 19
        // digits overflows Long.valueOf with NumberFormatException.
        valor = valor.replaceAll("[^0-9]*", "");

        if(StringUtils.isEmpty(valor))
            return 0L;

        return Long.valueOf(valor);
    }

    public static Long convertToLong(BigDecimal primeiroValor) {
        // Yields the amount in cents: 12.5 gives 1250.
        String stringBigDecimal = removeCaracteres(primeiroValor);
        return Long.valueOf(stringBigDecimal);
    }

    public static BigDecimal roundScaleDecimal(BigDecimal valor) {
        // BigDecimal.equals also compares scale, so only a zero of scale 0 and null skip the
        // rounding; 0.00 is rounded like any other value.
        if (valor != null && !valor.equals(BigDecimal.ZERO))
            return valor.setScale(2, RoundingMode.HALF_EVEN);
        else
            return valor;
     }

    public static BigDecimal valorParaBigDecimal(String valor) {
        if (TextUtils.isEmpty(valor))
            return BigDecimal.ZERO;

        Long longValue = removeCaracteres(valor);
        // Every digit counts toward the amount in cents, so "1.234,56" gives 1234.56 and "10"
        // gives 0.10.
        return BigDecimal.valueOf(longValue, 2);
    }

    public static BigDecimal convertReaisParaPorcentagem(String total, String valor) {
        final BigDecimal valorDecimal = valorParaBigDecimal(total);
        BigDecimal reaisEmReais = valorParaBigDecimal(valor);
        // The values are read as cents, so 50,00 out of 200,00 gives 50.00 * 100.00 = 5000.00,
        // divided by 200.00 = 25.00; a zero total throws ArithmeticException.
        BigDecimal cem = roundScaleDecimal(new BigDecimal(100));

        return dividirPrecisaoDecimal(multiply(reaisEmReais, cem), valorDecimal);
    }

    public static String convertReaisParaPercentualFormatado(String total, String valor) {
        if(!TextUtils.isEmpty(valor) && !TextUtils.isEmpty(total))
            return substituiPontoParaVirgula(convertReaisParaPorcentagem(total, valor));
        else
            return "";
    }

    public static BigDecimal convertePercentualParaReais(String porcentagemStr, String valor) {
        if(TextUtils.isEmpty(porcentagemStr))
            porcentagemStr = "0";

        // Dividing by 100 always terminates, so the exact divide cannot throw: "10,5" becomes
        // 0.105, and 10.5% of 200 gives 21.00.
        BigDecimal porcentagem = NumberFormatUtils.valorComVirgulaParaDecimal(porcentagemStr).divide(BigDecimal.valueOf(100));
        BigDecimal valorProdutoDecimal = convertToBigDecimal(valor);

        return multiply(valorProdutoDecimal, porcentagem);
    }

    public static BigDecimal convertePercentualParaBigDecimal(Double porcentagem, BigDecimal valor) {
       // BigDecimal.valueOf uses Double.toString, so 12.5 stays 12.5 instead of taking its binary
       // expansion.
       return multiply(valor, BigDecimal.valueOf(porcentagem).divide(BigDecimal.valueOf(100)));
    }

    public static void addWatcherEditTextDecimal(EditText editTextPrecoPedido) {
        editTextPrecoPedido.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each delete fires the watcher again on the shorter text, so the checks run until the
            // text is stable.
            public void afterTextChanged(Editable s) {
                // A comma or dot typed as the first character is removed.
                if (s.length() == 1 && (s.charAt(0) == ',' || s.charAt(0) == '.'))
                    s.delete(0, 1);

                if (s.length() > 1) {
                    int qtdVirgula = 0;
                    int qtdPonto = 0;

                    for (int i = 0; i < s.length(); i++) {
                        if (s.charAt(i) == '.')
                            qtdPonto++;

                        if (s.charAt(i) == ',')
                            qtdVirgula++;
                    }

                    // The counts are taken once, before any delete, and each check drops the last
                    // extra separator: "1.2.3" becomes "1.23".
                    if (qtdPonto > 1)
                        s.delete(s.toString().lastIndexOf('.'), s.toString().lastIndexOf('.') + 1);
                    if (qtdVirgula > 1)
                        s.delete(s.toString().lastIndexOf(','), s.toString().lastIndexOf(',') + 1);
                    // With one comma and a dot after it, the dot is dropped: "1,2.3" becomes
                    // "1,23"; the next block does the same for a comma after a dot.
                    if (qtdVirgula == 1 && s.toString().contains(".") && s.toString().contains(",")) {
                        if (s.toString().lastIndexOf('.') > s.toString().lastIndexOf(','))
                            s.delete(s.toString().lastIndexOf('.'), s.toString().lastIndexOf('.') + 1);
                    }
                    if (qtdPonto == 1 && s.toString().contains(",") && s.toString().contains(".")) {
                        if (s.toString().lastIndexOf(',') > s.toString().lastIndexOf('.'))
                            s.delete(s.toString().lastIndexOf(','), s.toString().lastIndexOf(',') + 1);
                    }
                }
            }
        });
    }

    public static Double convertToDouble(String valor) {
        if(valor.contains(","))
            valor = valor.replace(",",".");

        // Text that isCreatable rejects returns 1.0, not zero.
        if(org.apache.commons.lang3.math.NumberUtils.isCreatable(valor))
            return Double.parseDouble(valor);

        return 1D;
    }

    public static String doubleToStringFormated(Double valor) {
        if (valor != null) {
            String valorString = String.valueOf(valor);
            if (!TextUtils.isEmpty(valorString)) {
                // Fractional values use a comma, as in 2.5 to "2,5"; whole values drop the
                // decimals, as in 3.0 to "3"; null gives "".
                if (valorString.contains(",") && Integer.parseInt(valorString.split(",")[1]) > 0)
                    return valorString.replace(".", ",");

                else if (valorString.contains(".") && valor % 1 != 0)
                    return valorString.replace(".", ",");

                else return String.valueOf(valor.intValue());
            } else return valorString.replace(".", ",");
        } else return "";
    }

    public static Double validaDouble(Double valor){
        if (valor == null)
            return 0D;
        else return valor;
    }
}
