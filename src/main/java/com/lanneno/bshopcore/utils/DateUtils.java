/*
 * Converts between Date, epoch-millisecond Long and String values using SimpleDateFormat patterns:
 * slash-separated day/month/year text, compact yyyyMMdd and HHmmss forms, and server timestamps in
 * yyyy-MM-dd'T'HH:mm:ss style. It also derives calendar parts, age and today's start and end from
 * Calendar. Three formatters are static instances shared by every call that names them, while the
 * other methods build a new SimpleDateFormat per call. getDateNow and dateNowString build on
 * getNow, and dataFormatoLongSimples builds on dataFormatoSimples. The two string-rewriting
 * converters parse and then reprint, and they return their input unchanged on ParseException.
 */
package com.lanneno.bshopcore.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Used by fromString, formataDataSimple and dataFormatoSimples, so changing it changes both
     * what they parse and what they print.
     */
    public static final String DATA_SIMPLES_COM_FORMATACAO = "dd/MM/yyyy";
    public static final String DATA_SIMPLES_SEM_FORMTACAO = "ddMMyyyy";
    public static final Locale LOCALE_BRASIL = new Locale("pt", "BR");

    public static String formatRetrofit = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    public static String formatIsoDate = "yyyy-MM-dd";

    /**
     * Shared by formatoSimplesAmericano and isToday; it is built without an explicit locale, so it
     * uses the device default.
     */
    static SimpleDateFormat formatSimple = new SimpleDateFormat("yyyyMMdd");
    static SimpleDateFormat horarioSimplesSemFormatocao = new SimpleDateFormat("HHmmss");
    static SimpleDateFormat horarioSimplesComFormatocao = new SimpleDateFormat("HH:mm:ss");
    private static String FORMATO_COMPLETO_SERVIDOR = "yyyy-MM-dd'T'HH:mm:ss";


    /**
     * Only hours, minutes and seconds are read; the date fields keep SimpleDateFormat's epoch
     * defaults, so only the time of day in the result carries meaning.
     */
    public static Date formatoSimplesHorarioSemFormatacao(String valor) throws ParseException {
        return horarioSimplesSemFormatocao.parse(valor);
    }

    public static String formatoSimplesHorarioComFormatacao(Date valor) {
        return horarioSimplesComFormatocao.format(valor);
    }

    public static Date convertToDate(String date) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyHHmmss");
        return formatter.parse(date);
    }

    /**
     * Null and empty input return null instead of throwing. Other text must match dd/MM/yyyy or a
     * ParseException is raised, and the default leniency lets out-of-range days roll over.
     */
    public static Date fromString(String string) throws ParseException {
        if (string == null) {
            return null;
        }
        if (string.isEmpty()) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(DATA_SIMPLES_COM_FORMATACAO);
        return formatter.parse(string);
    }

    public static Date formatoSimplesAmericano(String date) throws ParseException {
        return formatSimple.parse(date);
    }

    public static Date convertToDate(String dateString, String pattern) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        // With leniency off, a day of 32 raises ParseException instead of rolling into the next
        // month.
        formatter.setLenient(false);
        return formatter.parse(dateString);
    }

    /**
     * SimpleDateFormat.format accepts a Number and treats it as epoch millis, which it renders in
     * the default time zone.
     */
    public static String convertToString(Long data) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return formatter.format(data);
    }

    public static String convertToSimpleString(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        return formatter.format(date);
    }

    /**
     * Renders a duration as MM:SS.mmm and never wraps the minutes at 60. Example: 125430 ms gives
     * 125 seconds and 2 minutes, a remainder of 125430 - 125000 = 430, then 5 seconds after the
     * modulo, so the result is 02:05.430. 3600000 ms gives 60:00.000.
     */
    public static String convertToMinutes(Long milisseconds) {
        String s, milis;
        int seconds = (int) (milisseconds / 1000);
        long minutes;
        if (seconds >= 60) {
            minutes = seconds / 60;
        } else {
            minutes = 0;
        }
        // Must run before the modulo below, while seconds still counts all whole seconds, so the
        // result is the sub-second remainder 0..999.
        long milisUntilLastSecond = milisseconds - (seconds * 1000);
        seconds = seconds % 60;

        s = (minutes >= 10) ? String.valueOf(minutes) : "0" + String.valueOf(minutes);
        s += ":";
        s += (seconds >= 10) ? String.valueOf(seconds) : "0" + String.valueOf(seconds);
        // Pads the remainder to three digits: 7 becomes 007, 45 becomes 045, and 430 stays as it
        // is.
        milis = (milisUntilLastSecond >= 10 && milisUntilLastSecond < 100) ? "0" + milisUntilLastSecond : (milisUntilLastSecond >= 100) ? String.valueOf(milisUntilLastSecond) : "00" + milisUntilLastSecond;
        s += (".");
        s += milis;
        return s;
    }

    public static Long getNow() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

    public static Date getDateNow() {
        return new Date(getNow());
    }

    public static String dateNowString() {
        return convertToString(getNow());
    }

    /**
     * Compares the yyyyMMdd renderings of now and of the given millis, so any instant in the same
     * local calendar day matches. Null returns false.
     */
    public static boolean isToday(Long data) {
        if (data == null) {
            return false;
        }

        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        Date data2 = new Date(data);

        if (formatSimple.format(today).equalsIgnoreCase(formatSimple.format(data2))) {
            return true;
        }

        return false;
    }

    /**
     * Null yields an empty string rather than an exception.
     */
    public static String formataDataSimple(Date date) {
        if (date != null) {
            return new SimpleDateFormat(DATA_SIMPLES_COM_FORMATACAO,LOCALE_BRASIL).format(date);
        } else {
            return "";
        }
    }

    public static String formatoIsoString(Date date) {
        if (date != null) {
            return new SimpleDateFormat(FORMATO_COMPLETO_SERVIDOR,LOCALE_BRASIL).format(date);
        } else {
            return "";
        }
    }

    /**
     * Prints ddMMyyyy with no separators; unlike formataDataSimple, this method has no null
     * branch.
     */
    public static String formataDataSimplesSemMascara(Date date) {
        return new SimpleDateFormat(DATA_SIMPLES_SEM_FORMTACAO,LOCALE_BRASIL).format(date);
    }

    public static String dataAtualFormatoSimples() {
        return formataDataSimple(new Date());
    }

    /**
     * Steps the current moment back one calendar month. Calendar clamps the day, so the 31st
     * becomes the 30th when the previous month has 30 days.
     */
    public static String dataMesAnterior() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);

        return formataDataSimple(calendar.getTime());
    }

    public static Date dataFormatoSimples(String data) throws ParseException {
        return new SimpleDateFormat(DATA_SIMPLES_COM_FORMATACAO,LOCALE_BRASIL).parse(data);
    }

    /**
     * Null or empty text returns 0. Otherwise the result is the epoch millis of local midnight on
     * the parsed day.
     */
    public static long dataFormatoLongSimples(String data) throws ParseException {
        if (TextUtils.isEmpty(data)) {
            return 0;
        }
        return (dataFormatoSimples(data)).getTime();
    }

    /**
     * Only year, month and day are replaced; hour, minute, second and millisecond keep the values
     * from the moment of the call.
     */
    public static Date dataFormatoDateSimples(int anoSelecionado, int mesSelecionado, int diaSelecionado) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, anoSelecionado);
        // Calendar.MONTH is zero-based, so 0 means January; getMes adds 1 back when reading.
        calendar.set(Calendar.MONTH, mesSelecionado);
        calendar.set(Calendar.DAY_OF_MONTH, diaSelecionado);
        return calendar.getTime();
    }

    public static int getMes(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDia(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getAno(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Counts whole years, subtracting one when the birth month is later than the current month, or
     * is the same month with a later day. Example: born in month 8 on day 20 and evaluated 30
     * years on in month 8 on day 10 gives 30 - 1 = 29. Null returns 0.
     */
    public static int getIdade(Date dataNascimento) {
        int idade = 0;
        if (dataNascimento != null) {
            Calendar dataAtual = Calendar.getInstance();
            Calendar calendarNascimento = Calendar.getInstance();
            calendarNascimento.setTime(dataNascimento);
            idade = dataAtual.get(Calendar.YEAR) - calendarNascimento.get(Calendar.YEAR);
            if (calendarNascimento.get(Calendar.MONTH) > dataAtual.get(Calendar.MONTH)) {
                idade--;
            } else if (calendarNascimento.get(Calendar.MONTH) == dataAtual.get(Calendar.MONTH) && calendarNascimento.get(Calendar.DAY_OF_MONTH) > dataAtual.get(Calendar.DAY_OF_MONTH)) {
                idade--;
            }
        }
        return idade;
    }

    /**
     * Parses the server format strictly and reprints it as dd/MM/yyyy HH:mm:ss. On ParseException
     * the original argument is returned.
     */
    public static String converteFormatoServidorParaDataCompleta(String data) {
        try {
            data = convertToString(convertToDate(StringUtils.verificaStringVazia(data), FORMATO_COMPLETO_SERVIDOR).getTime());
        } catch (ParseException e) {
            // mantém o valor recebido quando não for possível converter
        }
        return data;
    }

    /**
     * Today at 00:00:00.000 in the default zone; clearing the milliseconds keeps comparisons
     * exact.
     */
    public static Date getStartOfDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Today at 23:59:59.999, so getStartOfDay and getEndOfDay together bound an inclusive range.
     */
    public static Date getEndOfDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * The pattern has milliseconds but no zone designator, so the local wall-clock time is
     * written.
     */
    public static String convertToIso8601(Date data){
        return new SimpleDateFormat(formatRetrofit,LOCALE_BRASIL).format(data);
    }


    public static String convertToIsoNoTime(Date data){
        return new SimpleDateFormat(formatIsoDate,LOCALE_BRASIL).format(data);
    }


    /**
     * Rewrites dd/MM/yyyy text as yyyy-MM-dd, and returns the input unchanged when it does not
     * parse.
     */
    public static String dataSimplesToIso(String data) {


        try {
            data = convertToIsoNoTime(dataFormatoSimples(data));

        } catch (ParseException e) {
            // mantém o valor recebido quando não for possível converter
        }

        return data;
    }
}
