/*
 * Plain string holder for one parking place: name, address, MK, isetcp, freemk, longitude and
 * latitude kept as text, and a mobile number.
 */
package com.VelveVia.yc.entity;

public class ParkingListEntity {
	public String parkname;
	public String address;
	public String MK;
	public String isetcp;
	public String freemk;
	public String longitude;
	public String latitude;
	public String mobile;

	public ParkingListEntity() {
		super();
	}

	public ParkingListEntity(String parkname, String address, String mK,
			String isetcp, String freemk, String longitude, String latitude,String mobile) {
		super();
		this.parkname = parkname;
		this.address = address;
		// The field MK and the parameter mK differ only in case, so the field is assigned without
		// this.
		MK = mK;
		this.isetcp = isetcp;
		this.freemk = freemk;
		this.longitude = longitude;
		this.latitude = latitude;
		this.mobile = mobile;
	}

}
