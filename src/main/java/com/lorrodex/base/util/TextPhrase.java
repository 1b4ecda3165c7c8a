/*
 * Removes the first brace pair from a text and styles the words it held with an optional color and
 * size. The two setters return this, so they can be chained before format.
 */
package com.lorrodex.base.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Styles the first part of a text written in braces "{...}"; the braces are dropped.
 */
public class TextPhrase {
    private final String text;
    private Integer color;
    private Integer size;

    private TextPhrase(String text) {
        this.text = text == null ? "" : text;
    }

    public static TextPhrase from(String text) {
        return new TextPhrase(text);
    }

    public TextPhrase innerFirstColor(int color) {
        this.color = color;
        return this;
    }

    public TextPhrase innerFirstSize(int px) {
        this.size = px;
        return this;
    }

    public CharSequence format() {
        int open = text.indexOf('{');
        int close = open < 0 ? -1 : text.indexOf('}', open);
        if (close < 0) {
            // If there is no '{' followed by a '}', the original text comes back as a plain String
            // with no styling.
            return text;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(text.substring(0, open))
                .append(text, open + 1, close).append(text.substring(close + 1));
        // Dropping the '{' shifts the inner words one place left, so they span from open to close
        // - 1: in "Pay {12} now", open is 4 and close is 7, giving 4 to 6.
        int end = close - 1;
        if (color != null) sb.setSpan(new ForegroundColorSpan(color), open, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (size != null) sb.setSpan(new AbsoluteSizeSpan(size), open, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
