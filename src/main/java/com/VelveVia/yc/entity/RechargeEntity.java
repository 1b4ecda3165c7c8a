/*
 * Plain string holder for a car licence, park name, date, IsFixed flag, fee and message, filled in
 * that order by the six-argument constructor.
 */
package com.VelveVia.yc.entity;

public class RechargeEntity {
	public String carLience;
	public String parkName; 
	public String date;        
	public String IsFixed;
	public String fee;
	public String message;
	public RechargeEntity() {
		super();
	}
	public RechargeEntity(String carLience, String parkName, String date,
			String isFixed, String fee, String message) {
		super();
		this.carLience = carLience;
		this.parkName = parkName;
		this.date = date;
		// IsFixed starts with a capital letter, so it differs from the isFixed parameter and is
		// assigned without this.
		IsFixed = isFixed;
		this.fee = fee;
		this.message = message;
	}

}
