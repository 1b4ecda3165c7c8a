/*
 * Converts each element of a JSON "list" array into a RechargeEntity built from six string fields
 * read by key. Null input yields an empty list. An empty array, a missing "list" key or any other
 * JSON error yields null.
 */
package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.RechargeEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargeJson {
	
	public static List<RechargeEntity> Recharge(String jsonString) {
		
		List<RechargeEntity> rechargeEntities = new ArrayList<RechargeEntity>();
		try {
			if (jsonString != null) {
				JSONObject object = new JSONObject(jsonString);
				JSONArray jsonArray = object.getJSONArray("list");
				if (jsonArray != null && jsonArray.length() != 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject item = jsonArray.getJSONObject(i);
						// Keys such as "carLience" and the capitalised "IsFixed" must match the
						// payload exactly; getString throws on a missing key, which aborts the
						// loop and discards any entities already built.
						String now_carLience = item.getString("carLience");
						String now_parkName = item.getString("parkName");
						String now_date = item.getString("date");
						String now_isFixed = item.getString("IsFixed");
						String now_fee = item.getString("fee");
						String now_message = item.getString("message");
						RechargeEntity rechargeEntity = new RechargeEntity(now_carLience, now_parkName, now_date, now_isFixed, now_fee, now_message);
						rechargeEntities.add(rechargeEntity);
					}
				} else {
					rechargeEntities = null;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			rechargeEntities = null;
		}
		
		return rechargeEntities;
	}

}
