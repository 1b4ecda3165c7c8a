/*
 * Colors every literal occurrence of a query inside a string.
 */
package com.VelveVia.yc.funMap.activity.search;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextMatchUtils {
    /**
     * Pattern.quote makes the query match literally and case-sensitively; query 'ab' in 'abcab'
     * colors 0-2 and 3-5. colorId is applied as the color value itself. An empty query or empty
     * text returns the string unchanged.
     */
    public static CharSequence richText(String string, String regExp, int colorId) {
        if (TextUtils.isEmpty(regExp) || TextUtils.isEmpty(string)) {
            return string;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        Matcher matcher = Pattern.compile(Pattern.quote(regExp)).matcher(string);
        while (matcher.find()) {
            int start = matcher.start(0);
            int end = matcher.end(0);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(colorId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }
}
