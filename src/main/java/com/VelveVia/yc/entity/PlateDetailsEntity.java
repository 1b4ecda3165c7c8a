/*
 * Plain holder for one entry's date, park name, park address, times and pay fee, all kept as
 * strings.
 */
package com.VelveVia.yc.entity;

public class PlateDetailsEntity {
	public String date;
	public String parkname;
	public String parkadress;
	public String times;
	public String payfee;

	public PlateDetailsEntity() {
		super();
	}

	public PlateDetailsEntity(String date, String parkname, String parkadress,
			String times, String payfee) {
		super();
		this.date = date;
		this.parkname = parkname;
		this.parkadress = parkadress;
		this.times = times;
		this.payfee = payfee;
	}

}
