/*
 * Builds one RedWalletEntity from each element of a JSON "list" array, using its fee, time and
 * source strings. Null input yields an empty list. An empty array or any JSON error yields null.
 */
package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.RedWalletEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedWalletJson {
	
	public static List<RedWalletEntity> RedWallet(String jsonString) {
		List<RedWalletEntity> allList = new ArrayList<RedWalletEntity>();
		try {
			if (jsonString != null) {
				JSONObject object = new JSONObject(jsonString);
				JSONArray jsonArray = object.getJSONArray("list");
				if (jsonArray != null && jsonArray.length() != 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject item = jsonArray.getJSONObject(i);
						String now_fee = item.getString("fee");
						String now_time = item.getString("time");
						// The payload key is spelled "souce"; if it is absent, getString throws
						// and the whole result becomes null.
						String now_souce = item.getString("souce");
						RedWalletEntity redWalletEntity = new RedWalletEntity(now_fee, now_time, now_souce);
						allList.add(redWalletEntity);
					}
				} else {
					allList = null;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			allList = null;
		}
		return allList;
	}

}
