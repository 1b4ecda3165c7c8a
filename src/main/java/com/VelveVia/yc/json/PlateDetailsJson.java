/*
 * Flattens per-day parking records into one list. Day keys come from the "date" array, and the
 * first object of the "List" array maps each key to that day's records. Records come out grouped
 * in "date" order, and only a day's first record carries the date. A missing or empty "date"
 * yields a single placeholder entity holding the "没有数据" text with nulls elsewhere. Null input
 * yields an empty list, and a JSON error yields null.
 */
package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.PlateDetailsAxisEntity;
import com.VelveVia.yc.entity.PlateDetailsEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlateDetailsJson {
	
	public static List<PlateDetailsEntity> PlateDetails(String jsonString) {
		
		List<PlateDetailsEntity> plateDetailsEntities = new ArrayList<PlateDetailsEntity>();
		// Holds the day keys in the order of the "date" array; the second loop walks this list, so
		// that order decides how the records are grouped.
		List<PlateDetailsAxisEntity> plateDetailsAxisEntities = new ArrayList<PlateDetailsAxisEntity>();
		try {
			if (jsonString != null) {
				JSONObject object = new JSONObject(jsonString);
				if (!object.has("date")) {
					PlateDetailsEntity plateDetailsEntity = new PlateDetailsEntity("没有数据", null, null, null, null);
					plateDetailsEntities.add(plateDetailsEntity);
				} else {
					
					JSONArray jsonArray1 = object.getJSONArray("date");
					if (jsonArray1 != null && jsonArray1.length() != 0) {

						String date_str = null;

						for (int i = 0; i < jsonArray1.length(); i++) {
							date_str = jsonArray1.get(i).toString();
							PlateDetailsAxisEntity plateDetailsAxisEntity = new PlateDetailsAxisEntity(date_str);
							plateDetailsAxisEntities.add(plateDetailsAxisEntity);
						}
						
						JSONArray jsonArray2 = object.getJSONArray("List");
						for (int i = 0; i < plateDetailsAxisEntities.size(); i++) {
							// Only element 0 of "List" is read, and it is fetched again on each
							// pass; a day key missing from it throws JSONException, and the whole
							// result becomes null.
							JSONObject list_date_list = jsonArray2.getJSONObject(0);
							JSONArray all_date_list_array = list_date_list.getJSONArray(plateDetailsAxisEntities.get(i).date.toString());
							// Reset to the day's key for each day, so a day with three records
							// yields entities whose first fields are the key, "" and "".
							date_str = plateDetailsAxisEntities.get(i).date.toString();
							for (int j = 0; j < all_date_list_array.length(); j++) {
								// only the first entry of a day carries the date
								if (j > 0) {
									date_str = "";
								}
								JSONObject all_date_list = all_date_list_array.getJSONObject(j);
								String now_parkname = all_date_list.getString("parkname");
								String now_parkadress = all_date_list.getString("parkadress");
								String now_times = all_date_list.getString("times");
								String now_payfee = all_date_list.getString("payfee");
								PlateDetailsEntity plateDetailsEntity = new PlateDetailsEntity(date_str, now_parkname, now_parkadress, now_times, now_payfee);
								plateDetailsEntities.add(plateDetailsEntity);
							}
						}
					} else {
						PlateDetailsEntity plateDetailsEntity = new PlateDetailsEntity("没有数据", null, null, null, null);
						plateDetailsEntities.add(plateDetailsEntity);
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// Entities added before the failure are discarded, so callers get null rather than a
			// partial list.
			plateDetailsEntities = null;
		}
				
		return plateDetailsEntities;
	}

}
