/*
 * Plain holder for a single date string, set by the constructor or left null.
 */
package com.VelveVia.yc.entity;

public class PlateDetailsAxisEntity {
	public String date;

	public PlateDetailsAxisEntity() {
		super();
	}

	public PlateDetailsAxisEntity(String date) {
		super();
		this.date = date;
	}

}
