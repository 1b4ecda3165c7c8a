/*
 * Holds a seach_snap string together with an int id.
 */
package com.VelveVia.yc.entity;

import com.lidroid.xutils.db.annotation.Id;

public class ParkingSeachEntity {
	@Id
	public int id;
	public String seach_snap;

	public ParkingSeachEntity() {
		super();
	}

	public ParkingSeachEntity(int id, String seach_snap) {
		super();
		this.id = id;
		this.seach_snap = seach_snap;
	}

}
