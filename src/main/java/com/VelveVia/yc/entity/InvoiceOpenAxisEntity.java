/*
 * Plain holder for a single date string, set by the constructor or left null.
 */
package com.VelveVia.yc.entity;

public class InvoiceOpenAxisEntity {
	public String date;

	public InvoiceOpenAxisEntity() {
		super();
	}

	public InvoiceOpenAxisEntity(String date) {
		super();
		this.date = date;
	}

}
