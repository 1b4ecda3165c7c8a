/*
 * Builds one ShareEntity from the first element of a JSON "list" array. Null input, an empty array
 * or a JSON error returns null, and the error case logs the stack trace first.
 */
package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.ShareEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareJson {
	
	public static ShareEntity Share(String jsonString) {
		ShareEntity shareEntity = null;
		if (jsonString != null) {
			try {
				JSONObject object = new JSONObject(jsonString);
				JSONArray jsonArray = object.getJSONArray("list");
				if (jsonArray != null && jsonArray.length() != 0) {
					// Only index 0 is read, so any later elements in the array are ignored.
					JSONObject item = jsonArray.getJSONObject(0);
					String now_title = item.getString("title");
					String now_cotent = item.getString("content");
					String now_url = item.getString("url");
					String now_imgurl = item.getString("imgurl");
					String now_ontime = item.getString("ontime");
					shareEntity = new ShareEntity(now_title, now_cotent, now_url, now_imgurl, now_ontime);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return shareEntity;
	}

}
