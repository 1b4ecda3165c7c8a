/*
 * Plain holder for fifteen strings describing one payment: car, park name, time, feesum and fee,
 * the hb values, the now values, two flags, a result type and a code. The constructor assigns all
 * of them in parameter order.
 */
package com.VelveVia.yc.entity;

public class PaymentDetailsEntity {
	public String car;
	public String parkname;
	public String time;
	public String feesum;
	public String fee;
	public String hb;
	public String hbfreetime;
	public String hbaccount;
	public String nowbank;
	public String nowhb;
	public String nowaccount;
	public String IsCar;
	public String IsCheckless;
	public String resulttype;
	public String code;

	public PaymentDetailsEntity() {
		super();
	}

	public PaymentDetailsEntity(String car, String parkname, String time,
			String feesum, String fee, String hb, String hbfreetime,
			String hbaccount, String nowbank, String nowhb, String nowaccount,
			String isCar, String isCheckless, String resulttype, String code) {
		super();
		this.car = car;
		this.parkname = parkname;
		this.time = time;
		this.feesum = feesum;
		this.fee = fee;
		this.hb = hb;
		this.hbfreetime = hbfreetime;
		this.hbaccount = hbaccount;
		this.nowbank = nowbank;
		this.nowhb = nowhb;
		this.nowaccount = nowaccount;
		// IsCar and IsCheckless start with capital letters, so they differ from the isCar and
		// isCheckless parameters and are assigned without this.
		IsCar = isCar;
		IsCheckless = isCheckless;
		this.resulttype = resulttype;
		this.code = code;
	}

}
