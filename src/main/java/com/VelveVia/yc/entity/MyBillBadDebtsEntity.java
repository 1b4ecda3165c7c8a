/*
 * Plain string holder for one bill entry: car, park name, time, type, time slot, pay type, pay
 * amount and order number.
 */
package com.VelveVia.yc.entity;

public class MyBillBadDebtsEntity {
	public String car;
	public String parkname;
	public String time;
	public String type;
	public String timeslot;
	public String paytype;
	public String pay;
	public String Orderno;

	public MyBillBadDebtsEntity() {
		super();
	}

	public MyBillBadDebtsEntity(String car, String parkname, String time,
			String type, String timeslot, String paytype, String pay,
			String orderno) {
		super();
		this.car = car;
		this.parkname = parkname;
		this.time = time;
		this.type = type;
		this.timeslot = timeslot;
		this.paytype = paytype;
		this.pay = pay;
		// Orderno starts with a capital letter, so it is a different name from the orderno
		// parameter and needs no this prefix.
		Orderno = orderno;
	}

}
