/*
 * Plain holder for a fee, a time and a souce string, all set together by the three-argument
 * constructor.
 */
package com.VelveVia.yc.entity;

public class RedWalletEntity {
	public String fee;
	public String time;
	public String souce;

	public RedWalletEntity() {
		super();
	}

	public RedWalletEntity(String fee, String time, String souce) {
		super();
		this.fee = fee;
		this.time = time;
		this.souce = souce;
	}

}
