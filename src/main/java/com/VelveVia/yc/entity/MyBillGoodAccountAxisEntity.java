/*
 * Plain holder for a single date string, set by the constructor or left null.
 */
package com.VelveVia.yc.entity;

public class MyBillGoodAccountAxisEntity {
	public String date;

	public MyBillGoodAccountAxisEntity() {
		super();
	}

	public MyBillGoodAccountAxisEntity(String date) {
		super();
		this.date = date;
	}

}
