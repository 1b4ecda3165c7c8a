/*
 * Returns the "url" field of a push payload: null for null input, and an empty string when parsing
 * fails or the key is missing.
 */
package com.VelveVia.yc.json;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushJson {

	public static String JPushURL(String json) {
		String res = null;
		try {
			if (json != null) {
				JSONObject object = new JSONObject(json);
				res = object.getString("url");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			res = "";
		}
		return res;
	}

}
