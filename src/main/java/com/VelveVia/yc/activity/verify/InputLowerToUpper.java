package com.VelveVia.yc.activity.verify;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed letters as capitals (frame numbers are upper case); the text itself keeps what was typed.
 */
public class InputLowerToUpper extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
