/*
 * Flattens an invoice response that is grouped by date: the "date" array lists group keys, and the
 * first object in "list" maps each key to an array of records. Each record becomes one
 * InvoiceCloseEntity, and only the first record of a group carries the date. A missing or empty
 * "date" array yields a single placeholder entity with null fields, and any parse failure yields
 * null.
 */
package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.InvoiceCloseAxisEntity;
import com.VelveVia.yc.entity.InvoiceCloseEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvoicesCloseJson {

	public static List<InvoiceCloseEntity> InvoicesClose(String json) {
		List<InvoiceCloseEntity> list = new ArrayList<InvoiceCloseEntity>();
		// Holds the date keys in "date" order; the second pass walks this list, so the output
		// follows that order.
		List<InvoiceCloseAxisEntity> axisList = new ArrayList<InvoiceCloseAxisEntity>();
		try {
			if (json != null) {
				JSONObject object = new JSONObject(json);
				if (!object.has("date")) {
					InvoiceCloseEntity entity = new InvoiceCloseEntity("没有数据", null,
							null, null, null, null);
					list.add(entity);
				}else{
					JSONArray datejsonArray = object.getJSONArray("date");
					
					if (datejsonArray == null || datejsonArray.length()==0) {
						InvoiceCloseEntity entity = new InvoiceCloseEntity("没有数据", null,
								null, null, null, null);
						list.add(entity);
					}else{
						for (int i = 0; i < datejsonArray.length(); i++) {
							
							Object date = datejsonArray.get(i);

							InvoiceCloseAxisEntity listEntity = new InvoiceCloseAxisEntity(
									date.toString());
							axisList.add(listEntity);

						}
						
						// "list" is read only when dates exist; if it is missing, the
						// JSONException discards the whole result.
						JSONArray listjsonArray = object.getJSONArray("list");

						for (int i = 0; i < axisList.size(); i++) {
							
							// Every date key is looked up in element 0 of "list", which is fetched
							// again on each pass.
							JSONObject listObject = listjsonArray.getJSONObject(0);
							
							JSONArray jsonArray = listObject.getJSONArray(axisList.get(i).date.toString());
							
							String date = axisList.get(i).date.toString();
							
							for (int j = 0; j < jsonArray.length(); j++) {

								// Blanks the date after a group's first record; for key "k" with
								// three records the entity dates are "k", "", "".
								if (j>0) {
									date = "";
								}
								
								JSONObject all_date_list = jsonArray.getJSONObject(j);
								String parkname = all_date_list.getString("parkname");
								String parkadress = all_date_list.getString("parkadress");
								String id = all_date_list.getString("id");
								String payfee = all_date_list.getString("payfee");
								String type = all_date_list.getString("type");
								
								InvoiceCloseEntity entity = new InvoiceCloseEntity(
										date, parkname,parkadress,id,payfee,type);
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
