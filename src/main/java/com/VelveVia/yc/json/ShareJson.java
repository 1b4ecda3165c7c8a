package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.ShareEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareJson {
	
	/**
	 * Only the first element of "list" is used. Null comes back for null input, an empty array, a
	 * parse failure or any missing key.
	 */
	public static ShareEntity Share(String jsonString) {
		ShareEntity shareEntity = null;
		if (jsonString != null) {
			try {
				JSONObject object = new JSONObject(jsonString);
				JSONArray jsonArray = object.getJSONArray("list");
				if (jsonArray != null && jsonArray.length() != 0) {
					JSONObject list_date_list = jsonArray.getJSONObject(0);
					String now_title = list_date_list.getString("title");
					String now_cotent = list_date_list.getString("content");
					String now_url = list_date_list.getString("url");
					String now_imgurl = list_date_list.getString("imgurl");
					String now_ontime = list_date_list.getString("ontime");
					shareEntity = new ShareEntity(now_title, now_cotent, now_url, now_imgurl, now_ontime);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return shareEntity;
	}

}
