/*
 * Reads the first element of the "list" array and copies its "respCode" and "tn" values into a map
 * as strings. A null input gives an empty map, an empty array gives null, and a parse failure
 * gives a map holding only the "cup" key.
 */
package com.VelveVia.yc.json;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CUPayJson {

	public static HashMap<String, Object> CUPay(String json) {
		HashMap<String, Object> map = new HashMap<String, Object>();

		if (json != null) {
			try {
				JSONArray jsonArray = new JSONObject(json).getJSONArray("list");
				if (jsonArray == null || jsonArray.length() == 0) {
					map = null;
				} else {
					// Only index 0 is read; any further elements are ignored.
					JSONObject item = jsonArray.getJSONObject(0);
					String respCode = String.valueOf(item.get("respCode"));
					String tn = String.valueOf(item.get("tn"));
					map.put("respCode", respCode);
					map.put("tn", tn);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Both values are read before either put, so on failure the map holds only this
				// key.
				map.put("cup", "错误");
			}
		}
		return map;
	}

}
