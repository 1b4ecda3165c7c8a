/*
 * Reply wrapper extending BaseEntity that carries a single URL inside ShakeData.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class ShakeEntity extends BaseEntity{
	private ShakeData data;

	public ShakeData getData() {
		return data;
	}

	public void setData(ShakeData data) {
		this.data = data;
	}

	/**
	 * The class is not static, so each instance needs an enclosing ShakeEntity.
	 */
	public class ShakeData {
		public String url;
	}
	
	
}
