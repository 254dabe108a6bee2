/*
 * Checks that a string is a real calendar date written as day/month/year with a year from 1900 to
 * 2099. A regex enforces the shape and the ranges of each part. validate then rejects day 31 in
 * thirty-day months and any day past the length of February for that year.
 */
package com.lanneno.bshopcore.components;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateValidator {

    /**
     * Day and month may omit the leading zero. Group 1 is the day, group 2 the month and group 3
     * the four-digit year; group 4 is only the century prefix.
     */
    private static final String DATE_PATTERN = "(0?[1-9]|[12][0-9]|3[01])/(0?[1-9]|1[012])/((19|20)\\d\\d)";
    private Pattern pattern;
    private Matcher matcher;

    public DateValidator() {
        pattern = Pattern.compile(DATE_PATTERN);
    }

    public boolean validate(final String date) {

        matcher = pattern.matcher(date);
        if (matcher.matches()) {

            // reset followed by find runs the match again so the groups can be read; matches has
            // already confirmed that the whole string fits.
            matcher.reset();
            if (matcher.find()) {

                String day = matcher.group(1);
                String month = matcher.group(2);
                int year = Integer.parseInt(matcher.group(3));
                // Both padded and unpadded forms are listed because the regex allows either; for
                // example, "31/4/2020" fails.
                if (day.equals("31") && (month.equals("4") || month.equals("6") || month.equals("9") || month.equals("11") || month.equals("04") || month.equals("06") || month.equals("09"))) {
                    return false;
                } else if (month.equals("2") || month.equals("02")) {
                    // Leap years (divisible by 4, except centuries not divisible by 400) allow
                    // February 29. "29/02/2024" passes and
                    // "29/2/2023" fails.
                    if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                        if (day.equals("30") || day.equals("31")) {
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        if (day.equals("29") || day.equals("30") || day.equals("31")) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                } else {
                    // Every other month accepts any day the regex allows, from 1 to 31.
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

}
