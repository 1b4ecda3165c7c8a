/*
 * Plain holder for a park name, time, fee sum, fee, hb, code and order id, all strings, filled in
 * parameter order by the seven-argument constructor.
 */
package com.VelveVia.yc.entity;

public class ScanPayDetailsEntity {
	public String parkname;
	public String time;
	public String feesum;
	public String fee;
	public String hb;
	public String code;
	public String orderId;

	public ScanPayDetailsEntity() {
		super();
	}

	public ScanPayDetailsEntity(String parkname, String time, String feesum,
			String fee, String hb, String code, String orderId) {
		super();
		this.parkname = parkname;
		this.time = time;
		this.feesum = feesum;
		this.fee = fee;
		this.hb = hb;
		this.code = code;
		this.orderId = orderId;
	}

}
