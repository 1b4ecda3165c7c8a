/*
 * Plain holder that pairs a recharge money amount with a return amount. Both are kept as strings,
 * with no parsing or checks.
 */
package com.VelveVia.yc.entity;

public class BalanceRechargeEntity {
	public String money;
	public String returnmoney;

	public BalanceRechargeEntity() {
		super();
	}

	public BalanceRechargeEntity(String money, String returnmoney) {
		super();
		this.money = money;
		this.returnmoney = returnmoney;
	}

}
