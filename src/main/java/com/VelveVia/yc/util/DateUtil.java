package com.VelveVia.yc.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends and expects them: "yyyy-MM-dd" for days, "yyyy-MM-dd HH:mm:ss" for times.
 */
public class DateUtil {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
    }

    public static String getDateTimeFormat(Date date) {
        return date == null ? "" : new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(date);
    }

    /** Today as "yyyy-MM-dd", used to tell whether something cached was stored today. */
    public static String getCurrentDate() {
        return formatDate(new Date());
    }

    public static Date parseDate(String text) throws ParseException {
        return new SimpleDateFormat(DATE, Locale.CHINA).parse(text);
    }

    public static Date parseDateTime(String text) throws ParseException {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(text);
    }
}
