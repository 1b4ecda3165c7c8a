/*
 * Builds a styled CharSequence from a text. The setters only record colors, sizes and a width, and
 * build reads them to strip brace pairs and lay spans over the result. Each build starts again
 * from the original text, so it can run again after more setter calls.
 */
package com.lorrodex.base.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Styles a text in three layers: the whole text (text color/size), the parts written in braces
 * "{...}" (brace text color/size; the braces are dropped) and the decimals of the first number,
 * from its point on (point color/size). A width makes the text size width / length.
 */
public class SpannableTextBuilder {
    /**
     * Marks a setting as unset, so a color or size equal to Integer.MIN_VALUE is treated as not
     * set.
     */
    private static final int NONE = Integer.MIN_VALUE;
    private final String text;
    private int textColor = NONE, textSize = NONE, braceColor = NONE, braceSize = NONE;
    private int pointColor = NONE, pointSize = NONE, width = NONE;

    private SpannableTextBuilder(String text) {
        this.text = text == null ? "" : text;
    }

    public static SpannableTextBuilder create(String text) {
        return new SpannableTextBuilder(text);
    }

    public static SpannableTextBuilder from(String text) {
        return create(text);
    }

    public static SpannableTextBuilder of(String text) {
        return create(text);
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void textColor(int color) {
        setTextColor(color);
    }

    public void foregroundColor(int color) {
        setTextColor(color);
    }

    public void setColor(int color) {
        setTextColor(color);
    }

    public void setTextSize(int px) {
        textSize = px;
    }

    public void textSize(int px) {
        setTextSize(px);
    }

    public void setSize(int px) {
        setTextSize(px);
    }

    public void setBraceTextColor(int color) {
        braceColor = color;
    }

    public void setBraceTextSize(int px) {
        braceSize = px;
    }

    public void setPointColor(int color) {
        pointColor = color;
    }

    public void setPointSize(int px) {
        pointSize = px;
    }

    /**
     * When set, this replaces the text size for the whole text with the width divided by the
     * length of the stripped text, using integer division: 300 over 6 characters gives 50 px.
     */
    public void setWidth(int px) {
        width = px;
    }

    public CharSequence build() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        List<int[]> braces = new ArrayList<>();
        int i = 0;
        // Each pass copies the text up to the next '{', records where the inner words land in the
        // output and skips the closing '}': "a{bc}d" becomes "abcd" with a range from 1 to 3.
        while (i < text.length()) {
            int open = text.indexOf('{', i);
            int close = open < 0 ? -1 : text.indexOf('}', open);
            // A '{' with no later '}', or no '{' at all, copies the rest of the text unchanged,
            // braces included.
            if (close < 0) {
                sb.append(text.substring(i));
                break;
            }
            sb.append(text, i, open);
            braces.add(new int[]{sb.length(), sb.length() + close - open - 1});
            sb.append(text, open + 1, close);
            i = close + 1;
        }
        // Later spans win where they overlap, so the whole text goes first.
        span(sb, textColor, width != NONE && sb.length() > 0 ? width / sb.length() : textSize, 0, sb.length());
        for (int[] b : braces) {
            span(sb, braceColor, braceSize, b[0], b[1]);
        }
        // The first '.' anywhere in the stripped text is used, together with the digits after it:
        // in "12.50 yuan" the span covers ".50", positions 2 to 5.
        int point = sb.toString().indexOf('.');
        if (point >= 0) {
            int end = point + 1;
            while (end < sb.length() && Character.isDigit(sb.charAt(end))) end++;
            span(sb, pointColor, pointSize, point, end);
        }
        return sb;
    }

    private static void span(SpannableStringBuilder sb, int color, int size, int start, int end) {
        // Empty ranges, such as those from "{}" or an empty text, are skipped, since
        // SpannableStringBuilder rejects zero-length exclusive spans.
        if (start >= end) return;
        if (color != NONE) sb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (size != NONE) sb.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
