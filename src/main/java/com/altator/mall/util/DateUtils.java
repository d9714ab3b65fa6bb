/*
 * Formats dates with a pattern in the default locale and time zone, returning an empty string for
 * a null date.
 */
package com.altator.mall.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String formatDate(Date date, String fmt) {
        return date == null ? "" : new SimpleDateFormat(fmt).format(date);
    }

    /**
     * stamp must be decimal epoch milliseconds; anything else throws NumberFormatException.
     */
    public static String formatTimestamp(String stamp, String fmt) {
        return formatDate(new Date(Long.parseLong(stamp)), fmt);
    }

}
