/*
 * Maps a scan-to-pay JSON object onto a ScanPayDetailsEntity, reading seven string fields by key.
 * Null input or any JSON error returns null.
 */
package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.ScanPayDetailsEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanPayDetailsJson {
	
	public static ScanPayDetailsEntity ScanPayDetails(String jsonString) {
		ScanPayDetailsEntity scanpaydetailsentity = null;
		
		if (jsonString != null) {
			try {
				JSONObject object = new JSONObject(jsonString);
				
				// Payload keys differ from the local names: "receivable_fee" fills feesum,
				// "actual_fee" fills fee, "coupon_fee" fills hb, and "coupon" becomes the code.
				String now_parkname = object.getString("park");
				String now_time = object.getString("times");
				String now_feesum = object.getString("receivable_fee");
				String now_fee = object.getString("actual_fee");
				String now_hb = object.getString("coupon_fee");
				String now_code = object.getString("coupon");
				String now_order_id = object.getString("order_id");
				
				scanpaydetailsentity = new ScanPayDetailsEntity(now_parkname, now_time, now_feesum, now_fee, now_hb, now_code, now_order_id);
			} catch (JSONException e) {
				e.printStackTrace();
				scanpaydetailsentity = null;
			}
			
		}
		
		return scanpaydetailsentity;
	}

}
