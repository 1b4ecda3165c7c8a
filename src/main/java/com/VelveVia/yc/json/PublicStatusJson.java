/*
 * Copies the "status" field of a JSON string into a map under the key "status". A missing field
 * yields null and a null input an empty map. A parse error yields a map whose status is the "错误"
 * text.
 */
package com.VelveVia.yc.json;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicStatusJson {
	
	public static HashMap<String, Object> JudgeStatus(String jsonString) {
		String status = null;
		HashMap<String, Object> now_map = new HashMap<String, Object>(); 
		try {
			if (jsonString != null) {
				JSONObject object = new JSONObject(jsonString);
				if (!object.has("status")) {
					now_map = null;
				} else {
					// String.valueOf turns a numeric 1 and a string "1" into the same "1".
					status = String.valueOf(object.get("status"));
					if (status.equals("1")) {
						now_map.put("status", status);
					} else {
						now_map.put("status", status);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			now_map.put("status", "错误");
		}
		return now_map;
	}

}
