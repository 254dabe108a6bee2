/*
 * Static helpers for formatting, cleaning and checking text, mostly for Brazilian money and
 * document formats, plus receipt-width alignment, phone assembly, SHA-1 hashing and highlight
 * spans. Money output mostly goes through the private format method, which builds a pt-BR currency
 * formatter on each call. Decimal and percentage output goes through getDecimalFormat, which
 * builds a new DecimalFormat on each call with ',' as the decimal separator and '.' for grouping.
 * Document masks for the CPF, CNPJ and IM patterns are applied by mask. Several cleaners
 * (clearNumbers, clearString, convertToInt) share the same digits-only regex. The only shared
 * mutable objects are the public static fields, such as the reused formatoBrasileiro instance; the
 * methods need no call order.
 */
package com.lanneno.bshopcore.utils;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;

import com.lanneno.bshopcore.utils.logs.BShopLogs;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.text.WordUtils;

public class StringUtils {

    /**
     * Returned for null input by format and also by formataNumeroBR and formatToDecimal, so those
     * number formatters hand back a currency string when the value is missing.
     */
    private static final String DEFAULT_VALUE = "R$0,00";
    public static final String FORMATO_CPF = "###.###.###-##";
    public static final String FORMATO_CNPJ = "##.###.###/####-##";
    public static final String FORMATO_IM = "###.###.###.###";
    private static final NumberFormat mNumerFormat = NumberFormat.getCurrencyInstance();
    /**
     * Read once when the class loads. getDecimalFormat overrides both separators, so this locale
     * only affects its other symbols.
     */
    private static Locale currentLocale = Locale.getDefault();
    /**
     * Fixed two fraction digits with thousands grouping; 1234.5 becomes "1.234,50" through
     * getDecimalFormat.
     */
    private static String formatString = "#,###,###,##0.00";
    public static String EMPTY = "";
    /**
     * Shared pt-BR number instance using the platform default fraction limits, so 1234.5 formats
     * as "1.234,5" rather than with two fixed decimals.
     */
    public static NumberFormat formatoBrasileiro = NumberFormat.getNumberInstance(new Locale("pt", "BR"));

    /**
     * Centraliza texto de acordo com a quantidade de caracteres da linha
     *
     * @param texto Texto a ser centralizado
     * @return {@link CharSequence} Texto centralizado
     */
    public static CharSequence centralizaTexto(String texto) {
        // Centering width. "TOTAL" (5 chars) gets (33 - 5) / 2 = 14 leading spaces. Odd remainders
        // round down, no trailing spaces are added, and text of 33 or more chars is returned
        // unchanged.
        int qtdCaracteres = 33;
        int texLen = texto.length();
        int numEspacos = texLen < qtdCaracteres ? ((qtdCaracteres - texLen) / 2) : 0;
        String espaco = " ";

        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < numEspacos; i++) {
            strBuilder.append(espaco);
        }
        strBuilder.append(texto);

        return strBuilder.toString();
    }

    /**
     * Line width used by alinharDetalheValor, separate from the 33-column width used for
     * centering.
     */
    private static int NUMEROS_COLUNAS_LINHA = 48;

    /**
     * Right-aligns valor against column 48 by filling the gap with spaces. "Total" + "R$ 10,00" is
     * 13 chars, so 35 spaces go between them. When the two together reach 48 chars or more, they
     * are joined with no space at all.
     */
    public static String alinharDetalheValor(String detalhe, String valor) {
        String linhaDetalhe = String.format("%s%s", detalhe, valor);
        int tamanhoLinha = linhaDetalhe.length();
        if (tamanhoLinha < NUMEROS_COLUNAS_LINHA) {
            int numeroColunas = NUMEROS_COLUNAS_LINHA - (detalhe.length() + valor.length());
            // A new char array of n elements holds n NUL chars; replacing them gives a run of n
            // spaces.
            linhaDetalhe = String.format("%s%s%s", detalhe, new String(
                    new char[numeroColunas]).replace("\0", " "), valor);
        }
        return linhaDetalhe;
    }

    /**
     * 12.5 gives "12,50%" because of the fixed two-decimal pattern; null gives "0%".
     */
    public static String convertePorcentagem(Double percentual) {
        if (percentual != null) {
            return String.format("%s%%", getDecimalFormat().format(percentual));
        }
        return "0%";
    }

    /**
     * 1234 gives "1.234,00", since the shared pattern always prints two decimals even for whole
     * numbers.
     */
    public static String converteDecimais(Integer decimal) {
        if (decimal != null) {
            return String.format("%s", getDecimalFormat().format(decimal));
        }
        return "0";
    }

    public static String converteDecimais(Double decimal) {
        if (decimal == null) return "0";
        return String.format("%s", getDecimalFormat().format(decimal));

    }

    /**
     * Procura o DDD em um numero
     *
     * @param phoneCode Numero do telefone para a busca do DDD
     */
    public static String extractCodeArea(String phoneCode, String[] codeAreas) {

        String result;

        // Inputs shorter than 10 chars are treated as lacking an area code. Otherwise the first
        // two chars are returned only when they equal, ignoring case, an entry of codeAreas;
        // "11987654321" with "11" listed gives "11".
        if (phoneCode.length() < 10) {
            result = "";
        } else {

            String codeArea = phoneCode.substring(0, 2);

            boolean isCodeArea = false;

            for (String value : codeAreas) {
                if (codeArea.equalsIgnoreCase(value)) {
                    isCodeArea = true;
                    break;
                }
            }

            if (isCodeArea) {
                result = codeArea;
            } else {
                result = "";
            }
        }

        return result;
    }

    public static String getPhoneFromReverseCopy(String reverseCopy, String codeArea) {
        return getPhoneFromReverseCopy(reverseCopy, codeArea, "");
    }

    /**
     * Keeps the last 8 digits of reverseCopy, prefixed by codePhone when it is non-empty or by
     * codeArea otherwise, then a literal "9". "(11) 3456-7890" with area "11" gives "11" + "9" +
     * "34567890".
     */
    public static String getPhoneFromReverseCopy(String reverseCopy, String codeArea, String codePhone) {

        if (reverseCopy == null) return "";
        if (reverseCopy.isEmpty()) return "";
        // The minimum-length check runs on the raw text, not on its digits, so input with
        // punctuation can pass and still give fewer than 8 digits.
        if (reverseCopy.length() < 8) return "";

        StringBuilder numberSB = new StringBuilder();
        StringBuilder resultSB = new StringBuilder();
        String clearnumber = StringUtils.clearNumbers(reverseCopy);

        // Walks the digits from the end, so the builder holds them backwards; the reverse at the
        // append below restores the order.
        for (int i = clearnumber.length() - 1; i >= 0; i--) {
            numberSB.append(clearnumber.charAt(i));
            if (numberSB.length() == 8) {
                break;
            }
        }

        if (codePhone.isEmpty()) {
            resultSB.append(codeArea);
        } else {
            resultSB.append(codePhone);
        }

        resultSB.append("9");
        resultSB.append(numberSB.reverse().toString());

        return resultSB.toString();
    }

    /**
     * A new instance is built on every call, so the separators are always ',' and '.', whatever
     * the device locale.
     */
    private static DecimalFormat getDecimalFormat() {
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(currentLocale);
        dfs.setDecimalSeparator(',');
        dfs.setGroupingSeparator('.');
        return new DecimalFormat(formatString, dfs);
    }

    public static String nomeAbreviado(String nome) {

        try {

            if (TextUtils.isEmpty(nome)) return "";

            // "Maria da Silva" gives "Maria d S": the first word is kept whole and every later
            // word is cut to its first letter. Empty tokens from repeated spaces are skipped but
            // still advance i. Any exception yields "".
            String[] arrayString = nome.split(" ");
            StringBuilder resultString = new StringBuilder();

            if (arrayString.length > 1) {
                int i = 0;
                for (String arrayStr : arrayString) {

                    if (!TextUtils.isEmpty(arrayStr)) {
                        if (i == 0) {
                            resultString.append(arrayStr);
                        } else {
                            resultString.append(" " + arrayStr.substring(0, 1));
                        }
                    }
                    i++;
                }
            } else {
                resultString.append(arrayString[0]);
            }

            return resultString.toString();

        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Verifica se a string está nula ou vazia.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }


    public static String clearIpUrl(String text) {
        if (TextUtils.isEmpty(text)) return "";
        return text.replaceAll("[^a-zA-Z0-9]*", "");
    }

    public static String clearNumbers(String text) {
        if (TextUtils.isEmpty(text)) return "";
        // Keeps digits only; "(11) 3456-7890" becomes "1134567890".
        return text.replaceAll("[^0-9]*", "");
    }

    public static String converterEmCentavos(Double valor) {
        // Rounded to the nearest cent, because 0.29 * 100 is 28.999999999999996 as a double.
        return String.valueOf(Math.round(valor * 100));
    }

    public static String converterEmCentavos(BigDecimal valor) {
        // The BigDecimal is converted to double and then rounded like the Double overload; 10.5
        // gives "1050".
        return String.valueOf(Math.round(valor.doubleValue() * 100));
    }

    public static int convertToInt(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return 0;
            }

            // Non-digits, including a minus sign, are stripped before parsing, so "R$ 1.234" gives
            // 1234. Text with no digits, or digits beyond the int range, throws
            // NumberFormatException and returns 0.
            return Integer.valueOf(text.replaceAll("[^0-9]*", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * @param valor Valor com tipo {@link BigDecimal}
     * @return Valor formatado {@link String}
     */
    private static String format(BigDecimal valor) {
        // Currency symbol and spacing come from the platform's pt-BR locale data; for example,
        // 1234.5 yields the R$ symbol followed by "1.234,50".
        final NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
        if (valor != null) {
            return numberFormat.format(valor);
        } else {
            return DEFAULT_VALUE;
        }
    }

    /**
     * @param valor Valor com tipo {@link BigDecimal}
     * @return Valor formatado {@link String}
     */
    public static String formataNumeroBR(BigDecimal valor) {
        if (valor != null) {
            return formatoBrasileiro.format(valor);
        } else {
            return DEFAULT_VALUE;
        }
    }

    /**
     * @param valor Valor com tipo {@link Integer}
     * @return Valor formatado {@link String}
     */
    public static String formataNumeroBR(Integer valor) {
        if (valor != null) {
            return formatoBrasileiro.format(valor);
        } else {
            return DEFAULT_VALUE;
        }
    }

    /**
     * @param valor Valor com tipo {@link String}
     * @return Valor formatado {@link String}
     */
    public static String formataNumeroBR(String valor) {
        if (valor != null) {
            // Parsed with BigDecimal, so the string must use '.' as its decimal point: "1234.56"
            // gives "1.234,56", while "1.234,56" throws NumberFormatException.
            return formatoBrasileiro.format(new BigDecimal(valor));
        } else {
            return DEFAULT_VALUE;
        }
    }

    public static String formatMoney(Double valor) {
        // BigDecimal.valueOf takes a primitive double, so a null Double throws
        // NullPointerException on unboxing, unlike the BigDecimal overload, which returns
        // DEFAULT_VALUE.
        return format(BigDecimal.valueOf(valor));
    }

    public static String formatMoneySpaced(Double valor) {
        return format(BigDecimal.valueOf(valor)).replace("R$", "R$ ");
    }

    public static String formatMoney(BigDecimal valor) {
        return format(valor);
    }

    public static String formatSimpleMoney(BigDecimal valor) {
        // Only the "R$" text is removed; any separator the formatter put after the symbol stays at
        // the start of the result.
        return format(valor).replace("R$", "");
    }

    public static String formatSimpleMoney(Double valor) {
        return format(BigDecimal.valueOf(valor)).replace("R$", "");
    }

    public static String formatSimpleMoney(String valor) {
        return formatSimpleMoney(NumberFormatUtils.convertToBigDecimal(valor));
    }

    public static String formatNegativeSimpleMoney(BigDecimal valor) {
        // The minus sign is added by hand, so this expects a non-negative amount; a negative one
        // would already carry the formatter's own sign.
        return "-" + format(valor).replace("R$", "");
    }

    public static String formatMoney(String valor) {
        return formatMoney(NumberFormatUtils.convertToBigDecimal(valor));
    }

    /**
     * Format number without decimal point (,00)
     *
     * @param value Number with type
     *                 {@link Integer}.
     * @return Formatted value with thousands separator in
     *         {@link String}.
     */
    public static String formatWithoutDecimal(Integer value) {
        try {

            // 1234567 gives "1.234.567"; zero and negative values give "0", and a null value
            // throws inside the try, is logged and also gives "0".
            if (value > 0)
                return new DecimalFormat("#,###,###,##0", new DecimalFormatSymbols(new Locale("pt", "BR"))).format(value);

            return "0";

        } catch (Exception e) {
            BShopLogs.logException(e);
            return "0";

        }
    }

    public static String formatToDecimal(Double valor) {

        if (valor != null) {
            final NumberFormat vlTicketFlatFormat = new DecimalFormat("#,###,###,##0.00");
            // String.format uses the device's default locale, so 3.5 may print as "3.50" or "3,50"
            // depending on the device.
            return String.format("%.2f", valor);
        } else {
            return DEFAULT_VALUE;
        }
    }

    public static boolean isNumber(String texto) {
        if (texto == null) {
            return false;
        }

        // Unsigned digits, optionally with one '.' fraction: "12.5" matches; "12,5", "-1" and ".5"
        // do not.
        Pattern pattern = Pattern.compile("\\d+(?:\\.\\d+)?");

        if (pattern.matcher(texto).matches()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAlphaNumeric(String texto) {
        if (texto == null) {
            return false;
        }

        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+$");

        if (pattern.matcher(texto).matches()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLettersOnly(String texto) {
        if (texto == null) {
            return false;
        }

        // The star also accepts the empty string; only ASCII letters and spaces pass, so accented
        // letters such as "ã" fail.
        Pattern pattern = Pattern.compile("[A-Za-z ]*");

        if (pattern.matcher(texto).matches()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isValidPrice(String valor) {
        // After symbols are stripped, "R$ 0,00" becomes "000" and is rejected, while "R$0" becomes
        // "0" and is accepted.
        if (valor == null || valor.isEmpty()) return false;

        valor = removeAllSymbol(valor);

        if (valor.equals("000")) return false;

        return !TextUtils.isEmpty(valor);
    }

    public static String removeAllSymbol(String valor) {
        valor = valor.trim();
        // The brackets form a character class, so every 'R' and every '$' is removed anywhere in
        // the text, not just the "R$" pair.
        valor = valor.replaceAll("[R$]", "");
        valor = valor.replaceAll("[,]", "");
        valor = valor.replaceAll("[.]", "");
        valor = valor.replaceAll(" ", "");
        return valor;
    }

    public static String removeSymbol(String moneyString) {
        moneyString = removeAllSymbol(moneyString);

        // removeAllSymbol removes only plain spaces, so a no-break space coming from currency
        // formatting has to be stripped separately before parsing.
        moneyString = moneyString.replace(String.valueOf('\u00A0'), "");

        if (moneyString.equals("000") || moneyString == null || moneyString.equals("0.00")) {
            return "0.00";
        }

        String moneyResult = "";
        try {
            BigDecimal bigDecimal = new BigDecimal(moneyString);
            // The digits are read as a whole number of cents: "R$ 12,34" becomes "1234", is scaled
            // to 1234.00, and dividing by 100 at that scale gives "12.34". Text that is not a
            // number leaves the empty result.
            moneyResult = bigDecimal.setScale(2, RoundingMode.HALF_EVEN).divide(new BigDecimal(100), RoundingMode.HALF_EVEN).toString();
        } catch (NumberFormatException nfe) {
            // valor invalido: retorna string vazia
        }

        return moneyResult;
    }

    public static boolean isValidEmail(CharSequence target) {
        if (target == null || target.length() == 0) {
            return false;
        } else {
            return Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+").matcher(target).matches();
        }
    }

    public static String unmaskCep(String maskCep) {
        if (maskCep == null || maskCep.isEmpty()) return "";
        // "01310-100" becomes "01310100".
        return maskCep.replaceAll("-", "");
    }

    public static String clearString(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        return value.replaceAll("[^0-9]*", "");
    }

    public static Spanned fromHtml(final String str) {
        // From API 24, FROM_HTML_MODE_LEGACY gives the same parsing as the single-argument call
        // used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(str);
        }
    }

    public static String getNsuCode(int nsu) {
        // Zero-pads to six digits, so 42 gives "000042". Longer numbers are not cut, and negatives
        // keep their sign inside the width.
        return String.format("%06d", nsu);
    }

    public static String capitalizeFistLetter(String termo) {

        if (termo == null || termo.isEmpty()) return "";

        // "bRASIL" gives "Brasil"; the case mapping uses the default locale.
        String primeiraLetra = termo.substring(0, 1).toUpperCase();
        String outrasLetras = termo.substring(1).toLowerCase();

        return primeiraLetra + outrasLetras;
    }

    public static String capitalizeName(String term) {
        if (TextUtils.isEmpty(term)) return "";

        // capitalizeFully lower-cases and then capitalizes each word: "joão DA silva" gives "João
        // Da Silva".
        return WordUtils.capitalizeFully(term);
    }

    public static boolean isEmptyOrZero(String valor) {
        if (valor != null) {
            // Only the digits are tested, so "R$ 0,00" (digits "000") and "abc" (no digits) both
            // count as empty or zero.
            valor = clearString(valor);
            if (valor.isEmpty()) return true;
            return Double.parseDouble(valor) == 0;
        } else {
            return true;
        }
    }

    /**
     * Inverte uma determinada string.
     * <p>
     * EX: {@code a = "verbo" --- after reverse ---> a = "obrev"}
     */
    public static String reverse(String text) {
        if (TextUtils.isEmpty(text)) return "";
        return new StringBuilder(text).reverse().toString();
    }

    public static String sha1(byte[] text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            StringBuilder sb = new StringBuilder();
            // %02X on each digest byte gives exactly two uppercase hex digits, even for negative
            // bytes, so the SHA-1 result is always 40 chars.
            for (byte b : md.digest(text)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            return "";
        }
    }

    /**
     * Calcula o hash SHA-1 (hexadecimal maiusculo) do texto em UTF-8.
     *
     * @return hash do texto, ou vazio se o texto for vazio
     */
    public static String sha1(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return "";
            } else {
                return StringUtils.sha1(text.getBytes("UTF-8"));
            }
        } catch (UnsupportedEncodingException ex) {
            return "";
        }
    }

    public static String removeUltimoCaracter(String str) {
        if (TextUtils.isEmpty(str)) return "";
        // In ".$", '$' also matches just before a final line break, so for "abc\n" the 'c' is
        // removed and the break is kept.
        return str.replaceFirst(".$", "");
    }

    public static String unmask(String str, Set<String> charSeq) {
        for (String s : charSeq) {
            // Each entry is wrapped in a character class, so every char of an entry is removed on
            // its own; an entry of "-." strips both '-' and '.'.
            str = str.replaceAll("[" + s + "]", "");
        }
        return str;
    }

    public static String formataParaCPF(String cpf) {
        if (TextUtils.isEmpty(cpf)) {
            return "";
        }

        return mask(FORMATO_CPF, cpf);
    }

    public static String formataParaCNPJ(String cnpj) {
        if (TextUtils.isEmpty(cnpj)) {
            return "";
        }

        return mask(FORMATO_CNPJ, cnpj);
    }

    /**
     * Formats by digit count: "12345678909" gives "123.456.789-09", and 14 digits give the
     * "00.000.000/0000-00" layout.
     */
    public static String formataCpfCnpj(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        // The 11 and 14 length checks count the digits alone; other counts return value unchanged.
        String cnpjCpf = value.replaceAll("[^0-9]", "");

        if (cnpjCpf.length() == 11) {
            return cnpjCpf.substring(0, 3) + "." + cnpjCpf.substring(3, 6) + "." + cnpjCpf.substring(6, 9) + "-" + cnpjCpf.substring(9);
        }

        if (cnpjCpf.length() == 14) {
            return cnpjCpf.substring(0, 2) + "." + cnpjCpf.substring(2, 5) + "." + cnpjCpf.substring(5, 8) + "/" + cnpjCpf.substring(8, 12) + "-" + cnpjCpf.substring(12);
        }

        return value;
    }

    public static String formataParaIM(String im) {
        if (isEmpty(im)) {
            return "";
        }

        return mask(FORMATO_IM, im);
    }

    // Cada '#' do padrao e substituido pelo proximo caractere de value
    public static String mask(String pattern, String value) {
        final char[] val = pattern.toCharArray();
        String mask = "";
        int pos = 0;

        for (char c : val) {
            if (c != '#') {
                mask += c;

            } else {
                // When value runs out, charAt throws and the partial mask is returned:
                // "###.###.###-##" with "1234567" gives "123.456.7". Chars of value beyond the
                // pattern are ignored, and they are not checked to be digits.
                try {
                    mask += value.charAt(pos);
                    pos++;
                } catch (Exception e) {
                    return mask;
                }
            }
        }
        return mask;
    }

    public static String verificaStringVazia(String value) {
        if (isEmpty(value)) {
            return "";
        } else {
            return value;
        }
    }

    public static String formataBlocosEmQuatroCaracters(String valorCartao) {
        if (isEmpty(valorCartao)) return "";

        StringBuilder result = new StringBuilder();
        int comecoIndice = 0, fimIndice = 4;
        // Always cuts 11 blocks of 4 from indices 0 to 44, so input needs at least 44 chars or
        // substring throws; chars past 44 are dropped.
        while (fimIndice <= 44) {
            result.append(valorCartao.substring(comecoIndice, fimIndice) + " ");
            comecoIndice += 4;
            fimIndice += 4;
        }
        return result.toString().trim();
    }

    public static String formataBlocosEmQuatroCaractersDoisEspacos(String valorCartao) {
        if (isEmpty(valorCartao)) return "";

        StringBuilder result = new StringBuilder();
        int comecoIndice = 0, fimIndice = 4;
        // Same 11 fixed blocks as the single-space variant, joined by two spaces, and the same
        // 44-char minimum.
        while (fimIndice <= 44) {
            result.append(valorCartao.substring(comecoIndice, fimIndice) + "  ");
            comecoIndice += 4;
            fimIndice += 4;
        }
        return result.toString().trim();
    }

    public static String preencheCaracterEsquerda(String caracter, int repetir, String string) {
        // Note the argument order: ("0", 5, "42") gives "00042".
        return org.apache.commons.lang3.StringUtils.leftPad(string, repetir, caracter);
    }

    public static String preencheCaracterDireita(String string, int length, String charFill) {
        // The %N s format right-justifies, so padding lands on the left, and every space,
        // including ones inside string, becomes charFill: ("42", 5, "0") gives "00042".
        return String.format("%1$" + length + "s", string).replace(" ", charFill);
    }

    public static ArrayList<String> formataProtocoloAutorizacao(String s) {
        ArrayList<String> mList = new ArrayList<>();
        StringBuilder mStringBuilder = new StringBuilder();

        for (int i = 0; i < s.length(); i++) {
            // Splits off the first 3 chars and the last 2: "123456789" gives ["123", "4567",
            // "89"]. At length 5 both cut points fall on index 3, giving ["123", "45"]; an empty
            // string gives [""].
            if (i == 3 || i == s.length() - 2) {
                mList.add(mStringBuilder.toString());
                mStringBuilder = new StringBuilder();
            }

            mStringBuilder.append(s.charAt(i));
        }

        mList.add(mStringBuilder.toString());
        return mList;
    }

    public static SpannableString destacarTexto(String textoDestaque, String texto) {
        // Both texts are upper-cased, so the match ignores case and the returned text is the
        // upper-case body.
        String term = textoDestaque.toUpperCase();
        String body = texto.toUpperCase();
        int termLength = term.length();
        int bodyLength = body.length();
        int start = 0;
        int index = body.indexOf(term, start);

        SpannableString result = new SpannableString(body);
        while (start < bodyLength && index != -1) {
            index = body.indexOf(term, start);
            if (index == -1) {
                break;
            } else {
                result.setSpan(new BackgroundColorSpan(Color.YELLOW), index, index + termLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Advancing by one instead of by the term length also highlights overlapping matches,
            // such as both "AA" spans in "AAA".
            start = index + 1;
        }
        return result;
    }

    /**
     * Verifica se o texto possui somente digitos.
     *
     * @param charSequence Texto a ser validado
     * @return Existem somente digitos no campo (true) ou não (false).
     */
    public static boolean isDigitsOnly(String charSequence) {
        // TextUtils.isDigitsOnly accepts any Unicode digit and returns true for an empty string.
        return TextUtils.isDigitsOnly(charSequence);
    }

    public static String criaMascaraCartaoCredito(String cartao) {
        if (StringUtils.isEmpty(cartao)) return "";

        int tamanhoDigitado = cartao.length();
        int contador = 0;
        StringBuilder cartaoFormatado = new StringBuilder();

        for (int i = 0; i < 16; i++) {

            // Always emits 16 positions in groups of 4, each followed by a space. A typed char is
            // shown only when i + 1 < length, so the last typed char becomes X: "1234" gives "123X
            // XXXX XXXX XXXX ".
            if (i + 1 < tamanhoDigitado) {
                cartaoFormatado.append(cartao.charAt(i));
            } else {
                cartaoFormatado.append("X");
            }

            if (++contador == 4) {
                contador = 0;
                cartaoFormatado.append(" ");
            }
        }
        return cartaoFormatado.toString();
    }
}
