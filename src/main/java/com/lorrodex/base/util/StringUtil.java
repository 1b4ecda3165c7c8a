/*
 * Static string checks and formatting: emptiness and equality tests, pattern checks, number
 * parsing and formatting, and shortening with "...".
 */
package com.lorrodex.base.util;

import android.text.TextUtils;

import com.lorrodex.base.application.EtcpBaseApplication;

import java.text.DecimalFormat;
import java.util.Collection;

public class StringUtil {
    private static final int SHORT_LENGTH = 6;
    private static final int LONG_LENGTH = 16;

    public static boolean isEmpty(String s) {
        // Only null and length 0 count as empty, so "  " is not empty here; isNullOrEmpty trims
        // first and treats it as empty.
        return TextUtils.isEmpty(s);
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * Null-safe: two nulls are equal, a null and a value are not.
     */
    public static boolean isEqualSafe(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isInteger(String s) {
        // Accepts digits with an optional leading minus: "-12" passes, while "+12" and "" fail;
        // there is no range check, so the value may not fit an int.
        return s != null && s.matches("-?\\d+");
    }

    public static boolean isChinese(String s) {
        // Only characters from U+4E00 to U+9FA5 are accepted, so Chinese punctuation or any digit
        // makes the result false.
        return s != null && s.length() > 0 && s.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * 2 to 16 characters: Chinese, letters, digits or underscore.
     */
    public static boolean isValidNickName(String s) {
        return s != null && s.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]{2,16}");
    }

    public static double parseDouble(String s) {
        try {
            // Null or unparsable text is caught as an exception and gives 0.
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * At most two decimals, trailing zeros dropped: 12.50 gives "12.5", 3.0 gives "3".
     */
    public static String formatDecimal(double value) {
        // DecimalFormat follows the default locale, so the decimal separator may not be '.'.
        return new DecimalFormat("0.##").format(value);
    }

    public static String formatDecimalString(String value) {
        try {
            return formatDecimal(Double.parseDouble(value.trim()));
        } catch (Exception e) {
            // Unparsable input, including null, is returned unchanged.
            return value;
        }
    }

    /**
     * Always two decimals: 12.5 gives "12.50".
     */
    public static String formatMoneyValue(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    public static String formatMoneyText(String value) {
        // Unparsable text becomes "0.00" because parseDouble returns 0.
        return formatMoneyValue(parseDouble(value));
    }

    public static String getFormattedString(int resId, Object... args) {
        return EtcpBaseApplication.appContext.getString(resId, args);
    }

    public static String join(Collection<String> items, String separator) {
        return items == null ? "" : TextUtils.join(separator, items);
    }

    public static String abbreviateShort(String s) {
        return abbreviate(s, SHORT_LENGTH);
    }

    public static String abbreviateLong(String s) {
        return abbreviate(s, LONG_LENGTH);
    }

    private static String abbreviate(String s, int max) {
        if (s == null || s.length() <= max) {
            return s;
        }
        // The result keeps max characters and adds three dots: "abcdefgh" with the short limit
        // gives "abcdef...".
        return s.substring(0, max) + "...";
    }
}
