package com.VelveVia.yc.json;

import com.VelveVia.yc.entity.PaymentDetailsEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentDetailsJson {
	
	/**
	 * Builds one entity from a flat object. Returns null for null input, and also when any of the
	 * fifteen keys is missing, because getString throws and the catch drops every value read so
	 * far.
	 */
	public static PaymentDetailsEntity PaymentDetails(String jsonString) {
		PaymentDetailsEntity paymentdetailsentity = null;
		
		if (jsonString != null) {
			try {
				JSONObject list = new JSONObject(jsonString);
				
				String now_car = list.getString("car");
				String now_parkname = list.getString("parkname");
				String now_time = list.getString("time");
				String now_feesum = list.getString("feesum");
				String now_fee = list.getString("fee");
				String now_hb = list.getString("hb");
				String now_hbfreetime = list.getString("hbfreetime");
				
				String now_hbaccount = list.getString("hbaccount");
				String now_nowbank = list.getString("nowbank");
				String now_nowhb = list.getString("nowhb");
				String now_nowaccount = list.getString("nowaccount");
				String IsCar = list.getString("IsCar");
				String IsCheckless = list.getString("IsCheckless");
				String resulttype = list.getString("resulttype");
				String code = list.getString("code");
				
				// Arguments follow the order of the keys read above.
				paymentdetailsentity = new PaymentDetailsEntity(now_car, now_parkname, now_time, now_feesum, now_fee, now_hb, now_hbfreetime, now_hbaccount, now_nowbank, now_nowhb, now_nowaccount, IsCar, IsCheckless, resulttype, code);
			} catch (JSONException e) {
				e.printStackTrace();
				paymentdetailsentity = null;
			}
			
		}
		
		return paymentdetailsentity;
	}

}
