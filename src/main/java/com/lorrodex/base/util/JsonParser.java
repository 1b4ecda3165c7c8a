/*
 * Joins the first candidate word of every segment in a speech recognition JSON result into one
 * text.
 */
package com.lorrodex.base.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the speech recogniser's result: the first candidate word of each segment, joined.
 */
public class JsonParser {

    public static String b(String json) {
        StringBuilder text = new StringBuilder();
        // Any parse error, such as a missing field or an empty candidate list, stops reading and
        // returns the words collected so far, which is empty text if there are none.
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
