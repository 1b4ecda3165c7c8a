/*
 * Maps each object in the "list" array to a MyVehicleEntity built from its "car" and "color"
 * strings. A null input gives an empty list, while an empty array or any JSONException gives null.
 */
package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.MyVehicleEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyVehicleJson {

	public static List<MyVehicleEntity> MyVehicle(String json) {

		List<MyVehicleEntity> list = new ArrayList<MyVehicleEntity>();
		try {
			if (json != null) {
				JSONArray jsonArray = new JSONObject(json)
						.getJSONArray("list");

				// An empty array returns null rather than a placeholder entity.
				if (jsonArray == null || jsonArray.length()==0) {
                    list = null;
				}else{
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject car = jsonArray.getJSONObject(i);
                        // The value under the key "car" is passed as the first constructor
                        // argument, held locally as licenseplate.
                        String licenseplate = car.getString("car");
                        String color = car.getString("color");

                        MyVehicleEntity entity = new MyVehicleEntity(licenseplate,
                                color);
                        list.add(entity);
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
