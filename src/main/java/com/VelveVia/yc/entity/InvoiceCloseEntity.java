/*
 * Plain holder for one invoice record: its date, park name, park address, id, pay fee and type.
 * All are strings, copied as given by the six-argument constructor or left null by the empty one.
 */
package com.VelveVia.yc.entity;

public class InvoiceCloseEntity {
	public String date;
	public String parkname;
	public String parkadress;
	public String id;
	public String payfee;
	public String type;

	public InvoiceCloseEntity() {
		super();
	}

	public InvoiceCloseEntity(String date, String parkname, String parkadress,
			String id, String payfee, String type) {
		super();
		this.date = date;
		this.parkname = parkname;
		this.parkadress = parkadress;
		this.id = id;
		this.payfee = payfee;
		this.type = type;
	}
}
