/*
 * Flattens a date-grouped billing response into MyBillGoodAccountEntity rows. The "date" array
 * gives the group keys in order, and the first object of "list" maps each key to an array of
 * records with eight string fields. Each record becomes one row whose first field is the date,
 * filled only on a group's first row and blank after that. A missing or empty "date" array yields
 * one placeholder row with null fields, a null input yields an empty list, and any JSONException
 * yields null.
 */
package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.MyBillGoodAccountAxisEntity;
import com.VelveVia.yc.entity.MyBillGoodAccountEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBillGoodAccountJson {
	
	public static List<MyBillGoodAccountEntity> MyBillGoodAccount(String json) {
		List<MyBillGoodAccountEntity> list = new ArrayList<MyBillGoodAccountEntity>();
		// Filled in the first pass with the date keys; the nested loop then uses each one to find
		// its records.
		List<MyBillGoodAccountAxisEntity> axisList = new ArrayList<MyBillGoodAccountAxisEntity>();
		try {
			if (json != null) {
				JSONObject object = new JSONObject(json);
				
				if (!object.has("date")) {
					MyBillGoodAccountEntity entity = new MyBillGoodAccountEntity("好账没有数据", null, null,
							null, null, null, null, null, null);
					list.add(entity);
				}else{
				
					JSONArray datejsonArray = object.getJSONArray("date");
					
					if (datejsonArray == null || datejsonArray.length()==0) {
						MyBillGoodAccountEntity entity = new MyBillGoodAccountEntity("好账没有数据", null, null,
								null, null, null, null, null, null);
						list.add(entity);
					}else{
						for (int i = 0; i < datejsonArray.length(); i++) {
							Object date = datejsonArray.get(i);
							
							MyBillGoodAccountAxisEntity listEntity = new MyBillGoodAccountAxisEntity(date.toString());
							axisList.add(listEntity);
							
						}
						
						// Read only once dates exist; if it is absent, the exception path returns
						// null.
						JSONArray listjsonArray = object.getJSONArray("list");
						
						// The output follows the key order of "date", not the order of keys inside
						// the "list" object.
						for (int i = 0; i < axisList.size(); i++) {
							
							// Every key is resolved against element 0 of "list"; if that object
							// lacks any listed key, getJSONArray throws.
							JSONObject listObject = listjsonArray.getJSONObject(0);
							
							JSONArray jsonArray = listObject.getJSONArray(axisList.get(i).date.toString());
							
							String date = axisList.get(i).date.toString();
							
							for (int j = 0; j < jsonArray.length(); j++) {
								
								// Example: key "k" with records r0, r1 and r2 gives rows dated
								// "k", "", "".
								if (j>0) {
									date = "";
								}
								
								JSONObject all_date_list = jsonArray.getJSONObject(j);
								String car = all_date_list.getString("car");
								String parkname = all_date_list.getString("parkname");
								String time = all_date_list.getString("time");
								String type = all_date_list.getString("type");
								String timeslot = all_date_list.getString("timeslot");
								String paytype = all_date_list.getString("paytype");
								String pay = all_date_list.getString("pay");
								String Orderno = all_date_list.getString("Orderno");
								
								
								// The date goes first, ahead of the eight record fields, in the
								// same order they are read.
								MyBillGoodAccountEntity entity = new MyBillGoodAccountEntity(
										date, car,parkname, time,type,timeslot,paytype,pay,Orderno);
								list.add(entity);
								
							}
							
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}
}
