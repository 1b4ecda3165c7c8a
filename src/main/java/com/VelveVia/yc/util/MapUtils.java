/*
 * Builds an HTML string from parking tags, wrapping each tag's text in a font element coloured
 * with the tag's colour. Tags are joined by "   |   ". Tags with empty text are skipped, and a
 * null list yields an empty string. For example, tags "A", "" and "B" give the markup for A, the
 * separator, then the markup for B.
 */
package com.VelveVia.yc.util;

import android.text.TextUtils;

import com.VelveVia.yc.funMap.fragment.nearby.scroll.ParkingTag;

import java.util.List;

public class MapUtils {

    public static String buildTagsHtml(List<ParkingTag> tags) {
        String result = "";
        if (tags == null) {
            return result;
        }
        for (ParkingTag tag : tags) {
            if (TextUtils.isEmpty(tag.getTag())) {
                continue;
            }
            // An empty result marks the first emitted tag, so the separator only appears between
            // tags that were written.
            if (TextUtils.isEmpty(result)) {
                result += tagToHtml(tag);
            } else {
                result += "" + "   |   " + tagToHtml(tag) + "";
            }
        }
        return result;
    }

    private static String getSeparatorHtml() {
        return "<span style='width:1px; height:20px; background-color:#ff00ff; display: inline-block'></span>";
    }

    public static String tagToHtml(ParkingTag tag) {
        return "<font color='" + tag.getColor() + "'>" + tag.getTag() + "</font>";
    }

}
