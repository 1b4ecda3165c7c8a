/*
 * Money arithmetic helpers that add, subtract, multiply, divide, round and format doubles or
 * numeric strings through BigDecimal. Most double variants build the BigDecimal from the double's
 * exact binary value. subtractDouble, scaleDoubleMode and formatCurrency(double) instead go
 * through Double.toString, so they work on the printed decimal. This changes half-up results such
 * as 2.675. String results use BigDecimal.toString, except formatCurrency, which uses
 * toPlainString. Division defaults to 10 places with half-even rounding, and every scale below
 * zero raises IllegalArgumentException.
 */
package com.VelveVia.yc.util;

import java.math.BigDecimal;

/**
 * 金额工具方法
 */

public class MathEtcp {

    /**
     * Places kept by divideDouble and divideString: "1" divided by "3" gives "0.3333333333".
     */
    private static final int DEFAULT_SCALE = 10;

    /**
     * Adds the exact binary values of the two doubles and converts back to the nearest double,
     * with no Double.toString step.
     */
    public static double addDouble(double duA, double duB) {
        BigDecimal datumA = new BigDecimal(duA);
        BigDecimal datumB = new BigDecimal(duB);
        return datumA.add(datumB).doubleValue();
    }

    /**
     * The result keeps the larger scale: "1.10" plus "2.205" gives "3.305". Non-numeric text
     * throws NumberFormatException.
     */
    public static String addString(String strA, String strB) {
        BigDecimal datumA = new BigDecimal(strA);
        BigDecimal datumB = new BigDecimal(strB);
        return datumA.add(datumB).toString();
    }

    /**
     * Rounds to two places half-up, then multiplies as a double. Math.round absorbs the binary
     * error of the multiply, so "12.345" becomes 12.35, then 1235.
     */
    public static int toCents(String yuanString) {
        BigDecimal yuan = new BigDecimal(yuanString);
        yuan = yuan.setScale(2, BigDecimal.ROUND_HALF_UP);
        double yuanDouble = yuan.doubleValue();
        double cents = Math.round(yuanDouble * 100);
        return new Double(cents).intValue();
    }

    /**
     * new BigDecimal(2.675) holds the binary value just below 2.675, so this gives 2.67.
     */
    public static double roundDouble(double duA) {
        return new BigDecimal(duA).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * The string is parsed exactly, so "2.675" gives 2.68.
     */
    public static double roundString(String strA) {
        return new BigDecimal(strA).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double roundDecimal(BigDecimal decimalA) {
        return decimalA.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double divideDouble(double duA, double duB) {
        return divideDoubleScale(duA, duB, DEFAULT_SCALE);
    }

    public static double divideDoubleScale(double duA, double duB, int scale) {
        return divideDoubleScaleMode(duA, duB, scale, BigDecimal.ROUND_HALF_EVEN);
    }

    /**
     * roundingMode is a BigDecimal ROUND_ constant. A zero divisor throws ArithmeticException.
     */
    public static double divideDoubleScaleMode(double duA, double duB, int scale, int roundingMode) {

        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        return new BigDecimal(duA).divide(new BigDecimal(duB), scale, roundingMode).doubleValue();
    }

    public static String divideString(String strA, String strB) {
        return divideStringScale(strA, strB, DEFAULT_SCALE);
    }

    public static String divideStringScale(String strA, String strB, int scale) {
        return divideStringScaleMode(strA, strB, scale, BigDecimal.ROUND_HALF_EVEN);
    }

    /**
     * The text keeps all scale digits: "1" divided by "4" at scale 10 gives "0.2500000000".
     */
    public static String divideStringScaleMode(String strA, String strB, int scale, int roundingMode) {

        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        return new BigDecimal(strA).divide(new BigDecimal(strB), scale, roundingMode).toString();
    }

    /**
     * Trailing zeros are kept: 1.5 gives "1.50".
     */
    public static String roundDoubleToString(double duA) {
        return new BigDecimal(duA).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String roundStringToString(String strA) {
        return new BigDecimal(strA).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String roundDecimalToString(BigDecimal decimalA) {
        return decimalA.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static double multiplyDouble(double duA, double duB) {
        BigDecimal datumA = new BigDecimal(duA);
        BigDecimal datumB = new BigDecimal(duB);
        return datumA.multiply(datumB).doubleValue();
    }

    /**
     * The scales add up: "1.5" times "2.00" gives "3.000".
     */
    public static String multiplyString(String strA, String strB) {
        BigDecimal datumA = new BigDecimal(strA);
        BigDecimal datumB = new BigDecimal(strB);
        return datumA.multiply(datumB).toString();
    }

    public static double scaleDouble(double du, int scale) {
        return scaleDoubleMode(du, scale, BigDecimal.ROUND_HALF_EVEN);
    }

    public static double scaleDoubleMode(double du, int scale, int roundingMode) {

        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        // Double.toString yields the shortest decimal form, so 2.675 rounds from "2.675", not from
        // its binary value.
        BigDecimal datum = new BigDecimal(Double.toString(du));
        datum = datum.setScale(scale, roundingMode);

        return datum.doubleValue();
    }

    public static String scaleString(String str, int scale) {
        return scaleStringMode(str, scale, BigDecimal.ROUND_HALF_EVEN);
    }

    /**
     * Missing places are padded with zeros: "1.2" at scale 3 gives "1.200".
     */
    public static String scaleStringMode(String str, int scale, int roundingMode) {

        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        BigDecimal datum = new BigDecimal(str);
        datum = datum.setScale(scale, roundingMode);

        return datum.toString();
    }

    public static double subtractDouble(double duA, double duB) {
        // Subtracting the printed forms makes 0.3 minus 0.1 give 0.2, where plain double
        // subtraction gives 0.19999999999999998.
        BigDecimal mDuA = new BigDecimal(Double.toString(duA));
        BigDecimal mDuB = new BigDecimal(Double.toString(duB));
        return mDuA.subtract(mDuB).doubleValue();
    }

    public static String subtractString(String strA, String strB) {
        BigDecimal datumA = new BigDecimal(strA);
        BigDecimal datumB = new BigDecimal(strB);
        return datumA.subtract(datumB).toString();
    }

    /**
     * Money to whole fen, half-up on the decimal form (so 2.675 gives 2.68, unlike roundDouble).
     */
    public static double round(double money) {
        return scaleDoubleMode(money, 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Same value as round.
     */
    public static double asCurrency(double money) {
        return round(money);
    }

    /** Two decimals for display: 12.5 gives "12.50". */
    public static String formatCurrency(double money) {
        return new BigDecimal(Double.toString(money)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The same for an amount as text; empty text shows "0.00". */
    public static String formatCurrency(String money) {
        if (money == null || money.trim().isEmpty()) {
            return "0.00";
        }
        // Non-numeric text throws NumberFormatException.
        return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

}
