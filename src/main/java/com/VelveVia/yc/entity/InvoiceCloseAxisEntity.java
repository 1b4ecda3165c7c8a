/*
 * Plain holder for a single date string, set by the constructor or left null.
 */
package com.VelveVia.yc.entity;

public class InvoiceCloseAxisEntity {

	public String date;

	public InvoiceCloseAxisEntity(String date) {
		super();
		this.date = date;
	}

	public InvoiceCloseAxisEntity() {
		super();
	}
}
