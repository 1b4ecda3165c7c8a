/*
 * Reads each object of the "list" array into a ParkingMapEntity using the same eight keys as the
 * parking-list parser, keeping array order. A null input gives an empty list, an empty array gives
 * a single placeholder entity and any JSONException gives null.
 */
package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.ParkingMapEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParkingMapJson {

	public static List<ParkingMapEntity> ParkingMap(String json) {
		List<ParkingMapEntity> list = new ArrayList<ParkingMapEntity>();
		try {
			if (json != null) {
				JSONObject jsonResult = new JSONObject(json);

				JSONArray jsonArray = jsonResult.getJSONArray("list");

                if (jsonArray == null || jsonArray.length()==0) {
                    // The placeholder has marker text in its first field and null for the rest;
                    // callers can compare that field to detect "no lots".
                    ParkingMapEntity entity = new ParkingMapEntity("没有数据",
                            null, null, null, null, null, null, null);
                    list.add(entity);
                }else{
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        String parkname = item.getString("parkname");
                        String address = item.getString("address");
                        String mk = item.getString("mk");
                        String isetcp = item.getString("isetcp");
                        String freemk = item.getString("freemk");
                        // Longitude and latitude are passed through as strings, so this parser
                        // rejects nothing on range or format.
                        String longitude = item.getString("longitude");
                        String latitude = item.getString("latitude");
                        String mobile = item.getString("mobile");

                        ParkingMapEntity entity = new ParkingMapEntity(parkname,
                                address, mk, isetcp, freemk, longitude, latitude,
                                mobile);
                        list.add(entity);
                    }
                }
			}
		} catch (JSONException e) {
			// A partially parsed array is discarded, not returned.
			e.printStackTrace();
			list = null;
		}
		return list;
	}

}
