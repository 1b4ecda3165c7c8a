/*
 * Plain holder for a user's mobile, account, card number, giftalance and head image URL strings.
 * The five-argument constructor assigns them in that order, and the empty constructor leaves them
 * all null.
 */
package com.VelveVia.yc.entity;

public class MineEntity {
	public String mobile;
	public String account;
	public String cardnumber;
	public String giftalance;
	public String headurl;
	public MineEntity() {
		super();
	}
	public MineEntity(String mobile, String account, String cardnumber,
			String giftalance,String headurl) {
		super();
		this.mobile = mobile;
		this.account = account;
		this.cardnumber = cardnumber;
		this.giftalance = giftalance;
		this.headurl = headurl;
	}

}
