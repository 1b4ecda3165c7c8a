/*
 * Converts a payment-details JSON object string into a PaymentDetailsEntity through one static
 * method. It reads fifteen string fields by key and passes them to the entity's constructor in a
 * fixed order. A null input or any JSON failure yields null.
 */
package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.PaymentDetailsEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentDetailsJson {
	
	public static PaymentDetailsEntity PaymentDetails(String jsonString) {
		PaymentDetailsEntity paymentdetailsentity = null;
		
		if (jsonString != null) {
			try {
				JSONObject object = new JSONObject(jsonString);
				
				// getString throws JSONException when a key is absent, so every one of these keys
				// must be present; a single missing key makes the whole result null rather than a
				// partly filled entity.
				String now_car = object.getString("car");
				String now_parkname = object.getString("parkname");
				String now_time = object.getString("time");
				String now_feesum = object.getString("feesum");
				String now_fee = object.getString("fee");
				String now_hb = object.getString("hb");
				String now_hbfreetime = object.getString("hbfreetime");
				
				String now_hbaccount = object.getString("hbaccount");
				String now_nowbank = object.getString("nowbank");
				String now_nowhb = object.getString("nowhb");
				String now_nowaccount = object.getString("nowaccount");
				String IsCar = object.getString("IsCar");
				String IsCheckless = object.getString("IsCheckless");
				String resulttype = object.getString("resulttype");
				String code = object.getString("code");
				
				// The argument order must match the constructor's parameter order; every argument
				// is a String, so two swapped values still compile.
				paymentdetailsentity = new PaymentDetailsEntity(now_car, now_parkname, now_time, now_feesum, now_fee, now_hb, now_hbfreetime, now_hbaccount, now_nowbank, now_nowhb, now_nowaccount, IsCar, IsCheckless, resulttype, code);
			} catch (JSONException e) {
				e.printStackTrace();
				paymentdetailsentity = null;
			}
			
		}
		
		return paymentdetailsentity;
	}

}
