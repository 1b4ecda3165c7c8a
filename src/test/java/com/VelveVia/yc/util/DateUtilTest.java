/*
 * Checks DateUtil's day format yyyy-MM-dd and time format yyyy-MM-dd HH:mm:ss, that null formats
 * as an empty string, and that parsing gives back the same instants.
 */
package com.VelveVia.yc.util;

import org.junit.Test;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;

/** Days travel as yyyy-MM-dd, times as yyyy-MM-dd HH:mm:ss. */
public class DateUtilTest {

    /**
     * clear zeroes the milliseconds so parsed dates compare equal; the month is 1-based here and
     * shifted to Calendar's 0-based months, in the local time zone.
     */
    private static Date date(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min, s);
        return c.getTime();
    }

    @Test
    public void formatsDaysAndTimes() {
        Date date = date(2024, 3, 7, 9, 5, 2);
        assertEquals("2024-03-07", DateUtil.formatDate(date));
        assertEquals("2024-03-07 09:05:02", DateUtil.getDateTimeFormat(date));
        assertEquals("", DateUtil.getDateTimeFormat(null));
        // Both sides read the current day, so the check could differ only if midnight passes
        // between the two calls.
        assertEquals(DateUtil.formatDate(new Date()), DateUtil.getCurrentDate());
    }

    @Test
    public void parsesWhatItFormats() throws ParseException {
        assertEquals(date(1990, 12, 31, 0, 0, 0), DateUtil.parseDate("1990-12-31"));
        assertEquals(date(2024, 3, 7, 23, 59, 1), DateUtil.parseDateTime("2024-03-07 23:59:01"));
    }

    @Test(expected = ParseException.class)
    public void aTimestampIsNotADay() throws ParseException {
        // Thirteen digits with no dashes do not fit yyyy-MM-dd, so parsing throws.
        DateUtil.parseDate("1710000000000");
    }
}
