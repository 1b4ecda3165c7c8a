/*
 * Converts each object in the "typelist" array into a MyBillBadDebtsEntity with eight string
 * fields, keeping array order. An empty array yields one placeholder entity, so a successful parse
 * never returns an empty list, while a null input gives an empty list and any JSONException gives
 * null.
 */
package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.MyBillBadDebtsEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBillBadDebtsJson {
	public static List<MyBillBadDebtsEntity> MyBillBadDebts(String json) {

		List<MyBillBadDebtsEntity> list = new ArrayList<MyBillBadDebtsEntity>();
		try {
			if (json != null) {
				JSONObject jsonResult = new JSONObject(json);

				// This response uses the key "typelist", not "list" as the other parsers here do.
				JSONArray jsonArray = jsonResult.getJSONArray("typelist");

                if (jsonArray == null || jsonArray.length()==0) {
					// The placeholder's first field carries a marker text and the other seven are
					// null; consumers can check that first field to tell "no records" apart from
					// real data.
					MyBillBadDebtsEntity entity = new MyBillBadDebtsEntity(
							"坏账没有数据", null, null, null, null, null, null, null);
					list.add(entity);
				}else{
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        String car = item.getString("car");
                        String parkname = item.getString("parkname");
                        String time = item.getString("time");
                        String type = item.getString("type");
                        String timeslot = item.getString("timeslot");
                        String paytype = item.getString("paytype");
                        String pay = item.getString("pay");
                        // Keys are case-sensitive, so the capital "O" in "Orderno" must match the
                        // server exactly.
                        String Orderno = item.getString("Orderno");

                        MyBillBadDebtsEntity entity = new MyBillBadDebtsEntity(
                                car, parkname, time, type, timeslot, paytype, pay,Orderno);
                        list.add(entity);
                    }
                }
			}
		} catch (JSONException e) {
			// A single element missing any field drops the whole list, not just that element.
			e.printStackTrace();
			list = null;
		}
		return list;
	}
}
