/*
 * Holds a BaseEntity response whose data part carries one string, alipayJson. The inner class is
 * non-static, so each instance belongs to an outer instance.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class AliRechargeEntity extends BaseEntity {
	private AliRechargeEntityData data;

	public AliRechargeEntityData getData() {
		return data;
	}

	public void setData(AliRechargeEntityData data) {
		this.data = data;
	}

	public class AliRechargeEntityData {
		private String alipayJson;

		public String getAlipayJson() {
			return alipayJson;
		}

		public void setAlipayJson(String alipayJson) {
			this.alipayJson = alipayJson;
		}
	}
}
