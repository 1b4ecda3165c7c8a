/*
 * Parses a recharge-options response: each object in the "list" array becomes a
 * BalanceRechargeEntity built from its "money" and "returnmoney" strings, in array order. A null
 * input gives an empty list, while an empty array or any parse failure gives null, so callers must
 * check for null.
 */
package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.BalanceRechargeEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BalanceRechargeJson {

	public static List<BalanceRechargeEntity> BalanceRecharge(String json) {

		List<BalanceRechargeEntity> list = new ArrayList<BalanceRechargeEntity>();
		try {
			if (json != null) {
				JSONArray jsonArray = new JSONObject(json)
						.getJSONArray("list");

                // An empty array yields null rather than an empty list.
                if (jsonArray == null || jsonArray.length()==0) {
                    list = null;
                }else{
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);

                        String money = item.getString("money");
                        String returnmoney = item.getString("returnmoney");

                        BalanceRechargeEntity entity = new BalanceRechargeEntity(
                                money, returnmoney);
                        list.add(entity);
                    }
                }
			}
		} catch (JSONException e) {
			// Malformed text, a missing "list" key or a missing field in any element discards
			// every entity built so far.
			e.printStackTrace();
			list = null;
		}
		return list;
	}

}
