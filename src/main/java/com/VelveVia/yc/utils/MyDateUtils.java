package com.VelveVia.yc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyDateUtils {
    /** "yyyy-MM-dd HH:mm:ss" as the notices carry it; text that does not parse counts as the epoch, so it sorts last. */
    public static Date stringToDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }
}
