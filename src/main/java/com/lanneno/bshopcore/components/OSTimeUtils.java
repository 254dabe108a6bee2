package com.lanneno.bshopcore.components;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class OSTimeUtils {


    /**
     * The Constant myLocale.
     */
    final static Locale myLocale = new Locale("pt", "BR");

    /**
     * Sets the hour minute.
     *
     * @param now    the now
     * @param hora   the hora
     * @param minute the minute
     * @return the date
     */
    public static Date setHourMinute(final Date now, int hora, int minute) {
        // Uses the default time zone. Seconds and milliseconds are kept from now.
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(now);
        dateCal.set(Calendar.HOUR_OF_DAY, hora);
        dateCal.set(Calendar.MINUTE, minute);
        return dateCal.getTime();
    }

    /**
     * Sets the year month day.
     *
     * @param timePart the time part
     * @param datePart the date part
     * @return the date
     */
    public static Date setYearMonthDay(final Date timePart, final Date datePart) {
        // The result has the calendar date of datePart and the time of day of timePart, both read
        // in the default time zone.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(datePart);
        final int year = c1.get(Calendar.YEAR);
        final int month = c1.get(Calendar.MONTH);
        final int day = c1.get(Calendar.DAY_OF_MONTH);
        c1.setTime(timePart);
        // The month is 0-based but was read from the same Calendar, so it round-trips unchanged.
        c1.set(year, month, day);
        return c1.getTime();
    }

    /**
     * Gets the current date time stamp.
     *
     * @return the current date time stamp
     */
    public static String getCurrentDateTimeStamp() {

        // A new SimpleDateFormat is built on every call because the class is not thread-safe. The
        // output is 12 digits: day, month, 4-digit year, hour, minute.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "ddMMyyyyHHmm", myLocale);
        Date now = new Date();
        return dateFormat.format(now);
    }

    /**
     * Formata data.
     *
     * @param data the data
     * @return the string
     */
    public static String formataData(Date data) {
        SimpleDateFormat format = new SimpleDateFormat(
                "dd/MM/yyyy HH:mm", myLocale);
        String resultado = format.format(data);
        return resultado;
    }

    /**
     * Formata data simple.
     *
     * @param data the data
     * @return the string
     */
    public static String formataDataSimple(Date data) {
        SimpleDateFormat format = new SimpleDateFormat(
                "dd/MM/yyyy", myLocale);
        String resultado = format.format(data);
        return resultado;
    }

    /**
     * Data atual formato simples.
     *
     * @return the string
     */
    public static String dataAtualFormatoSimples() {
        return formataDataSimple(new Date());
    }

    /**
     * Data formato simples.
     *
     * @param dataSimples the data simples
     * @return the date
     * @throws ParseException the parse exception
     */
    public static Date dataFormatoSimples(String dataSimples) throws ParseException {
        // Takes a two-digit year, resolved within 80 years before and 20 years after the current
        // time. The default time zone and lenient parsing apply. Text that does not parse throws
        // ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyHHmmss");
        Date d = sdf.parse(dataSimples);
        return d;
    }

    /**
     * Data formato long simples.
     *
     * @param dataSimples the data simples
     * @return the long
     * @throws ParseException the parse exception
     */
    public static long dataFormatoLongSimples(String dataSimples) throws ParseException {
        // Milliseconds since the epoch.
        return dataFormatoSimples(dataSimples).getTime();
    }


}
