/*
 * Holds a searched plate string and the id picked when the user taps it.
 */
package com.VelveVia.yc.entity;

public class SearchRechargeEntity{
	//搜索
	public String car;
	//点击后获取的车牌标示id
	public int id;
	
	public SearchRechargeEntity() {

	}

	public SearchRechargeEntity(String car) {
		this.car = car;

	}

}
