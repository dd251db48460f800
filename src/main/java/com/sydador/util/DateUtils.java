/*
 * Drops the time of day from the backend's timestamp text, falling back to the input when it does
 * not match the pattern.
 */
package com.sydador.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns an order's day, as the backend writes it ("yyyy-MM-dd HH:mm:ss"), into the date shown.
 */
public class DateUtils {

    public static String formatDate(String day) {
        try {
            // Both formats are made per call, as SimpleDateFormat is not thread-safe; parse
            // accepts any text that begins with a matching timestamp and ignores the rest.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(day));
        } catch (ParseException e) {
            return day;
        }
    }
}
