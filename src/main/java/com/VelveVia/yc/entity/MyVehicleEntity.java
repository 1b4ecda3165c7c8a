/*
 * Plain holder for a car string and a color string.
 */
package com.VelveVia.yc.entity;

public class MyVehicleEntity {
	public String car;
	public String color;

	public MyVehicleEntity() {
		super();
	}

	public MyVehicleEntity(String car, String color) {
		super();
		this.car = car;
		this.color = color;
	}

}
