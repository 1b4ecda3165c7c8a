/*
 * Builds a ParkingTicketEntity from each object in the "list" array, with seven string fields, in
 * array order. A null input gives an empty list, while an empty array or any JSONException gives
 * null, unlike the parsers here that return a placeholder entity.
 */
package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.ParkingTicketEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParkingTicketJson {

	public static List<ParkingTicketEntity> ParkingTicket(String json) {

		List<ParkingTicketEntity> list = new ArrayList<ParkingTicketEntity>();
		try {
			if (json != null) {
				JSONArray jsonArray = new JSONObject(json)
						.getJSONArray("list");

				if (jsonArray == null || jsonArray.length()==0) {
                    // No placeholder here: an empty ticket array returns null, the same as a parse
                    // failure.
                    list = null;
				}else{
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject ticket = jsonArray.getJSONObject(i);

                        String title = ticket.getString("title");
                        String time = ticket.getString("time");
                        String state = ticket.getString("state");
                        String status = ticket.getString("status");
                        String coupon_value = ticket.getString("coupon_value");
                        String type = ticket.getString("type");
                        String code = ticket.getString("code");

                        // Arguments follow the order the fields are read, ending with "code".
                        ParkingTicketEntity entity = new ParkingTicketEntity(title,
                                time,state,status,coupon_value,type,code);

                        list.add(entity);
                    }
                }

			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Any element missing one of the seven keys voids the entire result.
			list = null;
		}
		return list;
	}

}
