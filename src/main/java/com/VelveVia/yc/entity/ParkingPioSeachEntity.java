/*
 * Plain holder for one seach_snap string, with no id field.
 */
package com.VelveVia.yc.entity;

public class ParkingPioSeachEntity {
	public String seach_snap;

	public ParkingPioSeachEntity() {
		super();
	}

	public ParkingPioSeachEntity(String seach_snap) {
		super();
		this.seach_snap = seach_snap;
	}

}
