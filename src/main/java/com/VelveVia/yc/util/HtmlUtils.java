/*
 * Turns an HTML string into styled text whose links report clicks to a callback. htmlToLinkedText
 * parses the markup with Html.fromHtml and copies it into a mutable builder. It then replaces each
 * URLSpan with a ClickableSpan covering the same range. On a click, that span hands the link's URL
 * and the clicked view to the callback.
 */
package com.VelveVia.yc.util;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorrodex.base.callback.MultiCallBack;

public class HtmlUtils {

    public static CharSequence htmlToLinkedText(String source, MultiCallBack<String, View> clickListener) {
        Spanned spanned = Html.fromHtml(source);
        SpannableStringBuilder spannable = new SpannableStringBuilder(spanned);
        // getSpans over the full length finds every link. It returns an array, so removing spans
        // inside the loop does not disturb the iteration.
        URLSpan[] urlSpans = spannable.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan span : urlSpans) {
            bindClickableSpan(clickListener, spannable, span);
        }
        return spannable;
    }

    /**
     * Same result as htmlToLinkedText.
     */
    public static CharSequence fromHtml(String source, MultiCallBack<String, View> clickListener) {
        return htmlToLinkedText(source, clickListener);
    }

    /**
     * Lays a ClickableSpan over the URLSpan's exact range and flags. The URLSpan itself is then
     * removed.
     */
    private static void bindClickableSpan(MultiCallBack<String, View> clickListener, SpannableStringBuilder spannable, URLSpan span) {
        int end = spannable.getSpanEnd(span);
        int start = spannable.getSpanStart(span);
        int flags = spannable.getSpanFlags(span);
        spannable.setSpan(new ClickableSpan() {// 设置点击事件
            @Override
            public void onClick(View widget) {
                // The URL is read at click time from the URLSpan object, which keeps it after
                // removal from the text.
                String url = span.getURL();
                clickListener.execute(url, widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call sets the paint's link colour and turns underline on. The next two
                // lines then replace these with a fixed blue and no underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff1a82e2"));//设置颜色
                ds.setUnderlineText(false);// 去掉下划线
            }
        }, start, end, flags);
        spannable.removeSpan(span);
    }

}
