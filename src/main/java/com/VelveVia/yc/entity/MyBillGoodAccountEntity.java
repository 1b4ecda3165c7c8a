/*
 * Plain string holder for one bill entry: date, car, park name, time, type, time slot, pay type,
 * pay amount and order number, filled in that order by the nine-argument constructor.
 */
package com.VelveVia.yc.entity;

public class MyBillGoodAccountEntity {
	public String date;
	public String car;
	public String parkname;
	public String time;
	public String type;
	public String timeslot;
	public String paytype;
	public String pay;
	public String Orderno;

	public MyBillGoodAccountEntity() {
		super();
	}

	public MyBillGoodAccountEntity(String date, String car, String parkname,
			String time, String type, String timeslot, String paytype,
			String pay, String orderno) {
		super();
		this.date = date;
		this.car = car;
		this.parkname = parkname;
		this.time = time;
		this.type = type;
		this.timeslot = timeslot;
		this.paytype = paytype;
		this.pay = pay;
		// Orderno starts with a capital letter, so it differs from the orderno parameter and is
		// assigned without this.
		Orderno = orderno;
	}

}
