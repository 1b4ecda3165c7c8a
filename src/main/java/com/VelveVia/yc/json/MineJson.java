/*
 * Builds one MineEntity from five top-level string fields of a profile response. A null input,
 * malformed text or any missing field gives null.
 */
package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.MineEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class MineJson {

	public static MineEntity Mine(String json) {

		MineEntity entity = null;
		try {
			if (json != null) {
				JSONObject object = new JSONObject(json);

				String headurl = object.getString("headurl");
				String account = object.getString("account");
				String mobile = object.getString("mobile");
				String giftalance = object.getString("giftalance");
				String cardnumber = object.getString("cardnumber");

				// The constructor takes the fields in a different order from how they are read:
				// mobile, account, cardnumber, giftalance, headurl.
				entity = new MineEntity(mobile, account, cardnumber, giftalance,
						headurl);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			entity = null;
		}
		return entity;
	}

}
